/*
 * Spaces and paints dividers in a RecyclerView, taking the column count from a GridLayoutManager
 * or 1 for any other manager. getItemOffsets reserves the space and onDraw paints into it. Both
 * derive the column as position % span and use the same left/right split, so the two must change
 * together.
 */
package com.vellalor.phoneclear.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Dividers between the cells of a grid (or the rows of a list): the horizontal drawable below
 * each row (also below the last one when [drawLast]), the vertical drawable between columns.
 * Their thickness is the drawables' intrinsic height and width.
 */
class GridItemDecoration(
    context: Context,
    private val drawLast: Boolean
) : RecyclerView.ItemDecoration() {

    private var horizontal: Drawable? = null
    private var vertical: Drawable? = null

    fun setHorizontalDivider(drawable: Drawable?) {
        horizontal = drawable
    }

    fun setVerticalDivider(drawable: Drawable?) {
        vertical = drawable
    }

    /**
     * A missing drawable, or one with no intrinsic size (-1), gives a gap of 0.
     */
    private val rowGap get() = horizontal?.intrinsicHeight?.coerceAtLeast(0) ?: 0
    private val columnGap get() = vertical?.intrinsicWidth?.coerceAtLeast(0) ?: 0

    private fun spanCount(parent: RecyclerView) =
        (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    private fun isLastRow(pos: Int, count: Int, span: Int): Boolean {
        // With 10 items in 3 columns, 10 % 3 = 1, so only position 9 is in the last row; with 9
        // items the remainder 0 means a full row, positions 6 to 8.
        val lastRowSize = if (count % span == 0) span else count % span
        return pos >= count - lastRowSize
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION) return
        val span = spanCount(parent)
        val column = pos % span
        // The gap is shared out so that every column keeps the same width.
        outRect.left = column * columnGap / span
        // With a gap of 10 and 3 columns, the lefts are 0, 3, 6 and the rights 7, 4, 0, so each
        // pair of neighbours adds up to 10 (7+3, 4+6).
        outRect.right = columnGap - (column + 1) * columnGap / span
        if (drawLast || !isLastRow(pos, state.itemCount, span)) outRect.bottom = rowGap
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val span = spanCount(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            if (pos == RecyclerView.NO_POSITION) continue
            val column = pos % span
            val left = child.left - column * columnGap / span
            val right = child.right + columnGap - (column + 1) * columnGap / span
            val lastRow = isLastRow(pos, state.itemCount, span)
            horizontal?.let {
                if (rowGap > 0 && (drawLast || !lastRow)) {
                    it.setBounds(left, child.bottom, right, child.bottom + rowGap)
                    it.draw(c)
                }
            }
            vertical?.let {
                if (columnGap > 0 && column < span - 1) {
                    // The line starts at the cell's right edge and is columnGap wide, covering
                    // this cell's right offset and the next column's left offset.
                    it.setBounds(child.right, child.top, child.right + columnGap, child.bottom)
                    it.draw(c)
                }
            }
        }
    }
}
