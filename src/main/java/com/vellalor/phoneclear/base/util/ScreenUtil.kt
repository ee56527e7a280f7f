package com.vellalor.phoneclear.base.util

import androidx.fragment.app.Fragment

/** dp to whole pixels at the screen's density. */
@JvmName("floatDp2px")
fun Float.dp2px(): Int = (this * GlobalUtil.context.resources.displayMetrics.density + 0.5f).toInt()

fun dp2px(dp: Float): Int = dp.dp2px()

fun getScreenWidth(): Int = GlobalUtil.context.resources.displayMetrics.widthPixels

/** Height of the system status bar in pixels, 0 when the system does not say. */
fun Fragment.statusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}
