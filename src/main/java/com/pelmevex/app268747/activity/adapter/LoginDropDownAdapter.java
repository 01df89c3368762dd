/*
 * Backs the drop-down of saved accounts. Each row shows one stored account's user name. A tap on
 * the row calls the click listener, and a tap on its delete icon calls the delete listener; both
 * pass that row's position in the list given to the constructor. The owner maps the position back
 * to an account through getItem. The adapter holds that same list rather than a copy, so changes
 * to it show only after notifyDataSetChanged.
 */
package com.pelmevex.app268747.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app268747.R;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

/**
 * The saved accounts under the login form's account field: a tap on a row picks the account, a
 * tap on its delete mark asks to delete it. Rows report their position in the list.
 */
public class LoginDropDownAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int pos);
    }

    private final LayoutInflater inflater;
    /**
     * The caller's own list; getCount, getItem and getView all read it directly, so it must not be
     * null.
     */
    private final List<UserLoginEntity> accounts;
    /**
     * Either listener may stay null; a tap then does nothing.
     */
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener onItemDeleteListener;

    public LoginDropDownAdapter(Context context, List<UserLoginEntity> accounts) {
        this.inflater = LayoutInflater.from(context);
        this.accounts = accounts;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        onItemDeleteListener = listener;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public UserLoginEntity getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever rows are added or removed before
        // it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; the name and both listeners are set again on every
        // call, so a reused row reports its new position.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_login_dropdown, parent, false);
        ((TextView) view.findViewById(R.id.tv_name)).setText(accounts.get(position).getUserName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        view.findViewById(R.id.imv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteListener != null) {
                    onItemDeleteListener.onItemDelete(position);
                }
            }
        });
        return view;
    }
}
