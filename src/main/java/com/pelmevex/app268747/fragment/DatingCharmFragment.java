/*
 * Shows one ranking list in a DatingRankAdapter. The arguments give the owner uid and the period
 * type, request asks DatingApi for that ranking, and show replaces the adapter's whole list on
 * each load. The page number is ignored, so the ranking is one request.
 */
package com.pelmevex.app268747.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app268747.entity.DatingRankEntity;
import com.pelmevex.app268747.fragment.adapter.DatingRankAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import app.api.DatingApi;
import lib.common.net.ApiClient;
import retrofit2.Call;

/**
 * The charm ranking of user "uid", this week ("type" 0) or of all time (1).
 */
public class DatingCharmFragment extends DatingPageFragment<DatingRankEntity> {

    protected int type;
    protected String uid;
    protected DatingRankAdapter adapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Missing arguments fall back to an empty Bundle, so type becomes 0 and uid "0".
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        type = args.getInt("type");
        uid = args.getString("uid", "0");
        adapter = new DatingRankAdapter(getContext());
        // The adapter must exist before super.onViewCreated, which starts load(1); otherwise show
        // would meet a null adapter.
        recyclerView.setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected Call<BaseEntity<DatingRankEntity>> request(int page) {
        return ApiClient.getInstance().create(DatingApi.class).getCharmList(uid, type);
    }

    @Override
    protected boolean show(DatingRankEntity data, int page) {
        adapter.setData(data == null ? null : data.getList());
        // Answers from the adapter's count, so a null or empty list makes the parent show its
        // empty text.
        return adapter.getItemCount() > 0;
    }
}
