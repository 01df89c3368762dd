/*
 * Shows one line of text per entry of details. Each row is a bare TextView made in code, with no
 * layout file, and its text is set on bind.
 */
package com.pelmevex.app268747.activity.My.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The privileges that the meet VIP gives, one row each (the screen gives it none to show).
 */
public class PrivilegesDetailAdapter extends RecyclerView.Adapter<PrivilegesDetailAdapter.DetailHolder> {

    private final Context context;
    /**
     * The texts to show. It starts empty, so getItemCount is 0 until entries are added.
     */
    private final List<String> details = new ArrayList<>();

    public PrivilegesDetailAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public DetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is a plain TextView with default styling, created for the given context.
        return new DetailHolder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailHolder holder, int position) {
        ((TextView) holder.itemView).setText(details.get(position));
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    static class DetailHolder extends RecyclerView.ViewHolder {
        DetailHolder(TextView itemView) {
            super(itemView);
        }
    }
}
