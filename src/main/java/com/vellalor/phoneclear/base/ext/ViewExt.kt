package com.vellalor.phoneclear.base.ext

import android.os.SystemClock
import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Fades out over [ms], then sets GONE (and restores the alpha for the next show). */
fun View.goneAlphaAnimation(ms: Long) {
    animate().cancel()
    animate().alpha(0f).setDuration(ms).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }.start()
}

/** Sets VISIBLE and fades in over [ms]. */
fun View.visibleAlphaAnimation(ms: Long) {
    animate().cancel()
    if (visibility != View.VISIBLE) alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(ms).start()
}

/** Clicks that come within [interval] ms of the last accepted one are dropped. */
fun View.setOnSingleClickListener(interval: Long, block: (View) -> Unit) {
    var last = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            block(it)
        }
    }
}
