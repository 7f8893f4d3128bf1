/*
 * Links a screen type to an optional parent node, forming a chain. Equality and hashing recurse
 * through the whole parent chain, so two nodes are equal only when both chains match.
 */
package app.routing

import com.dravivo.casino.ui.wrapper.ScreenType

class ScreenNode(val type: ScreenType, val parent: ScreenNode? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenNode) return false

        if (type != other.type) return false
        if (parent != other.parent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (parent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Screen(type=$type, parent=$parent)"
    }
}
