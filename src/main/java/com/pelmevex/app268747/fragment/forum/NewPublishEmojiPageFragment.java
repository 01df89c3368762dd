/*
 * Builds one page of an emoji grid in code. The emoji list that DisplayRules returns for a type is
 * cut to a 20-item window for the page index, shown in a 7-column RecyclerView of TextViews, and a
 * tapped Emojicon goes to a DataCallback. Page and type also go into the arguments, so a page
 * rebuilt by the system through the empty constructor reads them back in onCreateView. The
 * callback is not kept there and must be supplied again through setCallback.
 */
package com.pelmevex.app268747.fragment.forum;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfan.DisplayRules;
import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.List;

import lib.data.api.event.callback.DataCallback;

/**
 * One page of the composer's emoji panel: the 20 emojis of the group from page * 20 on, seven
 * to a row; a tap hands the emoji to the callback.
 */
public class NewPublishEmojiPageFragment extends Fragment {

    private static final int PER_PAGE = 20;
    private static final int COLUMNS = 7;

    private int page;
    private int type;
    private DataCallback<Emojicon> callback;

    /**
     * This is the constructor the framework uses to rebuild the fragment. It leaves page and type
     * at 0 until onCreateView reads them from the arguments.
     */
    public NewPublishEmojiPageFragment() {
    }

    public NewPublishEmojiPageFragment(int page, int type, DataCallback<Emojicon> callback) {
        this.page = page;
        this.type = type;
        this.callback = callback;
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putInt("type", type);
        setArguments(args);
    }

    /** A page the system rebuilt has no callback until its pager hands it on again. */
    public void setCallback(DataCallback<Emojicon> callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When arguments exist they override the fields. Without them, the values given to the
        // three-argument constructor stay in use.
        if (getArguments() != null) {
            page = getArguments().getInt("page");
            type = getArguments().getInt("type");
        }
        List<Emojicon> all = DisplayRules.getAllByType(type);
        // Both ends are clamped to the list size, so a page past the end yields an empty list
        // instead of throwing. With 45 emojis, page 2 gives subList(40, 45) and five cells; page 3
        // gives subList(45, 45) and none.
        final List<Emojicon> emojis = all.subList(Math.min(page * PER_PAGE, all.size()), Math.min((page + 1) * PER_PAGE, all.size()));
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), COLUMNS));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView cell = new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(24);
                // The row height is 44dp converted to pixels; at density 3.0 that is 132 px.
                int size = (int) (44 * parent.getResources().getDisplayMetrics().density);
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final Emojicon emoji = emojis.get(position);
                ((TextView) holder.itemView).setText(emoji.getEmojiStr());
                // The listener is set again on every bind, so a recycled cell reports the emoji at
                // its current position, not the one it first showed.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback is null on a rebuilt page until setCallback runs, and taps
                        // are ignored until then.
                        if (callback != null) {
                            callback.getData(emoji);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return emojis.size();
            }
        });
        return grid;
    }
}
