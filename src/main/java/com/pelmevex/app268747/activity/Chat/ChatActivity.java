package com.pelmevex.app268747.activity.Chat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app268747.activity.Chat.adapter.ChatMoreOptionAdapter;
import com.pelmevex.app268747.base.BaseActivity;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;

import h.c.a.b0.ChatMessageUtil;
import h.e0.c.h.ChatCallbacks;
import h.e0.c.h.ConversationRepository;
import h.k0.c.j.UserManager;
import h.k0.i.ContextProvider;
import lib.base.core.config.ImConfig;
import lib.common.chat.sender.ImMessageSender;
import lib.common.util.ToastUtil;

/**
 * The conversation with a user (extras "uid", "nickname", "headimagename" = the user's avatar) or
 * a group ("chatType" 2): the messages of the IM back end in use (ImConfig.imType 1 Hyphenate,
 * else the app's own), a text box that sends text, and the "more" panel.
 */
public class ChatActivity extends BaseActivity implements ChatCallbacks.Listener,
        ConversationRepository.OnConversationChangedListener {

    /** The uid of the user (or the id of the group) of the conversation shown last. */
    public static String toUserUid;

    private static final int MSG_REFRESH = 2;

    private String uid;
    private int chatType;
    private ChatActivityAdapter adapter;
    private LinearLayoutManager layoutManager;
    private EditText etContent;
    private RecyclerView rvMore;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_REFRESH && adapter != null) {
                adapter.requestRefresh();
            }
        }
    };

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        setSlideBack();
        uid = getIntent().getStringExtra("uid");
        String nickname = getIntent().getStringExtra("nickname");
        String partnerAvatar = getIntent().getStringExtra("headimagename");
        chatType = getIntent().getIntExtra("chatType", 1);
        toUserUid = uid;
        ((TextView) findViewById(R.id.tv_title)).setText(nickname);
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (ImConfig.imType == 1) {
            EMClient.getInstance().chatManager().getConversation(uid, ChatMessageUtil.toConversationType(chatType), true);
        }
        ConversationRepository.instance.addListener(this);
        RecyclerView rvChat = findViewById(R.id.rv_chat);
        layoutManager = new LinearLayoutManager(this);
        rvChat.setLayoutManager(layoutManager);
        adapter = new ChatActivityAdapter(this, uid, nickname, partnerAvatar, UserManager.getInstance().getAvatar(),
                chatType, uid, handler, this);
        adapter.setValueCallback(new ChatActivityAdapter.OnItemActionListener() {
            @Override
            public void onStringSelected(String value) {
                sendText(value);
            }
        });
        rvChat.setAdapter(adapter);

        rvMore = findViewById(R.id.rv_more);
        rvMore.setLayoutManager(new GridLayoutManager(this, 4));
        ChatMoreOptionAdapter moreAdapter = new ChatMoreOptionAdapter(this);
        moreAdapter.setData(Arrays.asList(getResources().getStringArray(R.array.chat_more_options)));
        rvMore.setAdapter(moreAdapter);
        findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvMore.setVisibility(rvMore.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etContent.getText().toString();
                if (!TextUtils.isEmpty(text.trim())) {
                    sendText(text);
                    etContent.setText("");
                }
            }
        });
        adapter.restartDelayedTasks();
    }

    /**
     * The layout manager of the message list.
     */
    public LinearLayoutManager getListView() {
        return layoutManager;
    }

    /**
     * Sends the text to the conversation's user or group over the IM back end in use.
     */
    private void sendText(String text) {
        if (ImConfig.imType == 1) {
            EMMessage message = EMMessage.createTxtSendMessage(text, uid);
            message.setChatType(chatType == 2 ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
            message.setFrom(String.valueOf(UserManager.getInstance().getUid()));
            message.setAttribute("fromid", String.valueOf(UserManager.getInstance().getUid()));
            message.setAttribute("from", UserManager.getInstance().getUserName());
            message.setAttribute("fheadimg", UserManager.getInstance().getAvatar());
            EMClient.getInstance().chatManager().sendMessage(message);
            adapter.restartDelayedTasks();
        } else {
            QfMessage message = new QfMessage();
            message.setType(1);
            message.setContent(text);
            message.setConversation_id(uid);
            ImMessageSender.INSTANCE.sendTextMessage(chatType, message, this);
        }
    }

    /**
     * After a Hyphenate message went out: the list of the conversation shown is brought up to date.
     */
    public static void synMsg(EMMessage message, String toUid, int type, Object extra) {
        Context context = ContextProvider.getCurrentContext();
        if (context instanceof ChatActivity && TextUtils.equals(((ChatActivity) context).uid, toUid)) {
            ((ChatActivity) context).handler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    /**
     * Logs a message that could not be sent: its kind, its file, the error code and text.
     */
    public static void saveLog(EMMessage.Type type, String path, int code, String error) {
        ToastUtil.e("ChatActivity", "send failed: " + type + " " + path + " " + code + " " + error);
    }

    @Override
    public void onSuccess(@NotNull QfMessage message) {
        adapter.restartDelayedTasks();
    }

    @Override
    public void onFailure(@NotNull QfMessage message, int code, @NotNull String error) {
        adapter.restartDelayedTasks();
    }

    @Override
    public void onConversationChanged(QfConversation conversation) {
        if (conversation.getId() != null && conversation.getId().equals(uid)) {
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter.getPlayer() != null) {
            adapter.getPlayer().stopPlayVoice();
        }
    }

    @Override
    protected void onDestroy() {
        ConversationRepository.instance.removeListener(this);
        super.onDestroy();
    }
}
