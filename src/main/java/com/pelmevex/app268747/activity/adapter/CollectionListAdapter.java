/*
 * Shows collected posts as swipeable rows followed by one footer row that reports loading
 * progress. Each row shows the title, author and read count, and tapping it opens the post screen
 * chosen by the entry's source. setFooterState stores one of four STATE_ values, and the next bind
 * shows the matching footer view. deleteItem asks the server to remove a collection entry, shows a
 * dialog while the request runs, and removes the row only when the reply's ret is 0.
 */
package com.pelmevex.app268747.activity.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Forum.SystemPostActivity;
import com.pelmevex.app268747.activity.Pai.PaiDetailActivity;
import com.pelmevex.app268747.entity.collection.CollectionEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import app.api.CollectionApi;
import lib.base.core.callback.JsonCallback;
import lib.base.core.text.TitleTextUtils;
import lib.base.core.widget.dialog.ProgressDialogs;
import lib.common.net.ApiClient;
import lib.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CollectionListAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<CollectionEntity.DataEntity> dataList;
    private LayoutInflater inflater;
    public Handler handler;

    /**
     * Spinner dialog shown while a delete request runs; deleteItem recreates it if it is null.
     */
    public ProgressDialog progressDialog;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;//底部FootView
    /**
     * Footer states passed to setFooterState; onBindViewHolder maps each one to a single visible
     * footer view.
     */
    public final static int STATE_LOAD_MORE = 10;
    public final static int STATE_LOADING = 11;
    public final static int STATE_NO_MORE = 12;
    public final static int STATE_AGAIN = 13;
    /**
     * Starts at 1, which matches none of the STATE_ values, so until setFooterState is called the
     * footer keeps its layout's default visibilities.
     */
    private int footerState = 1;

    public CollectionListAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        // The adapter owns this list, which starts empty; callers fill it through insertData.
        dataList = new ArrayList<>();
        progressDialog = ProgressDialogs.create(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        inflater = LayoutInflater.from(context);
    }

    public void clear() {
        // Sends no notification, so the rows on screen stay as they were until a later notify such
        // as setFooterState.
        dataList.clear();
    }

    @Override
    public int getItemCount() {
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 items, positions 0 and 1 are items and position 2 is the footer.
        if (position < dataList.size()) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }


    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // SwipeMenuAdapter builds a row in two steps: this method returns the content layout for
        // the view type, and onCompatCreateViewHolder makes the holder. Unknown types fall back to
        // the item layout.
        switch (viewType) {
            case TYPE_ITEM:
                return inflater.inflate(R.layout.item_collectionactivity_adapter, parent, false);
            case TYPE_FOOTER:
                return inflater.inflate(R.layout.item_footer, parent, false);
            default:
                return inflater.inflate(R.layout.item_collectionactivity_adapter, parent, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // Receives the content view built by onCreateContentView for the same viewType; unknown
        // types become a ViewHolder, which matches the layout fallback there.
        switch (viewType) {
            case TYPE_ITEM:
                return new ViewHolder(realContentView);
            case TYPE_FOOTER:
                return new FooterViewHolder(realContentView);
            default:
                return new ViewHolder(realContentView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // Skips binding when position is not a data index, leaving the holder's earlier
            // contents in place.
            if (position < dataList.size()) {
                final CollectionEntity.DataEntity data = dataList.get(position);
                ((ViewHolder) holder).tvReadNum.setText(data.getHits());

                // The title text is built from the entry's subject and tags for this TextView.
                TextView textView = ((ViewHolder) holder).tvTitle;
                CharSequence title = TitleTextUtils.buildTitle(context, true, textView, data.getSubject(), data.getTags());
                textView.setText(title);
                ((ViewHolder) holder).all_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener uses the entity captured when the row was bound. Source 0
                        // opens SystemPostActivity with the tid under "tid", and source 1 opens
                        // PaiDetailActivity with it under "id", both as strings. Any other source
                        // does nothing.
                        switch (data.getSource()) {
                            case 0:
                                Bundle bundle = new Bundle();
                                bundle.putString("tid", "" + data.getTid());
                                Intent intent = new Intent(context, SystemPostActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                                break;
                            case 1:
                                Bundle bundlePai = new Bundle();
                                bundlePai.putString("id", data.getTid() + "");
                                Intent intentPai = new Intent(context, PaiDetailActivity.class);
                                intentPai.putExtras(bundlePai);
                                context.startActivity(intentPai);
                                break;
                        }
                    }
                });

                ((ViewHolder) holder).tvUsername.setText(data.getAuthor());
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Each handled state makes exactly one of proFooter, tvFooterLoadmore, tvFooterAgain
            // and tvFooterNomore visible. tvFooterLoadAll and llFooter are never changed here, and
            // an unmatched state such as the initial 1 leaves all four as they were.
            switch (footerState) {
                case STATE_LOAD_MORE:
                    footerViewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                    footerViewHolder.proFooter.setVisibility(View.GONE);
                    footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                    break;
                case STATE_LOADING:
                    // 正在加载中
                    footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                    footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                    footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case STATE_AGAIN:
                    footerViewHolder.proFooter.setVisibility(View.GONE);
                    footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                    footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                    footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case STATE_NO_MORE:
                    footerViewHolder.proFooter.setVisibility(View.GONE);
                    footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                    footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);

                    break;
            }
            // Returning true marks every touch that reaches this footer row listener as handled.
            footerViewHolder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            //重新加载更多
            footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.all_container)
        public LinearLayout all_container;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_username)
        public TextView tvUsername;
        @BindView(R.id.tv_read_num)
        public TextView tvReadNum;
        @BindView(R.id.divider)
        public View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * An inner class, so it needs an adapter instance; onCompatCreateViewHolder creates it there.
     * Its fields are filled through CollectionListAdapter$FooterViewHolder_ViewBinding.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        public ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        public TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        public TextView tvFooterAgain;
        @BindView(R.id.tv_footer_loadmore)
        public TextView tvFooterLoadmore;
        @BindView(R.id.tv_footer_load_all)
        public TextView tvFooterLoadAll;
        @BindView(R.id.ll_footer)
        public LinearLayout llFooter;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void insertData(List<CollectionEntity.DataEntity> dataList, int position) {
        // An empty list is ignored and nothing is redrawn. Items are inserted at position - 1, so
        // position counts from 1: 1 puts them first, size + 1 appends them before the footer, and
        // 0 throws.
        if (dataList.size() > 0) {
            this.dataList.addAll(position - 1, dataList);
            notifyDataSetChanged();
        }
    }

    public void deleteItem(final int position) {
        // Covers the case where the dialog field was set to null after construction.
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.create(context);
        }
        progressDialog.setMessage("正在删除");
        progressDialog.show();

        // tid and source are read from the row at position when the request starts. On success the
        // same position is removed again, so it must still point at that row when the reply
        // arrives.
        ApiClient.getInstance().create(CollectionApi.class).deleteCollection(dataList.get(position).getTid().intValue(), dataList.get(position).getSource()).enqueue(new JsonCallback<BaseEntity>() {
            @Override
            public void onFail(Call<BaseEntity> call, Throwable throwable, int i) {
                // A failed request only closes the dialog; the list is left unchanged.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity baseEntity, int i) {
                // Shows a failure toast and closes the dialog; the list is left unchanged.
                ToastUtil.show("删除失败");
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity baseEntity) {
                int ret = baseEntity.getRet();
                // Only ret 0 counts as deleted and removes the row; any other ret leaves the list
                // and only closes the dialog.
                if (ret == 0) {
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    removeItem(position);
                }

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    public void removeItem(int position) {
        // Redraws the whole list, footer included, instead of reporting the single removal.
        dataList.remove(position);
        notifyDataSetChanged();
    }

    public CollectionEntity.DataEntity getItem(int position) {
        // Valid only for data positions; the footer position is out of range and throws.
        return dataList.get(position);
    }

    public boolean hasNoMore() {
        // True only after setFooterState(STATE_NO_MORE); the initial state 1 returns false.
        return footerState == STATE_NO_MORE;
    }

    public void setFooterState(int state) {
        // Rebinds every row, not just the footer, so each item's click listener is set again as
        // well.
        footerState = state;
        notifyDataSetChanged();
    }
}
