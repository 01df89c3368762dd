package com.qianfanyun.base.module.base;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * One info-flow module of a vlayout list (BaseQfDelegateAdapter): its rows and its layout helper.
 */
public abstract class QfModuleAdapter<VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {
}
