package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.collection.ArraySet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reserves dividerSize pixels after each item of a LinearLayoutManager list and paints the divider
 * into that space. Any other layout manager gets neither offsets nor drawing. All settings are
 * read once from the Builder, so later changes to size, insets or flags on the Builder do not
 * reach an existing instance.
 */
class DividerItemDecoration(
    builder: Builder
) : RecyclerView.ItemDecoration() {

    /**
     * Whether dividers are disabled.
     * When true, no dividers will be drawn.
     *
     * @return true if dividers are disabled, false otherwise
     */
    private val disabled: Boolean = builder.isDisabled()

    /**
     * Whether to skip drawing a divider for the last item.
     *
     * @return true if the last divider should be skipped
     */
    private val skipLast: Boolean = builder.isSkipLast()

    /**
     * Gets the divider Drawable.
     * This can be a ColorDrawable for solid colors or any other Drawable subclass.
     *
     * @return The divider Drawable
     */
    private val divider: Drawable = builder.getDivider()

    /**
     * Gets the size of the divider in pixels.
     * Only used when the divider is a ColorDrawable; otherwise the drawable's
     * intrinsic height (vertical lists) or width (horizontal lists) is used.
     *
     * @return The divider size in pixels
     */
    private val size: Int = builder.getSize()

    /**
     * Gets the start inset in pixels.
     *
     * @return The start inset in pixels
     */
    private val startInset: Int = builder.getStartInset()

    /**
     * Gets the end inset in pixels.
     *
     * @return The end inset in pixels
     */
    private val endInset: Int = builder.getEndInset()

    /**
     * Gets the set of excluded positions; not consulted when drawing.
     *
     * @return The set of excluded positions
     */
    private val excludedPositions: ArraySet<Int> = builder.getExcludedPositions()

    /**
     * Gets the set of excluded view types; not consulted when drawing.
     *
     * @return The set of excluded view types
     */
    private val excludedViewTypes: ArraySet<Int> = builder.getExcludedViewTypes()


    private fun isHiddenByParent(@Suppress("UNUSED_PARAMETER") itemPosition: Int, @Suppress("UNUSED_PARAMETER") parent: RecyclerView): Boolean {
        return false
    }

    /**
     * Gets the divider size consistent with the specified layout Manager.
     * For a ColorDrawable divider the configured size is used; otherwise the
     * drawable's intrinsic height (vertical lists) or width (horizontal lists).
     *
     * @param layoutManager The relevant LinearLayoutManager.
     */
    private fun getDividerSize(layoutManager: LinearLayoutManager): Int {
        return if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            if (divider is ColorDrawable) size else divider.intrinsicHeight
        } else {
            if (divider is ColorDrawable) size else divider.intrinsicWidth
        }
    }

    /**
     * Draws vertical dividers between items in the RecyclerView.
     *
     * @param canvas The canvas to draw the dividers on
     * @param parent The RecyclerView to draw dividers for
     * @param layoutManager The layout manager of the RecyclerView
     * @param itemCount The total number of items in the RecyclerView
     */
    private fun drawVerticalDividers(
        canvas: Canvas,
        parent: RecyclerView,
        layoutManager: LinearLayoutManager,
        itemCount: Int,
    ) {
        // Vertical bars run from the top padding down to the bottom padding minus endInset.
        // startInset is not applied on this axis.
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom - endInset
        val dividerSize = getDividerSize(layoutManager)
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // A child with no adapter position, such as one being removed, is skipped; the children
            // after it still get their divider.
            if (position == RecyclerView.NO_POSITION) {
                continue
            }

            // Skip drawing if:
            // 1. This is the last item and skipLast is true
            // 2. This item is excluded
            // 3. This item is hidden by its parent
            if ((skipLast && isLastItem(position, itemCount)) ||
                isExcludedItem(position, itemCount, parent) ||
                isHiddenByParent(position, parent)
            ) {
                continue
            }

            val params = child.layoutParams as RecyclerView.LayoutParams
            // The bar starts just past the child's right margin and fills the right offset
            // reserved in getItemOffsets.
            val divLeft = child.right + params.rightMargin
            val divRight = divLeft + dividerSize
            divider.setBounds(divLeft, top, divRight, bottom)
            divider.draw(canvas)
        }
    }


    /**
     * Draws horizontal dividers between items in the RecyclerView.
     *
     * @param canvas The canvas to draw the dividers on
     * @param parent The RecyclerView to draw dividers for
     * @param layoutManager The layout manager of the RecyclerView
     * @param itemCount The total number of items in the RecyclerView
     */
    private fun drawHorizontalDividers(
        canvas: Canvas,
        parent: RecyclerView,
        layoutManager: LinearLayoutManager,
        itemCount: Int,
    ) {
        // With paddingLeft 16, startInset 8, width 400, paddingRight 16 and endInset 8, each line
        // spans x = 24 to 376.
        val left = parent.paddingLeft + startInset
        val right = parent.width - parent.paddingRight - endInset
        val dividerSize = getDividerSize(layoutManager)
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) {
                continue
            }

            // Skip drawing if:
            // 1. This is the last item and skipLast is true
            // 2. This item is excluded
            // 3. This item is hidden by its parent
            if ((skipLast && isLastItem(position, itemCount)) ||
                isExcludedItem(position, itemCount, parent) ||
                isHiddenByParent(position, parent)
            ) {
                continue
            }

            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line starts just past the child's bottom margin and fills the bottom offset
            // reserved in getItemOffsets.
            val divTop = child.bottom + params.bottomMargin
            val divBottom = divTop + dividerSize
            divider.setBounds(left, divTop, right, divBottom)
            divider.draw(canvas)
        }
    }

    /**
     * Checks if the item at the given position is the last item in the list.
     *
     * @param itemPosition The position of the item to check.
     * @param itemCount The total number of items in the list.
     * @return true if the item is the last one, false otherwise.
     */
    private fun isLastItem(itemPosition: Int, itemCount: Int): Boolean {
        // The itemCount > 0 guard matters because with 0 items, itemCount - 1 would be -1, which
        // equals RecyclerView.NO_POSITION. For itemCount 5, only position 4 is last.
        return itemCount > 0 && itemPosition == itemCount - 1
    }

    /**
     * Checks if an item should be excluded from divider rendering.
     *
     * This method is called during both measurement and drawing phases.
     *
     * @param itemPosition The position of the item to check
     * @param itemCount The total number of items in the list
     * @param parent The RecyclerView instance
     * @return true if the item should be excluded, false otherwise
     */
    fun isExcludedItem(
        @Suppress("UNUSED_PARAMETER") itemPosition: Int,
        @Suppress("UNUSED_PARAMETER") itemCount: Int,
        @Suppress("UNUSED_PARAMETER") parent: RecyclerView
    ): Boolean {
        return false
    }

    /**
     * Retrieves any offsets for the given item. Each field of `outRect` specifies
     * the number of pixels that the item view should be inset by, similar to padding
     * or margin.
     *
     * @param outRect Rect to receive the output.
     * @param view The child view to decorate
     * @param parent RecyclerView this ItemDecoration is decorating
     * @param state The current state of RecyclerView
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // This is the adapter's item count from the layout state, not the number of attached
        // child views. isLastItem compares adapter positions against it.
        val itemCount = state.itemCount
        if (itemCount == 0) {
            return
        }

        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val layoutManager = parent.layoutManager
        // Non-linear layout managers leave the offset empty, as set by super.
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
        val dividerSize = getDividerSize(linearLayoutManager)

        if (linearLayoutManager.orientation == LinearLayoutManager.VERTICAL) {
            // The disabled flag is not consulted here, so space is still reserved when drawing is
            // disabled.
            if ((skipLast && isLastItem(position, itemCount)) ||
                isExcludedItem(position, itemCount, parent) ||
                isHiddenByParent(position, parent)
            ) {
                outRect.setEmpty() // item doesn't need any offset
            } else {
                // In a vertical list, only the bottom edge gets space, and drawHorizontalDividers
                // paints into it.
                outRect.set(0, 0, 0, dividerSize)
            }
        } else { //horizontal
            if ((skipLast && isLastItem(position, itemCount)) ||
                isExcludedItem(position, itemCount, parent) ||
                isHiddenByParent(position, parent)
            ) {
                outRect.setEmpty()
            } else if (position == 0) {
                // Only the first item of a horizontal list gets startInset on its left. With
                // startInset 8 and dividerSize 3, the offsets are (8, 0, 3, 0).
                outRect.set(startInset, 0, dividerSize, 0)
            } else {
                outRect.set(0, 0, dividerSize, 0)
            }
        }
    }

    /**
     * Draw any appropriate decorations into the Canvas supplied to the RecyclerView.
     * Any content drawn by this method will be drawn before the item views are drawn,
     * and will thus appear underneath the views.
     *
     * @param canvas Canvas to draw into
     * @param parent RecyclerView this ItemDecoration is drawing into
     * @param state The current state of RecyclerView
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // This runs before the children draw, so dividers only show where the item offsets leave a
        // gap.
        super.onDraw(canvas, parent, state)
        val itemCount = state.itemCount
        if (disabled || itemCount == 0) {
            return
        }

        val layoutManager = parent.layoutManager
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return

        if (linearLayoutManager.orientation == LinearLayoutManager.VERTICAL) {
            // A vertical list is separated by horizontal lines, and a horizontal list by vertical
            // bars, so the helper names follow the line direction, not the list orientation.
            drawHorizontalDividers(canvas, parent, linearLayoutManager, itemCount)
        } else {
            drawVerticalDividers(canvas, parent, linearLayoutManager, itemCount)
        }
    }

    /**
     * Builder for creating DividerItemDecoration instances.
     */
    class Builder {

        /**
         * Whether dividers are disabled.
         * When true, no dividers will be drawn.
         */
        private var disabled = false

        /**
         * Whether to skip drawing a divider for the last item in the list.
         * When true, no divider will be drawn after the last item.
         */
        private var skipLast = false

        /** The drawable used to draw the divider between items */
        private var divider: Drawable = ColorDrawable(Color.TRANSPARENT)

        /** The size of the divider in pixels */
        @Px
        private var size = 0

        /** The starting inset of the divider in pixels */
        @Px
        private var startInset = 0

        /** The ending inset of the divider in pixels */
        @Px
        private var endInset = 0

        /** Set of excluded positions */
        private val excludedPositions = ArraySet<Int>(1)

        /** Set of excluded view types */
        private val excludedViewTypes = ArraySet<Int>(1)

        /**
         * Build a [DividerItemDecoration] with the options that were set
         * on this builder.
         */
        fun build(): DividerItemDecoration {
            return DividerItemDecoration(this)
        }

        /**
         * Uses a [ColorDrawable] with the provided color as the divider.
         *
         * @param dividerColor The color to use for the divider
         * @return This builder instance for chaining
         */
        fun setColor(@ColorInt dividerColor: Int): Builder {
            // A ColorDrawable makes the decoration use the configured size instead of an intrinsic
            // dimension.
            divider = ColorDrawable(dividerColor)
            return this
        }

        /**
         * Sets the divider size.
         * Only used when the divider is a ColorDrawable; otherwise the drawable's
         * intrinsic height (vertical lists) or width (horizontal lists) is used.
         *
         * @param dividerSize The size of the divider in pixels
         * @return This builder instance for chaining
         */
        fun setSize(@Px dividerSize: Int): Builder {
            this.size = dividerSize
            return this
        }

        /**
         * Gets the divider Drawable.
         * This can be a ColorDrawable for solid colors or any other Drawable subclass.
         *
         * @return The divider Drawable
         */
        fun getDivider(): Drawable {
            return divider
        }

        /**
         * Gets the size of the divider in pixels.
         * Only used when the divider is a ColorDrawable; otherwise the drawable's
         * intrinsic height (vertical lists) or width (horizontal lists) is used.
         *
         * @return The divider size in pixels
         */
        fun getSize(): Int {
            return size
        }

        /**
         * Gets the set of excluded view types.
         *
         * @return The set of excluded view types
         */
        fun getExcludedViewTypes(): ArraySet<Int> {
            // This returns the set itself, which the decoration then holds as well.
            return excludedViewTypes
        }

        /**
         * Gets the set of excluded positions.
         *
         * @return The set of excluded positions
         */
        fun getExcludedPositions(): ArraySet<Int> {
            return excludedPositions
        }

        /**
         * Gets the end inset in pixels.
         *
         * @return The end inset in pixels
         */
        fun getEndInset(): Int {
            return endInset
        }

        /**
         * Gets the start inset in pixels.
         *
         * @return The start inset in pixels
         */
        fun getStartInset(): Int {
            return startInset
        }

        /**
         * Configures the divider to not be drawn for the last item.
         *
         * @return This builder instance for chaining
         */
        fun setSkipLast(): Builder {
            // This call only turns skipping on; the Builder has no call to turn it off again.
            this.skipLast = true
            return this
        }

        /**
         * Gets whether to skip drawing a divider for the last item.
         *
         * @return true if the last divider should be skipped
         */
        fun isSkipLast(): Boolean {
            return skipLast
        }

        /**
         * Gets whether dividers are disabled.
         *
         * @return true if dividers are disabled
         */
        fun isDisabled(): Boolean {
            return disabled
        }
    }
}
