package com.qianfanyun.base.wedgit;

import android.app.Dialog;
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
import com.qianfanyun.base.wedgit.custom.ReplyConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import lib.common.util.ToastUtil;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The reply box of a forum thread, set up the way web pages set it up (ReplyConfig): a title, a
 * text field with the config's hint and a send button. The sent reply is handed to the reply
 * listener and the box closes.
 */
public class JsReplyView extends DialogFragment {

    interface ThreadReplyApi {
        @FormUrlEncoded
        @POST("forum/reply")
        Call<BaseEntity<PaiReplyCallBackEntity>> reply(@Field("fid") int fid, @Field("tid") int tid,
                                                        @Field("reply_id") String replyId, @Field("to_uid") String toUid,
                                                        @Field("content") String content, @FieldMap Map<String, String> params);
    }

    /**
     * Told of a reply that was sent.
     */
    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity callBackEntity);
    }

    private ReplyConfig config;
    private Map<String, String> params;
    private int fid;
    private int tid;
    private String replyId;
    private String toUid;
    private OnReplyListener onReplyListener;
    private EditText input;

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    /**
     * Opens the box for a reply to thread tid of forum fid, to reply replyId (0 the thread itself)
     * by user toUid.
     *
     * @param params       fields about the client sent with the reply
     * @param toThread     whether the reply is to the thread (not to one of its replies)
     * @param floor        the floor replied to (0 the thread)
     * @param quoteId      the reply quoted ("0" none)
     * @param quoteContent the text replied to
     * @param attaches     pictures already picked (none)
     */
    public void show(FragmentManager manager, ReplyConfig config, Map<String, String> params, boolean toThread, int floor,
                     int fid, int tid, String replyId, String toUid, String quoteId, String quoteContent, List<String> attaches) {
        this.config = config;
        this.params = params == null ? new HashMap<String, String>() : params;
        this.fid = fid;
        this.tid = tid;
        this.replyId = replyId;
        this.toUid = toUid;
        Bundle args = new Bundle();
        args.putSerializable("config", config);
        args.putSerializable("params", new HashMap<>(this.params));
        args.putInt("fid", fid);
        args.putInt("tid", tid);
        args.putString("replyId", replyId);
        args.putString("toUid", toUid);
        setArguments(args);
        show(manager, "js_reply");
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            config = (ReplyConfig) getArguments().getSerializable("config");
            params = (Map<String, String>) getArguments().getSerializable("params");
            fid = getArguments().getInt("fid");
            tid = getArguments().getInt("tid");
            replyId = getArguments().getString("replyId");
            toUid = getArguments().getString("toUid");
        }
        Dialog dialog = new Dialog(requireContext());
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setText((config.page_title_pre == null ? "" : config.page_title_pre)
                + (config.page_title_after == null ? "" : config.page_title_after));
        root.addView(title);
        LinearLayout row = new LinearLayout(requireContext());
        input = new EditText(requireContext());
        input.setHint(config.contentPlaceholder);
        row.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(requireContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        row.addView(send);
        root.addView(row);
        dialog.setContentView(root);
        return dialog;
    }

    private void send() {
        String content = input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入内容");
            return;
        }
        ApiClient.getInstance().create(ThreadReplyApi.class).reply(fid, tid, replyId, toUid, content, params)
                .enqueue(new JsonCallback<BaseEntity<PaiReplyCallBackEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiReplyCallBackEntity> entity) {
                        if (onReplyListener != null && entity.getData() != null) {
                            onReplyListener.onReply(entity.getData());
                        }
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> entity, int ret) {
                        ToastUtil.show(entity.getText() + "");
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
