/*
 * Fills the accessibility collection data of a node and of its items. Explicit CollectionInfo or
 * CollectionItemInfo semantics are copied straight into the NodeInfo. Otherwise, when the node
 * (or, for items, the parent) has a ScrollAxisRange, the layout is inferred from the children that
 * carry the Selected key. Both inference paths use isEvenlySpaced to tell a side-by-side row from
 * a stacked column.
 */
package a11y.collection

import accessibility.NodeInfo
import semantics.CollectionItemSemantics
import semantics.CollectionSemantics
import semantics.SemanticsProperties
import semantics.ViewState
import semantics.getOrNull
import kotlin.math.abs

/**
 * Sums the absolute center gaps between neighbours in list order. It returns true when the summed
 * vertical gap is smaller than the summed horizontal one, so a mostly side-by-side row gives true.
 * For centers (0,0), (100,2) and (200,4) the sums are 200 across and 4 down, so the result is
 * true.
 */
private fun isEvenlySpaced(items: List<ViewState>): Boolean {
    // A single item or an empty list counts as evenly spaced.
    if (items.size < 2) return true
    val seed = items.zipWithNext { a, b ->
        abs(a.boundsInRoot.center.x - b.boundsInRoot.center.x) to abs(a.boundsInRoot.center.y - b.boundsInRoot.center.y)
    }

    // With at least two items there is at least one gap, and a single gap is used as it is.
    return when (seed.size) {
        1 -> seed[0]
        0 -> seed.reduce { acc, value ->
            acc.first + value.first to acc.second + value.second
        }
        else -> seed.reduce { acc, value ->
            acc.first + value.first to acc.second + value.second
        }
    }.let { (xs, ys) -> ys < xs }
}

/**
 * True when the node declares collection info or has a scroll range, the same two keys
 * updateCollectionInfo checks.
 */
internal fun ViewState.isSpecialNode(): Boolean {
    return this.semanticsConfig.getOrNull(SemanticsProperties.CollectionInfo) != null || this.semanticsConfig.getOrNull(SemanticsProperties.ScrollAxisRange) != null
}

/**
 * Negative counts mark the declared info invalid, which makes item inference stop.
 */
private fun CollectionSemantics.hasInvalidBounds(): Boolean {
    return rowCount < 0 || columnCount < 0
}

/**
 * Explicit collection semantics take priority and end the call. Only a scrollable node gets
 * inferred info, and only from children that have the Selected key, whatever its value.
 */
internal fun ViewState.updateCollectionInfo(nodeInfo: NodeInfo) {
    val collectionInfo = this.semanticsConfig.getOrNull(SemanticsProperties.CollectionInfo)
    if (collectionInfo != null) {
        nodeInfo.setCollectionInfo(collectionInfo.toCollectionInfo())
        return
    }
    val selectedChildren = ArrayList<ViewState>()
    if (this.semanticsConfig.getOrNull(SemanticsProperties.ScrollAxisRange) != null) {
        this.children.forEach {
            if (it.semanticsConfig.contains(SemanticsProperties.Selected)) {
                selectedChildren.add(it)
            }
        }
    }

    if (selectedChildren.isNotEmpty()) {
        val evenlySpaced = isEvenlySpaced(selectedChildren)
        // A row of n selected children becomes 1 row by n columns, and any other layout becomes n
        // rows by 1 column. The example above gives 1 by 3.
        nodeInfo.setCollectionInfo(
            NodeInfo.CollectionInfo.obtain(
                if (evenlySpaced) 1 else selectedChildren.size,
                if (evenlySpaced) selectedChildren.size else 1,
                false,
                0,
            )
        )
    }
}

/**
 * Copies explicit item semantics first. For a selected child of a scrollable parent whose declared
 * counts are not negative, it then infers an index from the selected siblings, and that result is
 * also set on nodeInfo.
 */
internal fun ViewState.updateCollectionItemInfo(nodeInfo: NodeInfo) {
    val collectionItemInfo = this.semanticsConfig.getOrNull(SemanticsProperties.CollectionItemInfo)
    if (collectionItemInfo != null) {
        nodeInfo.setCollectionItemInfo(collectionItemInfo.toItemInfo(this))
    }

    // Infer the position from the parent's selectable children
    val collectionParent = this.parent ?: return

    val isScrollable = collectionParent.semanticsConfig.getOrNull(SemanticsProperties.ScrollAxisRange) != null
    if (!isScrollable) return

    val collectionItemResource = collectionParent.semanticsConfig.getOrNull(SemanticsProperties.CollectionInfo)
    // Do not make dumb assumptions if the collection info is invalid
    if (collectionItemResource != null && collectionItemResource.hasInvalidBounds()) return
    if (!this.semanticsConfig.contains(SemanticsProperties.Selected)) return

    val selectedSiblings = ArrayList<ViewState>()
    var count = 0
    // The count takes only selected siblings whose top lies strictly above this node's top.
    collectionParent.children.forEach {
        if (it.semanticsConfig.contains(SemanticsProperties.Selected)) {
            selectedSiblings.add(it)
            // Strictly smaller top only, so the node never counts itself. Side-by-side siblings
            // are counted again by their left edge below.
            if (it.layoutBounds.top < this.layoutBounds.top) {
                count++
            }
        }
    }

    // No selectable siblings, nothing to infer
    if (selectedSiblings.isEmpty()) return

    val isVertical = isEvenlySpaced(selectedSiblings)
    // In a side-by-side layout the tops may all match, so the index counts siblings whose left
    // edge lies left of this node instead. Lefts of 0, 100 and 200 give index 2 for the node at
    // 200.
    if (isVertical) count = selectedSiblings.count { it.layoutBounds.left < this.layoutBounds.left }

    // The index goes into the first argument for a stacked layout and into the third for a
    // side-by-side one, with 0 in the other and spans of 1. Selection is the Selected value, or
    // false when absent.
    NodeInfo.CollectionItemInfo.obtain(
        if (isVertical) 0 else count,
        1,
        if (isVertical) count else 0,
        1,
        false,
        this.semanticsConfig.getOrElse(SemanticsProperties.Selected) { false },
    )?.let {
        nodeInfo.setCollectionItemInfo(it)
    }
}

/**
 * Passes the declared counts through unchecked, not hierarchical, with selection mode 0.
 */
private fun CollectionSemantics.toCollectionInfo() =
    NodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, 0)

/**
 * Takes selection from the given node's Selected value, defaulting to false.
 */
private fun CollectionItemSemantics.toItemInfo(viewState: ViewState) =
    NodeInfo.CollectionItemInfo.obtain(
        rowIndex,
        columnIndex,
        rowSpan,
        columnSpan,
        false,
        viewState.semanticsConfig.getOrElse(SemanticsProperties.Selected) { false },
    )
