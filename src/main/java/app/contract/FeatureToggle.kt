/*
 * Implementers answer one yes-or-no question through isEnabled2.
 */
package app.contract

interface FeatureToggle {
    fun isEnabled2(): Boolean
}
