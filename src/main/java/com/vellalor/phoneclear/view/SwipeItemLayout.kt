/*
 * Lays out a row as full-width content with a menu parked past its right edge, and shows the menu
 * by moving the row's own scroll offset between 0 and the menu width. The nested RecyclerView
 * listener follows each gesture from ACTION_DOWN, feeds horizontal drags into moveBy, and on
 * release calls open or close, which animate through the OverScroller and computeScroll. The
 * listener records at most one open row and closes it when a later touch misses that row's menu.
 */
package com.vellalor.phoneclear.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A row whose first child (the content) fills the width and whose second child (the menu) lies to
 * its right; scrolling the row left by up to the menu width reveals the menu.
 */
class SwipeItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val scroller = OverScroller(context)

    /**
     * Zero when there is no second child, so moveBy then clamps the scroll to 0 and the row cannot
     * open.
     */
    val menuWidth: Int get() = if (childCount > 1) getChildAt(1).measuredWidth else 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val content = getChildAt(0)
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
        val w = resolveSize(content.measuredWidth, widthMeasureSpec)
        val h = resolveSize(content.measuredHeight, heightMeasureSpec)
        content.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
        if (childCount > 1) {
            val menu = getChildAt(1)
            menu.measure(
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST), 0, menu.layoutParams.width),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
            )
        }
        setMeasuredDimension(w, h)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val w = r - l
        // The menu is placed from w to w plus its width, outside the visible area, so it shows
        // only as scrollX grows.
        getChildAt(0).layout(0, 0, w, b - t)
        if (childCount > 1) getChildAt(1).layout(w, 0, w + menuWidth, b - t)
    }

    /**
     * Clamps to 0..menuWidth: with a menu 200 wide at scrollX 150, moveBy(80) stops at 200 and
     * moveBy(-180) stops at 0.
     */
    fun moveBy(dx: Int) = scrollTo((scrollX + dx).coerceIn(0, menuWidth), 0)

    fun open() = smoothTo(menuWidth)

    fun close() = smoothTo(0)

    private fun smoothTo(x: Int) {
        // Aborting first lets a new target replace a running animation, which then restarts from
        // the current offset.
        scroller.abortAnimation()
        scroller.startScroll(scrollX, 0, x - scrollX, 0, 200)
        postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        // Leaves the row closed with no animation pending, so it shows closed when attached again.
        scroller.abortAnimation()
        scrollTo(0, 0)
        super.onDetachedFromWindow()
    }

    /** Forwards horizontal drags in a RecyclerView to the SwipeItemLayout row under the finger. */
    class OnSwipeItemTouchListener(context: Context) : RecyclerView.OnItemTouchListener {
        private val config = ViewConfiguration.get(context)
        private val touchSlop = config.scaledTouchSlop
        private val minFling = config.scaledMinimumFlingVelocity
        private var target: SwipeItemLayout? = null
        private var opened: SwipeItemLayout? = null
        private var velocity: VelocityTracker? = null
        private var downX = 0f
        private var downY = 0f
        private var lastX = 0f
        private var dragging = false
        private var swallow = false

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                    lastX = e.x
                    dragging = false
                    swallow = false
                    velocity?.recycle()
                    velocity = VelocityTracker.obtain().apply { addMovement(e) }
                    target = rv.findChildViewUnder(e.x, e.y) as? SwipeItemLayout
                    // open.left + open.width - open.scrollX is where the shown menu begins on
                    // screen: a row at left 0, 1080 wide and scrolled 300 shows its menu from 780,
                    // so a touch at 700 closes it.
                    val open = opened
                    // A touch anywhere but the open row's menu closes that row and is used up.
                    if (open != null && (open !== target || e.x < open.left + open.width - open.scrollX)) {
                        open.close()
                        opened = null
                        swallow = true
                    }
                    // Returning true on a swallowed down makes the RecyclerView send the rest of
                    // that gesture to onTouchEvent, which ignores it.
                    return swallow
                }
                MotionEvent.ACTION_MOVE -> {
                    velocity?.addMovement(e)
                    val dx = e.x - downX
                    // A drag starts only past the touch slop, more horizontal than vertical, and
                    // while the list itself is not being dragged; lastX restarts here so the row
                    // does not jump by the slop.
                    if (target != null && rv.scrollState != RecyclerView.SCROLL_STATE_DRAGGING &&
                        abs(dx) > touchSlop && abs(dx) > abs(e.y - downY)
                    ) {
                        dragging = true
                        lastX = e.x
                        rv.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // A tap on the open row's menu passes through to it, and the row then closes.
                    if (opened != null && opened === target) {
                        opened?.close()
                        opened = null
                    }
                    target = null
                }
            }
            return dragging
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            velocity?.addMovement(e)
            val row = target
            if (swallow || row == null) return
            when (e.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    val dx = (lastX - e.x).toInt()
                    row.moveBy(dx)
                    // Only the whole pixels applied are taken off lastX, so fractions carry over:
                    // lastX 100.0 and x 97.6 give dx 2 and leave lastX at 98.0.
                    lastX -= dx
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val vx = velocity?.run { computeCurrentVelocity(1000); xVelocity } ?: 0f
                    // A fling faster than minFling decides by direction, leftward opening;
                    // otherwise the row opens past half the menu, so with a menu of 200, scrollX
                    // 120 opens and 90 closes.
                    val open = if (abs(vx) > minFling) vx < 0 else row.scrollX > row.menuWidth / 2
                    if (open) {
                        row.open()
                        opened = row
                    } else {
                        row.close()
                    }
                    dragging = false
                    target = null
                }
            }
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }
}
