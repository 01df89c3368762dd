/*
 * Shows the novel reading history as a RecyclerView list. setData copies the given records into
 * the adapter's own list and redraws all rows. Each bound row shows the book name and, when a
 * cover URL is present, loads the cover through ImageLoader. A tap hands the row's record to
 * NovelManager, which opens it in the reader.
 */
package com.pelmevex.app268747.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;

import lib.image.loader.ImageLoader;
import lib.module.base.pangolin.novel.NovelManager;
import lib.module.base.pangolin.novel.NovelRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The books of the novel reading history: cover and name; a tap opens the book in the reader.
 */
public class NovelReadRecordAdapter extends RecyclerView.Adapter<NovelReadRecordAdapter.RecordHolder> {

    private final Context context;
    /**
     * Owned list: later changes to the caller's list do not show until setData is called again.
     */
    private final List<NovelRecord> records = new ArrayList<>();

    public NovelReadRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before adding, so passing the same list twice leaves one copy, not two; an empty list
     * empties the screen, and the list must not be null.
     */
    public void setData(List<NovelRecord> list) {
        records.clear();
        records.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(context).inflate(R.layout.item_novel_read_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        final NovelRecord record = records.get(position);
        holder.name.setText(record.getBookName());
        // A null or empty URL skips the image load.
        if (record.getCoverUrl() != null && !record.getCoverUrl().isEmpty()) {
            ImageLoader.INSTANCE.loadImage(holder.cover, record.getCoverUrl());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // record is final and captured at bind time, so the tap opens the book of the row
                // as it was bound.
                NovelManager.getInstance().openReader(context, record);
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;

        RecordHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover_novel_record);
            name = itemView.findViewById(R.id.tv_name_novel_record);
        }
    }
}
