/*
 * Shows a fixed vertical list backed by PaiCustomFragment_New_Adapter, set up once in initData.
 * The lazy-load, refresh, hidden and visible hooks are empty, so this fragment never loads data or
 * reacts to visibility changes. getScrollView hands the same RecyclerView to the base class.
 */
package com.pelmevex.app268747.fragment.pai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseScrollHomeFragment;
import com.pelmevex.app268747.fragment.pai.adapter.PaiCustomFragment_New_Adapter;

public class PaiCustomFragment_New extends BaseScrollHomeFragment {
    @Override
    public View getScrollView() {
        // This returns the bound field, which is null until the view binding has run.
        return recyclerView;
    }

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    private void initViews() {
        // The layout is vertical and not reversed, so rows are laid out from the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        PaiCustomFragment_New_Adapter adapter = new PaiCustomFragment_New_Adapter(context);
        recyclerView.setAdapter(adapter);
    }

    public static PaiCustomFragment_New newInstance() {

        PaiCustomFragment_New paiCustomFragment = new PaiCustomFragment_New();
        Bundle args = new Bundle();
        paiCustomFragment.setArguments(args);
        return paiCustomFragment;
    }

    @Override
    public void initData() {
        initViews();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paicustom_new;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onHidden() {

    }

    @Override
    public void onVisible() {

    }
}
