/*
 * Shows a centered placeholder made of an icon and a line of text, inflated from layout_empty_view
 * into this vertical LinearLayout. Callers set the image with setEmptyIcon and the text with
 * setTitle, which hides the text view when it is given null or an empty string.
 */
package com.vellalor.phoneclear.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vellalor.phoneclear.R

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {
    private val icon: ImageView
    private val title: TextView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Passing this view as parent with attachToRoot true adds the layout's children directly
        // to it, so the findViewById calls below work only after this line.
        LayoutInflater.from(context).inflate(R.layout.layout_empty_view, this, true)
        icon = findViewById(R.id.empty_icon)
        title = findViewById(R.id.empty_text)
    }

    fun setEmptyIcon(resId: Int) {
        icon.setImageResource(resId)
    }

    fun setTitle(text: String? = null) {
        if (TextUtils.isEmpty(text)) {
            title.visibility = GONE
        } else {
            title.text = text
            title.visibility = VISIBLE
        }

    }
}
