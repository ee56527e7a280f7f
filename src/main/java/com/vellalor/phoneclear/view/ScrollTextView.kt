/*
 * Single-line text view that scrolls its text as an endless marquee, set up once by formatText in
 * the two-argument constructor.
 */
package com.vellalor.phoneclear.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ScrollTextView : AppCompatTextView {
       constructor(context: Context?):this(context, null)

       /**
        * A null context fails here through !!, and the one-argument constructor passes null attrs.
        */
       constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
           formatText()
       }

       private fun formatText(){
           isSingleLine = true
           setLines(1)
           isFocusable = true
           isFocusableInTouchMode = true
           setSelected(true)
           setSelectAllOnFocus(true)
           // A limit of -1 repeats the marquee forever; being selected and the isFocused override
           // keep it moving.
           setMarqueeRepeatLimit(-1)
           ellipsize = TextUtils.TruncateAt.MARQUEE
       }

        // Always report focus so the marquee keeps scrolling
        override fun isFocused(): Boolean {
            return true
        }
}
