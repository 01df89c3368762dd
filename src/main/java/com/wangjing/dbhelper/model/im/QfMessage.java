package com.wangjing.dbhelper.model.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wangjing.dbhelper.model.im.content.QfImageMessageContent;
import com.wangjing.dbhelper.model.im.content.QfLocationMessageContent;
import com.wangjing.dbhelper.model.im.content.QfTextMessageContent;
import com.wangjing.dbhelper.model.im.content.QfVideoMessageContent;
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.UUID;

/**
 * A message of the app's own IM. Its kind is {@link #getType()}: -1 a recalled message, 0 a system
 * notice, 1 text, 2 picture, 3 voice, 4 video, 5 location. Direction 0 is received and 1 sent;
 * chat type 1 is a chat with one user and 2 a group chat. A sent message's send status is 1 while
 * sending, 2 once sent and 3 when sending failed; status 2 marks a message as read. The content
 * is the text of a text or notice message and the JSON of the content object of the others; the
 * ext is a JSON object of the extra data that cards, red packets and pushes carry.
 */
public class QfMessage {

    /**
     * Each new message gets a random UUID as its id and the current time in ms as its send time. A
     * stored message's values replace them through the setters.
     */
    private String id = UUID.randomUUID().toString();
    private String conversation_id;
    private int type;
    private int direct;
    /**
     * Defaults to a chat with one user; a group message must set 2.
     */
    private int chat_type = 1;
    private int send_status;
    private int status;
    private long send_time = System.currentTimeMillis();
    /**
     * content and ext are never null, because the setters map null to "" and "{}".
     */
    private String content = "";
    private String ext = "{}";

    /**
     * Transient: left out of Java serialization. contentObject and extObject are caches, rebuilt
     * from content and ext on first use.
     */
    private transient Object contentObject;
    private transient JSONObject extObject;
    private transient int imagePosition = -1;
    private transient MessageSendStatusListener sendStatusListener;

    /**
     * Told how sending the message goes on; progress is a percentage.
     */
    public interface MessageSendStatusListener {
        void onSuccess();

        void onError(int code, String error);

        void onProgress(int progress);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The id of the user or group the message was exchanged with.
     */
    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        // The cached content object belonged to the old kind, so it is dropped and built again
        // from content.
        contentObject = null;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public int getSend_status() {
        return send_status;
    }

    public void setSend_status(int send_status) {
        this.send_status = send_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSend_time() {
        return send_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        contentObject = null;
    }

    /**
     * The content as the object of the message's kind (a text, picture, voice, video or location
     * content); for other kinds the content text itself.
     */
    public Object getContentObject() {
        // Built once and cached. Changes made to the returned object reach content only through
        // setContentObject.
        if (contentObject == null) {
            switch (type) {
                case 1:
                    contentObject = new QfTextMessageContent(content);
                    break;
                case 2:
                    contentObject = parse(QfImageMessageContent.class);
                    break;
                case 3:
                    contentObject = parse(QfVoiceMessageContent.class);
                    break;
                case 4:
                    contentObject = parse(QfVideoMessageContent.class);
                    break;
                case 5:
                    contentObject = parse(QfLocationMessageContent.class);
                    break;
                default:
                    // Notices, recalled messages and unknown kinds give the content text itself.
                    contentObject = content;
                    break;
            }
        }
        return contentObject;
    }

    /**
     * Sets the content object of a picture, voice, video or location message (stored as JSON), or
     * the text of a text message.
     */
    public void setContentObject(Object object) {
        if (object instanceof QfTextMessageContent) {
            content = ((QfTextMessageContent) object).getMessageText();
        } else {
            // Any other object is stored as its fastjson JSON text, which parse reads back for the
            // matching kind.
            content = JSON.toJSONString(object);
        }
        contentObject = object;
    }

    private <T> T parse(Class<T> clazz) {
        // Bad JSON is logged and, like a null result, falls back to a new empty instance. So a
        // picture, voice, video or location message always yields an object, and each content
        // class needs a public no-argument constructor.
        T parsed = null;
        try {
            parsed = JSON.parseObject(content, clazz);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (parsed == null) {
            try {
                parsed = clazz.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return parsed;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext == null ? "{}" : ext;
        extObject = null;
    }

    private JSONObject extObject() {
        if (extObject == null) {
            JSONObject parsed = null;
            try {
                parsed = JSON.parseObject(ext);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // Text that is not a JSON object, or that yields nothing, gives an empty object. ext
            // keeps its text until putExt writes over it.
            extObject = parsed == null ? new JSONObject() : parsed;
        }
        return extObject;
    }

    /**
     * Adds an extra value (a text, number, flag, or a fastjson object or array) to the ext.
     */
    public void putExt(String key, Object value) {
        extObject().put(key, value);
        // ext is rewritten from the object on every put, so getExt and the cache agree.
        ext = extObject.toJSONString();
    }

    public boolean containsKey(String key) {
        return extObject().containsKey(key);
    }

    /**
     * The ext value as text; "" when missing.
     */
    public String getStringExt(String key) {
        Object value = extObject().get(key);
        if (value == null) {
            return "";
        }
        // Non-text values come back as JSON, e.g. the number 5 as "5" and an object as its JSON
        // text.
        return value instanceof String ? (String) value : JSON.toJSONString(value);
    }

    /**
     * The ext value as a number; 0 when missing or not a number.
     */
    public int getIntExt(String key) {
        try {
            // fastjson converts numeric text too, so "12" gives 12. Text that is not a number
            // throws and gives 0.
            Integer value = extObject().getInteger(key);
            return value == null ? 0 : value;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The ext value as an org.json object; null when missing or not an object.
     */
    public org.json.JSONObject getJsonObjectExt(String key) {
        // Goes through the text form, so a value stored as JSON text also parses as an object.
        String text = getStringExt(key);
        if (text.isEmpty()) {
            return null;
        }
        try {
            return new org.json.JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The ext value as an org.json array.
     *
     * @throws JSONException when it is missing or not an array
     */
    public JSONArray getJsonArrayExt(String key) throws JSONException {
        // A missing key gives "", which the org.json parser rejects.
        return new JSONArray(getStringExt(key));
    }

    /**
     * The ext value as a fastjson object; null when missing or not an object.
     */
    public JSONObject getFastJsonObjectExt(String key) {
        try {
            // A missing key gives null. A value that is neither an object nor object text throws
            // and also gives null.
            return extObject().getJSONObject(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The index of this message's picture in the conversation's picture list, -1 when none;
     * filled in by the screen that shows the conversation.
     */
    public int getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }

    public void setMessageSendStatusListener(MessageSendStatusListener listener) {
        this.sendStatusListener = listener;
    }

    public MessageSendStatusListener getMessageSendStatusListener() {
        return sendStatusListener;
    }
}
