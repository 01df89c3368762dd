/*
 * Tests publishing from the post preview against the mock server. composeAndPreview builds a draft
 * whose picture and video are real files in the cache dir, opens the composer from it and waits
 * for the forum config to apply. It then taps preview and captures the HTML the preview renders.
 * The tests tap complete on the preview and take the recorded requests in arrival order, so the
 * replies they queue must match the upload, upload, publish sequence. The shared caller receives
 * the composer's intent, and the composer receives the preview's.
 */
package com.pelmevex.app268747.newforum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.ServerTestBase;
import com.pelmevex.app268747.activity.Forum.ForumPlateActivity;
import com.pelmevex.app268747.newforum.activity.ForumPreviewActivity;
import com.pelmevex.app268747.newforum.activity.NewForumPublishActivity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing from the composer's preview: the files on the device are uploaded, then the post
 * is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumPreviewActivityTest extends ServerTestBase {

    /**
     * A plain activity used only as the launching context; navToActivityFromDraft leaves the
     * composer's intent in its started-activity queue.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    /** The composer opened on a draft with a picture and a video on the device, then its preview. */
    private Activity[] composeAndPreview() throws Exception {
        // The draft points at these paths, and the later uploads send them as multipart files
        // named a.jpg and b.mp4, so they must exist on disk; their bytes are arbitrary.
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File picture = new File(dir, "a.jpg");
        File video = new File(dir, "b.mp4");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Files.write(video.toPath(), new byte[]{4, 5});
        // The cover attaches and the type 7 text block both refer to the same picture path, which
        // lets the test check that the picture is uploaded once. The content holds angle brackets
        // so the preview's HTML escaping can be checked.
        String json = "{\"target_fid\":12,\"title\":\"湖边\",\"show_type\":1,\"attaches\":[{\"url\":\"" + picture + "\",\"type\":1}],"
                + "\"items_data\":[{\"type\":7,\"content\":\"风景 <好>\",\"attaches\":[{\"url\":\"" + picture + "\",\"type\":1},"
                + "{\"url\":\"" + video + "\",\"type\":2}]}]}";
        // Answers the config request the composer makes as it opens; takeRequest below consumes
        // that request so later takes start at the uploads.
        reply(NewForumPublishActivityTest.CONFIG);
        NewForumPublishActivity.navToActivityFromDraft(caller, new NewDraftEntity(3L, 0, "0", "", "", 0, "12", "", 0, "", json, 2));
        NewForumPublishActivity composer = Robolectric.buildActivity(NewForumPublishActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        takeRequest();
        // The forum name appears only after the config reply is applied, so the preview tap waits
        // for it.
        waitFor(() -> "灌水区".contentEquals(composer.publishForumTitle.getText()));
        NewForumPublishActivityTest.click(composer.tv_forum_preview);
        ForumPreviewActivity preview = Robolectric.buildActivity(ForumPreviewActivity.class,
                shadowOf(composer).getNextStartedActivity()).setup().get();
        // The preview renders into a WebView, the first child of web_layout. Robolectric keeps the
        // HTML last passed to loadDataWithBaseURL, which is checked for the title heading, the
        // escaped content and a video tag.
        WebView page = (WebView) preview.web_layout.getChildAt(0);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h3>湖边</h3>") && html.contains("风景 &lt;好&gt;") && html.contains("<video"));
        // Both screens are returned because the publish test also checks that the composer
        // finishes.
        return new Activity[]{preview, composer};
    }

    @Test
    public void completeUploadsTheFilesThenSendsThePostAndOpensItsForum() throws Exception {
        Activity[] screens = composeAndPreview();
        ForumPreviewActivity preview = (ForumPreviewActivity) screens[0];
        // Queued in the order the requests come: picture upload, video upload, then the publish,
        // which returns post id 501.
        reply("{\"ret\":0,\"data\":{\"url\":\"https://files.example/a.jpg\",\"type\":1}}");
        reply("{\"ret\":0,\"data\":{\"url\":\"https://files.example/b.mp4\",\"type\":2}}");
        reply("{\"ret\":0,\"data\":{\"id\":501,\"order_id\":0}}");
        NewForumPublishActivityTest.click(preview.findViewById(R.id.tv_complete));
        // each upload waits for the one before: the config, two uploads, then the post
        waitFor(() -> server.getRequestCount() == 4);

        // The config request was already taken in composeAndPreview, so this take is the first
        // upload.
        RecordedRequest first = takeRequest();
        assertEquals("POST /upload/file?position=FORUM HTTP/1.1", first.getRequestLine());
        assertTrue(first.getBody().readUtf8().contains("filename=\"a.jpg\""));
        assertTrue(takeRequest().getBody().readUtf8().contains("filename=\"b.mp4\""));
        RecordedRequest post = takeRequest();
        assertEquals("/forum/publish", post.getPath());
        JSONObject sent = JSONObject.parseObject(post.getBody().readUtf8());
        assertEquals("湖边", sent.getString("title"));
        // The first item's second attach is the video, and its local path has been replaced by the
        // URL from the second reply.
        assertEquals("https://files.example/b.mp4", sent.getJSONArray("items_data").getJSONObject(0).getJSONArray("attaches").getJSONObject(1).getString("url"));
        // the cover is the same picture: it is uploaded once
        assertEquals("https://files.example/a.jpg", sent.getJSONArray("attaches").getJSONObject(0).getString("url"));

        // Publishing completes asynchronously, so the test waits for the preview to finish before
        // reading what it started.
        waitFor(preview::isFinishing);
        assertTrue("the composer closes", screens[1].isFinishing());
        Intent forum = shadowOf(preview).getNextStartedActivity();
        // The forum screen opens with the fid from target_fid and the name from the config reply.
        assertEquals(ForumPlateActivity.class.getName(), forum.getComponent().getClassName());
        assertEquals("12", forum.getStringExtra("fid"));
        assertEquals("灌水区", forum.getStringExtra("FNAME"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedUploadSendsNothingAndARefusedPostKeepsThePreview() throws Exception {
        ForumPreviewActivity preview = (ForumPreviewActivity) composeAndPreview()[0];
        // A 500 answer to the first upload; no further upload or publish may follow it.
        server.enqueue(new MockResponse().setResponseCode(500));
        NewForumPublishActivityTest.click(preview.findViewById(R.id.tv_complete));
        assertEquals("/upload/file?position=FORUM", takeRequest().getPath());
        waitFor(() -> "上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(preview.isFinishing());
        // Two requests in all, the config and the failed upload, so the video upload and the post
        // never went out.
        assertEquals(2, server.getRequestCount());

        // Retry: both uploads succeed, but the post is refused with ret 1, and its text becomes
        // the toast.
        reply("{\"ret\":0,\"data\":{\"url\":\"https://files.example/a.jpg\"}}");
        reply("{\"ret\":0,\"data\":{\"url\":\"https://files.example/b.mp4\"}}");
        reply("{\"ret\":1,\"text\":\"标题含有敏感词\"}");
        NewForumPublishActivityTest.click(preview.findViewById(R.id.tv_complete));
        waitFor(() -> "标题含有敏感词".equals(ShadowToast.getTextOfLatestToast()));
        // 5 is the config, the failed upload, two fresh uploads and the refused post, so the retry
        // uploads both files again.
        assertEquals(5, server.getRequestCount());
        assertFalse(preview.isFinishing());
        // A refused post leaves the preview open and starts no forum screen.
        assertNull(shadowOf(preview).getNextStartedActivity());
    }
}
