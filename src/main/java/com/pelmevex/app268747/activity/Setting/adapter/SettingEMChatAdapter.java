/*
 * Shows a list of chat notification settings, each row a title and a toggle, and sends every
 * toggle change to the server. Callers fill the list through addData. Rows are created in
 * onCreateViewHolder and filled by bindItem, which sets the title and toggle state from the entry
 * and attaches a listener that calls sendNoticeUpdate with the entry's item id. Replies come back
 * asynchronously through a JsonCallback, and only a nonzero ret or a network failure produces any
 * output.
 */
package com.pelmevex.app268747.activity.Setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.wedgit.ToggleButton;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.SettingEMChatEntity;

import lib.base.core.api.MakeFriendsApi;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import lib.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SettingEMChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String tag;
    private Context context;
    private List<SettingEMChatEntity.SettingEMChatData> items;
    /**
     * getItemViewType returns only itemViewType, so every row is created as a MyViewHolder from
     * the item layout.
     */
    private final int itemViewType = 1204;
    private final int footerViewType = 1203;

    /**
     * Appends to the existing entries and never replaces them; a null or empty list skips the
     * append but still triggers notifyDataSetChanged.
     */
    public void addData(List<SettingEMChatEntity.SettingEMChatData> list) {
        if (list != null && list.size() != 0) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public SettingEMChatAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        tag = getClass().getName();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == itemViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_setting_emchat, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == footerViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_setting_emchat_footer, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // One row per entry, with no extra row added for the footer type.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            bindItem(((MyViewHolder) holder), position);
        } else if (holder instanceof FooterViewHolder) {
            ToastUtil.e("onBindViewHolder", "FooterViewHolder");

        }
    }

    private void bindItem(final MyViewHolder holder, final int position) {
        // An empty name leaves the title as it is and only passes tag and a message to
        // ToastUtil.e.
        if (!items.get(position).getItem_name().equals("")) {
            holder.title.setText(items.get(position).getItem_name());
        } else {
            ToastUtil.e(tag, "没有获取到名称");
        }

        // The toggle shows the inverse of ignore_notice: notices not ignored means toggle on.
        if (!items.get(position).isIgnore_notice()) {
            holder.setting_togglebutton.setToggleOn();
        } else {
            holder.setting_togglebutton.setToggleOff();
        }

        final ToggleButton toggleButton = holder.setting_togglebutton;
        // The listener captures the position at bind time and replaces any listener set by an
        // earlier bind of this holder.
        holder.setting_togglebutton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    toggleButton.setToggleOn();
                    // Switching on sends 0 and switching off sends 1, the same sense as
                    // ignore_notice. For example, turning a row off sends setChatNotice(item, 1).
                    sendNoticeUpdate(items.get(position).getItem(), 0);
                } else {
                    toggleButton.setToggleOff();
                    sendNoticeUpdate(items.get(position).getItem(), 1);
                }
            }
        });
    }

    /**
     * Creates the MakeFriendsApi service from the ApiClient singleton and enqueues setChatNotice
     * without blocking. The toggle has already changed before the reply arrives and is not changed
     * back by any branch below.
     */
    private void sendNoticeUpdate(int item, int is_open) {
        ApiClient.getInstance().create(MakeFriendsApi.class).setChatNotice(item, is_open).enqueue(new JsonCallback<BaseEntity<SettingEMChatEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<SettingEMChatEntity> result) {
                // A ret of 0 is the only result that passes silently; any other ret is logged
                // under this adapter's class name.
                if (result.getRet() == 0) {

                } else {
                    ToastUtil.e(tag, "no such ret");
                }
            }

            @Override
            public void onFail(Call<BaseEntity<SettingEMChatEntity>> call, Throwable t, int code) {
                // Transport failures show a short toast using the adapter's context.
                Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<SettingEMChatEntity> result, int ret) {
            }
        });
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor and released by
     * SettingEMChatAdapter$MyViewHolder_ViewBinding.unbind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.setting_title)
        public TextView title;
        @BindView(R.id.setting_togglebutton)
        public ToggleButton setting_togglebutton;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
