/*
 * Feeds a RecyclerView with a list of MeetRecordListEntity rows followed by one footer row whose
 * look follows footerState. The owner fills the list with setData, appends pages with addData and
 * moves the footer between states with setFooterState; footer taps go back to the owner as empty
 * messages on the supplied Handler. Each row binds the visiting user's profile, opens
 * DatingHomeActivity on tap, and its greeting button asks DatingHiUtil for greetings and shows
 * them in HiUserDialog. When mode is 1 a colored visit-count line is also shown.
 */
package com.pelmevex.app268747.fragment.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app268747.R
import com.pelmevex.app268747.activity.DatingHomeActivity
import com.pelmevex.app268747.entity.MeetRecordListEntity
import com.pelmevex.app268747.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app268747.entity.pai.PaiHiEntity
import com.pelmevex.app268747.util.DatingHiUtil
import com.pelmevex.app268747.util.LoginHelper
import com.pelmevex.app268747.wedgit.dialog.HiUserDialog
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.ClickUtil
import common.util.DensityUtil
import com.wangjing.utilslibrary.ShapeUtils

import lib.image.loader.ImageOptions
import lib.image.loader.ImageLoader

import h.k0.c.j.UserManager

import java.util.regex.Pattern

/**
 * mHandler is kept only for the footer click listeners; context and type are copied into the
 * public fields mContext and mode.
 */
class DatingFootprintAdapter(context: Context, type: Int, private val mHandler: Handler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mContext: Context = context
    var mode: Int = type

    /**
     * Null until setData runs; the adapter keeps the caller's list object itself, so addData
     * appends into that same list.
     */
    private var dataList: MutableList<MeetRecordListEntity>? = null
    private val itemType = 0
    private val footerType = 1

    /**
     * Starts at 1104 and is only read by updateFooter, which matches it against 1103 to 1106.
     */
    private var footerState = 1104

    private val inflater = LayoutInflater.from(context)

    /**
     * 15 dp converted to pixels, passed to ShapeUtils.setRoundBackground for the age, height and
     * education labels.
     */
    private var spacing = DensityUtil.dp2px(context, 15f)

    /**
     * Replaces the whole list and redraws every row; a null or empty list also removes the footer,
     * since getItemCount then returns 0.
     */
    fun setData(list: MutableList<MeetRecordListEntity>?) {
        dataList = list
        notifyDataSetChanged()
    }

    /**
     * curSize is read before addAll so the inserted range starts at the old end: with 10 rows and
     * 5 new ones, rows 10 to 14 are inserted and the footer moves from position 10 to 15.
     */
    fun addData(data: MutableList<MeetRecordListEntity>) {
        var curSize = dataList?.size ?: 0
        if (dataList != null) {
            dataList!!.addAll(data)
        }
        notifyItemRangeInserted(curSize, data.size)
    }

    /**
     * The footer is the last position, so only that row is rebound with the new state.
     */
    fun setFooterState(type: Int) {
        footerState = type
        notifyItemChanged(itemCount - 1)
    }

    /**
     * One extra position holds the footer: 3 records give 4 positions, and an empty list gives
     * none.
     */
    override fun getItemCount(): Int {
        return if (dataList == null || dataList!!.size == 0) {
            0
        } else dataList!!.size + 1
    }

    /**
     * Only the last position is the footer; with 4 positions, position 3 gets footerType and 0 to
     * 2 get itemType.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position + 1 == itemCount) {
            footerType
        } else itemType
    }

    /**
     * Any other view type falls back to the item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            itemType ->
                ItemHolder(
                    inflater.inflate(
                        R.layout.item_dating_footprint,
                        parent,
                        false
                    )
                )
            footerType ->
                FooterHolder(inflater.inflate(R.layout.item_footer, parent, false))
            else ->
                ItemHolder(
                    inflater.inflate(
                        R.layout.item_dating_footprint,
                        parent,
                        false
                    )
                )
        }
    }

    /**
     * 更改FooterView样式方法
     */
    fun updateFooter(viewHolder: FooterHolder) {
        // Each known state shows exactly one of the four footer views and hides the rest; any
        // other value leaves the views as they were.
        when (footerState) {
            1103 -> {
                viewHolder.progressBar.visibility = View.VISIBLE
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.retryText.visibility = View.GONE
            }
            1104 -> {
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.loadMoreText.visibility = View.VISIBLE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.retryText.visibility = View.GONE

                (viewHolder.loadMoreText.setOnClickListener {
                    mHandler.sendEmptyMessage(1104)
                })
            }
            1105 -> {
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.VISIBLE
                viewHolder.retryText.visibility = View.GONE
            }
            1106 -> {
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.retryText.visibility = View.VISIBLE

                (viewHolder.retryText.setOnClickListener {
                    mHandler.sendEmptyMessage(1106)
                })
            }
            else -> {
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemHolder -> {
                val entity = dataList?.get(position)
                // The visit-count line is shown only in mode 1, but it is still filled in below
                // for every mode.
                if (mode == 1) {
                    holder.numText.visibility = View.VISIBLE
                } else {
                    holder.numText.visibility = View.GONE
                }

                // Any exception while binding is caught and printed, so one malformed record
                // leaves a partly bound row instead of ending the bind.
                try {
                    // Rows with no user data are cleared so they show none of a previous
                    // holder's avatar, name or listeners.
                    entity?.user?.data?.let {
                        ImageLoader.INSTANCE.loadImage(
                            holder.avatarView, it.avatar ?: "",
                            ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar)
                                .error(R.mipmap.icon_default_avatar)
                                .build()
                        )
                        holder.nameText.text = it.username
                        if (it.is_vip == 1) {
                            holder.vipIcon.visibility = View.VISIBLE
                        } else {
                            holder.vipIcon.visibility = View.GONE
                        }
                        // gender 1 gets the first color and boy icon; every other value, including
                        // unset, gets the second color and girl icon.
                        if (it.gender == 1) {
                            ShapeUtils.setRoundBackground(holder.ageLayout, Color.parseColor("#3BC9FF"), spacing)
                            holder.sexIcon.setImageResource(R.mipmap.icon_boy)
                        } else {
                            ShapeUtils.setRoundBackground(holder.ageLayout, Color.parseColor("#FF6596"), spacing)
                            holder.sexIcon.setImageResource(R.mipmap.icon_gril)
                        }
                        holder.ageText.text = it.age

                        // A null or empty height hides the label instead of showing a blank
                        // rounded box.
                        if (TextUtils.isEmpty(it.height)) {
                            holder.heightText.visibility = View.GONE
                        } else {
                            holder.heightText.visibility = View.VISIBLE
                            holder.heightText.text = it.height
                        }

                        if (TextUtils.isEmpty(it.education)) {
                            holder.educationText.visibility = View.GONE
                        } else {
                            holder.educationText.visibility = View.VISIBLE
                            holder.educationText.text = it.education
                        }
                        holder.optionText.text = mContext.getString(R.string.sayhi)
                        // The close icon gets an empty listener, so tapping it does nothing.
                        holder.closeIcon.setOnClickListener { }
                        // Fast taps are dropped, logged-out users are sent to login, and only then
                        // are greetings requested for this row's user.
                        holder.optionText.setOnClickListener { v ->
                            if (ClickUtil.isFastClick()) return@setOnClickListener

                            if (!UserManager.getInstance().isLogin()) {
                                LoginHelper.goLogin()
                                return@setOnClickListener
                            }

                            getHiData(it)
                        }

                        holder.itemView.setOnClickListener { v ->
                            if (ClickUtil.isFastClick()) return@setOnClickListener

                            val intent = Intent(mContext, DatingHomeActivity::class.java)
                            // user_id is turned into a String by concatenation before being put
                            // into the extra.
                            intent.putExtra("user_id", "" + it.user_id)
                            mContext.startActivity(intent)
                        }
                    } ?: run {
                        ImageLoader.INSTANCE.loadImage(
                            holder.avatarView, "",
                            ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar)
                                .error(R.mipmap.icon_default_avatar)
                                .build()
                        )
                        holder.nameText.text = ""
                        holder.vipIcon.visibility = View.GONE
                        holder.ageText.text = ""
                        holder.heightText.visibility = View.GONE
                        holder.educationText.visibility = View.GONE
                        holder.optionText.setOnClickListener(null)
                        holder.itemView.setOnClickListener(null)
                    }

                    // For times_desc "5 visits" and last_access_desc "2 days ago" this gives "5
                    // visits · 2 days ago".
                    val text = "${entity?.times_desc} · ${entity?.last_access_desc}"
                    val span = SpannableStringBuilder(text)
                    val colorSpan = ForegroundColorSpan(Color.parseColor("#757BF7"))
                    // Only the first run of digits gets the accent color; in the example "5" at
                    // offsets 0 to 1.
                    var p = Pattern.compile("[0-9]+")
                    var m = p.matcher(entity?.times_desc)
                    if (m.find()) {
                        span.setSpan(
                            colorSpan, m.start(), m.start() + m.group().length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // The start offset adds 3 for the " · " separator, so in the example offsets
                    // 11 to 21, "2 days ago", turn grey.
                    val colorSpan1 = ForegroundColorSpan(Color.parseColor("#999999"))
                    span.setSpan(
                        colorSpan1,
                        3 + (entity?.times_desc?.length ?: 0),
                        text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.numText.text = span
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                updateFooter(holder as FooterHolder)
            }
        }
    }

    /**
     * Runs asynchronously through DatingHiUtil.requestHiList; a null user_id is sent as 0.
     */
    fun getHiData(bean: DatingHomeHeaderEntity) {
        DatingHiUtil.requestHiList(bean.user_id?.toInt() ?: 0) { data: BaseEntity<List<PaiHiEntity.PaiHiData>>?, code: Int ->
            if (code == 0) {
                // Only code 0 is handled: a non-empty list opens the dialog, otherwise the
                // response text is shown as a toast; any other code does nothing.
                if (data?.data != null && (data.data?.size ?: 0) > 0) {
                    // 显示
                    val hiUserDialog = HiUserDialog(mContext, "DatingFootprintActivity")
                    hiUserDialog.show(
                        bean.user_id?.toInt() ?: 0,
                        data?.data as MutableList<PaiHiEntity.PaiHiData>,
                        bean.avatar,
                        bean.username,
                        bean.is_vip == 1
                    )
                } else {
                    Toast.makeText(mContext, "" + data?.text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Declared inner so its init block can read the adapter's spacing.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var closeIcon: ImageView = itemView.findViewById(R.id.iv_close_dating_footprint)
        var optionText: TextView = itemView.findViewById(R.id.tv_option_dating_footprint)
        var avatarView: ImageView = itemView.findViewById(R.id.avatar_item_dating_footprint)
        var nameText: TextView = itemView.findViewById(R.id.name_item_dating_footprint)
        var vipIcon: ImageView = itemView.findViewById(R.id.vip_item_dating_footprint)
        var ageLayout: LinearLayout = itemView.findViewById(R.id.ll_age_dating_footprint)
        var sexIcon: ImageView = itemView.findViewById(R.id.iv_sex_dating_footprint)
        var ageText: TextView = itemView.findViewById(R.id.age_item_dating_footprint)
        var heightText: TextView = itemView.findViewById(R.id.height_item_dating_footprint)
        var educationText: TextView = itemView.findViewById(R.id.education_item_dating_footprint)
        var numText: TextView = itemView.findViewById(R.id.num_item_dating_footprint)

        /**
         * These backgrounds do not depend on the row, so they are set once per holder rather than
         * on every bind.
         */
        init {
            ShapeUtils.setRoundBackground(heightText, Color.parseColor("#7C92FC"), spacing)
            ShapeUtils.setRoundBackground(educationText, Color.parseColor("#469BFC"), spacing)
        }
    }

    /**
     * Not inner, because it needs nothing from the adapter; updateFooter sets its views.
     */
    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById(R.id.pro_footer)
        var noMoreText: TextView = itemView.findViewById(R.id.tv_footer_nomore)
        var retryText: TextView = itemView.findViewById(R.id.tv_footer_again)
        var loadMoreText: TextView = itemView.findViewById(R.id.tv_footer_loadmore)
        var footerLayout: LinearLayout = itemView.findViewById(R.id.ll_footer)
    }
}
