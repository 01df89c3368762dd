/*
 * Loads the dating list from DatingApi one page at a time and fills two adapters. Page 1 replaces
 * the top adapter's head and top modules and the grid's cards, while each later page only appends
 * cards. A load starts from the grid adapter's load-more callback or from the scroll listener when
 * the grid reaches its bottom; both go through loadNext, and the loading flag keeps this to one
 * request at a time. The footer state tracks each request: 1103 while loading, 1104 after a page
 * with cards, 1105 after an empty page and 1106 on failure. The fragment is on the app bus while
 * its view exists.
 */
package com.pelmevex.app268747.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.fragment.adapter.JiaoyouFragmentAdapter;
import com.pelmevex.app268747.fragment.adapter.JiaoyouFragmentTopAdapter;
import com.pelmevex.app268747.util.DatingHiUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import app.api.DatingApi;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * The dating list: its top modules (the dating announcement) above a two-column grid of user
 * cards, a page more each time the grid is scrolled to its end; say hi to a user from a card.
 */
public class TopJiaoYouFragment extends Fragment {

    /** the tag that this page's greeting dialogs post their PaiGreetEvent with */
    public static final String TAG = "TopJiaoYouFragment";

    /**
     * Holds only page 1's head and top modules and is reset on every page-1 load.
     */
    private JiaoyouFragmentTopAdapter topAdapter;
    /**
     * Holds the user cards and the footer; its items list is read directly to tell whether
     * anything has loaded yet.
     */
    private JiaoyouFragmentAdapter adapter;
    /**
     * The last page that loaded successfully; a failed request leaves it unchanged, so the next
     * attempt asks for the same page again.
     */
    private int page = 1;
    /**
     * True from the start of a request until onAfter runs, so scroll and load-more triggers that
     * arrive meanwhile are dropped.
     */
    private boolean loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_jiaoyou, container, false);
        RecyclerView topRecyclerView = view.findViewById(R.id.rv_top_jiaoyou);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(requireContext());
        topRecyclerView.setLayoutManager(layoutManager);
        // One pool, set on the top list and also handed to the top adapter together with the
        // layout manager, so both share it.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        topRecyclerView.setRecycledViewPool(viewPool);
        topAdapter = new JiaoyouFragmentTopAdapter(requireContext(), viewPool, layoutManager);
        topRecyclerView.setAdapter(topAdapter);

        RecyclerView recyclerView = view.findViewById(R.id.rv_jiaoyou);
        // Two cards per row.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        adapter = new JiaoyouFragmentAdapter(requireActivity());
        adapter.setLoadMoreListener(new JiaoyouFragmentAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNext();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Only a footer at 1104, which is set after a page that brought cards, lets
                // scrolling load more; an empty page (1105) or a failure (1106) stops
                // scroll-triggered loading.
                if (adapter.getFooterState() == 1104 && !rv.canScrollVertically(1)) {
                    // not in the middle of the list's layout, which would hold back the footer's change
                    rv.post(new Runnable() {
                        @Override
                        public void run() {
                            loadNext();
                        }
                    });
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so each view lifetime registers
        // exactly once.
        MyApplication.getBus().register(this);
        // The first page is requested as soon as the view exists.
        load(1);
    }

    private void loadNext() {
        if (!loading) {
            // With no cards the list starts again from page 1; otherwise it asks for the page
            // after the last successful one, e.g. page 3 loaded gives a request for page 4.
            load(adapter.items.isEmpty() ? 1 : page + 1);
        }
    }

    private void load(final int toPage) {
        loading = true;
        // Set before the request so the footer shows the loading state at once.
        adapter.setFooterState(1103);
        ApiClient.getInstance().create(DatingApi.class).getDatingList(toPage).enqueue(new JsonCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                // The view may be gone when the response arrives; updating the adapters then would
                // change a list nobody shows.
                if (getView() == null) {
                    return;
                }
                ModuleDataEntity.DataEntity data = response.getData();
                // Whether this page brought any cards; it decides both the grid update and the
                // footer state.
                boolean any = data != null && data.getFeed() != null && !data.getFeed().isEmpty();
                if (toPage == 1) {
                    // Page 1 clears the top modules even when the response has no data, so modules
                    // from an earlier load never stay.
                    topAdapter.cleanDataWithNotify();
                    if (data != null) {
                        // Head modules go before top modules, the same order ColumnTopicAdapter
                        // uses for this entity.
                        List<ModuleItemEntity> top = new ArrayList<>();
                        if (data.getHead() != null) {
                            top.addAll(data.getHead());
                        }
                        if (data.getTop() != null) {
                            top.addAll(data.getTop());
                        }
                        topAdapter.addData(top);
                    }
                    if (any) {
                        adapter.setData(data);
                    } else {
                        // An empty first page clears cards left from an earlier load instead of
                        // keeping them.
                        adapter.items.clear();
                        adapter.notifyDataSetChanged();
                    }
                } else if (any) {
                    // An empty later page adds nothing; only the footer changes, to 1105.
                    adapter.addData(data);
                }
                // Set only on success and after the adapters already have the page.
                page = toPage;
                adapter.setFooterState(any ? 1104 : 1105);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                failed();
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                failed();
            }

            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }

    private void failed() {
        // Skips the footer when the view is gone, like the success path.
        if (getView() != null) {
            adapter.setFooterState(1106);
        }
    }

    /**
     * A greeting picked in this page's greeting dialog: send it.
     */
    public void onEvent(PaiGreetEvent event) {
        // The bus delivers every PaiGreetEvent; only those posted with this page's TAG are sent
        // from here.
        if (TAG.equals(event.getTag())) {
            DatingHiUtil.INSTANCE.sendHi(event.getUid(), event.getNotifytext_id());
        }
    }

    @Override
    public void onDestroyView() {
        MyApplication.getBus().unregister(this);
        super.onDestroyView();
    }
}
