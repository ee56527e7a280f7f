/*
 * Holds a grid cell inflated with data binding from item_wechat_img_video; bind fills it from a
 * FileBean and then sets its height so three cells fit across the screen.
 */
package com.vellalor.phoneclear.ui.clear.system

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.vellalor.phoneclear.R
import com.vellalor.phoneclear.base.util.dp2px
import com.vellalor.phoneclear.base.util.getScreenWidth
import com.vellalor.phoneclear.data.FileBean

class FileClearImgViewHolder(
    val binding: ViewDataBinding,
    private val brId: Int
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(bean: FileBean) {
        binding.setVariable(brId, bean)
        binding.executePendingBindings()
        val layoutParams = itemView.layoutParams
        // Integer division: for example, a getScreenWidth() of 1080 and a dp2px(16f) of 48 give
        // (1080 - 48) / 3 = 344, which matches one of three columns.
        layoutParams.height = (getScreenWidth() - dp2px(16f)) / 3
        // Assigning the params back requests a layout pass with the new height.
        itemView.layoutParams = layoutParams
    }

    companion object {
        fun create(parent: ViewGroup, brId: Int): FileClearImgViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_wechat_img_video,
                parent,
                false
            )
            return FileClearImgViewHolder(binding, brId)
        }
    }
}
