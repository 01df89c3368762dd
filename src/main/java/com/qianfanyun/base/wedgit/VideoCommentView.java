/*
 * A dialog that sends a comment on a video, or a reply to one of its comments. show keeps the
 * target ids in fields and also copies them into the arguments. onCreateDialog reads them back
 * from the arguments, so a fragment rebuilt by the system still knows its target. The dialog holds
 * an optional quote, a text field and a send button. send posts the text with VideoApi and waits
 * for the server's answer before handing it on.
 */
package com.qianfanyun.base.wedgit;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import api.VideoApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import lib.common.util.ToastUtil;
import retrofit2.Call;

/**
 * The reply box of a video: comments on video sideId (replyId 0) or replies to comment replyId;
 * a sent reply is handed to the success listener and the box closes.
 */
public class VideoCommentView extends DialogFragment {

    private int type;
    private int sideId;
    private int replyId;
    /**
     * The name put after "回复 " in the field's hint.
     */
    private String toName;
    /**
     * Called with the data the server returns for a sent reply.
     */
    private Function1<PaiReplyCallBackEntity, Unit> onCommentSuccess;
    /**
     * Built in onCreateDialog and read by send, so send needs the dialog to exist first.
     */
    private EditText input;

    /** The kind of item commented on (1 a paid-content video). */
    public void setType(int type) {
        this.type = type;
    }

    public void setOnCommentSuccess(Function1<PaiReplyCallBackEntity, Unit> onCommentSuccess) {
        this.onCommentSuccess = onCommentSuccess;
    }

    /**
     * @param quote the text replied to, shown above the field (empty: none)
     */
    public void show(FragmentManager manager, int sideId, int replyId, String toName, String quote, boolean withImage, int maxImages) {
        this.sideId = sideId;
        this.replyId = replyId;
        this.toName = toName;
        // The arguments are what survive when the fragment is rebuilt; the fields alone would be
        // lost.
        Bundle args = new Bundle();
        args.putString("quote", quote);
        args.putInt("sideId", sideId);
        args.putInt("replyId", replyId);
        args.putString("toName", toName);
        setArguments(args);
        show(manager, "video_comment");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Overwrites the fields set by show with the same values, or restores them after the
        // fragment is rebuilt.
        if (getArguments() != null) {
            sideId = getArguments().getInt("sideId");
            replyId = getArguments().getInt("replyId");
            toName = getArguments().getString("toName");
        }
        // The quote lives only in the arguments, never in a field.
        String quote = getArguments() == null ? null : getArguments().getString("quote");
        // A null or empty quote adds no quote line at all.
        if (!TextUtils.isEmpty(quote)) {
            TextView quoteView = new TextView(requireContext());
            quoteView.setTextColor(Color.GRAY);
            // A long quote stops after two lines and ends with an ellipsis.
            quoteView.setMaxLines(2);
            quoteView.setEllipsize(TextUtils.TruncateAt.END);
            quoteView.setText(quote);
            root.addView(quoteView);
        }
        LinearLayout layout = new LinearLayout(requireContext());
        root.addView(layout);
        input = new EditText(requireContext());
        input.setHint("回复 " + toName);
        // Zero width with weight 1 lets the field take all the row's space that the button leaves.
        layout.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(requireContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        layout.addView(send);
        dialog.setContentView(root);
        return dialog;
    }

    private void send() {
        // The text is trimmed, so input of spaces alone counts as empty and is not sent.
        final String content = input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入内容");
            return;
        }
        ApiClient.getInstance().create(VideoApi.class).reply(sideId, replyId, content)
                .enqueue(new JsonCallback<BaseEntity<PaiReplyCallBackEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiReplyCallBackEntity> entity) {
                        // With no listener set, or no data in the answer, the box still closes.
                        if (onCommentSuccess != null && entity.getData() != null) {
                            onCommentSuccess.invoke(entity.getData());
                        }
                        // dismissAllowingStateLoss lets the answer close the box even after the
                        // host has saved its state.
                        dismissAllowingStateLoss();
                    }

                    // Any other server code, and any failed request, leaves the box open with the
                    // text still in it.
                    @Override
                    public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
