package com.bytedance.novel.view;

/**
 * Stand-in for the novel SDK's presenter base of a reader module: it is attached to the reader
 * until a() detaches it.
 */
public class BasePresenter {

    private boolean attached = true;

    /** Detaches the presenter from the reader. */
    public void a() {
        attached = false;
    }

    public boolean isAttached() {
        return attached;
    }
}
