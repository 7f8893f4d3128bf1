package com.dravivo.common.ui.component.bubble

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import bubbles.BubbleComponent
import bubbles.BubbleListener
import coordinator.BubbleCoordinator
import extensions.animateCollapse
import extensions.animateExpand
import extensions.bubbleX
import extensions.bubbleY
import extensions.moveToCenter
import extensions.onBubbleChanged
import extensions.onBubbleRemoved
import extensions.prepareContainer
import app.util.show
import helpers.screenSize
import views.BubbleDisposeView
import views.BubbleView
import views.BubbleViewListener

/**
 * Provides the necessary behavior for displaying and animating [BubbleView]s. It also handles displaying them either in their
 * compact or expanded forms.
 *
 * Overall this behavior is controlled by a [BubbleCoordinator], which this class actually delegates most of its handling to.
 * In an effort to reduce complexity, this class's responsibility is managing the state and children of the layout itself,
 * while the coordinator is responsible for encapsulating the logic behind positioning and how each bubble relates to the rest.
 */

internal class BubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BubbleViewListener {
    /**
     * mutableMapOf keeps insertion order, which decides which collapsed bubble is last in
     * removeBubble.
     */
    val bubbleComponents = mutableMapOf<String, BubbleComponent>()
    private val bubbleCoordinator by lazy { BubbleCoordinator(context, this) }
    private val bubbleDisposeView by lazy { BubbleDisposeView(context) }
    private var selectedBubbleId: String? = null
    private var listeners = mutableListOf<BubbleListener>()
    private var disposeVisible = false
    private var dragInProgress = false
    private var dragStartPoint = Point()

    init {
        // The dispose view is added first and hidden, so it stays at the bottom until
        // bringChildrenToFront moves it.
        bubbleDisposeView.hide()
        addView(bubbleDisposeView)
    }

    /** Internal property used for fetching the top-most bubble view. */
    private val topMostBubble: BubbleView
        get() = (childCount - 1 downTo 0).firstNotNullOfOrNull { getChildAt(it) as? BubbleView }
            ?: throw IllegalStateException("No BubbleViews added to BubbleLayout")

    /**
     * Internal property used for obtaining the current top-most (and visible) container that is displaying a [BubbleView].
     */
    private val topMostVisibleExpandedContainer: FrameLayout?
        get() = (childCount - 1 downTo 0)
            .firstNotNullOfOrNull { index ->
                (getChildAt(index) as? FrameLayout)
                    ?.takeIf {
                        // Only per-bubble containers should match, so the dispose view and bubble
                        // views are skipped.
                        it !is BubbleDisposeView && it !is BubbleView && it.visibility == View.VISIBLE
                    }
            }

    /**
     * Returns all the collapsed [BubbleComponent]s.
     */
    val collapsedBubbleComponents: Map<String, BubbleComponent>
        get() = bubbleComponents.filterValues { it.container.visibility != View.VISIBLE }

    /**
     * Returns all the expanded [BubbleComponent]s.
     */
    val expandedBubbleComponents: Map<String, BubbleComponent>
        get() = bubbleComponents.filterValues { it.container.visibility == View.VISIBLE }

    /**
     * Returns if any of the [BubbleView]s contained within [bubbleComponents] isn't dismissible.
     * This is used for determining whether we should display the dispose bubble view at all or not.
     */
    private fun anyBubbleHidden(): Boolean = bubbleComponents.any {
        !it.value.bubbleView.isDismissable
    }

    /**
     * Returns if the dispose view should be made visible or not.
     */
    private fun shouldShowDispose(view: BubbleView) =
        (bubbleCoordinator.isExpanded && !view.isDismissable) || (!bubbleCoordinator.isExpanded && anyBubbleHidden())

    /**
     * Brings the given children from each list and brings them to the front.
     */
    private fun bringChildrenToFront(
        expandedContainers: List<View>,
        collapsedContainers: List<View>
    ) {
        // Each bringChildToFront call moves a view to the top, so later calls end higher. The
        // result is expanded containers at the bottom, the dispose view above them, and collapsed
        // bubble views on top. For expanded [A] and collapsed [b1, b2], the order is A, dispose,
        // b1, b2, and topMostBubble then returns b2.
        expandedContainers.forEach { bringChildToFront(it) }
        bringChildToFront(bubbleDisposeView)
        collapsedContainers.forEach { bringChildToFront(it) }
    }

    /** @see BubbleViewListener.onBubbleDragStarted */
    override fun onBubbleDragStarted(bubbleView: BubbleView) {
        if (shouldShowDispose(bubbleView)) {
            bubbleDisposeView.show()
        }
    }

    /** @see BubbleViewListener.onBubbleDragged */
    override fun onBubbleDragged(bubbleView: BubbleView) {
        // The start point is captured once per drag, on the first move, and dragInProgress is
        // cleared when the drag ends.
        if (!dragInProgress) {
            dragInProgress = true

            dragStartPoint.x = bubbleView.x.toInt()
            dragStartPoint.y = bubbleView.y.toInt()
        }

        bubbleDisposeView.run {
            // The highlight is only toggled when the over-dispose state changes, not on every drag
            // event.
            val shouldShowDispose = isActive && isOver(bubbleView)

            if (shouldShowDispose != disposeVisible) {
                setHighlighted(shouldShowDispose)
                disposeVisible = shouldShowDispose
            }
        }
    }

    /** @see BubbleViewListener.onBubbleClicked */
    override fun onBubbleClicked(bubbleView: BubbleView) {
        // With more than one collapsed bubble and no expansion, a tap only expands the stack
        // through the coordinator and does not notify listeners.
        if (collapsedBubbleComponents.size > 1 && !bubbleCoordinator.isExpanded) {
            bubbleCoordinator.expand(topMostBubble)
        } else {
            listeners.forEach {
                it.onBubbleTapped(bubbleView.bubbleId)
            }

            if (bubbleCoordinator.isExpanded) {
                bubbleCoordinator.expand(topMostBubble)
            }
        }
    }

    /** @see BubbleViewListener.onBubbleDragEnded */
    override fun onBubbleDragEnded(bubbleView: BubbleView) {
        dragInProgress = false

        // disposeVisible means the bubble was released over the highlighted dispose view. In
        // expanded mode only the dragged bubble goes; otherwise removeInactiveBubbles runs with
        // its defaults.
        if (disposeVisible) {
            if (bubbleCoordinator.isExpanded) {
                removeBubble(bubbleView.bubbleId)
            } else {
                removeInactiveBubbles()
            }
        }

        if (bubbleDisposeView.isActive) {
            bubbleDisposeView.hide()
        }

        onBubbleChanged(bubbleView, bubbleView.bubbleId)
    }

    /**
     * Adds a [BubbleView] along with a new container [FrameLayout]. If [showExpanded] is set, the bubble
     * is expanded right away, otherwise it is displayed as a compact bubble.
     */
    internal fun addBubble(
        bubbleId: String,
        bubbleView: BubbleView,
        showExpanded: Boolean
    ): BubbleComponent {
        bubbleView.bubbleId = bubbleId
        bubbleView.listener = this@BubbleLayout

        val container = FrameLayout(context).apply {
            id = View.generateViewId()
            prepareContainer(this)
        }

        val component = BubbleComponent(bubbleView, container)

        // An existing entry with the same id is replaced in the map.
        bubbleComponents[bubbleId] = component

        bubbleCoordinator.add(bubbleView)

        // The container is added before its bubble view so the bubble draws above it; -1 is
        // MATCH_PARENT.
        addView(container, LayoutParams(-1, -1))
        addView(bubbleView)

        onBubbleChanged(bubbleView, bubbleView.bubbleId)

        // This applies only when this is the sole bubble. It is centred vertically in the layout,
        // e.g. measuredHeight 1000 and height 100 give y = 450.
        if (bubbleComponents.none { it.key != bubbleId }) {
            bubbleView.y = (measuredHeight / 2f) - (bubbleView.layoutParams.height / 2f)
        }

        listeners.forEach {
            it.onBubbleAdded(bubbleId)
        }

        if (showExpanded) {
            // With other bubbles present, the new bubble jumps to screen centre before expanding.
            // A 1080 px wide screen and a 150 px bubble give x = 540 - 75 = 465.
            if (bubbleComponents.any { it.key != bubbleId }) {
                val screenSize = context.screenSize()

                bubbleView.moveToCenter()

                bubbleView.x = (screenSize.x / 2f) - (bubbleView.width / 2)
                bubbleView.y = (screenSize.y / 2f) - (bubbleView.height / 2)
            }

            // Expansion runs after positioning so animateExpand starts from the bubble's final
            // coordinates.
            expandBubble(bubbleId)
        }

        return component
    }

    /**
     * Adds the provided [BubbleListener] to the internal [listeners] list of listeners.
     */
    internal fun addListener(listener: BubbleListener) {
        listeners += listener
    }

    /**
     * Collapses every expanded bubble that is on screen.
     */
    internal fun collapseExpandedBubbles() {
        expandedBubbleComponents.forEach {
            collapseBubble(it.key)
        }
    }

    /**
     * Handles animating the collapse of a bubble. When finished, this function will then bring
     * all the remaining expanded containers, and all views of the collapsed [BubbleComponent]s
     * to the front.
     *
     * @param bubbleId the bubbleId of the [BubbleView] to collapse
     */
    internal fun collapseBubble(bubbleId: String) {
        // Unknown ids are ignored.
        val component = bubbleComponents[bubbleId] ?: return
        val actualX = component.bubbleView.bubbleX().toInt()
        val actualY = component.bubbleView.bubbleY().toInt()
        val bubbleView = component.bubbleView

        // When the animation ends, the collapsed bubble is listed last so it lands on top and is
        // selected. selectedBubbleId becomes the first still-expanded id, or null.
        component.container.animateCollapse(
            actualX,
            actualY,
            bubbleView.width,
            end = {
                prepareContainer(component.container)

                bringChildrenToFront(
                    expandedContainers = bubbleComponents.values
                        .filter { it.container.visibility == View.VISIBLE }
                        .map { it.container },
                    collapsedContainers = bubbleComponents
                        .filterKeys { it != bubbleId }
                        .filterValues { it.container.visibility != View.VISIBLE }
                        .values
                        .map { it.bubbleView } + bubbleView
                )

                bubbleCoordinator.select(bubbleView)

                selectedBubbleId = expandedBubbleComponents.keys.firstOrNull()

                listeners.forEach {
                    it.onBubbleCollapsed(bubbleId)
                }
            }
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        // The coordinator handles positioning, so configuration changes are forwarded to it.
        bubbleCoordinator.onConfigurationChanged()
    }

    /**
     * Intercepts the touch event in case we're currently in the expanded mode.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_DOWN while expanded is consumed, and the top-most bubble is expanded again.
        return if (event.action == MotionEvent.ACTION_DOWN && bubbleCoordinator.isExpanded) {
            bubbleCoordinator.expand(topMostBubble)

            return true
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * Handles animating the expansion of a bubble. When finished, this function will then bring
     * its container, and the bubble views of the other [BubbleComponent]s to the front.
     *
     * @param bubbleId the bubbleId of the [BubbleView] to expand
     */
    internal fun expandBubble(bubbleId: String) {
        val component = bubbleComponents[bubbleId] ?: return
        // The container is null when this bubble is already selected, which makes expanding it
        // again a no-op.
        val container = component.container.takeIf { bubbleId != selectedBubbleId }
        val actualX = component.bubbleView.bubbleX().toInt()
        val actualY = component.bubbleView.bubbleY().toInt()

        if (container != null) {
            // start notifies listeners and shows the bubble; end marks it selected and restores
            // z-order.
            container.animateExpand(
                actualX,
                actualY,
                component.bubbleView.width,
                end = {
                    selectedBubbleId = bubbleId

                    component.container.show()

                    bringChildrenToFront(
                        expandedContainers = listOf(component.container),
                        collapsedContainers = bubbleComponents
                            .filterKeys { it != bubbleId }
                            .values
                            .map { it.bubbleView }
                    )

                    bubbleCoordinator.select(topMostBubble)
                },
                start = {
                    listeners.forEach {
                        it.onBubbleExpanded(bubbleId)
                    }

                    if (component.bubbleView.visibility != View.VISIBLE) {
                        component.bubbleView.show()
                    }
                }
            )
        }
    }

    /**
     * Returns true if any [BubbleComponent] is currently expanded.
     */
    internal fun hasExpandedBubbles() = expandedBubbleComponents.isNotEmpty()

    /**
     * Removes the bubble components, keeping the dismissable ones and the one shown in the
     * top-most visible container unless told otherwise.
     *
     * @param removeDismissable whether or not bubbles that are dismissable should be removed or not.
     * Defaults to false.
     *
     * @param removeTopVisible whether or not the bubble of the top-most visible container should be removed or not.
     * Defaults to false.
     */
    internal fun removeInactiveBubbles(
        removeDismissable: Boolean = false,
        removeTopVisible: Boolean = false
    ) {
        // filter builds a separate list first, so removing entries from bubbleComponents inside
        // forEach does not disturb the iteration. By default only non-dismissable bubbles are
        // taken, and the bubble whose container is the top-most visible one is kept.
        bubbleComponents.values.filter {
            (removeDismissable || !it.bubbleView.isDismissable)
                    && (removeTopVisible || it.container != topMostVisibleExpandedContainer)
        }.forEach {
            if (selectedBubbleId == it.bubbleView.bubbleId) {
                selectedBubbleId = null
            }

            bubbleCoordinator.remove(it.bubbleView)

            removeView(it.bubbleView)
            removeView(it.container)

            val bubbleId = it.bubbleView.bubbleId

            bubbleComponents.remove(bubbleId)

            listeners.forEach { listener ->
                listener.onBubbleRemoved(bubbleId)
            }
        }

        // The remaining top bubble is moved back to where the last drag started and then selected.
        // If no drag has happened yet, dragStartPoint is still (0, 0).
        if (bubbleComponents.isNotEmpty()) {
            // topMostBubble throws when no BubbleView child exists, so this only runs while
            // components remain.
            val firstBubbleView = topMostBubble

            bubbleCoordinator.moveTo(firstBubbleView, dragStartPoint.x, dragStartPoint.y) {
                bubbleCoordinator.select(firstBubbleView)
            }
        }
    }

    /**
     * Removes the [BubbleComponent] that matches the given [bubbleId].
     **/
    internal fun removeBubble(bubbleId: String) {
        // Unknown ids are ignored and no listener is notified.
        if (!bubbleComponents.containsKey(bubbleId)) return

        if (selectedBubbleId == bubbleId) {
            selectedBubbleId = null
        }

        val component = bubbleComponents
            .getValue(bubbleId)

        onBubbleRemoved(component.bubbleView, component.bubbleView.bubbleId)

        bubbleCoordinator.remove(component.bubbleView)

        removeView(component.bubbleView)
        removeView(component.container)

        bubbleComponents.remove(bubbleId)

        if (bubbleComponents.isNotEmpty()) {
            val components = bubbleComponents
                .values

            val expandedComponents = components
                .filter { it.container.visibility == View.VISIBLE }

            val collapsedComponents = components
                .filter { it.container.visibility != View.VISIBLE }

            bringChildrenToFront(
                expandedComponents.map { it.container },
                collapsedComponents.map { it.bubbleView }
            )

            // The last collapsed bubble in insertion order is expanded or selected, depending on
            // the coordinator's mode.
            collapsedComponents
                .map { it.bubbleView }
                .lastOrNull()
                ?.let {
                    if (bubbleCoordinator.isExpanded) {
                        bubbleCoordinator.expand(it)
                    } else {
                        bubbleCoordinator.select(it)
                    }
                }
        }

        // Listeners are notified after removal, including when no bubbles remain.
        listeners.forEach {
            it.onBubbleRemoved(bubbleId)
        }
    }
}
