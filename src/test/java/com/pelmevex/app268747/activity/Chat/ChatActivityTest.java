/*
 * Drives ChatActivity and the chat list adapters under Robolectric. The message source is chosen
 * by the static ImConfig.imType: tests set it to 1 to read EMClient conversations, and tearDown
 * puts it back to 0. Each test first writes its messages into storage, then opens the screen with
 * open(), which records the controller for tearDown. It then lays the list out with list(), so
 * rows exist for row() and the text checks. Each test uses its own conversation id, so its list
 * holds only the messages it wrote.
 */
package com.pelmevex.app268747.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app268747.activity.Chat.adapter.ChatFriendAdapter;
import com.pelmevex.app268747.activity.Chat.adapter.ChatNearByDelegateAdapter;
import com.pelmevex.app268747.activity.My.PersonHomeActivity;
import com.pelmevex.app268747.activity.My.PersonHomeActivityTest;
import com.pelmevex.app268747.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app268747.entity.chat.ChatFriendEntity;
import com.pelmevex.app268747.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import h.e0.c.h.ConversationRepository;
import lib.base.core.config.ImConfig;
import qf.im.core.db.MessageDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Every controller made by open(); tearDown takes each through pause, stop and destroy, even
     * when an assertion failed midway.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Events this test object got through onEvent while it was registered on the app's bus.
     */
    private final List<Object> posted = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // imType is static, so a test that switched it to 1 would otherwise carry it into the next
        // test.
        ImConfig.imType = 0;
        // Only the packet test registers, so the check keeps other tests from unregistering an
        // object that never registered.
        if (MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().unregister(this);
        }
    }

    /**
     * Receives ChatRedPacketEntity posts while this object is registered on MyApplication's bus.
     */
    public void onEvent(ChatRedPacketEntity packet) {
        posted.add(packet);
    }

    /** A message of the app's own IM in conversation conv (content and ext as JSON). */
    private static QfMessage qf(String conv, int chatType, int type, int direct, String content, String ext) {
        // The id is conv followed by System.nanoTime(), so repeated calls in one conversation
        // don't replace each other in insertOrReplace. send_status is always 2 and send_time is
        // the current time.
        QfMessage message = JSON.parseObject("{\"id\":\"" + conv + System.nanoTime() + "\",\"conversation_id\":\"" + conv
                + "\",\"chat_type\":" + chatType + ",\"type\":" + type + ",\"direct\":" + direct + ",\"send_status\":2,\"send_time\":"
                + System.currentTimeMillis() + "}", QfMessage.class);
        // content and ext are set through setters instead of being put into the hand-built JSON,
        // so their own quotes need no escaping.
        message.setContent(content);
        message.setExt(ext);
        // Stored before the screen opens, so the activity finds it when it loads the conversation;
        // the returned object lets tests check state changed in place.
        MessageDao.INSTANCE.insertOrReplace(message);
        return message;
    }

    private ChatActivity open(String uid, int chatType) throws InterruptedException {
        // The tests pass chatType 1 for single chats and 2 for group chats.
        Intent intent = new Intent().putExtra("uid", uid).putExtra("nickname", "阿花").putExtra("chatType", chatType);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        opened.add(controller);
        // 100 ms of looper time lets loading posted during setup finish before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return controller.get();
    }

    private static RecyclerView list(ChatActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_chat);
        // 40000 px tall so every row of these short conversations is laid out. On a screen-high
        // list, rows below the bottom would have no holder, and row() would fail on them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list;
    }

    private static List<Integer> viewTypes(RecyclerView list) {
        List<Integer> types = new ArrayList<>();
        // Types come from the adapter rather than from laid-out rows, so even rows that were never
        // bound are counted.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        return types;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out, so callers
        // run list() first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void eachKindOfOwnImMessageGetsItsRowAndEveryRowDraws() throws Exception {
        String c = "qf-kinds";
        // Arguments are conversation, chat type, message type, direct (0 or 1), content and ext;
        // the same text type gives row type 0 with direct 0 and 1 with direct 1, as asserted
        // below.
        qf(c, 1, 1, 0, "你好", "{}");
        qf(c, 1, 1, 1, "在吗", "{}");
        // Message types 2 to 5 take their details as JSON in content, each with its own keys.
        qf(c, 1, 2, 0, "{\"url\":\"https://example.invalid/a.jpg\",\"width\":100,\"height\":80}", "{}");
        qf(c, 1, 3, 1, "{\"url\":\"https://example.invalid/v.amr\",\"length\":5}", "{}");
        qf(c, 1, 4, 0, "{\"url\":\"https://example.invalid/v.mp4\",\"cover\":\"https://example.invalid/c.jpg\"}", "{}");
        qf(c, 1, 5, 1, "{\"address\":\"西湖\",\"lat\":30.2,\"lng\":120.1}", "{}");
        qf(c, 1, -1, 1, "", "{}");
        // These four are all message type 1 but carry red_packet, sayHi, card or showType in ext,
        // and each gets a row type other than the plain text row's 0 (25, 20, 24 and 35 below).
        qf(c, 1, 1, 0, "[红包]", "{\"red_packet\":{\"id\":3,\"msg\":\"恭喜发财\"}}");
        qf(c, 1, 1, 0, "hi", "{\"sayHi\":{\"age\":\"26\",\"msg\":\"你好呀\"}}");
        qf(c, 1, 1, 1, "[名片]", "{\"card\":{\"title\":\"名片\"}}");
        qf(c, 1, 1, 0, "推送", "{\"showType\":100,\"showData\":\"{}\"}");
        RecyclerView list = list(open(c, 1));
        // One type per stored message, in the order written; for example position 6, the type -1
        // message with empty content, maps to 40.
        assertEquals(java.util.Arrays.asList(0, 1, 3, 6, 9, 4, 40, 25, 20, 24, 35), viewTypes(list));
        // A holder for each of the 11 rows shows every one was created and bound during the tall
        // layout.
        for (int i = 0; i < 11; i++) {
            assertNotNull("row " + i + " drawn", list.findViewHolderForAdapterPosition(i));
        }
        String shown = com.pelmevex.app268747.ServerTestBase.texts(list);
        // texts() collects only visible TextViews; the collected text is passed as the message, so
        // a failure shows what was on screen.
        assertTrue(shown, shown.contains("你好") && shown.contains("在吗") && shown.contains("你撤回了一条消息"));
    }

    @Test
    public void eachKindOfHyphenateMessageGetsItsRow() throws Exception {
        // From here the screen reads EMClient conversations, until tearDown resets the setting.
        ImConfig.imType = 1;
        String c = "em-kinds";
        // With true the conversation is created if absent, so messages can be inserted before the
        // screen opens.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(c, EMConversation.EMConversationType.Chat, true);
        EMMessage text = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        text.addBody(new EMTextMessageBody("你好"));
        EMMessage image = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        // The file paths don't exist; this test checks only row types and text.
        image.addBody(new EMImageMessageBody(new File("/nonexistent.jpg")));
        EMMessage voice = EMMessage.createReceiveMessage(EMMessage.Type.VOICE);
        voice.addBody(new EMVoiceMessageBody(new File("/nonexistent.amr"), 3));
        EMMessage location = EMMessage.createReceiveMessage(EMMessage.Type.LOCATION);
        location.addBody(new EMLocationMessageBody("西湖", 30.2, 120.1));
        EMMessage call = EMMessage.createSendMessage(EMMessage.Type.TXT);
        call.addBody(new EMTextMessageBody("语音通话"));
        // A text message flagged is_voice_call is expected to get its own row type (12), not a
        // text row.
        call.setAttribute("is_voice_call", true);
        EMMessage packet = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        packet.addBody(new EMTextMessageBody("[红包]"));
        // A received text whose red_packet attribute is set maps to 25, the same row type as the
        // own-IM packet in the first test.
        packet.setAttribute("red_packet", new org.json.JSONObject("{\"id\":3}"));
        long time = System.currentTimeMillis();
        for (EMMessage message : new EMMessage[]{text, image, voice, location, call, packet}) {
            // Each message is 1 ms later than the one before and gets its own id ("em" plus the
            // raised time), so all six are kept in insertion order; all come from user 9.
            message.setMsgTime(time++);
            message.setFrom("9");
            message.setMsgId("em" + time);
            conversation.insertMessage(message);
        }
        RecyclerView list = list(open(c, 1));
        // For example the received voice gives 7 and the sent call 12, so received and sent
        // messages of one kind don't share a type.
        assertEquals(java.util.Arrays.asList(0, 2, 7, 5, 12, 25), viewTypes(list));
        assertTrue(com.pelmevex.app268747.ServerTestBase.texts(list).contains("你好"));
    }

    @Test
    public void textIsSentOverEitherImAndShownAsSent() throws Exception {
        // chatType 1 with imType still at 0, so the send goes through the app's own IM.
        ChatActivity activity = open("qf-send", 1);
        ((EditText) activity.findViewById(R.id.et_content)).setText("明天见");
        activity.findViewById(R.id.btn_send).performClick();
        // Read back right after the click, so the send path must have stored the message within
        // performClick.
        QfMessage sent = ConversationRepository.instance.getConversation("qf-send", 1).getMessageList().get(0);
        assertEquals("明天见", sent.getContent());
        // Status 2 right after the click, the same value qf() gives stored messages.
        assertEquals(2, sent.getSend_status());
        // The list refresh happens in posted work, so looper time is run before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        RecyclerView list = list(activity);
        // One row, with type 1, the type a stored text with direct 1 gets in the first test.
        assertEquals(java.util.Arrays.asList(1), viewTypes(list));
        assertEquals("", ((EditText) activity.findViewById(R.id.et_content)).getText().toString());

        // The second half sends over EMClient; chatType 2 opens a group chat, so the outgoing
        // message must carry ChatType.GroupChat.
        ImConfig.imType = 1;
        ChatActivity em = open("em-send", 2);
        ((EditText) em.findViewById(R.id.et_content)).setText("大家好");
        em.findViewById(R.id.btn_send).performClick();
        // The message is taken from the GroupChat conversation of the same id, where the screen
        // put it.
        EMMessage out = EMClient.getInstance().chatManager().getConversation("em-send", EMConversation.EMConversationType.GroupChat).getAllMessages().get(0);
        assertEquals("大家好", ((EMTextMessageBody) out.getBody()).getMessage());
        assertEquals(EMMessage.ChatType.GroupChat, out.getChatType());
    }

    @Test
    public void longPressCopiesDeletesAndOffersRecallOnlyForOwnMessages() throws Exception {
        qf("qf-press", 1, 1, 0, "对方的话", "{}");
        qf("qf-press", 1, 1, 1, "我的话", "{}");
        ChatActivity activity = open("qf-press", 1);
        RecyclerView list = list(activity);

        // Row 1 holds the message stored with direct 1; its long press is expected to offer
        // recall.
        row(list, 1).findViewById(R.id.tv_chatcontent).performLongClick();
        // getLatestPopupWindow returns the popup the press just showed, so it is fetched again
        // after each press.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.tv_recall).getVisibility());
        popup.getContentView().findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the row's text on the clipboard as the first item of the primary clip.
        assertEquals("我的话", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Row 0 holds the message stored with direct 0, whose popup must hide recall.
        row(list, 0).findViewById(R.id.tv_chatcontent).performLongClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("no recall of others' messages", View.GONE, popup.getContentView().findViewById(R.id.tv_recall).getVisibility());
        // Delete removes the message from the stored conversation, not only from the list, so one
        // message is left.
        popup.getContentView().findViewById(R.id.tv_delete).performClick();
        QfConversation conversation = ConversationRepository.instance.getConversation("qf-press", 1);
        assertEquals(1, conversation.getMessageList().size());
        assertEquals("我的话", conversation.getMessageList().get(0).getContent());
    }

    @Test
    public void aFailedPictureIsSentAgainFromItsFailedMark() throws Exception {
        // The file is created only after the first send, which is expected to leave status 3; the
        // resend after it exists is expected to give 2.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "later.jpg");
        QfMessage message = new QfMessage();
        message.setType(2);
        message.setContent("{\"local_path\":\"" + picture.getPath() + "\",\"cover\":\"https://example.invalid/c.jpg\"}");
        message.setConversation_id("qf-resend");
        // Sent before the screen opens with a null callback, so the screen opens on an already
        // failed message.
        lib.common.chat.sender.ImMessageSender.INSTANCE.sendImageMessage(1, message, null);
        assertEquals(3, message.getSend_status());

        ChatActivity activity = open("qf-resend", 1);
        // msg_status is the failed mark that the test expects to be shown and then taps.
        View failed = row(list(activity), 0).findViewById(R.id.msg_status);
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertTrue(picture.createNewFile());
        failed.performClick();
        // The tap must open a Custom2btnDialog asking to resend; its confirm button does the
        // resend.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(com.pelmevex.app268747.ServerTestBase.texts(dialog.getWindow().getDecorView()).contains("重发该消息"));
        ((com.qianfanyun.base.wedgit.dialog.Custom2btnDialog) dialog).getConfirmButton().performClick();
        // The message object the sender changed in place is the one checked, so its status is read
        // directly.
        assertEquals(2, message.getSend_status());
    }

    @Test
    public void aTappedVoiceIsMarkedHeardAndPlaysUntilTappedAgain() throws Exception {
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hi.amr");
        assertTrue(voice.createNewFile());
        // Media info is registered for the file's path so ShadowMediaPlayer can take it as a data
        // source, with 3000 ms length and no preparation delay.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(voice.getPath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        // A received voice with local_path; the unread dot is expected until the first tap.
        QfMessage message = qf("qf-voice", 1, 3, 0, "{\"local_path\":\"" + voice.getPath() + "\",\"length\":3}", "{}");
        ChatActivity activity = open("qf-voice", 1);
        RecyclerView list = list(activity);
        View dot = row(list, 0).findViewById(R.id.iv_unread_voice);
        assertEquals(View.VISIBLE, dot.getVisibility());
        row(list, 0).findViewById(R.id.ll_voice).performClick();
        ChatActivityAdapter adapter = (ChatActivityAdapter) list.getAdapter();
        assertTrue(adapter.getPlayer().isPlaying());
        // The listened flag is set on the content object of the message qf() returned, which also
        // hides the dot.
        assertTrue(((com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent) message.getContentObject()).getListened());
        assertEquals(View.INVISIBLE, dot.getVisibility());
        // list() lays the list out again because the row may have been rebound after the first
        // tap; the second tap stops playback, and the adapter then holds no player.
        row(list(activity), 0).findViewById(R.id.ll_voice).performClick();
        assertEquals(null, adapter.getPlayer());
    }

    @Test
    public void groupRowsNameTheSenderAndSingleChatRowsDoNot() throws Exception {
        // In a group chat the sender's name comes from from_nickname in ext.
        qf("qf-group", 2, 1, 0, "早", "{\"from_uid\":\"7\",\"from_nickname\":\"老王\"}");
        qf("qf-single", 1, 1, 0, "早", "{\"from_uid\":\"9\",\"from_nickname\":\"阿花\"}");
        TextView name = row(list(open("qf-group", 2)), 0).findViewById(R.id.tv_receive_name);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("老王", name.getText().toString());
        name = row(list(open("qf-single", 1)), 0).findViewById(R.id.tv_receive_name);
        // A single chat hides the name row even though ext carries a nickname.
        assertEquals(View.GONE, name.getVisibility());
    }

    @Test
    public void tappingAPictureOpensTheViewerAndAPacketGoesToItsHelper() throws Exception {
        // Registered so the packet tap's event lands in posted; tearDown unregisters it.
        MyApplication.getBus().register(this);
        qf("901", 1, 2, 0, "{\"url\":\"https://example.invalid/a.jpg\",\"width\":100,\"height\":80}", "{}");
        // This packet uses red_packet_id and red_packet_msg; the posted entity's pid is expected
        // to equal red_packet_id, 3.
        qf("901", 1, 1, 0, "[红包]", "{\"red_packet\":{\"red_packet_id\":3,\"red_packet_msg\":\"恭喜发财\"},\"from_uid\":\"9\"}");
        ChatActivity activity = open("901", 1);
        RecyclerView list = list(activity);
        row(list, 0).findViewById(R.id.iv_receive_Picture).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveChatActivity.class.getName(), viewer.getComponent().getClassName());

        PersonHomeActivityTest.forgetLastTap();
        row(list, 1).findViewById(R.id.row_rec_pic).performClick();
        // Exactly one event, so one tap posts one packet.
        assertEquals(1, posted.size());
        assertEquals(3, ((ChatRedPacketEntity) posted.get(0)).getPid());
    }

    @Test
    public void aWebAddressWithoutSchemeInATextOpensAsAWebPage() throws Exception {
        qf("902", 1, 1, 0, "看看 www.example.com/sale", "{}");
        TextView text = row(list(open("902", 1)), 0).findViewById(R.id.tv_chatcontent);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        // The start is read from the application's shadow, where it is expected whatever context
        // the span starts it from.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Class and url are compared as one string, so a failure shows both.
        assertEquals(SystemWebviewActivity.class.getName() + " http://www.example.com/sale", page.getComponent().getClassName() + " " + page.getStringExtra("url"));
    }

    @Test
    public void theFriendListEndsInItsFooterAndOpensAFriendsHomePage() {
        PersonHomeActivityHost host = new PersonHomeActivityHost();
        List<ChatFriendEntity.ChatFriendData> friends = JSON.parseArray("[{\"user_id\":9,\"user_name\":\"阿花\"}]", ChatFriendEntity.ChatFriendData.class);
        // One friend gives two items: the friend row at 0 and the footer at 1.
        ChatFriendAdapter adapter = new ChatFriendAdapter(host.activity, friends, host.handler);
        assertEquals(2, adapter.getItemCount());
        // The holder is built with a FrameLayout parent outside any RecyclerView and bound by
        // hand, so the footer state set next is the one it shows.
        RecyclerView.ViewHolder footer = adapter.createViewHolder(new FrameLayout(host.activity), adapter.getItemViewType(1));
        // In footer state 1106, tapping tv_footer_again is expected to put message 1103 on the
        // handler given to the adapter.
        adapter.setFooterState(1106);
        adapter.bindViewHolder(footer, 1);
        footer.itemView.findViewById(R.id.tv_footer_again).performClick();
        // The handler's looper is never idled here, so the message is still queued for hasMessages
        // to see.
        assertTrue(host.handler.hasMessages(1103));

        // Logs in as user 5 before the friend row is tapped; the page opened is the friend's, uid
        // 9.
        PersonHomeActivityTest.login(5);
        RecyclerView.ViewHolder friend = adapter.createViewHolder(new FrameLayout(host.activity), adapter.getItemViewType(0));
        adapter.bindViewHolder(friend, 0);
        friend.itemView.performClick();
        Intent home = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("9", home.getStringExtra("uid"));
    }

    @Test
    public void theNearbyListDrawsOnlyNearbyPeopleAndEndsInItsLoadMoreFooter() {
        PersonHomeActivityHost host = new PersonHomeActivityHost();
        RecyclerView list = new RecyclerView(host.activity);
        com.alibaba.android.vlayout.VirtualLayoutManager layoutManager = new com.alibaba.android.vlayout.VirtualLayoutManager(host.activity);
        list.setLayoutManager(layoutManager);
        // The adapter gets the list's recycled pool and the same VirtualLayoutManager the list
        // lays out with.
        ChatNearByDelegateAdapter adapter = new ChatNearByDelegateAdapter(host.activity, list.getRecycledViewPool(), layoutManager);
        list.setAdapter(adapter);
        // Two feed items, type 141 with a user and type 1 with a title; the item count of 2 counts
        // the first and the footer only.
        adapter.setData(new com.google.gson.Gson().fromJson("{\"feed\":[{\"type\":141,\"data\":{\"user_id\":9,\"username\":\"阿花\","
                + "\"distance\":\"1.2km\"}},{\"type\":1,\"data\":{\"title\":\"帖子\"}}]}",
                com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity.DataEntity.class));
        adapter.setFooterState(1104);
        List<Integer> taps = new ArrayList<>();
        adapter.setOnFooterClickListener(taps::add);
        // Laid out at 1080×1920, so both holders exist for the clicks below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, adapter.getItemCount());
        String shown = com.pelmevex.app268747.ServerTestBase.texts(list);
        assertTrue(shown, shown.contains("阿花") && shown.contains("1.2km") && shown.contains("加载更多") && !shown.contains("帖子"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The footer click hands the current footer state, 1104, to the listener.
        assertEquals(java.util.Arrays.asList(1104), taps);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the person row starts a screen with the person's user_id as the uid extra.
        assertEquals("9", shadowOf(host.activity).getNextStartedActivity().getStringExtra("uid"));
    }

    /** An activity to host the lists as their callers would, and the handler it is given. */
    private static class PersonHomeActivityHost {
        /**
         * A plain activity built through setup, enough for the adapters' inflating and starting of
         * screens.
         */
        final android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        /**
         * Bound to the main looper, which these tests never idle, so messages sent to it stay
         * queued.
         */
        final Handler handler = new Handler(Looper.getMainLooper());
    }
}
