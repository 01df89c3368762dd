/*
 * Prompts the user to update, in either a download mode or an install mode chosen by whichever
 * show method was called last. showDownloadDialog stores a URL and showInstallDialog stores an APK
 * path, and each writes its own label onto the open button. onClick reads that label back to
 * decide what to do. Direct-download URLs go to the DownloadListener, other URLs open in a viewing
 * activity, and APK files go to ApkInstaller. The listener's onActionDone follows every open
 * click.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app268747.R;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.util.UrlUtils;
import common.util.ApkInstaller;
import common.util.DensityUtil;

import java.io.File;

public class DownloadDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private Button openButton;
    private ImageView closeButton;
    private TextView contentText;
    private ImageView topImage;

    private String downloadUrl;
    private String apkPath;

    /**
     * Optional, and every use is null-checked, so without a listener a direct-download URL leads
     * to no action.
     */
    private DownloadDialog.DownloadListener listener;
    private static final String INSTALL_LABEL = "去安装";
    private static final String DOWNLOAD_LABEL = "下载更新";

    public interface DownloadListener {
        /**
         * 下载请求
         * 本类没有实际下载时的逻辑动作，如果需要，则可以通过这个函数
         */
        void onDownloadRequested();

        /**
         * 行为完成， 如下载请求完成， 安装请求完成
         */
        void onActionDone();
    }

    public DownloadDialog(Context context) {
        super(context, R.style.DialogTheme);
        // Starts empty, so a download click before showDownloadDialog takes no action.
        downloadUrl = "";
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(com.pelmevex.app268747.R.layout.dialog_download, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(DensityUtil.dp2px(this.context, 310.0f), -2);

        initViews(contentView);
    }

    private void initViews(View contentView) {
        openButton = (Button) contentView.findViewById(R.id.btn_open);
        closeButton = (ImageView) contentView.findViewById(R.id.iv_close);
        contentText = (TextView) contentView.findViewById(R.id.tv_content);
        topImage = (ImageView) contentView.findViewById(com.pelmevex.app268747.R.id.iv_top);
        // Tints the top image with the configured main color.
        topImage.setColorFilter(ConfigHelper.getColorMainInt(context));
        openButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Hides the close button and shows the hint, or the low_version_hint string when the hint is
     * empty. Outside taps are also blocked. This method does not show the dialog, so a show method
     * must follow it.
     */
    public void showLowVersionHint(String lowVersionHint) {
        closeButton.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(lowVersionHint)) {
            contentText.setText(lowVersionHint);
        } else {
            contentText.setText(context.getString(R.string.low_version_hint));
        }

        setCanceledOnTouchOutside(false);
    }

    /**
     * An empty text keeps the current label. Any text other than the two label constants makes
     * onClick skip both branches, so only onActionDone is reported.
     */
    public void setButtonText(String text) {
        if (!TextUtils.isEmpty(text)) {
            openButton.setText(text);
        }
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void showDownloadDialog(String content, String downloadUrl) {
        this.downloadUrl = downloadUrl;
        // Empty content keeps whatever text the view already holds, for example a hint set earlier
        // by showLowVersionHint.
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
        openButton.setText(DOWNLOAD_LABEL);
        setCanceledOnTouchOutside(false);
        show();
    }

    public void showInstallDialog(String content, String apkPath) {
        this.apkPath = apkPath;
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
        openButton.setText(INSTALL_LABEL);
        setCanceledOnTouchOutside(false);
        show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                // The label doubles as the mode flag, so it is compared with the exact constants
                // written by the two show methods.
                if (openButton.getText().toString().equals(INSTALL_LABEL)) {
                    try {
                        // If showInstallDialog was never called, apkPath is null, new File throws
                        // NullPointerException, and the catch only prints it.
                        ApkInstaller.install(context, new File(apkPath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (openButton.getText().toString().equals(DOWNLOAD_LABEL)) {
                    try {
                        if (!TextUtils.isEmpty(downloadUrl)) {
                            if (UrlUtils.UrlChecker.isDirectDownload(downloadUrl)) {
                                if (listener != null) {
                                    listener.onDownloadRequested();
                                }
                            } else {
                                Uri uri = Uri.parse(downloadUrl + "");
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                // The activity is started only when some app can handle the URI,
                                // so no ActivityNotFoundException is thrown here.
                                if (intent.resolveActivity(context.getPackageManager()) != null) {
                                    context.startActivity(intent);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs after either mode, including when the download or install step failed or
                // did nothing.
                if (listener != null) {
                    listener.onActionDone();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
