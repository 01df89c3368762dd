/*
 * Subclasses supply the request for a page and may change the empty text; the base class keeps one
 * growing coupon list shared by the load callback and the adapter. load(page) marks loading, and
 * on success page 1 replaces the list while later pages append, then page and hasMore record where
 * paging stands. The scroll listener asks for page + 1 only while scrolling down, with nothing
 * pending, paging still open and the last row visible. onViewCreated starts the first load right
 * away, so onCreateView must already have built loadingView and the swipe layout.
 */
package com.pelmevex.app268747.fragment.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.coupon.CouponDetailActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponBean;
import com.qianfanyun.base.entity.CouponEntity;
import com.qianfanyun.base.wedgit.LoadingView;

import java.util.ArrayList;
import java.util.List;

import date.DateUtils;
import lib.base.core.callback.JsonCallback;
import lib.image.loader.ImageLoader;
import retrofit2.Call;

/**
 * A paged list of coupons (CouponService.getCouponList): page 1 on start and on a pull, the next
 * page when the list is scrolled to its end while the last page brought coupons; a tap on a
 * coupon opens its detail (CouponDetailActivity, "coupon_id").
 */
public abstract class CouponListFragment extends Fragment {

    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected LoadingView loadingView;
    /**
     * Holds every page loaded since the last page-1 success; the adapter reads it directly.
     */
    private final List<CouponBean> coupons = new ArrayList<>();
    /**
     * The last page that loaded, not the one in flight; a failed later page leaves it as is, so
     * the next scroll asks for that same page again.
     */
    private int page = 1;
    /**
     * Set while a request is pending and checked by the scroll listener so one scroll sends no
     * duplicate request; a pull calls load(1) without checking it.
     */
    private boolean loading;
    /**
     * False until a page succeeds, so no next page is asked for before the first load returns.
     */
    private boolean hasMore;

    /** The request of a page of this list. */
    protected abstract Call<BaseEntity<CouponEntity>> request(int page);

    /** The text shown when the list has no coupon. */
    protected String emptyText() {
        return getString(R.string.loading_empty);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_coupon_list, container, false);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Example: with 20 coupons the last visible position must be 19 and dy positive;
                // with none, size - 1 is -1 and hasMore is already false.
                if (dy > 0 && hasMore && !loading && layoutManager.findLastVisibleItemPosition() == coupons.size() - 1) {
                    load(page + 1);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Built on the root view here because onViewCreated uses it straight away.
        loadingView = new LoadingView(getContext(), (ViewGroup) root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        loadingView.showLoading(false);
        load(1);
    }

    /** Loads page 1 again (a pull on the list). */
    protected void refresh() {
        load(1);
    }

    private void load(final int page) {
        loading = true;
        request(page).enqueue(new JsonCallback<BaseEntity<CouponEntity>>() {
            @Override
            public void onSuc(BaseEntity<CouponEntity> response) {
                // A missing data object or list counts as an empty page, which ends paging.
                List<CouponBean> list = response.getData() == null || response.getData().getList() == null
                        ? new ArrayList<CouponBean>() : response.getData().getList();
                if (page == 1) {
                    // Cleared only when the reply arrives, so the old coupons stay on screen
                    // during a pull.
                    coupons.clear();
                }
                coupons.addAll(list);
                // Records the page that arrived; a page-1 reply after a pull resets paging to 1.
                CouponListFragment.this.page = page;
                // An empty page stops scroll loads until the next pull or retry brings a page with
                // coupons.
                hasMore = !list.isEmpty();
                adapter.notifyDataSetChanged();
                // The empty text shows only when the whole list is empty, not when a later page
                // adds nothing.
                if (coupons.isEmpty()) {
                    loadingView.showEmpty(emptyText(), false);
                } else {
                    loadingView.dismissLoadingView();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CouponEntity> response, int ret) {
                showFailed(page, ret);
            }

            @Override
            public void onFail(Call<BaseEntity<CouponEntity>> call, Throwable t, int httpCode) {
                showFailed(page, httpCode);
            }

            @Override
            public void onAfter() {
                // Runs after success and failure alike, ending both the pending flag and the pull
                // animation.
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /** A failed page 1 shows the code with a retry; a later page is tried again on scrolling. */
    private void showFailed(final int page, int code) {
        if (page == 1) {
            loadingView.showFailed(false, code);
            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingView.showLoading(false);
                    load(1);
                }
            });
        }
    }

    private final RecyclerView.Adapter<CouponHolder> adapter = new RecyclerView.Adapter<CouponHolder>() {
        @NonNull
        @Override
        public CouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CouponHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CouponHolder holder, int position) {
            final CouponBean coupon = coupons.get(position);
            // Falls back to the store icon only when the coupon's own icon is null.
            ImageLoader.INSTANCE.loadImage(holder.icon, coupon.getIcon() == null ? coupon.getStore_icon() : coupon.getIcon());
            holder.name.setText(coupon.getName());
            holder.storeName.setText(coupon.getStore_name());
            holder.expire.setText(holder.itemView.getContext().getString(R.string.coupon_expire_at,
                    DateUtils.formatDate(coupon.getExpire_at() * 1000, "yyyy-MM-dd HH:mm")));
            // The listener is set on each bind, so a recycled row opens the coupon it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), CouponDetailActivity.class);
                    intent.putExtra("coupon_id", coupon.getUser_coupon_id());
                    v.getContext().startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return coupons.size();
        }
    };

    /**
     * Keeps the four views of item_coupon so a bind does no lookups.
     */
    static class CouponHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView storeName;
        final TextView expire;

        CouponHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            name = itemView.findViewById(R.id.tv_name);
            storeName = itemView.findViewById(R.id.tv_store_name);
            expire = itemView.findViewById(R.id.tv_expire);
        }
    }
}
