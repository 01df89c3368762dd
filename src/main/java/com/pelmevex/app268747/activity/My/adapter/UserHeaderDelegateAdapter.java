/*
 * Turns the page's modules into sub-adapters for a vlayout list: type 134 becomes a
 * PersonHeaderAdapter, type 140 is dropped, and any other type gets an InfoFlowCommonAdapter. The
 * outer adapter holds a name, an avatar and a remark name that override the user module's own
 * entity. Each PersonHeaderAdapter reads these fields when it binds, so each setter ends with
 * notifyDataSetChanged to redraw the header. setData rebuilds the whole list and clears the
 * overrides. updateHeaderItem only swaps the entity inside user modules that already exist.
 */
package com.pelmevex.app268747.activity.My.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.qianfanyun.base.module.base.InfoFlowCommonAdapter;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.image.loader.ImageLoader;

/**
 * The header of a home page: the user module (type 134: avatar, name with the remark name the
 * viewer gave, signature, fans, follows and popularity) and the page's other top and head modules.
 * The "nothing to show" module (type 140) is drawn by the screen itself, not here.
 */
public class UserHeaderDelegateAdapter extends BaseQfDelegateAdapter {

    /**
     * Types that addExtraSingleData treats specially: 134 becomes the user module, and 140 gets no
     * sub-adapter at all.
     */
    public static final int TYPE_PERSON_HEADER = 134;
    public static final int TYPE_NO_DATA = 140;

    /**
     * Overrides read by PersonHeaderAdapter at every bind; null means the module entity's own
     * value is shown. setData sets all three back to null.
     */
    private String userName;
    private String avatar;
    private String remarkName;

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    @Override
    public boolean needCommonAdapter() {
        return false;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        // Each module gets at most one sub-adapter, which keeps the module's line. For example,
        // types 134, 140 and 5 in that order give a user module, nothing, then a common module.
        if (item.getType() == TYPE_PERSON_HEADER) {
            adapters.add(new PersonHeaderAdapter(getInfoFlowEntity(item.getData(), PersonHeadItemEntity.class)).setLine(item.getLine()));
        } else if (item.getType() != TYPE_NO_DATA) {
            adapters.add(new InfoFlowCommonAdapter(mContext, item).setLine(item.getLine()));
        }
    }

    /**
     * Shows the page's top and head modules; names and avatar set before are forgotten.
     */
    public void setData(CompanyActivityEntity.DataEntity data) {
        // The overrides are cleared before the list is rebuilt, so a new page never shows the
        // name, avatar or remark of the previous one.
        userName = null;
        avatar = null;
        remarkName = null;
        cleanDataWithNotify();
        // Top modules come before head modules, so top [A] and head [B, C] give A, B, C. Null data
        // or a null part still passes a list to addData, possibly an empty one.
        List<ModuleItemEntity> items = new ArrayList<>();
        if (data != null) {
            if (data.getTop() != null) {
                items.addAll(data.getTop());
            }
            if (data.getHead() != null) {
                items.addAll(data.getHead());
            }
        }
        addData(items);
    }

    /**
     * Replaces the user module with a new one.
     */
    public void updateHeaderItem(ModuleItemEntity item) {
        if (item == null) {
            return;
        }
        // Every existing user module gets a fresh copy of the new entity. If no user module was
        // built, nothing is added and only the redraw happens.
        for (PersonHeaderAdapter adapter : findAdaptersByType(PersonHeaderAdapter.class)) {
            adapter.entity = getInfoFlowEntity(item.getData(), PersonHeadItemEntity.class);
        }
        notifyDataSetChanged();
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyDataSetChanged();
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyDataSetChanged();
    }

    /**
     * The remark name the viewer gave the user (empty: none).
     */
    public void setRemarkName(String remarkName) {
        // Null is stored as "" rather than null. That keeps the remark hidden, because an empty
        // override still wins over the entity's remark_name, while only a null field falls back to
        // the entity.
        this.remarkName = remarkName == null ? "" : remarkName;
        notifyDataSetChanged();
    }

    /**
     * Draws the header again from what it holds.
     */
    public void refreshHeader() {
        notifyDataSetChanged();
    }

    /**
     * The user module.
     */
    class PersonHeaderAdapter extends QfModuleAdapter<PersonHeaderAdapter.HeaderHolder> {

        PersonHeadItemEntity entity;

        PersonHeaderAdapter(PersonHeadItemEntity entity) {
            this.entity = entity;
        }

        @NonNull
        @Override
        public HeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_person_header, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HeaderHolder holder, int position) {
            // A field set on the outer adapter always wins over the entity's value. A missing
            // entity or user gives "" for the name, null for the avatar and the remark, and "0"
            // for the counts.
            PersonHeadItemEntity.UserBean user = entity == null ? null : entity.getUser();
            String name = userName != null ? userName : (user == null ? "" : user.getUsername());
            String url = avatar != null ? avatar : (user == null ? null : user.getAvatar());
            String remark = remarkName != null ? remarkName : (entity == null ? null : entity.getRemark_name());
            holder.usernameView.setText(name);
            // A non-empty remark is wrapped in full-width parentheses, so "Ann" shows as "（Ann）".
            // An empty or null remark hides the view.
            holder.remarkView.setText(TextUtils.isEmpty(remark) ? "" : "（" + remark + "）");
            holder.remarkView.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
            String signature = user == null ? null : user.getSignature();
            holder.signatureView.setText(signature);
            holder.signatureView.setVisibility(TextUtils.isEmpty(signature) ? View.GONE : View.VISIBLE);
            holder.fansView.setText(count(entity == null ? null : entity.getFans()));
            holder.followsView.setText(count(entity == null ? null : entity.getFollows()));
            holder.hotView.setText(count(entity == null ? null : entity.getHot()));
            // A null avatar URL is passed to the loader as "".
            ImageLoader.INSTANCE.loadAvatar(holder.avatarView, url == null ? "" : url);
        }

        /**
         * Null or empty counts read "0"; any other value is shown as the server sent it.
         */
        private String count(String value) {
            return TextUtils.isEmpty(value) ? "0" : value;
        }

        @Override
        public int getItemCount() {
            // The user module is always a single row.
            return 1;
        }

        class HeaderHolder extends RecyclerView.ViewHolder {
            final ImageView avatarView;
            final TextView usernameView;
            final TextView remarkView;
            final TextView signatureView;
            final TextView fansView;
            final TextView followsView;
            final TextView hotView;

            HeaderHolder(View itemView) {
                super(itemView);
                avatarView = itemView.findViewById(R.id.iv_avatar);
                usernameView = itemView.findViewById(R.id.tv_username);
                remarkView = itemView.findViewById(R.id.tv_remark_name);
                signatureView = itemView.findViewById(R.id.tv_signature);
                fansView = itemView.findViewById(R.id.tv_fans_num);
                followsView = itemView.findViewById(R.id.tv_follow_num);
                hotView = itemView.findViewById(R.id.tv_hot_num);
            }
        }
    }
}
