/*
 * Shows paged FileBeans from the media store, with one view holder type for images and videos and
 * another for all other files. Paging supplies the items. onBindViewHolder binds one item, then
 * attaches click listeners that pass along the position and item as they were at bind time.
 */
package com.vellalor.phoneclear.ui.clear.system

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.vellalor.phoneclear.data.FileBean
import com.vellalor.phoneclear.data.FileType

class SystemClearPagingAdapter(private val brId: Int) :
    PagingDataAdapter<FileBean, RecyclerView.ViewHolder>(DIFF) {

    companion object {
        private const val TYPE_IMG = 1
        private const val TYPE_FILE = 0

        private val DIFF = object : DiffUtil.ItemCallback<FileBean>() {
            override fun areItemsTheSame(oldItem: FileBean, newItem: FileBean) =
                oldItem.path == newItem.path

            // check is not compared, so flipping a selection alone does not redraw a row through
            // the diff.
            override fun areContentsTheSame(oldItem: FileBean, newItem: FileBean) =
                oldItem.path == newItem.path && oldItem.size == newItem.size
        }
    }

    private var onItemClick: ((View, Int, FileBean) -> Unit)? = null
    private var onItemChildClick: ((View, Int, FileBean) -> Unit)? = null
    private val childClickViewIds = mutableListOf<Int>()

    fun setOnItemClick(block: (view: View, position: Int, item: FileBean) -> Unit) {
        onItemClick = block
    }

    fun setOnItemChildClick(block: (view: View, position: Int, item: FileBean) -> Unit) {
        onItemChildClick = block
    }

    fun addChildClickViewIds(vararg ids: Int) {
        ids.forEach { childClickViewIds.add(it) }
    }

    override fun getItemViewType(position: Int): Int {
        // peek reads without triggering a page load; a slot that is not loaded yet gives null and
        // counts as a file row.
        return when (peek(position)?.type) {
            FileType.IMAGES, FileType.VIDEO -> TYPE_IMG
            else -> TYPE_FILE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_IMG) FileClearImgViewHolder.create(parent, brId)
        else FileClearFileViewHolder.create(parent, brId)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem may start loading nearby pages; a null placeholder is left unbound and gets no
        // listeners.
        val item = getItem(position) ?: return
        when (holder) {
            is FileClearImgViewHolder -> holder.bind(item)
            is FileClearFileViewHolder -> holder.bind(item)
        }
        // Set again on every bind, replacing the listener for whatever item the holder showed
        // before.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(it, position, item)
        }
        childClickViewIds.forEach { id ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener {
                onItemChildClick?.invoke(it, position, item)
                // The callback may flip item.check; rebinding redraws the select mark.
                notifyItemChanged(position)
            }
        }
    }
}
