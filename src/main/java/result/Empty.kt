/*
 * Declares Empty, a singleton object with no members or state.
 */
package result

object Empty
