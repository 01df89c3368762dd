package com.qianfanyun.base.entity.event.pai;

/**
 * A greeting picked in a greeting dialog, posted on the bus. tag is the source that the dialog
 * was made with: only the screen of that tag sends it.
 */
public class PaiGreetEvent {

    /**
     * Only the screen whose own tag equals this one sends the greeting, so it goes out once.
     */
    private final String tag;
    private final int uid;
    private final int position;
    /**
     * The id of the greeting text that was picked.
     */
    private final int notifytext_id;

    /**
     * @param uid      the user to greet (0 when the dialog was given a list position instead)
     * @param position the position the dialog was shown for
     */
    public PaiGreetEvent(String tag, int uid, int position, int notifytext_id) {
        this.tag = tag;
        this.uid = uid;
        this.position = position;
        this.notifytext_id = notifytext_id;
    }

    public String getTag() {
        return tag;
    }

    public int getUid() {
        return uid;
    }

    public int getPosition() {
        return position;
    }

    public int getNotifytext_id() {
        return notifytext_id;
    }
}
