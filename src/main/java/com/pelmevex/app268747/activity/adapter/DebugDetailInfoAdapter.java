/*
 * Holds a replaceable list of DebugBean lines and binds each one to a title, a content text and a
 * copy button. Whether the content is selectable and how the copy button is shown are set per
 * line. A tap on the button puts that line's copy text on the clipboard and shows a short toast.
 */
package com.pelmevex.app268747.activity.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.entity.DebugBean;
import com.qianfanyun.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of a debug info screen: label and value, or a "复制" button that copies the line's
 * copy text to the clipboard.
 */
public class DebugDetailInfoAdapter extends RecyclerView.Adapter<BaseView> {

    private final Context context;
    private final List<DebugBean> lines = new ArrayList<>();

    public DebugDetailInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces every line at once; a null list throws in addAll.
     */
    public void setData(List<DebugBean> data) {
        lines.clear();
        lines.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_debug_detail_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        final DebugBean line = lines.get(position);
        holder.setText(R.id.tv_title, line.getTitle());
        holder.setText(R.id.tv_content, line.getContent());
        ((TextView) holder.getView(R.id.tv_content)).setTextIsSelectable(line.isSelectable());
        // The copy button's state depends on whether the line has copy text.
        holder.setGone(R.id.tv_copy, line.getCopyText() != null);
        // The listener is set again at every bind and captures this line, so a recycled row never
        // copies the text of the line it showed before.
        holder.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is fixed; only the line's copy text is copied.
                clipboard.setPrimaryClip(ClipData.newPlainText("debug", line.getCopyText()));
                Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }
}
