/*
 * Binds AppEntity rows through CommonAdapter and adds a select control that flips each row's check
 * flag; the control is hidden when isCache is true.
 */
package com.vellalor.phoneclear.ui.clear.appmanager

import android.content.Context
import android.view.View
import com.vellalor.phoneclear.base.adapter.CommonAdapter
import com.vellalor.phoneclear.base.ext.invisible
import com.vellalor.phoneclear.base.ext.visible
import com.vellalor.phoneclear.data.AppEntity
import com.vellalor.phoneclear.databinding.ItemUninstallBinding

class UninstallAdapter(
    var isCache:Boolean,
    override var context: Context,
    override val layoutId: Int,
    override val brId: Int,
    override var onItemClick: ((View, Int) -> Unit)? = null
) : CommonAdapter<AppEntity>(context, layoutId, brId, onItemClick) {
    override fun onBindViewHolder(
        holder: CommonAdapter.ViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as ItemUninstallBinding
        if (isCache){
            binding.select.invisible()
        }else{
            binding.select.visible()
            // Reads holder.layoutPosition at click time instead of the bound position, so rows
            // shifted by removals still toggle the right entry. The row is redrawn, then
            // onItemClick lets the fragment recount the selections.
            binding.select.setOnClickListener {
                list[holder.layoutPosition].check=!list[holder.layoutPosition].check
                notifyItemChanged(holder.layoutPosition)
                onItemClick?.invoke(it, holder.layoutPosition)
            }
        }
    }


}
