package com.pelmevex.app268747.base;

import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A page of a pager of the main screen or of a channel: the pager tells it when it is shown,
 * hidden, released or to be refreshed; the screen that opens it may hand it its configured
 * module.
 */
public abstract class BaseHomeFragment extends BaseLazyFragment {

    protected Module module;

    public void setModule(Module module) {
        // Stored before the callback, so onModuleChanged can call getModule().
        this.module = module;
        onModuleChanged(module);
    }

    public Module getModule() {
        return module;
    }

    /** The page's configured module was handed in (null: none). */
    public void onModuleChanged(Module module) {
    }

    /** Loads the page again from its start. */
    public abstract void refresh();

    /** The pager made this page the current one. */
    public void onShow() {
    }

    /** The pager moved from this page to another. */
    public void onHide() {
    }

    /** The pager dropped this page. */
    public void release() {
    }
}
