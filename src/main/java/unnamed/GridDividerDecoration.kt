/*
 * Reserves spacing around the items of a RecyclerView laid out by a GridLayoutManager and paints a
 * drawable into that spacing. A Builder collects the settings, and the decoration copies them into
 * read-only fields once, at construction. getItemOffsets splits each gap between the items beside
 * it so that columns keep equal room. onDraw paints strips into the same gaps using the same
 * rounded size. Both methods use isInLastRow and isExcluded to drop trailing gaps, and both do
 * nothing when the layout manager is not a GridLayoutManager.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.Px
import androidx.collection.ArraySet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridDividerDecoration(config: Builder) : RecyclerView.ItemDecoration() {

    /**
     * Mutable settings holder; only width has a chained setter, the other fields are assigned
     * directly before build passes this instance to the constructor.
     */
    class Builder {
        /**
         * When true, onDraw paints nothing while getItemOffsets still reserves the gaps.
         */
        var skipDividers: Boolean = false

        var drawable: Drawable = ColorDrawable(Color.TRANSPARENT)
        /**
         * Gap sizes in pixels, read only while drawable is a ColorDrawable; any other drawable
         * supplies its intrinsic size instead.
         */
        var width: Int = 0
        var height: Int = 0
        var includeEdge: Boolean = false

        /**
         * Full-span items of these view types get no trailing gap in getItemOffsets and no
         * trailing strip in onDraw.
         */
        val excludedViewTypes = ArraySet<Int>(1)

        fun build(): GridDividerDecoration {
            return GridDividerDecoration(this)
        }

        fun width(@Px width: Int): Builder {
            this.width = width
            return this
        }
    }

    val skipDividers = config.skipDividers
    val drawable: Drawable = config.drawable
    val width: Int = config.width
    val height: Int = config.height
    val includeEdge: Boolean = config.includeEdge
    /**
     * This is the builder's own set instance, so types added to it after build still take effect.
     */
    val excludedViewTypes: ArraySet<Int> = config.excludedViewTypes

    /**
     * A ColorDrawable reports an intrinsic width of -1, so the configured width is used for it
     * instead.
     */
    val itemWidth: Int
        get() = if (drawable is ColorDrawable) {
            width
        } else {
            drawable.intrinsicWidth
        }

    val itemHeight: Int
        get() = if (drawable is ColorDrawable) {
            height
        } else {
            drawable.intrinsicHeight
        }

    fun isExcluded(itemPosition: Int, parent: RecyclerView): Boolean {
        val itemType = parent.getItemViewType(itemPosition)
        return excludedViewTypes.contains(itemType)
    }

    /**
     * Decides whether an item is in the final row (vertical) or column (horizontal) by finding the
     * nearest position before the end whose span reaches spanCount; every position after it counts
     * as the last row.
     */
    fun isInLastRow(
        itemPosition: Int,
        itemCount: Int,
        spanCount: Int,
        layoutManager: GridLayoutManager
    ): Boolean {
        if (itemPosition == itemCount - 1) {
            return true
        }
        // Each item takes at least one span, so a position spanCount or more before the final item
        // always has a full row after it.
        if (itemCount - 1 - itemPosition >= spanCount) {
            return false
        }

        // look back for the item that closes the previous row
        val lastRowStartPosition = itemCount - 1 - spanCount
        // Example: 10 single-span items, 3 spans, position 7: the loop first checks 8, whose span
        // index 2 plus size 1 equals 3, so 7 > 8 is false and 7 is not in the last row.
        for (position in itemCount - 2 downTo lastRowStartPosition) {
            if (
                getSpanIndex2(layoutManager, position) + getSpanSize2(
                    layoutManager,
                    position
                ) == spanCount
            ) {
                return itemPosition > position
            }
        }

        // no row end found: every remaining position counts as last row
        return itemPosition > -1
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Starts from zero offsets; the early returns below leave them that way.
        super.getItemOffsets(outRect, view, parent, state)

        val itemCount = parent.getItemCount()
        if (itemCount == 0) {
            return
        }

        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }

        val layoutManager = (parent.layoutManager as? GridLayoutManager) ?: return

        val spanCount = layoutManager.spanCount
        val spanIndex = getSpanIndex2(layoutManager, itemPosition)
        val spanSize = getSpanSize2(layoutManager, itemPosition)
        var itemHeight = itemHeight
        var itemWidth = itemWidth

        if (layoutManager.orientation == GridLayoutManager.VERTICAL) {
            // Rounds down to a multiple of spanCount so the per-span shares below divide exactly,
            // e.g. width 10 with 3 spans becomes 9.
            if (itemWidth % spanCount != 0) {
                itemWidth = itemWidth / spanCount * spanCount
            }

            // Total width each item gives up: with width 9 and 3 spans, a single-span item gives
            // up 12 with edges or 6 without, and a full-span item gives up 18 or 0.
            val totalPaddingSpace = if (spanSize == spanCount) {
                if (includeEdge) {
                    itemWidth * 2
                } else {
                    0
                }
            } else {
                (spanCount + if (includeEdge) 1 else -1) * itemWidth / spanCount
            }

            if (includeEdge) {
                // With width 9 and 3 spans the left/right pairs are 9/3, 6/6 and 3/9, so each
                // inner seam is 3+6 = 9 and both outer edges are 9.
                outRect.left = (spanIndex + 1) * itemWidth - spanIndex * totalPaddingSpace
                outRect.right = totalPaddingSpace - outRect.left
                // Top gap only for items treated as first row, where the span index equals the
                // adapter position, such as position 2 at span 2.
                outRect.top = if (spanIndex == itemPosition) itemHeight else 0
                // Excluded full-span items leave no gap under them.
                if (spanSize == spanCount && isExcluded(itemPosition, parent)) {
                    outRect.bottom = 0
                } else {
                    outRect.bottom = itemHeight
                }
            } else {
                // Without edges, width 9 and 3 spans give left/right pairs of 0/6, 3/3 and 6/0, so
                // the outer columns touch the sides and the inner seams are 9.
                outRect.left = spanIndex * (itemWidth - totalPaddingSpace)
                outRect.right = totalPaddingSpace - outRect.left
                outRect.top = 0
                if (spanSize == spanCount && isExcluded(itemPosition, parent)) {
                    outRect.bottom = 0
                } else {
                    // The last row gets no bottom gap, so the grid ends without trailing space.
                    outRect.bottom =
                        if (isInLastRow(itemPosition, itemCount, spanCount, layoutManager)) {
                            0
                        } else {
                            itemHeight
                        }
                }
            }
        } else {
            // Horizontal grids mirror the vertical case, with heights shared across spans and
            // widths along the scroll direction.
            if (itemHeight % spanCount != 0) {
                itemHeight = itemHeight / spanCount * spanCount
            }

            val totalPaddingSpace = if (spanSize == spanCount) {
                if (includeEdge) {
                    itemHeight * 2
                } else {
                    0
                }
            } else {
                (spanCount + if (includeEdge) 1 else -1) * itemHeight / spanCount
            }

            if (includeEdge) {
                outRect.top = (spanIndex + 1) * itemHeight - spanIndex * totalPaddingSpace
                outRect.bottom = totalPaddingSpace - outRect.top
                // Left gap only for items treated as first column, by the same span-index test as
                // the vertical top gap.
                outRect.left = if (spanIndex == itemPosition) itemWidth else 0
                if (spanSize == spanCount && isExcluded(itemPosition, parent)) {
                    outRect.right = 0
                } else {
                    outRect.right = itemWidth
                }
            } else {
                outRect.top = spanIndex * (itemHeight - totalPaddingSpace)
                outRect.bottom = totalPaddingSpace - outRect.top
                outRect.left = 0
                if (spanSize == spanCount && isExcluded(itemPosition, parent)) {
                    outRect.right = 0
                } else {
                    outRect.right =
                        if (isInLastRow(itemPosition, itemCount, spanCount, layoutManager)) {
                            0
                        } else {
                            itemWidth
                        }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val itemCount = parent.getItemCount()

        // Nothing to draw when painting is turned off or the adapter is empty.
        if (skipDividers || itemCount == 0) {
            return
        }

        val layoutManager = (parent.layoutManager as? GridLayoutManager) ?: return

        val spanCount = layoutManager.spanCount
        var itemHeight = itemHeight
        var itemWidth = itemWidth

        val vertical = layoutManager.orientation == GridLayoutManager.VERTICAL
        // Same rounding as getItemOffsets, so the strips fill the reserved gaps exactly.
        if (vertical && itemWidth % spanCount != 0) {
            itemWidth = itemWidth / spanCount * spanCount
        }
        if (!vertical && itemHeight % spanCount != 0) {
            itemHeight = itemHeight / spanCount * spanCount
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)

            val itemPosition = parent.getChildAdapterPosition(view)
            if (itemPosition == RecyclerView.NO_POSITION) {
                // A child without an adapter position is skipped; the remaining children in this
                // pass are still drawn.
                continue
            }

            val spanIndex = getSpanIndex2(layoutManager, itemPosition)
            val spanSize = getSpanSize2(layoutManager, itemPosition)
            val params = view.layoutParams as RecyclerView.LayoutParams

            // With edges in a vertical grid, the strip below a first-span item also covers the
            // left edge gap.
            val leftBound =
                view.left - params.leftMargin - if (includeEdge && spanIndex == 0 && vertical) {
                    itemWidth
                } else {
                    0
                }
            val topBound =
                view.top - params.topMargin - if (includeEdge && spanIndex == 0 && !vertical) {
                    itemHeight
                } else {
                    0
                }
            val bottomBound = view.bottom + params.bottomMargin + itemHeight
            val rightBound = view.right + params.rightMargin + itemWidth

            // Without edges, the last span has no gap after it across the grid, and the last row
            // has no gap after it along the scroll direction.
            val noRightMargin = spanIndex + spanSize == spanCount && !includeEdge
            val noBottomMargin =
                isInLastRow(itemPosition, itemCount, spanCount, layoutManager) && !includeEdge

            val ignoreBottom = spanSize == spanCount && isExcluded(itemPosition, parent)
            // Strip below the item: in vertical grids it is skipped for the last row and for
            // excluded full-span items; in horizontal grids, where below runs across spans, it is
            // skipped only for the last span.
            if ((!ignoreBottom || !vertical) && (!noRightMargin || vertical) && (!noBottomMargin || !vertical)) {
                drawable.setBounds(
                    leftBound,
                    view.bottom + params.bottomMargin,
                    view.right + params.rightMargin + if (vertical) {
                        if (noRightMargin) 0 else itemWidth
                    } else {
                        if (noBottomMargin) 0 else itemWidth
                    },
                    bottomBound
                )
                drawable.draw(canvas)
            }
            // Strip to the right of the item: in vertical grids it is skipped only for the last
            // span; in horizontal grids it is skipped for the last column and for excluded
            // full-span items.
            if ((!ignoreBottom || vertical) && (!noRightMargin || !vertical) && (!noBottomMargin || vertical)) {
                drawable.setBounds(
                    view.right + params.rightMargin,
                    topBound,
                    rightBound,
                    view.bottom + params.bottomMargin
                )
                drawable.draw(canvas)
            }

            if (vertical) {
                if (includeEdge && spanIndex == 0) {
                    drawable.setBounds(
                        view.left - params.leftMargin - itemWidth,
                        view.top - params.topMargin,
                        view.left - params.leftMargin,
                        view.bottom + params.bottomMargin
                    )
                    drawable.draw(canvas)
                }
                // Top edge strip for first-row items, widened left over the corner when the item
                // is also at span 0.
                if (includeEdge && spanIndex == itemPosition) {
                    drawable.setBounds(
                        view.left - params.leftMargin - if (spanIndex == 0) {
                            itemWidth
                        } else {
                            0
                        },
                        view.top - params.topMargin - itemHeight,
                        view.right + params.rightMargin + itemWidth,
                        view.top - params.topMargin
                    )
                    drawable.draw(canvas)
                }
            } else {
                if (includeEdge && spanIndex == 0) {
                    drawable.setBounds(
                        view.left - params.leftMargin - itemWidth,
                        topBound,
                        rightBound,
                        topBound + itemHeight
                    )
                    drawable.draw(canvas)
                }
                // Left edge strip for first-column items, extended down over the corner below
                // them.
                if (includeEdge && spanIndex == itemPosition) {
                    drawable.setBounds(
                        view.left - params.leftMargin - itemWidth,
                        view.top - params.topMargin,
                        view.left - params.leftMargin,
                        view.bottom + params.bottomMargin + itemHeight
                    )
                    drawable.draw(canvas)
                }
            }
        }
    }
}
