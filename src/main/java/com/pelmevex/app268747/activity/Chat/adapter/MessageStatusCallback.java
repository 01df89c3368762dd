package com.pelmevex.app268747.activity.Chat.adapter;

import com.hyphenate.EMCallBack;

/**
 * Redraws one row of the chat list when its message's file (a video cover) has come in or failed.
 */
public class MessageStatusCallback implements EMCallBack {

    private final ChatActivityAdapter adapter;
    /**
     * The adapter row at the time the file request was made. It is not updated if rows move before
     * the callback comes.
     */
    private final int position;

    public MessageStatusCallback(ChatActivityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess() {
        redraw();
    }

    @Override
    public void onError(int code, String error) {
        redraw();
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    /**
     * Success and failure both redraw the row, so it leaves its waiting state either way.
     * notifyItemChanged is posted to the UI thread because the callback's thread is not assumed to
     * be it.
     */
    private void redraw() {
        ChatActivityAdapter.getActivity(adapter).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(position);
            }
        });
    }
}
