package com.vellalor.phoneclear.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vellalor.phoneclear.base.util.dp2px

/**
 * A divider below each item of a vertical list ([orientation] 1, the only one its callers use).
 * The first [skipStart] and the last [skipEnd] items get none.
 */
class SpacesItemDecoration(
    private val context: Context,
    private val orientation: Int = 1,
    private val skipStart: Int = 0,
    private val skipEnd: Int = 1
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var size = 0
    private var insetStart = 0
    private var insetEnd = 0

    /**
     * [height] is the divider's thickness in px; [left] and [right] (dp) inset the drawn line from
     * the list's edges.
     */
    fun setParam(colorRes: Int, height: Int, left: Float = 0f, right: Float = 0f): SpacesItemDecoration {
        paint.color = ContextCompat.getColor(context, colorRes)
        size = height
        insetStart = left.dp2px()
        insetEnd = right.dp2px()
        return this
    }

    private fun hasDivider(parent: RecyclerView, view: View, count: Int): Boolean {
        val pos = parent.getChildAdapterPosition(view)
        return pos != RecyclerView.NO_POSITION && pos >= skipStart && pos < count - skipEnd
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(parent, view, state.itemCount)) return
        outRect.bottom = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (size <= 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child, state.itemCount)) continue
            val top = child.bottom + child.translationY
            c.drawRect(
                (parent.paddingLeft + insetStart).toFloat(), top,
                (parent.width - parent.paddingRight - insetEnd).toFloat(), top + size, paint
            )
        }
    }
}
