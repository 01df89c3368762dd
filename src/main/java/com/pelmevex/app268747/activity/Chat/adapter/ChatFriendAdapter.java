/*
 * Shows a list of chat friends in a RecyclerView, with one footer row after them whose look
 * follows a paging state. The adapter reports data.size() + 1 items: every position but the last
 * is a friend row, and the last is the footer, which bindFooter draws from footerState. The owner
 * changes that state through setFooterState, which rebinds only the footer row. Tapping the
 * footer's retry text sends message 1103 to the owner's Handler. Tapping a friend row opens that
 * user's home page when someone is logged in, and the login screen otherwise.
 */
package com.pelmevex.app268747.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.My.PersonHomeActivity;
import com.pelmevex.app268747.entity.chat.ChatFriendEntity;

import h.k0.c.j.UserManager;
import lib.common.util.ToastUtil;
import lib.image.loader.ImageLoader;

import java.util.List;

public class ChatFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ChatFriendAdapter";
    public Context context;
    public List<ChatFriendEntity.ChatFriendData> data;

    public Handler handler;
    /**
     * Starts in the loading state (1103), so the footer shows the progress bar until the owner
     * reports another state.
     */
    private int footerState = 1103;

    private final LayoutInflater inflater;

    public ChatFriendAdapter(Context context, List<ChatFriendEntity.ChatFriendData> data, Handler handler) {
        this.context = context;
        this.data = data;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    private void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        // Each known state shows exactly one of the four footer views and hides the other three. A
        // value outside 1103–1106 matches no case, so the views keep whatever visibility they last
        // had.
        switch (footerState) {
            case 1103:
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
            case 1104:
                //to show check more
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
            case 1105:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
            case 1106:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.VISIBLE);
                // The retry listener is attached only in state 1106. It stays on the view
                // afterwards, but in the other states againText is GONE and so cannot be tapped.
                footerViewHolder.againText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ask the owner to load again
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
        }
    }


    /**
     * 获取要展示的item个数（另外再加一条底部刷新提示）
     */
    @Override
    public int getItemCount() {
        // The extra item is the footer, so an empty list still gives one row. For example, 3
        // friends give 4 items, with the footer at position 3.
        return data.size() + 1;
    }


    /**
     * 获取当前position对应的type
     */
    @Override
    public int getItemViewType(int position) {
        // Only the last position gets the footer type 1203. With 3 friends, positions 0 to 2 get
        // 1204 and position 3 gets 1203.
        if (position < getItemCount() - 1) {
            return 1204;
        } else {
            return 1203;
        }
    }

    /**
     * 用来更新底部刷新提示的状态
     * 1103为加载中
     * 1104为加载更多
     * 1105为没有更多
     * 1106为重新加载
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer always sits at the last position, so only that row is redrawn instead of the
        // whole list.
        notifyItemChanged(getItemCount() - 1);//局部刷新
    }

    /**
     * 绑定holder
     * 根据holder类型来判断是footer还是头像列表
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding branches on the holder's class, which onCreateViewHolder picked from the view
        // type. Friend positions therefore index data directly, since the footer comes after them.
        if (holder instanceof FriendViewHolder) {
            FriendViewHolder friendViewHolder = (FriendViewHolder) holder;
            ChatFriendEntity.ChatFriendData item = data.get(position);
            // Appending an empty string turns the icon value into a String, so a null icon reaches
            // the loader as the text "null" rather than as null.
            ImageLoader.INSTANCE.loadImage(friendViewHolder.avatar, item.getUser_icon() + "");
            friendViewHolder.nameText.setText(item.getUser_name());
            friendViewHolder.contentText.setText(item.getContent());
            friendViewHolder.timeText.setText(item.getCreated_at());
            // The listener captures this row's item. Rebinding a recycled holder replaces the
            // listener, so a tap always uses the item last bound to it.
            friendViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Login is checked when the row is tapped, not when it is bound, so
                        // logging in or out later still changes where the tap leads.
                        if (UserManager.getInstance().isLogin()) {
                            Intent intent = new Intent(context, PersonHomeActivity.class);
                            intent.putExtra("uid", String.valueOf(item.getUser_id()));
                            intent.putExtra("enter_type", "enter_jiayou");
                            context.startActivity(intent);
                        } else {
                            // The login screen is named by a class-name string. If the activity
                            // cannot be started, the exception is caught below and only its stack
                            // trace is printed.
                            Intent intent = new Intent().setClassName(context, "com.pelmevex.app268747.activity.LoginActivity");
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }

    /**
     * 根据type进行分类
     * 创建对应holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1204:
                view = inflater.inflate(R.layout.item_chat_friend, parent, false);
                FriendViewHolder viewHolder = new FriendViewHolder(view);
                return viewHolder;
            case 1203:
                view = inflater.inflate(R.layout.item_footer, parent, false);
                FooterViewHolder footerViewHolder = new FooterViewHolder(view);
                return footerViewHolder;
            // Reached only for view types other than the two that getItemViewType returns. It logs
            // through ToastUtil and falls through to return null.
            default:
                ToastUtil.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return null;
    }


    /**
     * Holds the views of one friend row. It keeps the root view so that the whole row responds to
     * taps.
     */
    public class FriendViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nameText;
        public TextView contentText;
        public TextView timeText;
        public View rootView;

        public FriendViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            avatar = (ImageView) rootView.findViewById(R.id.iv_header);
            nameText = (TextView) rootView.findViewById(R.id.tv_name);
            contentText = (TextView) rootView.findViewById(R.id.tv_content);
            timeText = (TextView) rootView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Holds the footer's four state views, which bindFooter toggles so that one of them is visible
     * at a time.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView againText;
        public TextView loadMoreText;
        public LinearLayout footerLayout;

        public FooterViewHolder(View rootview) {
            super(rootview);
            progressBar = (ProgressBar) rootview.findViewById(R.id.pro_footer);
            noMoreText = (TextView) rootview.findViewById(R.id.tv_footer_nomore);
            againText = (TextView) rootview.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) rootview.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) rootview.findViewById(R.id.ll_footer);
        }
    }
}
