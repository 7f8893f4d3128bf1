/*
 * Holds a Waiter and names it in toString.
 */
package app.channel

import kotlinx.coroutines.Waiter

internal class WaiterEB(@JvmField val waiter: Waiter) {
    override fun toString(): String = "WaiterEB($waiter)"
}
