/*
 * Renders a filter sheet in which each row is one option category. The "habitation" row shows a
 * location picker, and every other row hosts a nested MeetFilterItemAdapter grid of option tags.
 * Callers push categories in through setData. Binding builds each child grid and sends tag picks,
 * address picks and taps on the second location view to the single OnFilterClickListener. One
 * address dialog is created lazily and shared by all habitation rows, and long grids get a
 * collapse toggle whose state lives only in the bound views.
 */
package com.pelmevex.app268747.wedgit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app268747.R
import com.pelmevex.app268747.wedgit.dialog.address.AddressPickerDialog
import com.qianfanyun.base.entity.my.MakeFriendsData.ListOptionsEntity
import com.qianfanyun.base.entity.my.MakeFriendsData.OptionsEntity

class MeetFilterAdapter(private val context: Context, private val defultpro: String, private val defultcity: String, private val click: OnFilterClickListener) : RecyclerView.Adapter<MeetFilterAdapter.ItemHold>() {

    /**
     * Categories shown as rows; null until setData is called, and getItemCount reports 0 while it
     * is null.
     */
    private var list: MutableList<ListOptionsEntity>? = null

    /**
     * Built with the constructor's province and city on the first location tap, then kept and
     * reused.
     */
    private var dialog: AddressPickerDialog? = null

    fun setData(data: MutableList<ListOptionsEntity>?) {
        this.list = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        // item can be null here, so every access below is null-safe; a null item falls into the
        // non-habitation branch with an empty grid.
        list?.get(position).let { item ->
            var isHeightOrIncome = false
            item?.name?.apply {
                // Matches by substring, so a name such as "want_height" also counts and gets the
                // 3-column grid below.
                isHeightOrIncome = contains("height") || contains("income")
            }
            var itemAdapter: MeetFilterItemAdapter? = null
            if (item?.name == "habitation") {
                holder.rootLocation.visibility = View.VISIBLE
                holder.recyclerView.visibility = View.GONE
                // Equal values print once: province "X" with city "X" shows "X", while "X" with
                // "Y" shows "XY".
                if (defultcity == defultpro)
                    holder.tvLocation.text = defultpro
                else holder.tvLocation.text = defultpro + defultcity
                holder.llLocation.setOnClickListener {
                    // The picker is built once and reused for the adapter's lifetime; its listener
                    // writes to the tvLocation of the holder that opened it this time.
                    if (dialog == null) {
                        dialog = AddressPickerDialog(context, defultpro, defultcity)
                    }
                    dialog?.apply {
                                    setOnAddressSelectListener {
                                        holder.tvLocation.text = it
                                        click.onAddressSelected(it)
                                    }
                                }
                    dialog?.show()
                }
                // Passes the row's location TextView itself to the listener rather than a value.
                holder.llAgainLocation.setOnClickListener {
                    click.onAddressViewClick(holder.tvLocation)
                }
            } else {
                holder.rootLocation.visibility = View.GONE
                holder.recyclerView.visibility = View.VISIBLE
                if (isHeightOrIncome) {
                    holder.recyclerView.layoutManager = GridLayoutManager(context, 3)
                } else {
                    holder.recyclerView.layoutManager = GridLayoutManager(context, 4)
                }
                // A fresh child adapter per bind; it stamps this category's name and desc onto
                // each option, so onOptionSelected receives an option that identifies its
                // category.
                itemAdapter = MeetFilterItemAdapter(context, item?.name, item?.desc) { bean ->
                    click.onOptionSelected(bean)
                }
                holder.recyclerView.adapter = itemAdapter
                itemAdapter?.setData(item?.options)
            }
            // Stays 0 for the habitation row, since no child adapter is created there.
            val itemCount = itemAdapter?.itemCount ?: 0
            // Long option lists get an expand/collapse toggle
            val check = isHeightOrIncome && itemCount > 6 || item?.name != "want_height" && itemCount > 8
            if (item?.name != "habitation" && check) {
                holder.menu.visibility = View.VISIBLE
                holder.line.visibility = View.GONE
                holder.menu.text = context.getString(R.string.plate_collapse)
                // Rows start expanded with the collapse label; the toggle flips grid and divider
                // visibility, and any rebind resets the row to expanded.
                holder.menu.setOnClickListener {
                    if (holder.recyclerView.visibility == View.VISIBLE) {
                        holder.recyclerView.visibility = View.GONE
                        holder.line.visibility = View.VISIBLE
                        holder.menu.text = context.getString(R.string.plate_expand)
                    } else {
                        holder.recyclerView.visibility = View.VISIBLE
                        holder.line.visibility = View.GONE
                        holder.menu.text = context.getString(R.string.plate_collapse)
                    }
                }
            } else {
                holder.menu.visibility = View.GONE
                holder.line.visibility = View.GONE
            }
            holder.title.text = item?.desc
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold = ItemHold(LayoutInflater.from(context).inflate(R.layout.item_meetfilters, parent, false))

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.tv_name_item_meet_filter)
        var menu: TextView = itemView.findViewById(R.id.tv_menu_item_meet_filter)
        var line: View = itemView.findViewById(R.id.line_item_meet_filter)
        var rootLocation: LinearLayout = itemView.findViewById(R.id.root_location_item_meet_filter)
        var llLocation: LinearLayout = itemView.findViewById(R.id.ll_location_item_meet_filter)
        var tvLocation: TextView = itemView.findViewById(R.id.tv_location_item_meet_filter)
        var llAgainLocation: LinearLayout = itemView.findViewById(R.id.ll_again_location_item_meet_filter)
        var recyclerView: RecyclerView = itemView.findViewById(R.id.rv_item_meet_filter)
    }

    /**
     * Single sink for user actions: option picks come from child grids, address picks from the
     * shared dialog.
     */
    interface OnFilterClickListener {
        fun onOptionSelected(bean: OptionsEntity?)

        fun onAddressSelected(addr: String)

        fun onAddressViewClick(tv: TextView)
    }
}
