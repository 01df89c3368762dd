/*
 * Shows the composer's post in a WebView as generated HTML and publishes it on complete.
 * Publishing is a chain of network callbacks: uploadNext finds the first attachment whose URL is
 * still local, uploads it, swaps the returned remote URL into every attachment with that local
 * URL, and runs again. Once none is left, send posts the whole data object. A blocking progress
 * dialog spans the chain, and its showing state keeps a second tap from starting another chain.
 * failed closes the dialog so a retry can start over, while published closes the composer as well.
 */
package com.pelmevex.app268747.newforum.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Forum.ForumPlateActivity;
import com.pelmevex.app268747.base.BaseActivity;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import h.g0.a.e.ForumPublishApi;
import h.k0.i.ContextProvider;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * The preview of a post from the composer, as it will read; complete publishes it: first every
 * picture or video that is still a file on the device is uploaded, then the post is sent. When
 * it is out, the composer closes and the forum it went to opens; a failed upload or send leaves
 * the preview open and says why.
 */
public class ForumPreviewActivity extends BaseActivity {

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_complete)
    public TextView tvComplete;
    public RelativeLayout rlTitleBar;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.web_layout)
    public FrameLayout web_layout;

    /**
     * Parsed from the JSON extra; upload results are written back into its attachment objects, so
     * send posts the remote URLs.
     */
    private PublishForumPageData data;
    private ProgressDialog progressDialog;

    public static void navToActivity(Context context, PublishForumPageData data) {
        Intent intent = new Intent(context, ForumPreviewActivity.class);
        // Serialized with fastjson and parsed back in init, so the preview works on its own copy,
        // not the composer's object.
        intent.putExtra("data", JSON.toJSONString(data));
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_preview);
        ButterKnife.bind(this);
        setSlideBack();
        data = JSON.parseObject(getIntent().getStringExtra("data"), PublishForumPageData.class);
        // Created in code and added to web_layout so that it fills the frame.
        WebView webView = new WebView(this);
        web_layout.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressbar.setProgress(newProgress);
                // The bar is hidden once loading reaches 100 and shown again while it is below.
                progressbar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // No base URL, so the page has only the absolute attachment URLs it contains to load from.
        webView.loadDataWithBaseURL(null, previewHtml(data), "text/html", "utf-8", null);
    }

    @Override
    public void setAppTheme() {
    }

    @OnClick({R.id.tv_cancel, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_complete:
                publish();
                break;
        }
    }

    /**
     * The post as a page: the title, then each block (its text, its pictures and videos, or what
     * the block holds).
     */
    static String previewHtml(PublishForumPageData data) {
        // The title, the block text and each URL go through htmlEncode, so characters such as < or
        // " in them show as text and cannot break the tags.
        StringBuilder html = new StringBuilder("<html><body><h3>").append(TextUtils.htmlEncode(data.title)).append("</h3>");
        for (ForumItemEntity item : data.items_data) {
            html.append("<div>");
            if (!TextUtils.isEmpty(item.content)) {
                html.append("<p>").append(TextUtils.htmlEncode(item.content)).append("</p>");
            }
            if (item.attaches != null) {
                for (CommonAttachEntity attach : item.attaches) {
                    String url = TextUtils.htmlEncode(attach.getUrl() == null ? "" : attach.getUrl());
                    // Type 2 becomes a video with controls; any other type becomes a full-width
                    // image.
                    html.append(attach.getType() == 2 ? "<video controls src=\"" + url + "\"></video>" : "<img width=\"100%\" src=\"" + url + "\"/>");
                }
            }
            html.append("</div>");
        }
        return html.append("</body></html>").toString();
    }

    private void publish() {
        // A chain already running keeps the dialog up, so repeated taps are ignored.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        // The same value 2 goes to the check and to the tip, so the message matches the rule that
        // failed.
        if (!data.judgeIsPublishEnable(2)) {
            showToast(data.unablePublishTip(2));
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在发布...");
        // Not cancelable, so the chain cannot be left behind by a back press while uploads are
        // running.
        progressDialog.setCancelable(false);
        progressDialog.show();
        uploadNext();
    }

    private static boolean isOnDevice(String url) {
        return !TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://");
    }

    private List<CommonAttachEntity> allAttaches() {
        // Collects the attachments of each block and then the post-level ones. These are the same
        // objects held in data, so setUrl on them changes what send posts.
        List<CommonAttachEntity> all = new ArrayList<>();
        for (ForumItemEntity item : data.items_data) {
            if (item.attaches != null) {
                all.addAll(item.attaches);
            }
        }
        if (data.attaches != null) {
            all.addAll(data.attaches);
        }
        return all;
    }

    /**
     * Uploads the first attachment still on the device, then the next; sends the post when none
     * is left.
     */
    private void uploadNext() {
        CommonAttachEntity next = null;
        for (CommonAttachEntity attach : allAttaches()) {
            if (isOnDevice(attach.getUrl())) {
                next = attach;
                break;
            }
        }
        if (next == null) {
            send();
            return;
        }
        // Kept so the callback can find every attachment that still carries this local URL.
        final String localUrl = next.getUrl();
        MultipartBody.Part part;
        try {
            part = filePart(localUrl);
        } catch (IOException e) {
            // A file that cannot be read ends the chain before any request is made.
            failed(getString(R.string.publish_upload_failed));
            return;
        }
        ApiClient.getInstance().create(ForumPublishApi.class).uploadFile(Position.FORUM.name(), part)
                .enqueue(new JsonCallback<BaseEntity<CommonAttachEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<CommonAttachEntity> response) {
                        CommonAttachEntity uploaded = response.getData();
                        if (uploaded == null || TextUtils.isEmpty(uploaded.getUrl())) {
                            failed(getString(R.string.publish_upload_failed));
                            return;
                        }
                        for (CommonAttachEntity attach : allAttaches()) {
                            // Every attachment with the same local URL gets the remote one, so a
                            // file used in two blocks is uploaded once.
                            if (localUrl.equals(attach.getUrl())) {
                                attach.setUrl(uploaded.getUrl());
                            }
                        }
                        uploadNext();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CommonAttachEntity> response, int ret) {
                        // Shows the server's text when there is one, otherwise the generic upload
                        // message.
                        failed(TextUtils.isEmpty(response.getText()) ? getString(R.string.publish_upload_failed) : response.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<CommonAttachEntity>> call, Throwable t, int httpCode) {
                        failed(getString(R.string.publish_upload_failed));
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private MultipartBody.Part filePart(String localUrl) throws IOException {
        Uri uri = Uri.parse(localUrl);
        // The last path segment becomes the upload's file name, e.g. "a.jpg" for "/storage/a.jpg",
        // or "file" when there is none.
        String name = uri.getLastPathSegment() == null ? "file" : uri.getLastPathSegment();
        String mime = null;
        InputStream in;
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            in = new FileInputStream(new File(uri.getPath()));
        } else {
            mime = getContentResolver().getType(uri);
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot read " + localUrl);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; the whole file is
            // held in memory before it is sent.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            // Closed even when a read throws; the IOException still reaches uploadNext.
            in.close();
        }
        // Without a known MIME type, as for direct file reads, the part is sent as
        // application/octet-stream.
        RequestBody body = RequestBody.create(MediaType.parse(mime == null ? "application/octet-stream" : mime), bytes.toByteArray());
        // The server receives it as the multipart form field "file".
        return MultipartBody.Part.createFormData("file", name, body);
    }

    private void send() {
        ApiClient.getInstance().create(ForumPublishApi.class).publishForum(data)
                .enqueue(new JsonCallback<BaseEntity<ForumPublishResultData>>() {
                    @Override
                    public void onSuc(BaseEntity<ForumPublishResultData> response) {
                        published(response.getData());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ForumPublishResultData> response, int ret) {
                        // Shows the server's text when there is one, otherwise the generic send
                        // message.
                        failed(TextUtils.isEmpty(response.getText()) ? getString(R.string.publish_send_failed) : response.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int httpCode) {
                        failed(getString(R.string.publish_send_failed));
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Dismissing the dialog lets publish start a new chain; uploads that already succeeded keep
     * their remote URLs and are not sent again.
     */
    private void failed(String why) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        showToast(why);
    }

    private void published(ForumPublishResultData result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (result != null) {
            // The new post id is stored only when the server returned a result.
            data.target_id = result.id;
        }
        showToast(getString(R.string.publish_success));
        // Closes the composer behind this screen, so back from the forum does not return to it.
        ContextProvider.finishActivity(NewForumPublishActivity.class);
        Intent forum = new Intent(this, ForumPlateActivity.class);
        // Both values are passed as strings by concatenation with "".
        forum.putExtra("fid", "" + data.target_fid);
        forum.putExtra("FNAME", "" + data.forum_name);
        startActivity(forum);
        finish();
    }
}
