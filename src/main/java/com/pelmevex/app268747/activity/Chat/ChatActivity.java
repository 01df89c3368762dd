/*
 * Runs a chat on one of two IM back ends, chosen by ImConfig.imType. init reads the partner
 * extras, registers for conversation changes, and wires the message list, the options grid and the
 * send button. Each outgoing message goes through sendText, sendLocation or sendFile, which build
 * either a Hyphenate EMMessage, sent by sendHyphenate, or a QfMessage handed to ImMessageSender
 * with this activity as the callback. List refreshes come from conversation changes, synMsg and
 * the send callbacks, through the main-thread handler or adapter.restartDelayedTasks. Picked media
 * arrive in onActivityResult, which copies them into the chat file folder before sendFile sends
 * the copy.
 */
package com.pelmevex.app268747.activity.Chat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app268747.activity.Chat.adapter.ChatMoreOptionAdapter;
import com.pelmevex.app268747.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.entity.MapAddressResultData;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfImageMessageContent;
import com.wangjing.dbhelper.model.im.content.QfLocationMessageContent;
import com.wangjing.dbhelper.model.im.content.QfVideoMessageContent;
import com.wangjing.utilslibrary.video.VideoUtils;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.base.core.AppPaths;

import h.c.a.b0.ChatMessageUtil;
import h.e0.c.h.ChatCallbacks;
import h.e0.c.h.ConversationRepository;
import h.k0.c.j.UserManager;
import h.k0.i.ContextProvider;
import lib.base.core.config.ImConfig;
import lib.common.chat.sender.ImMessageSender;
import lib.common.util.ToastUtil;
import lib.data.api.event.callback.DataCallback;
import shared.kit.util.image.BitmapUtils;

/**
 * The conversation with a user (extras "uid", "nickname", "headimagename" = the user's avatar) or
 * a group ("chatType" 2): the messages of the IM back end in use (ImConfig.imType 1 Hyphenate,
 * else the app's own), a text box that sends text, and the "more" panel, whose options send a
 * place, a picture, a video, a file (Hyphenate only) or a photo taken, give the user a gift or send
 * a red packet.
 */
public class ChatActivity extends BaseActivity implements ChatCallbacks.Listener,
        ConversationRepository.OnConversationChangedListener {

    /** The uid of the user (or the id of the group) of the conversation shown last. */
    public static String toUserUid;

    /**
     * This is a handler what-code, kept apart from the request codes below, so sharing the value 2
     * with REQUEST_VIDEO causes no clash.
     */
    private static final int MSG_REFRESH = 2;
    /**
     * Request codes for startActivityForResult. onActivityResult also passes them to sendFile as
     * the kind of message, mapping REQUEST_CAMERA to REQUEST_IMAGE.
     */
    private static final int REQUEST_IMAGE = 1;
    private static final int REQUEST_VIDEO = 2;
    private static final int REQUEST_FILE = 3;
    private static final int REQUEST_CAMERA = 4;

    private String uid;
    private int chatType;
    private ChatActivityAdapter adapter;
    private LinearLayoutManager layoutManager;
    private EditText etContent;
    private RecyclerView rvMore;

    /**
     * Bound to the main looper, so a refresh posted from any thread runs on the UI thread. The
     * adapter null check covers a message arriving before init has built the adapter.
     */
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
        // A missing "chatType" extra means 1; in this class only the value 2 is treated as a
        // group.
        chatType = getIntent().getIntExtra("chatType", 1);
        // Stored in the static field, so it names the conversation opened most recently; nothing
        // in this class clears it.
        toUserUid = uid;
        ((TextView) findViewById(R.id.tv_title)).setText(nickname);
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (ImConfig.imType == 1) {
            // The last argument asks Hyphenate to create the conversation if it does not exist
            // yet.
            EMClient.getInstance().chatManager().getConversation(uid, ChatMessageUtil.toConversationType(chatType), true);
        }
        // Paired with removeListener in onDestroy; without that call the repository would keep
        // calling this activity after it is gone.
        ConversationRepository.instance.addListener(this);
        RecyclerView rvChat = findViewById(R.id.rv_chat);
        layoutManager = new LinearLayoutManager(this);
        rvChat.setLayoutManager(layoutManager);
        // uid is passed twice, once as the partner and once as the conversation id.
        adapter = new ChatActivityAdapter(this, uid, nickname, partnerAvatar, UserManager.getInstance().getAvatar(),
                chatType, uid, handler, this);
        // A string chosen inside a message item is sent as a new text message.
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
        // Copied into an ArrayList because the list from Arrays.asList does not support remove.
        List<String> options = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.chat_more_options)));
        if (ImConfig.imType != 1) {
            // the app's own IM has no file messages
            options.remove("文件");
        }
        if (chatType == 2) {
            // a gift goes to a user, not to a group
            options.remove("礼物");
        }
        moreAdapter.setData(options);
        moreAdapter.setOnOptionClickListener(new ChatMoreOptionAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClick(String title) {
                onMoreOption(title);
            }
        });
        rvMore.setAdapter(moreAdapter);
        findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the more button shows or hides the options grid.
                rvMore.setVisibility(rvMore.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etContent.getText().toString();
                // The trim is used only to reject blank input; the text is sent untrimmed. So "
                // hi " goes out with its spaces, while "   " sends nothing and stays in the box.
                if (!TextUtils.isEmpty(text.trim())) {
                    sendText(text);
                    etContent.setText("");
                }
            }
        });
        // Run once the adapter and its callbacks are in place, as after each send below.
        adapter.restartDelayedTasks();
    }

    /**
     * The layout manager of the message list.
     */
    public LinearLayoutManager getListView() {
        return layoutManager;
    }

    /**
     * Carries out an option of the "more" panel: choose a place, pick a picture, video or file, take
     * a picture, give a gift or send a red packet.
     */
    private void onMoreOption(String title) {
        // Each case matches an entry of R.array.chat_more_options by its exact text, so a title
        // changed there reaches no case and tapping it does nothing.
        switch (title) {
            case "位置":
                // The empty coordinates with false open the map screen for choosing a place, not
                // only showing one. The chosen coordinates arrive as strings and are parsed here,
                // so a non-numeric value throws NumberFormatException.
                BaiduMapActivity.startWithCallBack(this, "", "", "", false, new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        sendLocation(Double.parseDouble(data.latitude), Double.parseDouble(data.lontitude), data.poi_name);
                    }
                });
                break;
            case "图片":
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE);
                break;
            case "视频":
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_VIDEO);
                break;
            case "文件":
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_FILE);
                break;
            case "拍摄":
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes into cameraFile through a FileProvider address, and the
                // write-permission flag lets the camera app open that address.
                camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile()));
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(camera, REQUEST_CAMERA);
                break;
            case "礼物":
                GiftSourceEntity gift = new GiftSourceEntity();
                gift.setType(4);
                // The uid must be numeric here; any other string throws NumberFormatException
                // before the dialog opens.
                gift.setToUid(Integer.parseInt(uid));
                gift.setTargetId(Integer.parseInt(uid));
                new GiftDialog().show(getSupportFragmentManager(), gift);
                break;
            case "红包":
                Intent packet = new Intent(this, SendRedPacketActivity.class);
                // A group chat (chatType 2) targets the group; any other chatType targets the
                // one-to-one chat with uid.
                packet.putExtra("red_packet_entity", new SendPacketEntity(chatType == 2
                        ? SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP
                        : SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, uid));
                startActivity(packet);
                break;
        }
    }

    /**
     * A picked picture, video or file, or the picture taken, is copied into the chat file folder
     * and sent under its own name (a provider's display name, else the address's last segment).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the camera, the picture is read from cameraFile whatever the intent carries. For the
        // other requests, a null intent or data address ends the method at the next check.
        Uri picked = requestCode == REQUEST_CAMERA ? Uri.fromFile(cameraFile()) : data == null ? null : data.getData();
        if (resultCode != RESULT_OK || picked == null) {
            return;
        }
        // The default name is the address's last segment, with "" prepended so that a null segment
        // still makes a String; File.getName keeps only the part after the last slash.
        String name = new File("" + picked.getLastPathSegment()).getName();
        // For a content address, the provider's display name replaces the default when it is
        // non-empty; try-with-resources closes the cursor.
        if (ContentResolver.SCHEME_CONTENT.equals(picked.getScheme())) {
            try (Cursor cursor = getContentResolver().query(picked, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(0))) {
                    name = cursor.getString(0);
                }
            }
        }
        // The time prefix keeps two files with the same name from overwriting each other; for
        // example, a.jpg picked at time 123 ms is saved as 123_a.jpg.
        File file = new File(AppPaths.CHAT_FILE_DIR, System.currentTimeMillis() + "_" + name);
        // Creates the chat file folder on first use, since the FileOutputStream below cannot
        // create missing folders.
        file.getParentFile().mkdirs();
        try (InputStream in = getContentResolver().openInputStream(picked); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; each pass copies up
            // to 8192 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // On a read or write failure the error is logged and nothing is sent.
            ToastUtil.e("ChatActivity", "cannot read " + picked + ": " + e);
            return;
        }
        // The camera picture is sent as a picture; the other request codes pass through as the
        // kind.
        sendFile(requestCode == REQUEST_CAMERA ? REQUEST_IMAGE : requestCode, file, name);
    }

    /**
     * Sends the text to the conversation's user or group over the IM back end in use.
     */
    private void sendText(String text) {
        // imType 1 is Hyphenate. Any other value uses the app's own IM, with message type 1 and
        // this activity as the result callback.
        if (ImConfig.imType == 1) {
            sendHyphenate(EMMessage.createTxtSendMessage(text, uid));
        } else {
            QfMessage message = new QfMessage();
            message.setType(1);
            message.setContent(text);
            message.setConversation_id(uid);
            ImMessageSender.INSTANCE.sendTextMessage(chatType, message, this);
        }
    }

    private void sendLocation(double latitude, double longitude, String address) {
        if (ImConfig.imType == 1) {
            // Hyphenate's location body takes the address first, then latitude and longitude.
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.LOCATION);
            message.addBody(new EMLocationMessageBody(address, latitude, longitude));
            sendHyphenate(message);
        } else {
            QfLocationMessageContent content = new QfLocationMessageContent();
            content.setLat(latitude);
            content.setLng(longitude);
            content.setAddress(address);
            // Type 5 is the place message of the app's own IM, as used in this class.
            ImMessageSender.INSTANCE.sendLocationMessage(chatType, newMessage(5, content), this);
        }
    }

    /**
     * Sends a picture (REQUEST_IMAGE), video (REQUEST_VIDEO) or file (REQUEST_FILE, Hyphenate only),
     * the file named as picked. A video's cover is its first frame, saved beside it; "" when no
     * frame can be read.
     */
    private void sendFile(int kind, File file, String name) {
        // Only a video gets a cover: its first frame, saved at quality 80 under the video's path
        // plus ".jpg", for example 123_a.mp4.jpg.
        String cover = kind != REQUEST_VIDEO ? null
                : BitmapUtils.saveBitmap(VideoUtils.getFirstFrame(file.getPath()), new File(file.getPath() + ".jpg"), 80, true);
        // A failed cover save becomes "", so neither back end gets null.
        cover = cover == null ? "" : cover;
        if (ImConfig.imType == 1) {
            EMMessage message;
            if (kind == REQUEST_IMAGE) {
                message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
                message.addBody(new EMImageMessageBody(file));
            } else if (kind == REQUEST_VIDEO) {
                message = EMMessage.createSendMessage(EMMessage.Type.VIDEO);
                message.addBody(new EMVideoMessageBody(file, cover, 0, file.length()));
            } else {
                // Any kind other than picture or video becomes a file message carrying the picked
                // name, because the copy on disk has the time prefix.
                message = EMMessage.createSendMessage(EMMessage.Type.FILE);
                EMNormalFileMessageBody body = new EMNormalFileMessageBody(file);
                body.setFileName(name);
                message.addBody(body);
            }
            sendHyphenate(message);
        } else if (kind == REQUEST_IMAGE) {
            QfImageMessageContent content = new QfImageMessageContent();
            content.setLocal_path(file.getPath());
            ImMessageSender.INSTANCE.sendImageMessage(chatType, newMessage(2, content), this);
        } else if (kind == REQUEST_VIDEO) {
            QfVideoMessageContent content = new QfVideoMessageContent();
            content.setLocal_path(file.getPath());
            content.setLocal_cover(cover);
            // The remote cover is left empty, and the local cover carries the saved frame.
            content.setCover("");
            content.setSize(file.length());
            ImMessageSender.INSTANCE.sendVideoMessage(chatType, newMessage(4, content), this);
        }
    }

    /** Where the system camera puts the picture it takes. */
    private File cameraFile() {
        // The same path is used for every shot, so a new picture replaces the last one;
        // onActivityResult reads it back from here.
        return new File(getCacheDir(), "camera.jpg");
    }

    /**
     * Builds a message for the app's own IM, addressed to this conversation, with the given type
     * code and content object.
     */
    private QfMessage newMessage(int type, Object content) {
        QfMessage message = new QfMessage();
        message.setType(type);
        message.setContentObject(content);
        message.setConversation_id(uid);
        return message;
    }

    /**
     * Sends a Hyphenate message to the conversation's user or group, as from the signed-in user.
     */
    private void sendHyphenate(EMMessage message) {
        message.setTo(uid);
        // chatType 2 sends to the group; any other value sends as a one-to-one chat.
        message.setChatType(chatType == 2 ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        // The sender is the signed-in user's uid, which is also copied, with the user name and
        // avatar, into the fromid, from and fheadimg attributes.
        message.setFrom(String.valueOf(UserManager.getInstance().getUid()));
        message.setAttribute("fromid", String.valueOf(UserManager.getInstance().getUid()));
        message.setAttribute("from", UserManager.getInstance().getUserName());
        message.setAttribute("fheadimg", UserManager.getInstance().getAvatar());
        EMClient.getInstance().chatManager().sendMessage(message);
        // Called after every Hyphenate send, as onSuccess and onFailure do for the app's own IM.
        adapter.restartDelayedTasks();
    }

    /**
     * After a Hyphenate message went out: the list of the conversation shown is brought up to date.
     */
    public static void synMsg(EMMessage message, String toUid, int type, Object extra) {
        // The method is static, so it finds the screen through the current context. Nothing
        // happens unless that context is a ChatActivity whose uid equals toUid.
        Context context = ContextProvider.getCurrentContext();
        if (context instanceof ChatActivity && TextUtils.equals(((ChatActivity) context).uid, toUid)) {
            ((ChatActivity) context).handler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    /**
     * Logs a message that could not be sent: its kind, its file, the error code and text.
     */
    public static void saveLog(EMMessage.Type type, String path, int code, String error) {
        // Only logs through ToastUtil.e; the message is neither changed nor sent again.
        ToastUtil.e("ChatActivity", "send failed: " + type + " " + path + " " + code + " " + error);
    }

    @Override
    public void onSuccess(@NotNull QfMessage message) {
        // Success and failure of a send through the app's own IM are handled alike.
        adapter.restartDelayedTasks();
    }

    @Override
    public void onFailure(@NotNull QfMessage message, int code, @NotNull String error) {
        adapter.restartDelayedTasks();
    }

    @Override
    public void onConversationChanged(QfConversation conversation) {
        // A change to any other conversation, or to one with a null id, is ignored.
        if (conversation.getId() != null && conversation.getId().equals(uid)) {
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops voice playback whenever the screen is paused.
        if (adapter.getPlayer() != null) {
            adapter.getPlayer().stopPlayVoice();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the listener added in init before the activity is torn down.
        ConversationRepository.instance.removeListener(this);
        super.onDestroy();
    }
}
