/*
 * Shows one category's options as single-select tags. A tap sets that option's enable to 1, resets
 * every other option to 0 and rebinds the grid to restyle. Binding also writes the category name
 * and desc onto each option before itemclick receives it.
 */
package com.pelmevex.app268747.wedgit.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app268747.R
import com.qianfanyun.base.entity.my.MakeFriendsData.OptionsEntity
import common.util.DensityUtil
import com.wangjing.utilslibrary.ShapeUtils

class MeetFilterItemAdapter(private val context: Context, private val names: String?, private val des: String?, private val itemclick: (OptionsEntity?) -> Unit) : RecyclerView.Adapter<MeetFilterItemAdapter.ItemHold>() {

    private var list: MutableList<OptionsEntity>? = null
    /**
     * Corner radius converted once from 20dp to pixels and reused for every tag shape.
     */
    private val round = DensityUtil.dp2px(context, 20.0f)

    fun setData(data: MutableList<OptionsEntity>?) {
        this.list = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list?.size ?: 0

    /**
     * Clears enable on all options except index and refreshes every row, so only the tag just
     * picked stays selected.
     */
    fun unselectOthers(index: Int) {
        for (i in 0 until itemCount) {
            if (i != index)
                list?.get(i)?.enable = 0
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        // These writes change the option objects the caller passed in, so name and desc persist in
        // its list.
        list?.get(position).let { item ->
            item?.name = names
            item?.desc = des
            holder.tvTag.text = item?.text
            // enable == 1 draws the stroked highlight; any other value, or a null item, draws the
            // plain filled shape.
            if (item?.enable == 1) {
                holder.tvTag.setTextColor(Color.parseColor("#757BF7"))
                ShapeUtils.setRoundRectStrokeShape(holder.tvTag, Color.parseColor("#1a757BF7"), round, Color.parseColor("#757BF7"), DensityUtil.dp2px(context, 0.5f))
            } else {
                holder.tvTag.setTextColor(Color.parseColor("#222222"))
                ShapeUtils.setRoundRectShape(holder.tvTag, Color.parseColor("#F2F2F2"), round)
            }
            holder.tvTag.setOnClickListener {
                // A tap on an already selected tag does nothing, so a pick cannot be cleared here.
                if (item?.enable != 1) {
                    item?.enable = 1
                    unselectOthers(position)
                    itemclick(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold = ItemHold(LayoutInflater.from(context).inflate(R.layout.item_meetfilter, parent, false))

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTag: TextView = itemView.findViewById(R.id.tv_item_meet_filter)

        init {
            ShapeUtils.setRoundRectShape(tvTag, Color.parseColor("#F2F2F2"), DensityUtil.dp2px(context, 20.0f))
        }
    }
}
