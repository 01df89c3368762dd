/*
 * Binds a list of greetings to tappable rows and turns a tap into a PaiGreetEvent on the app bus.
 * setData and setUser swap the whole list and record who the greetings are for: either a position
 * in the caller's list or a user id, with the other left at 0. Every row's tap reads these two
 * fields when it is tapped, not when it was bound, so the event always carries the target most
 * recently set.
 */
package com.pelmevex.app268747.wedgit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.wangjing.utilslibrary.ClickUtil;

import java.util.List;

/**
 * The greetings of a greeting dialog, one row each. Tapping one posts a PaiGreetEvent with the
 * dialog's source tag, the greeting's id and whom it is for; the screen of that tag sends it.
 */
public class PaiGreetAdpater extends RecyclerView.Adapter<PaiGreetAdpater.GreetHolder> {

    private final Context context;
    /**
     * This is the caller's own list: replace clears and refills it in place rather than taking a
     * copy.
     */
    private final List<PaiHiEntity.PaiHiData> items;
    private final String source;
    /**
     * Exactly one of uid and position is meaningful at a time; setData and setUser each zero the
     * other.
     */
    private int uid;
    private int position;

    public PaiGreetAdpater(Context context, List<PaiHiEntity.PaiHiData> items, String source) {
        this.context = context;
        this.items = items;
        this.source = source;
    }

    /**
     * Shows these greetings for the entry at position of the caller's list.
     */
    public void setData(int position, List<PaiHiEntity.PaiHiData> data) {
        this.uid = 0;
        this.position = position;
        replace(data);
    }

    /**
     * Shows these greetings for user uid.
     */
    public void setUser(int uid, List<PaiHiEntity.PaiHiData> data) {
        this.uid = uid;
        this.position = 0;
        replace(data);
    }

    private void replace(List<PaiHiEntity.PaiHiData> data) {
        // A null list empties the rows.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GreetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GreetHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_greet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GreetHolder holder, int index) {
        final PaiHiEntity.PaiHiData item = items.get(index);
        holder.greetText.setText(item.getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickUtil counts as a fast repeat is dropped, so one greeting is not
                // posted twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The event carries the adapter's source tag, uid, position and greeting id, in
                // that order.
                MyApplication.getBus().post(new PaiGreetEvent(source, uid, position, item.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class GreetHolder extends RecyclerView.ViewHolder {
        final TextView greetText;

        GreetHolder(View itemView) {
            super(itemView);
            greetText = itemView.findViewById(R.id.tv_greet);
        }
    }
}
