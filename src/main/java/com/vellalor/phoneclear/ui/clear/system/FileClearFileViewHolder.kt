/*
 * Holds a list row inflated with data binding from item_wechat_file and fills it from a FileBean;
 * create builds it under the parent, and bind is then called for each position.
 */
package com.vellalor.phoneclear.ui.clear.system

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.vellalor.phoneclear.R
import com.vellalor.phoneclear.data.FileBean

class FileClearFileViewHolder(
    val binding: ViewDataBinding,
    private val brId: Int
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(bean: FileBean) {
        binding.setVariable(brId, bean)
        // Runs pending bindings now, so a recycled row shows this bean before it is drawn rather
        // than one frame later.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, brId: Int): FileClearFileViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_wechat_file,
                parent,
                false
            )
            return FileClearFileViewHolder(binding, brId)
        }
    }
}
