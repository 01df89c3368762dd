/*
 * Shows the chat's extra input options as titled icons, and each known title picks its own icon.
 * The options come from setData; until then the count is 0. The gift option shows a red dot until
 * the current user first taps it. The dot is tracked by a preference key built from "chat_gift"
 * plus the uid, and the first tap stores true and hides the dot. Every tap, gift or not, passes
 * the title to the listener afterwards.
 */
package com.pelmevex.app268747.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;

import h.k0.c.j.UserManager;
import lib.common.util.prefs.PreferenceStore;

import java.util.List;

public class ChatMoreOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<String> options;
    private OnOptionClickListener listener;

    public ChatMoreOptionAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // options stays null until setData is called, so the list shows nothing before that.
        if (options == null) return 0;
        return options.size();
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final String option = options.get(position);
        final OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
        optionViewHolder.titleText.setText(option);
        // Titles must match exactly. A title that matches no case gets no background from this
        // method.
        switch (option) {
            case "位置":
                optionViewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_location_selector));
                break;
            case "文件":
                optionViewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_file_selector));
                break;
            case "图片":
                optionViewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_image_selector));
                break;
            case "拍摄":
                optionViewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_takepic_selector));
                break;
            case "视频":
                optionViewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_video_selector));
                break;
            case "礼物":
                optionViewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_gift_selector));
                // The key includes the user id, so each account on the device sees the gift dot
                // until that account taps it.
                boolean isGiftTipShowd = PreferenceStore.getInstance().getBoolean("chat_gift" + UserManager.getInstance().getUid(), false);
                if (!isGiftTipShowd) {
                    optionViewHolder.redDot.setVisibility(View.VISIBLE);
                } else {
                    optionViewHolder.redDot.setVisibility(View.GONE);
                }
                break;
            case "红包":
                optionViewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_red_packet_selector));
                break;
        }
        optionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (option.equals("礼物")) {
                    // The flag is read again at tap time, so the preference is written only on the
                    // first tap. Later taps just go on to the listener.
                    boolean isGiftTipShowd = PreferenceStore.getInstance().getBoolean("chat_gift" + UserManager.getInstance().getUid(), false);
                    if (!isGiftTipShowd) {
                        PreferenceStore.getInstance().putBoolean("chat_gift" + UserManager.getInstance().getUid(), true);
                        optionViewHolder.redDot.setVisibility(View.GONE);
                    }
                }
                // Called for every option, including the gift, after any flag update.
                if (listener != null) listener.onOptionClick(option);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_more_option, parent, false));
    }

    /**
     * Stores the caller's list as given and redraws everything. Later changes to that list appear
     * after another notify call.
     */
    public void setData(List<String> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public ImageView icon;
        public ImageView redDot;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_item_chat_more_option);
            titleText = itemView.findViewById(R.id.tv_item_chat_more_option);
            redDot = itemView.findViewById(R.id.red_circle_item_chat_more_option);
        }
    }

    public interface OnOptionClickListener {
        void onOptionClick(String title);
    }

}
