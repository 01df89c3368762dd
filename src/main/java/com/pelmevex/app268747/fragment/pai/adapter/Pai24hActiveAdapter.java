/*
 * Renders a single row for one module item of the 24-hour active list, with its views built in
 * code rather than from a layout. The constructor reads the user id, name, intro, link and follow
 * flag from the item's data, passing readString several candidate keys, and parses the numbers
 * through parseInt. updateItem lets the delegate adapter change the follow flag for a given user
 * id, and onBindViewHolder redraws the follow label from that flag.
 */
package com.pelmevex.app268747.fragment.pai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.util.JumpUtils;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.InfoFlowCommonAdapter;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import common.util.DensityUtil;

/**
 * One user of the 24-hour active list (one module item): name, intro and whether the viewer
 * follows them; a tap opens the item's link.
 */
public class Pai24hActiveAdapter extends QfModuleAdapter<Pai24hActiveAdapter.ItemHolder> {

    private final Context context;
    /**
     * Parsed once from user_id or uid; 0 when absent or not a number. updateItem matches rows
     * against it.
     */
    private final int userId;
    private final String name;
    private final String intro;
    private final String direct;
    /**
     * 1 means followed, anything else means not. It is the only field updateItem may change.
     */
    private int followed;

    public Pai24hActiveAdapter(Context context, ModuleItemEntity item) {
        this.context = context;
        this.userId = parseInt(InfoFlowCommonAdapter.readString(item.getData(), "user_id", "uid"));
        this.name = InfoFlowCommonAdapter.readString(item.getData(), "user_name", "username", "nickname");
        this.intro = InfoFlowCommonAdapter.readString(item.getData(), "desc", "sign", "content");
        this.direct = InfoFlowCommonAdapter.readString(item.getData(), "direct");
        this.followed = parseInt(InfoFlowCommonAdapter.readString(item.getData(), "is_followed"));
    }

    /**
     * Sets the follow state (1 followed, 0 not) when this row shows user targetId.
     */
    public void updateItem(int targetId, int value) {
        // Redraws only when this row shows targetId and the value really changes, so a call sent
        // to every row redraws just the matching one.
        if (targetId == userId && followed != value) {
            followed = value;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.nameView.setText(name);
        holder.introView.setText(intro);
        // The intro line is hidden only when no intro was found; an empty string still takes its
        // place.
        holder.introView.setVisibility(intro == null ? View.GONE : View.VISIBLE);
        // Only 1 gives the followed label; 0 or any other value shows the follow label.
        holder.followView.setText(followed == 1 ? "已关注" : "关注");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jump(context, direct, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Each adapter holds exactly one row.
        return 1;
    }

    private static int parseInt(String value) {
        try {
            // Parsed as a double and cut to an int, so "12.0" gives 12 and "3.7" gives 3. Null or
            // text such as "abc" gives 0.
            return value == null ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView introView;
        final TextView followView;

        ItemHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout layout = (LinearLayout) itemView;
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DensityUtil.dp2px(context, 12);
            layout.setPadding(padding, padding, padding, padding);
            layout.setBackgroundColor(Color.WHITE);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            // Width 0 with weight 1 lets the text column take all the width the follow label
            // leaves.
            layout.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            nameView = new TextView(context);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            nameView.setTextColor(Color.parseColor("#222222"));
            texts.addView(nameView);
            introView = new TextView(context);
            introView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            introView.setTextColor(Color.parseColor("#888888"));
            texts.addView(introView);
            followView = new TextView(context);
            followView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            followView.setTextColor(Color.parseColor("#FF6A00"));
            // The follow label sits at the right end, sized to its text.
            layout.addView(followView);
        }
    }
}
