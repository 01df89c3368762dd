/*
 * Holds app-wide state for one pending forum post in a single instance that is created on first
 * use: its send status, a thread id, the page data in two forms and an entry value. getStateText
 * turns the status into a label. resetData clears the pending post.
 */
package com.pelmevex.app268747.newforum.utils;

import com.pelmevex.app268747.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

public class FakeDataManager {
    private static FakeDataManager fakeDataManager;
    public int mSendStatus = 0;//0=正在发送，1=发送完成，其他=失败
    public int tid = 0;
    public PublishForumPageData fakeData;
    public OldPublishForumPageData oldPublishForumPageData;
    public Integer publishEnter;

    private FakeDataManager() {

    }

    public static FakeDataManager getInstance() {
        if (fakeDataManager == null) {
            fakeDataManager = new FakeDataManager();
        }
        return fakeDataManager;
    }

    public String getStateText() {
        String stateText = "";
        if (mSendStatus == 0) {
            stateText = "发送中...";
        } else if (mSendStatus == 1) {
            // A finished send shows no label, the same as the empty default.
            stateText = "";
        } else {
            stateText = "发送失败";
        }
        return stateText;
    }

    public void resetData() {
        fakeData = null;
        oldPublishForumPageData = null;
        // resetData leaves tid unchanged and sets publishEnter to -1, not back to its starting
        // null.
        publishEnter = -1;
        mSendStatus = 0;
    }
}
