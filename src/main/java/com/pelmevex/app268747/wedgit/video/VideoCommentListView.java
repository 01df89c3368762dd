/*
 * Builds a bottom sheet in code: a title with the comment count, a scrolling column of comment
 * lines, and a line that opens the reply box. show() stores its setup in fields and in the
 * arguments, so a rebuilt sheet reads it back in onCreateDialog. Page 1 of pai/reply-list is
 * loaded each time the dialog is built. Tapping the bottom line checks login and a face-auth limit
 * before opening VideoCommentView. Each success raises the count, writes it back into the
 * arguments, inserts the comment text at the top and notifies the listener.
 */
package com.pelmevex.app268747.wedgit.video;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.VideoCommentView;

import java.util.List;

import h.k0.c.j.UserManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.pelmevex.app268747.util.LoginHelper;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The comments of a video post in a sheet over the feed: its count, the comments the server has
 * and a line that opens the reply box for the post. A sent comment is added on top and handed to
 * the reply listener.
 */
public class VideoCommentListView extends DialogFragment {

    /**
     * A Retrofit interface, turned into a client through ApiClient in load().
     */
    interface ReplyListApi {
        /** The comments on item sideId (type: the kind of comment list the screen shows). */
        @GET("pai/reply-list")
        Call<BaseEntity<List<PaiReplyEntity>>> getReplyList(@Query("side_id") int sideId, @Query("page") int page,
                                                            @Query("type") int type);
    }

    /**
     * Told of each comment sent from the sheet.
     */
    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity callBackEntity);
    }

    private OnReplyListener onReplyListener;
    private int targetId;
    /**
     * Also kept in the arguments, so a rebuilt sheet shows the count including comments sent from
     * it.
     */
    private int replyNum;
    private int commentType;
    private String toName;
    private TextView titleView;
    /**
     * Like titleView, it exists only after onCreateDialog has run, which is why the callbacks
     * check for null.
     */
    private LinearLayout listView;

    /**
     * The listener is not kept in the arguments, so a rebuilt sheet has none until it is set
     * again.
     */
    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    /**
     * Opens the sheet for post targetId with replyNum comments; toName is the name replies go
     * to (the author).
     */
    public void show(Context context, FragmentManager manager, int targetId, int replyNum, int commentType,
                     String content, int anonymousType, String toName) {
        // The fields serve this instance right away; the arguments serve a sheet rebuilt by the
        // system.
        this.targetId = targetId;
        this.replyNum = replyNum;
        this.commentType = commentType;
        this.toName = toName;
        Bundle args = new Bundle();
        args.putInt("targetId", targetId);
        args.putInt("replyNum", replyNum);
        args.putInt("commentType", commentType);
        args.putString("toName", toName);
        setArguments(args);
        show(manager, "video_comment_list");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // When arguments exist they override the fields set by show().
        if (getArguments() != null) {
            targetId = getArguments().getInt("targetId");
            replyNum = getArguments().getInt("replyNum");
            commentType = getArguments().getInt("commentType");
            toName = getArguments().getString("toName");
        }
        Context context = requireContext();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = line(context, "");
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        ScrollView scroll = new ScrollView(context);
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(listView);
        // Zero height with weight 1 makes the scroll fill all the space between the title and the
        // bottom line.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView say = line(context, "说点什么...");
        say.setTextColor(Color.parseColor("#FF999999"));
        say.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReplyBox();
            }
        });
        root.addView(say);
        // Runs after titleView is created, which showCount needs.
        showCount();
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width, anchored to the bottom, at two thirds of the screen height; a 2400 px
            // screen gives 1600 px.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels * 2 / 3);
        }
        // Runs each time the dialog is built, so a rebuilt sheet fetches the list again.
        load();
        return dialog;
    }

    private static TextView line(Context context, String text) {
        TextView view = new TextView(context);
        // The 12dp padding is converted to pixels; at density 2.75 that is 33 px on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.parseColor("#FF333333"));
        view.setText(text);
        return view;
    }

    private void showCount() {
        // A replyNum of 5 gives "5条评论". Zero or below shows the no-comments text.
        titleView.setText(replyNum > 0 ? replyNum + "条评论" : "暂无评论");
    }

    private void load() {
        // Only page 1 is ever requested, so comments beyond the server's first page are not shown
        // here.
        ApiClient.getInstance().create(ReplyListApi.class).getReplyList(targetId, 1, commentType)
                .enqueue(new JsonCallback<BaseEntity<List<PaiReplyEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiReplyEntity>> response) {
                        // With no data list nothing is added, and the title keeps the count from
                        // the arguments.
                        if (listView == null || response.getData() == null) {
                            return;
                        }
                        for (PaiReplyEntity reply : response.getData()) {
                            // Lines are appended in the order the server returns them.
                            listView.addView(line(listView.getContext(), reply.getContent()));
                        }
                    }

                    // Non-success answers and failures below leave the list empty with no message.
                    @Override
                    public void onOtherRet(BaseEntity<List<PaiReplyEntity>> response, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiReplyEntity>>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void openReplyBox() {
        // A logged-out user goes to login and the reply box is not opened.
        if (!UserManager.getInstance().isLogin()) {
            LoginHelper.goLogin();
            return;
        }
        // When the face-auth check reports a limit, nothing opens here.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }
        VideoCommentView box = new VideoCommentView();
        box.show(getParentFragmentManager(), targetId, 0, toName, "", false, 0);
        box.setOnCommentSuccess(new Function1<PaiReplyCallBackEntity, Unit>() {
            @Override
            public Unit invoke(PaiReplyCallBackEntity callBackEntity) {
                replyNum++;
                // The count is stored back into the arguments so a rebuilt sheet starts from the
                // new value; show() always sets them, so requireArguments finds them.
                requireArguments().putInt("replyNum", replyNum);
                if (titleView != null) {
                    showCount();
                }
                // Either level may be null. Then no line is added, but the count above has still
                // been raised and the listener is still told.
                PaiReplyEntity reply = callBackEntity.getReply() == null ? null : callBackEntity.getReply().getData();
                if (listView != null && reply != null) {
                    // Index 0 puts the newest comment above the ones loaded from the server.
                    listView.addView(line(listView.getContext(), reply.getContent()), 0);
                }
                if (onReplyListener != null) {
                    onReplyListener.onReply(callBackEntity);
                }
                // Returning null satisfies the Function1 signature that expects Unit.
                return null;
            }
        });
    }
}
