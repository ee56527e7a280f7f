/*
 * A title bar: a square back glyph at the start and a centred title, with the title taken from the
 * TitleView_title attribute when set and replaceable later through setTitle.
 */
package com.vellalor.phoneclear.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.vellalor.phoneclear.R
import com.vellalor.phoneclear.base.util.dp2px

class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val back = TextView(context).apply {
        text = "‹"
        textSize = 30f
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#202020"))
    }
    private val titleText = TextView(context).apply {
        textSize = 18f
        setTextColor(Color.parseColor("#202020"))
    }

    init {
        val height = dp2px(48f)
        // The back view is dp2px(48f) on each side, a square tap area.
        addView(back, LayoutParams(height, height, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleView)
        a.getString(R.styleable.TitleView_title)?.let { titleText.text = it }
        a.recycle()
    }

    fun backClick(block: () -> Unit) {
        // Each call replaces the earlier listener, so only the latest block runs.
        back.setOnClickListener { block() }
    }

    fun setTitle(title: String) {
        titleText.text = title
    }
}
