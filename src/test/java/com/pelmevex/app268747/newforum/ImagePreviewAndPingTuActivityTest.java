/*
 * Tests the picture preview that a text block's grid opens; on finish it hands back a list and a
 * layout type through the callback given to navToActivity. open parses attachment JSON, launches
 * the screen from the shared caller and lays it out. Each callback call is appended to results,
 * and urls flattens one result into its URLs followed by the type. The tests cover deleting the
 * page shown, picking a collage template, leaving collage mode and the two cases where a collage
 * is refused.
 */
package com.pelmevex.app268747.newforum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.newforum.activity.ImagePreviewAndPingTuActivity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The preview of a text block's pictures, as the block's picture grid opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewAndPingTuActivityTest {

    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Each callback call adds [list, type]; index 0 is the first result.
     */
    private final List<Object[]> results = new ArrayList<>();

    private ImagePreviewAndPingTuActivity open(String attaches, int position) {
        List<CommonAttachEntity> list = JSON.parseArray(attaches, CommonAttachEntity.class);
        // position picks the page shown first, and the lambda records what the screen returns.
        ImagePreviewAndPingTuActivity.navToActivity(caller, list, position, "0", (l, type) -> results.add(new Object[]{l, type}));
        ImagePreviewAndPingTuActivity activity = Robolectric.buildActivity(ImagePreviewAndPingTuActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Forces layout so the pager and lists create their children before the test clicks.
        NewForumPublishActivityTest.layout(activity);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private String urls(int result) {
        StringBuilder out = new StringBuilder();
        for (CommonAttachEntity attach : (List<CommonAttachEntity>) results.get(result)[0]) {
            out.append(attach.getUrl()).append(' ');
        }
        // Example: a list of a.jpg and b.jpg with type 2_2 gives "a.jpg b.jpg 2_2".
        return out.append(results.get(result)[1]).toString();
    }

    @Test
    public void deleteRemovesThePageShownAndACollageComesBackInItsOrder() throws Exception {
        ImagePreviewAndPingTuActivity activity = open("[{\"url\":\"a.jpg\"},{\"url\":\"b.jpg\"},{\"url\":\"c.jpg\"}]", 2);
        // Opened at position 2, the pager shows c.jpg; delete removes that page and leaves two.
        assertEquals(2, activity.viewpager.getCurrentItem());
        NewForumPublishActivityTest.click(activity.ivDelete);
        assertEquals(2, activity.viewpager.getAdapter().getCount());

        // Entering collage mode changes the label and shows the template picker.
        NewForumPublishActivityTest.click(activity.tvPingtu);
        assertEquals("解除拼图", activity.tvPingtu.getText().toString());
        assertEquals(View.VISIBLE, activity.pingtu_widget.getVisibility());
        // Laid out again so the newly shown template list binds its rows.
        NewForumPublishActivityTest.layout(activity);
        RecyclerView templates = activity.pingtu_model_recycle;
        // Two pictures left give two templates, and the second one is picked.
        assertEquals(2, templates.getAdapter().getItemCount());
        templates.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_image).performClick();
        NewForumPublishActivityTest.click(activity.tvFinish);
        // The remaining pictures keep their order, and the type is the picked template's 2_2.
        assertEquals("a.jpg b.jpg 2_2", urls(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheCollageGivesThePicturesBackOneByOne() throws Exception {
        ImagePreviewAndPingTuActivity activity = open("[{\"url\":\"a.jpg\"},{\"url\":\"b.jpg\"},{\"url\":\"c.jpg\"}]", 0);
        // Two taps enter and then leave collage mode, so the label returns.
        NewForumPublishActivityTest.click(activity.tvPingtu);
        NewForumPublishActivityTest.click(activity.tvPingtu);
        assertEquals("拼图显示", activity.tvPingtu.getText().toString());
        NewForumPublishActivityTest.click(activity.tvFinish);
        // Outside collage mode all three pictures come back one by one with type 0.
        assertEquals("a.jpg b.jpg c.jpg 0", urls(0));

        // no collage with a video, or with one picture
        ImagePreviewAndPingTuActivity video = open("[{\"url\":\"a.jpg\"},{\"url\":\"v.mp4\",\"type\":2}]", 0);
        NewForumPublishActivityTest.click(video.tvPingtu);
        // A video among the attachments refuses the collage with a toast.
        assertEquals("拼图不允许存在视频", ShadowToast.getTextOfLatestToast());
        ImagePreviewAndPingTuActivity one = open("[{\"url\":\"a.jpg\"}]", 0);
        NewForumPublishActivityTest.click(one.tvPingtu);
        // A single picture is refused as well, and the picker stays hidden.
        assertEquals("拼图必须大于两张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, one.pingtu_widget.getVisibility());
    }
}
