/*
 * Lists gifts page by page: request asks DatingApi for type and page, and show replaces the list
 * on page 1 and appends on later pages. A scroll listener asks for the next page once the list can
 * scroll down no further. page and hasMore carry the paging state between loads.
 */
package com.pelmevex.app268747.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.entity.DatingGiftEntity;
import com.pelmevex.app268747.fragment.adapter.DatingGiftAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import app.api.DatingApi;
import lib.common.net.ApiClient;
import retrofit2.Call;

import java.util.List;

/**
 * My received ("type" 0) or sent (1) gifts, a page more each time the list is scrolled to its end.
 */
public class DatingGiftFragment extends DatingPageFragment<List<DatingGiftEntity>> {

    private int type;
    /**
     * The last page shown, set only by show, so a failed request leaves it alone and the next
     * scroll asks for the same next page again.
     */
    private int page = 1;
    private boolean hasMore;
    private DatingGiftAdapter adapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        type = getArguments() == null ? 0 : getArguments().getInt("type");
        adapter = new DatingGiftAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // loading keeps a second request from starting while one runs, and
                // canScrollVertically(1) false means the bottom is reached; with page 2 shown,
                // this loads page 3.
                if (hasMore && !loading && !rv.canScrollVertically(1)) {
                    load(page + 1);
                }
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected Call<BaseEntity<List<DatingGiftEntity>>> request(int page) {
        return ApiClient.getInstance().create(DatingApi.class).getGiftList(type, page);
    }

    @Override
    protected boolean show(List<DatingGiftEntity> data, int page) {
        this.page = page;
        // Paging stops at the first empty page: no rows sets hasMore false, so the listener loads
        // nothing more, and on page 1 the parent shows its empty text.
        hasMore = data != null && !data.isEmpty();
        if (page == 1) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
        return hasMore;
    }
}
