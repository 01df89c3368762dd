/*
 * Renders one module item of an info-flow list as a single row built in code. The constructor
 * turns the item's data into a JSON tree through readString and picks the title, text and link
 * once, so later binds reuse those fixed values. onCreateViewHolder builds an ItemHolder, and
 * onBindViewHolder fills it and sets a tap to jump to the link.
 */
package com.qianfanyun.base.module.base;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmevex.app268747.util.JumpUtils;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import common.util.DensityUtil;

/**
 * The standard module of an info-flow list: one row with the item's title (title, subject or
 * name) and text (desc or content); a tap follows the item's direct link.
 */
public class InfoFlowCommonAdapter extends QfModuleAdapter<InfoFlowCommonAdapter.ItemHolder> {

    /**
     * The order sets priority: readString returns the first key with a non-empty value, so for
     * {"title":"","subject":"News"} the title is "News".
     */
    public static final String[] TITLE_KEYS = {"title", "subject", "name", "user_name"};
    public static final String[] TEXT_KEYS = {"desc", "content", "description"};

    private final Context context;
    private final String title;
    private final String text;
    private final String direct;

    /**
     * The item's data is read only here, so a change to the item after construction does not reach
     * the row.
     */
    public InfoFlowCommonAdapter(Context context, ModuleItemEntity item) {
        this.context = context;
        this.title = readString(item.getData(), TITLE_KEYS);
        this.text = readString(item.getData(), TEXT_KEYS);
        this.direct = readString(item.getData(), "direct");
    }

    public String getTitle() {
        return title;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.titleView.setText(title);
        holder.textView.setText(text);
        // Hides the second line when no text key had a value, so a title-only item shows no blank
        // line under its title.
        holder.textView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jump(context, direct, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is always one row, since the adapter stands for one module item.
        return 1;
    }

    private static JsonObject toJson(Object data) {
        if (data == null) {
            return null;
        }
        // Gson turns a map or bean into a tree; a string or number becomes a primitive rather than
        // an object, so it yields null here.
        JsonElement element = new Gson().toJsonTree(data);
        return element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    /**
     * The first of keys that a module item's data has as a non-empty value, or null.
     */
    public static String readString(Object itemData, String... keys) {
        JsonObject data = toJson(itemData);
        if (data == null) {
            return null;
        }
        for (String key : keys) {
            JsonElement value = data.get(key);
            // Only primitives count, so nested objects, arrays and JSON null are skipped; a number
            // such as 12 is returned as "12".
            if (value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty()) {
                return value.getAsString();
            }
        }
        return null;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView textView;

        ItemHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout layout = (LinearLayout) itemView;
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The padding is 14 dp, converted to pixels for the screen's density.
            int padding = DensityUtil.dp2px(context, 14);
            layout.setPadding(padding, padding, padding, padding);
            layout.setBackgroundColor(Color.WHITE);
            titleView = new TextView(context);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleView.setTextColor(Color.parseColor("#222222"));
            layout.addView(titleView);
            textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(Color.parseColor("#666666"));
            layout.addView(textView);
        }
    }
}
