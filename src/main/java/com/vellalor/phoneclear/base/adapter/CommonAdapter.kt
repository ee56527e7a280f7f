package com.vellalor.phoneclear.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * One layout for every row; each row's binding gets its item as variable [brId].
 */
open class CommonAdapter<T>(
    open var context: Context,
    open val layoutId: Int,
    open val brId: Int,
    open var onItemClick: ((View, Int) -> Unit)? = null
) : RecyclerView.Adapter<CommonAdapter.ViewHolder>() {

    open class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    val list: MutableList<T> = mutableListOf()
    private val childClickIds = mutableListOf<Int>()
    private var onItemChildClick: ((View, Int) -> Unit)? = null

    /** Replaces the rows with a copy of [data]. */
    fun setNewData(data: List<T>) {
        val copy = data.toList()
        list.clear()
        list.addAll(copy)
        notifyDataSetChanged()
    }

    fun getItem(pos: Int): T = list[pos]

    // Another JVM name: onItemClick's setter is setOnItemClick(Function2) already.
    @JvmName("setOnItemClickListener")
    fun setOnItemClick(block: (View, Int) -> Unit) {
        onItemClick = block
    }

    /** Views in a row (by id) whose clicks go to the child click listener. */
    fun addChildClickViewIds(vararg ids: Int) {
        childClickIds.addAll(ids.toList())
    }

    fun setOnItemChildClick(block: (View, Int) -> Unit) {
        onItemChildClick = block
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), layoutId, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setVariable(brId, list[position])
        holder.binding.executePendingBindings()
        // Positions are read at click time, so they stay right after rows move.
        if (onItemClick != null) {
            holder.itemView.setOnClickListener { v ->
                val pos = holder.layoutPosition
                if (pos != RecyclerView.NO_POSITION) onItemClick?.invoke(v, pos)
            }
        }
        for (id in childClickIds) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                val pos = holder.layoutPosition
                if (pos != RecyclerView.NO_POSITION) onItemChildClick?.invoke(v, pos)
            }
        }
    }
}
