/*
 * Feeds a grid of dating user cards from info-flow module data, followed by one footer row that
 * always sits at the last position. setData replaces the list and addData appends a page, and both
 * convert each feed entry into a DatingHomeHeaderEntity before notifying the RecyclerView. The
 * footer's look is driven by footerState, which setFooterState changes and pushes through a
 * partial rebind; tapping its retry text calls the LoadMoreListener. Tapping a card's hi icon
 * stores that card's avatar, name and vip flag in adapter fields, then requests a greeting list
 * whose callback reads those fields to open HiUserDialog.
 */
package com.pelmevex.app268747.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.DatingHomeActivity;
import com.pelmevex.app268747.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app268747.entity.pai.PaiHiEntity;
import com.pelmevex.app268747.util.DatingHiUtil;
import com.pelmevex.app268747.util.LoginHelper;
import com.pelmevex.app268747.wedgit.dialog.HiUserDialog;
import com.pelmevex.app268747.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.utilslibrary.ClickUtil;

import lib.image.loader.ImageOptions;
import lib.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import h.k0.c.j.UserManager;

public class JiaoyouFragmentAdapter extends RecyclerView.Adapter<BaseView> {

    /**
     * Used to inflate rows, start the profile activity, and build the toast and dialog in
     * loadHiList.
     */
    public Context context;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    public List<DatingHomeHeaderEntity> items = new ArrayList<>();
    public LoadMoreListener loadMoreListener;
    /**
     * Starts at 1107, which showFooterState renders by hiding all four footer views; the other
     * values it recognises are 1103 to 1106.
     */
    public int footerState = 1107;
    /**
     * Details of the card whose hi icon was last tapped. The click handler sets them just before
     * loadHiList, and its asynchronous callback reads them when it builds the dialog.
     */
    public String selectedAvatar;
    public String selectedName;
    public boolean selectedVip;

    public JiaoyouFragmentAdapter(Context context) {
        this.context = context;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager needs a span lookup; with any other manager the adapter leaves
        // layout untouched.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer spans the whole row so it is not squeezed into one cell: with a
                    // span count of 2, the footer gets 2 and each card gets 1.
                    boolean isFooter = TYPE_FOOTER == getItemViewType(position);
                    return isFooter ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is reserved for the footer. With 10 items, positions 0 to 9 are cards
        // and 10 is the footer; with an empty list, position 0 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, which exists even when items is null or empty.
        return items != null ? items.size() + 1 : 1;
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Passes TYPE_FOOTER as a payload so the three-argument onBindViewHolder refreshes only
        // the footer's views instead of fully rebinding the row.
        notifyItemChanged(getItemCount() - 1, TYPE_FOOTER);
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than TYPE_ITEM gets a footer holder.
        if (viewType == TYPE_ITEM)
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jiaoyoucon, parent, false));
        else
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView baseView, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            ItemViewHolder holder = (ItemViewHolder) baseView;
            // Card positions equal list indices because the footer comes after every item.
            DatingHomeHeaderEntity item = items.get(position);
            ImageLoader.INSTANCE.loadImage(holder.avatarView, item.getAvatar(), ImageOptions.builder().roundedCorners(8)
                    .placeholder(R.drawable.bg_corner_8_dddddd)
                    .error(R.drawable.bg_corner_8_dddddd)
                    .build());
            holder.nameView.setText(item.getUsername());
            // Builds the info line from age, height and job; age "25", height "170cm" and job
            // "teacher" give "25·170cm·teacher". Empty parts are left out, and the separator
            // before the job is added only when a height was appended.
            StringBuilder currentInfo = new StringBuilder(item.getAge());
            boolean ageFlag = !item.getAge().isEmpty();
            boolean heightFlag = false;
            if (!item.getHeight().isEmpty()) {
                if (ageFlag)
                    currentInfo.append("·");
                currentInfo.append(item.getHeight());
                heightFlag = true;
            }
            if (!item.getJob().isEmpty()) {
                if (heightFlag)
                    currentInfo.append("·");
                currentInfo.append(item.getJob());
            }
            holder.infoView.setText(currentInfo);
            // Each branch sets both badges' visibility because holders are recycled; without the
            // explicit GONE, a card could keep the badge of the user it showed before. VIP takes
            // precedence, and hot_tag only picks the badge image when is_vip is not 1.
            if (item.is_vip() == 1) {
                holder.payVipView.setVisibility(View.VISIBLE);
                holder.payVipView.setImageResource(R.mipmap.ic_pay_memb);
                holder.vipIconView.setVisibility(View.VISIBLE);
            } else {
                if (item.getHot_tag() == 1) {
                    holder.payVipView.setVisibility(View.VISIBLE);
                    holder.payVipView.setImageResource(R.mipmap.ic_pop_boy);
                } else if (item.getHot_tag() == 2) {
                    holder.payVipView.setVisibility(View.VISIBLE);
                    holder.payVipView.setImageResource(R.mipmap.ic_pop_gril);
                } else {
                    holder.payVipView.setVisibility(View.GONE);
                }
                holder.vipIconView.setVisibility(View.GONE);
            }
            if (item.is_online() == 1) {
                holder.lineLayout.setVisibility(View.VISIBLE);
            } else {
                holder.lineLayout.setVisibility(View.GONE);
            }
            // Listeners are reattached on every bind so they capture this position's item rather
            // than one from an earlier use of the recycled holder.
            holder.hiIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores rapid repeat taps so one tap sends one request.
                    if (ClickUtil.isFastClick())
                        return;
                    // A user who is not logged in is sent to the login flow, and no greeting
                    // request is made.
                    if (!UserManager.getInstance().isLogin()) {
                        LoginHelper.goLogin();
                        return;
                    }
                    // These three fields must be set before loadHiList, because its callback reads
                    // them to fill the dialog.
                    final int selectedUserId = Integer.valueOf(item.getUser_id());
                    selectedAvatar = item.getAvatar();
                    selectedName = item.getUsername();
                    selectedVip = item.is_vip() == 1;
                    loadHiList(selectedUserId);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick())
                        return;
                    // Opens the profile screen, passing the user id as a string extra built by
                    // concatenating it with an empty string.
                    Intent intent = new Intent(context, DatingHomeActivity.class);
                    intent.putExtra("user_id", "" + item.getUser_id());
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) baseView;
            // Applies the current footerState and rebinds the retry tap, which only calls
            // onLoadMore when a listener has been set.
            footerViewHolder.showFooterState(footerState);
            footerViewHolder.againText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtil.isFastClick())
                        return;
                    if (loadMoreListener != null)
                        loadMoreListener.onLoadMore();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView baseView, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a normal full bind, so the two-argument overload handles
        // both cards and footer.
        if (payloads.isEmpty()) {
            onBindViewHolder(baseView, position);
        } else {
            // Only setFooterState sends payloads, as the Integer TYPE_FOOTER. Any other type, or a
            // payload reaching a card holder, leaves the view unchanged.
            int type = (Integer) payloads.get(0);
            if (type == TYPE_FOOTER && baseView instanceof FooterViewHolder) {
                FooterViewHolder footerViewHolder = (FooterViewHolder) baseView;
                footerViewHolder.showFooterState(footerState);
                footerViewHolder.againText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickUtil.isFastClick())
                            return;
                        if (loadMoreListener != null)
                            loadMoreListener.onLoadMore();
                    }
                });
            }
        }
    }

    /**
     * 设置数据
     *
     * @param dataEntity
     */
    public void setData(ModuleDataEntity.DataEntity dataEntity) {
        // Replaces every card. notifyDataSetChanged is used because both the card count and the
        // footer's position can change.
        items.clear();
        for (ModuleItemEntity item : dataEntity.getFeed()) {
            // Converts each feed entry's raw data into the card entity with the shared helper.
            DatingHomeHeaderEntity pb = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), DatingHomeHeaderEntity.class);
            items.add(pb);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param dataEntity
     */
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        // start is both the old size and the adapter position of the first new card, because cards
        // fill positions 0 to size-1 ahead of the footer. With 20 items and a 10-entry page,
        // positions 20 to 29 are inserted and the footer moves from 20 to 30.
        int start = items.size();
        for (ModuleItemEntity item : dataEntity.getFeed()) {
            DatingHomeHeaderEntity pb = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), DatingHomeHeaderEntity.class);
            items.add(pb);
        }
        notifyItemRangeInserted(start, dataEntity.getFeed().size());
    }

    /**
     * Looks up the card's views once by id so binding only sets content.
     */
    public class ItemViewHolder extends BaseView {
        public ImageView avatarView;
        public ImageView payVipView;
        public LinearLayout lineLayout;
        public ImageView hiIconView;
        public TextView nameView;
        public ImageView vipIconView;
        public TextView infoView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) getView(R.id.iv_item_jiaoyou);
            payVipView = (ImageView) getView(R.id.iv_payvip_item_jiaoyou);
            lineLayout = (LinearLayout) getView(R.id.ll_line_item_jiaoyou);
            hiIconView = (ImageView) getView(R.id.iv_hi_item_jiaoyou);
            nameView = (TextView) getView(R.id.tv_name_item_jiaoyou);
            vipIconView = (ImageView) getView(R.id.iv_vip_item_jiaoyou);
            infoView = (TextView) getView(R.id.tv_info_item_jiaoyou);
        }
    }

    /**
     * Holds the footer's four state views plus the layout wrapping the load-more area.
     */
    public class FooterViewHolder extends BaseView {
        public TextView noMoreText;
        public TextView againText;
        public ProgressBar progressBar;
        public LinearLayout loadMoreLayout;
        public TextView loadMoreText;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            noMoreText = (TextView) getView(R.id.tv_footer_nomore);
            againText = (TextView) getView(R.id.tv_footer_again);
            progressBar = (ProgressBar) getView(R.id.pro_footer);
            loadMoreLayout = (LinearLayout) getView(R.id.ll_footer);
            loadMoreText = (TextView) getView(R.id.tv_footer_loadmore);
        }

        /**
         * 修改fotter
         *
         * @param footerState
         */
        public void showFooterState(int footerState) {
            // Each recognised state shows at most one of the four views: 1104 the load-more text,
            // 1103 the progress bar, 1105 the no-more text, 1106 the retry text, and 1107 none.
            // Any other value leaves the visibility as previously set.
            switch (footerState) {
                case 1107:
                    progressBar.setVisibility(View.GONE);
                    againText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1104:
                    progressBar.setVisibility(View.GONE);
                    againText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.VISIBLE);
                    break;
                case 1103:
                    progressBar.setVisibility(View.VISIBLE);
                    againText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1105:
                    progressBar.setVisibility(View.GONE);
                    againText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.VISIBLE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1106:
                    progressBar.setVisibility(View.GONE);
                    againText.setVisibility(View.VISIBLE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 加载更多的回调接口
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * Requests greeting options for userId, and the callback acts only when its integer result is
     * 0. Null or empty data shows the response text in a toast, which reads "null" when the text
     * is null because of the string concatenation. Otherwise HiUserDialog opens with the list and
     * the selected card's details.
     */
    public final void loadHiList(int userId) {
        DatingHiUtil.INSTANCE.requestHiList(userId, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> listBaseEntity, Integer integer) {
                if (integer.intValue() == 0) {
                    if (listBaseEntity.getData() == null || listBaseEntity.getData().size() <= 0) {
                        Toast.makeText(context, listBaseEntity.getText() + "", Toast.LENGTH_SHORT).show();
                    } else {
                        new HiUserDialog(context, "TopJiaoYouFragment").show(userId, listBaseEntity.getData(),
                                selectedAvatar, selectedName, selectedVip);
                    }
                }
                return null;
            }
        });
    }

}
