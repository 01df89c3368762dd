/*
 * Shows diagnosis results as rows in the order addItem receives them, with no way to remove or
 * reorder rows. Each row is inflated from the layout given to the constructor and filled into its
 * tv_title and tv_result views.
 */
package com.pelmevex.app268747.activity.Setting.help.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.entity.NetworkResultBean;
import com.qianfanyun.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * The results of a network diagnosis, one row per check (its name and its result), in the order they
 * come in; rows use the given layout (with tv_title and tv_result).
 */
public class NetworkResultAdapter extends RecyclerView.Adapter<BaseView> {

    private final Context context;
    private final int layoutRes;
    /**
     * Only grows; every element is a row, at the same index.
     */
    private final List<NetworkResultBean> results = new ArrayList<>();

    public NetworkResultAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public void addItem(NetworkResultBean result) {
        results.add(result);
        // Only the new last row is announced, so earlier rows stay in place. After a third add,
        // size is 3 and row 2 is inserted.
        notifyItemInserted(results.size() - 1);
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        NetworkResultBean result = results.get(position);
        holder.setText(R.id.tv_title, result.getTitle());
        // The result goes through String.valueOf, so results that are not strings are still shown
        // as text.
        holder.setText(R.id.tv_result, String.valueOf(result.getParam()));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}
