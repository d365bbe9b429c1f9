/*
 * Binds the theme list. setNewInstance swaps in a new list and redraws every row. Each row shows a
 * theme's title and its options joined by "、". Taps go to the ZhutiClick passed in, with the row's
 * entity: the row itself calls clickContent and its edit button calls clickEdit.
 */
package com.belvirel.zhuanpan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvirel.zhuanpan.R
import com.belvirel.zhuanpan.entity.ZhutiEntity
import com.belvirel.zhuanpan.util.ZhutiClick

import kotlinx.android.synthetic.main.item_zhuti.view.*

/**
 * The theme list: each theme's title and options; a tap opens it, its edit button edits it.
 */
class ZhutiAdapter(private val click: ZhutiClick) : RecyclerView.Adapter<ZhutiAdapter.Holder>() {

    // Starts empty, so the list shows no rows until setNewInstance is called.
    private var data: List<ZhutiEntity> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Replaces the whole list.
     */
    fun setNewInstance(list: List<ZhutiEntity>) {
        data = list
        // A full refresh, because the new list may differ from the old one at any position.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_zhuti, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val entity = data[position]
        holder.itemView.tvTitle.text = entity.title
        // For example, options 面 and 饭 give "面、饭"; a theme with no options shows an empty string.
        holder.itemView.tvContent.text = entity.contentList.joinToString("、") { it.content }
        // Listeners are set again on every bind because recycled rows are reused for other
        // positions, and an old listener would still hold the old entity.
        holder.itemView.setOnClickListener { click.clickContent(entity) }
        holder.itemView.btnEdit.setOnClickListener { click.clickEdit(entity) }
    }
}
