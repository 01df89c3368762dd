package lib.app.main.widget.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import lib.base.core.widget.share.ShareCallback;

/**
 * The share sheet at the bottom of the screen: a row of share targets (WeChat, Moments, QQ,
 * QZone, Weibo) and a row of the app's own actions: copy the link and, where the screen allows it,
 * put the user in the blacklist or take them off it (told to the screen's ShareCallback).
 * Sending to a share target is the Umeng share SDK's job, which is not part of this program: a
 * target only closes the sheet here. The unfollow and report items that the builder can switch on
 * are not drawn: their actions (the follow request, the report screen) are not in this program.
 */
public class ShareDialog extends Dialog {

    /**
     * These are labels only: tapping any of them just closes the sheet.
     */
    private static final String[] TARGETS = {"微信", "朋友圈", "QQ", "QQ空间", "微博"};

    /**
     * The builder's values are copied once here, so changing the builder afterwards does not reach
     * this dialog.
     */
    private final int shareType;
    private final boolean showBlacklist;
    private final boolean showUnfollow;
    private final boolean showReport;
    private final boolean reportAuthor;
    private boolean followed;
    private ShareCallback shareCallback;
    private ShareEntity shareEntity;
    private LocalShareEntity localShareEntity;
    private final LinearLayout root;

    private ShareDialog(Builder builder) {
        super(builder.context);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareType = builder.shareType;
        showBlacklist = builder.showBlacklist;
        showUnfollow = builder.showUnfollow;
        showReport = builder.showReport;
        reportAuthor = builder.reportAuthor;
        root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        setContentView(root);
        // Bottom gravity with full width makes the dialog sit as a sheet along the screen's bottom
        // edge.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Fills the sheet for this share and shows it.
     *
     * @param extra every caller passes null; nothing reads it
     */
    public void showShare(ShareEntity shareEntity, LocalShareEntity localShareEntity, Object extra) {
        // Every call replaces both entities and rebuilds the rows, so one dialog can be shown
        // again for another share.
        this.shareEntity = shareEntity;
        this.localShareEntity = localShareEntity;
        // Old rows are removed so a repeated showShare does not stack a second set.
        root.removeAllViews();

        LinearLayout targets = newRow();
        for (String target : TARGETS) {
            addItem(targets, target, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        root.addView(targets);

        LinearLayout actions = newRow();
        addItem(actions, "复制链接", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyLink();
                dismiss();
            }
        });
        // The item appears only when the builder asked for it and a local entity came with this
        // call.
        if (showBlacklist && localShareEntity != null) {
            // The state is read once, so the label and the action agree even if the entity changes
            // after showing.
            final boolean inBlacklist = localShareEntity.isInBlacklist();
            addItem(actions, inBlacklist ? "移出黑名单" : "加入黑名单", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes first. Without a callback the tap only closes it.
                    dismiss();
                    if (shareCallback == null) {
                        return;
                    }
                    if (inBlacklist) {
                        shareCallback.onRemoveBlacklist();
                    } else {
                        shareCallback.onAddBlacklist();
                    }
                }
            });
        }
        root.addView(actions);

        TextView cancel = newItem("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Cancel spans the full width below both rows.
        root.addView(cancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        show();
    }

    /** Whether the current user follows the page's owner, for when the screen's state changes. */
    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    private void copyLink() {
        // The local entity's link comes first, and the share entity's is the fallback. With
        // neither, nothing is copied and no toast shows.
        String url = localShareEntity != null ? localShareEntity.getUrl() : null;
        if (TextUtils.isEmpty(url) && shareEntity != null) {
            url = shareEntity.getUrl();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", url));
        Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private void addItem(LinearLayout row, String text, View.OnClickListener listener) {
        TextView item = newItem(text);
        item.setOnClickListener(listener);
        // A width of 0 with weight 1 splits the row evenly, so each of the five targets gets a
        // fifth.
        row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    private TextView newItem(String text) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.parseColor("#333333"));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // This turns 14dp into pixels: at density 2.0 it is 28 px above and below.
        int padding = Math.round(14 * getContext().getResources().getDisplayMetrics().density);
        item.setPadding(0, padding, 0, padding);
        return item;
    }

    /** Sets up a share sheet for one kind of page (shareType: where the share comes from). */
    public static class Builder {
        private final Context context;
        private final int shareType;
        private boolean showBlacklist;
        private boolean showUnfollow;
        private boolean showReport;
        private boolean reportAuthor;

        /**
         * Every optional item starts switched off until its setter turns it on.
         */
        public Builder(Context context, int shareType) {
            this.context = context;
            this.shareType = shareType;
        }

        public Builder setShowBlacklist(boolean showBlacklist) {
            this.showBlacklist = showBlacklist;
            return this;
        }

        public Builder setShowUnfollow(boolean showUnfollow) {
            this.showUnfollow = showUnfollow;
            return this;
        }

        public Builder setShowReport(boolean showReport) {
            this.showReport = showReport;
            return this;
        }

        public Builder setReportAuthor(boolean reportAuthor) {
            this.reportAuthor = reportAuthor;
            return this;
        }

        public ShareDialog build() {
            return new ShareDialog(this);
        }
    }
}
