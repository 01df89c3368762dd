/*
 * Renders one announcement entity as a single row placed by a SingleLayoutHelper, with the text
 * bound from the entity on each bind. The close handler reaches its owner only through the row's
 * parent view, so the adapter holds no reference to the top adapter.
 */
package com.pelmevex.app268747.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.entity.home.DatingAnnouncementEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import lib.common.util.prefs.PreferenceStore;

/**
 * The dating announcement module (type 2108): one row with the notice text. Closing it turns the
 * notice off ("show_meet_notice") and takes it out of the dating list's top adapter.
 */
public class JiaoyouFragmentNoticeAdapter extends QfModuleAdapter<JiaoyouFragmentNoticeAdapter.NoticeHolder> {

    private final Context mContext;
    private final DatingAnnouncementEntity entity;

    public JiaoyouFragmentNoticeAdapter(Context context, DatingAnnouncementEntity entity) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A one-row layout, not part of a grid or list section.
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public NoticeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_jiaoyou_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final NoticeHolder holder, int position) {
        holder.noticeText.setText(entity.getText());
        holder.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is written first, so the notice stays off even when the parent
                // check below fails.
                PreferenceStore.getInstance().putBoolean("show_meet_notice", false);
                ViewParent parent = holder.itemView.getParent();
                // When the row is not attached or the list uses another adapter, only the
                // preference changes and the row stays on screen.
                if (parent instanceof RecyclerView
                        && ((RecyclerView) parent).getAdapter() instanceof JiaoyouFragmentTopAdapter) {
                    ((JiaoyouFragmentTopAdapter) ((RecyclerView) parent).getAdapter()).removeNoticeAdapter();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the entity holds.
        return 1;
    }

    static class NoticeHolder extends RecyclerView.ViewHolder {
        final TextView noticeText;
        final View closeView;

        NoticeHolder(View itemView) {
            super(itemView);
            noticeText = itemView.findViewById(R.id.tv_notice_jiaoyou);
            closeView = itemView.findViewById(R.id.iv_close_notice_jiaoyou);
        }
    }
}
