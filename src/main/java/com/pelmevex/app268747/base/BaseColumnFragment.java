package com.pelmevex.app268747.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app268747.fragment.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;

import common.config.constant.PageType;
import core.app.main.util.floatbutton.FloatButtonHelper;
import lib.app.main.widget.dialog.ShareDialog;
import lib.common.util.StringUtils;

/**
 * A column page (forum feed, topic grid, placeholder...), made by FragmentFactory for a column of
 * the main screen, of a channel or of ColumnContainerActivity. It reads its column from the
 * arguments ("tab_id", "channel_id", "is_in_channel", "channel_auth"), runs init() the first time
 * it is shown, and keeps the float entrance and share data of its page: outside a channel it
 * shows the float button itself (in floatContainer), inside one the channel does.
 */
public abstract class BaseColumnFragment extends BaseHomeFragment {

    /** The share sheet's kind for a column page. */
    private static final int SHARE_TYPE_COLUMN = 5;

    public Context context;
    public int tabId;
    public int channelId;
    public boolean inChannel;
    public ChannelAuthEntity channelAuth;
    /**
     * Empty rather than null. share() does nothing while the URL is empty.
     */
    public String shareUrl = "";
    public String shareTitle = "";
    public int shareModel;
    public FloatEntrance floatEntrance;
    /** Inside a channel: hand the float entrance and share data to the channel. */
    public boolean showFloatEntrance = true;
    /** Where the float button is shown (the page's root). */
    public ViewGroup floatContainer;
    private ShareDialog shareDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for share(). It stays null before attach, and share() then does nothing.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the view is made, so the fields are ready for the view and for init(). A
        // missing key gives 0, false or null.
        parseArguments();
    }

    /** Reads the column from the arguments. */
    public void parseArguments() {
        Bundle args = getArguments();
        if (args != null) {
            tabId = args.getInt("tab_id");
            channelId = args.getInt("channel_id");
            inChannel = args.getBoolean("is_in_channel", false);
            channelAuth = (ChannelAuthEntity) args.getSerializable("channel_auth");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Set before the super call, so it is in place for anything that call runs.
        floatContainer = (ViewGroup) getRootView();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onLazyLoad() {
        init();
    }

    /** Loads the column the first time it is shown. */
    public void init() {
    }

    public String getPageTitle() {
        return "";
    }

    public int getPageType() {
        return PageType.DEFAULT;
    }

    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public View getHeaderView() {
        return null;
    }

    public View getEmptyView() {
        return null;
    }

    /** The height of the column's list. */
    public int getContentHeight() {
        // 0 before the view exists or before it is measured.
        return getRootView() == null ? 0 : getRootView().getMeasuredHeight();
    }

    /**
     * Inside a channel: whether the channel refreshes the column and shows its emptiness itself
     * (then the column's own pull-to-refresh is off). The channel page has no refresh of its own.
     */
    public boolean checkChannelEnabled() {
        return false;
    }

    /** Back to the top at once, and the first page again. */
    public void scrollToTopAndRefresh() {
    }

    /** Scrolls back to the top, and the first page again. */
    public void smoothScrollToTopAndRefresh() {
    }

    @Override
    public void refresh() {
        scrollToTopAndRefresh();
    }

    /** The pager shows the column: outside a channel its float button comes with it. */
    @Override
    public void onShow() {
        // Inside a channel the channel shows the button. floatContainer is null until the view is
        // created.
        if (!inChannel && floatContainer != null) {
            FloatButtonHelper.showFloatButton(getFloatEntrance(), new Runnable() {
                @Override
                public void run() {
                    // Reads the share fields when the button is tapped, so values set after onShow
                    // are used.
                    share(shareUrl, shareTitle, shareModel);
                }
            }, floatContainer);
        }
    }

    /** Keeps what the column shows for its next start. */
    public void saveCache() {
    }

    /** Forgets what the column kept for its next start. */
    public void clearCache() {
    }

    /**
     * Opens the share sheet for the page.
     *
     * @param shareModel the server's share_model of the page (the share sheet offers the same choices for each)
     */
    public void share(String url, String title, int shareModel) {
        if (StringUtils.isEmpty(url) || context == null) {
            return;
        }
        // One sheet is built and then reused for every share of this page.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(context, SHARE_TYPE_COLUMN).build();
        }
        ShareEntity shareEntity = new ShareEntity(String.valueOf(tabId), title, url, "", "", SHARE_TYPE_COLUMN, 0, 0, 1, url);
        shareDialog.showShare(shareEntity, new LocalShareEntity(url, null), null);
    }
}
