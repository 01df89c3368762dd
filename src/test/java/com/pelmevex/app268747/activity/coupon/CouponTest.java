/*
 * Tests the coupon screens against routed replies. The screens are the list with a tab per group,
 * the detail with its QR code and expiry, the history tabs, and the merchant confirm screen
 * reached from the scanner. next() skips recorded requests until one hits a given path, since
 * screens may send others first. Results are read from request queries, view texts and
 * visibilities, and the intents each tap starts.
 */
package com.pelmevex.app268747.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.photo.CaptureActivity;
import com.pelmevex.app268747.fragment.RoutedServerTest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CouponTest extends RoutedServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Two groups, type 1 with num 2 and type 4 with num 0, plus one coupon with id 7 for the first
     * tab's list.
     */
    private static final String GROUPS = "{\"ret\":0,\"data\":{\"confirm_status\":1,\"group\":["
            + "{\"type\":1,\"type_name\":\"Usable\",\"num\":2},{\"type\":4,\"type_name\":\"Soon\",\"num\":0}],"
            + "\"list\":[{\"user_coupon_id\":7,\"name\":\"Free tea\",\"store_name\":\"Teahouse\"}]}}";

    private HttpUrl next(String path) throws InterruptedException {
        RecordedRequest request = takeRequest();
        // Discards requests on other paths in arrival order and returns the URL of the first one
        // on path.
        while (!request.getRequestUrl().encodedPath().equals(path)) {
            request = takeRequest();
        }
        return request.getRequestUrl();
    }

    @Test
    public void myCouponsShowATabPerGroupAndOpenTheDetailAndTheScanner() throws Exception {
        route("/coupon/list", GROUPS);
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // The first list request uses type 0. Once the groups arrive, each becomes a tab labelled
        // name(num), and the first tab asks again with type 1.
        assertEquals("type=0&status=0&page=1", next("/coupon/list").encodedQuery());
        waitFor(() -> activity.getBinding().tabLayout.getTabCount() == 2);
        assertEquals("Usable(2)\nSoon(0)\n", texts(activity.getBinding().tabLayout));
        assertEquals("type=1&status=0&page=1", next("/coupon/list").encodedQuery());
        waitFor(() -> texts(activity.getBinding().viewPager).contains("Free tea\nTeahouse"));

        ((View) activity.findViewById(R.id.tv_name).getParent().getParent()).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7, detail.getIntExtra("coupon_id", 0));

        activity.getBinding().scan.performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // The scanned text is passed unchanged to ConfirmCouponActivity as the url extra.
        scanner.onScanned("coupon://k1");
        Intent confirm = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ConfirmCouponActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("coupon://k1", confirm.getStringExtra("url"));
    }

    @Test
    public void emptyGroupShowsItsNameAndAFailedListItsCode() throws Exception {
        // A group with no coupons shows its name followed by the empty tip. This reply has no
        // confirm_status, and the scan button ends up gone.
        route("/coupon/list", "{\"ret\":0,\"data\":{\"group\":[{\"type\":2,\"type_name\":\"Usable\",\"num\":0}]}}");
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        waitFor(() -> texts(activity.getBinding().viewPager).contains("Usable 暂无内容"));
        assertEquals(View.GONE, activity.getBinding().scan.getVisibility());

        route("/coupon/list", "{\"ret\":0,\"data\":{\"group\":[]}}");
        CouponActivity none = Robolectric.buildActivity(CouponActivity.class).setup().get();
        waitFor(() -> !none.mLoadingView.isShowing());
        assertEquals(0, none.getBinding().tabLayout.getTabCount());

        // ret 3 puts 3 in the error tip, and the retry (child 1 of the loading view) gets GROUPS,
        // giving two tabs.
        route("/coupon/list", "{\"ret\":3,\"text\":\"\"}", GROUPS);
        CouponActivity failed = Robolectric.buildActivity(CouponActivity.class).setup().get();
        waitFor(() -> texts(failed.mLoadingView).contains("3"));
        failed.mLoadingView.getChildAt(1).performClick();
        waitFor(() -> failed.getBinding().tabLayout.getTabCount() == 2);
    }

    @Test
    public void detailShowsTheQrCodeTheExpiryAndAUsedMark() throws Exception {
        Calendar expiry = Calendar.getInstance();
        expiry.set(2030, Calendar.MAY, 1, 15, 30, 0);
        // The expiry is built in the default time zone and sent in whole seconds, so the expected
        // text is that day formatted locally plus 15:30:00.
        long seconds = expiry.getTimeInMillis() / 1000;
        route("/coupon/detail", "{\"ret\":0,\"data\":{\"name\":\"Free tea\",\"store_name\":\"Teahouse\",\"qr_key\":\"k1\","
                + "\"expire_at\":" + seconds + ",\"desc\":\"One cup\",\"user_get_status\":0}}");
        Intent intent = new Intent(app, CouponDetailActivity.class).putExtra("coupon_id", 7);
        CouponDetailActivity activity = Robolectric.buildActivity(CouponDetailActivity.class, intent).setup().get();
        assertEquals("7", next("/coupon/detail").queryParameter("user_coupon_id"));
        waitFor(() -> activity.getBinding().tvNameNoimgCouponDetail.getText().toString().equals("Free tea"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(expiry.getTime()) + " 15:30:00过期",
                activity.getBinding().tvExpireCouponDetail.getText().toString());
        assertNotNull(((BitmapDrawable) activity.getBinding().ivQrCodeCouponDetail.getDrawable()).getBitmap());
        // With a desc and no store fields, the description block shows and the store block stays
        // hidden. user_get_status 0 leaves the used mask hidden.
        assertEquals(View.VISIBLE, activity.getBinding().layoutDescCouponDetail.getVisibility());
        assertEquals(View.GONE, activity.getBinding().layoutStoreDescCouponDetail.getVisibility());
        assertEquals(View.GONE, activity.getBinding().maskCouponDetail.getVisibility());

        route("/coupon/detail", "{\"ret\":0,\"data\":{\"name\":\"Old tea\",\"user_get_status\":2}}");
        // Reloading with user_get_status 2 shows the used mask and hides the expiry line.
        activity.getData();
        waitFor(() -> activity.getBinding().maskCouponDetail.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.getBinding().tvExpireCouponDetail.getVisibility());
    }

    @Test
    public void historyListsUsedExpiredAndDeletedCoupons() throws Exception {
        route("/coupon/list", "{\"ret\":0,\"data\":{\"list\":[{\"user_coupon_id\":3,\"name\":\"Used tea\"}]}}");
        CouponHistoryActivity activity = Robolectric.buildActivity(CouponHistoryActivity.class).setup().get();
        // The history screen has three fixed tabs, and its first list request asks for status 2.
        assertEquals("已使用\n已过期\n已删除\n", texts(activity.getBinding().tabLayoutCouponHistory));
        assertEquals("type=0&status=2&page=1", next("/coupon/list").encodedQuery());
        waitFor(() -> texts(activity.getBinding().viewPagerCouponHistory).contains("Used tea"));
    }

    @Test
    public void merchantConfirmsAScannedCouponAndAFailedLookupCloses() throws Exception {
        route("/coupon/info", "{\"ret\":0,\"data\":{\"user_coupon_id\":9,\"name\":\"Free tea\",\"user\":{\"username\":\"Ann\"}}}");
        route("/coupon/confirm", "{\"ret\":0,\"data\":\"\"}");
        Intent intent = new Intent(app, ConfirmCouponActivity.class).putExtra("url", "coupon://k1");
        ConfirmCouponActivity activity = Robolectric.buildActivity(ConfirmCouponActivity.class, intent).setup().get();
        assertEquals("coupon://k1", next("/coupon/info").queryParameter("url"));
        waitFor(() -> texts(activity.getBinding().getRoot()).contains("Ann"));
        assertTrue(texts(activity.getBinding().getRoot()).contains("Free tea\n状态\n未核销"));

        activity.getBinding().btConfirmCoupon.performClick();
        RecordedRequest confirm = takeRequest();
        // The confirm posts the scanned url and the user_coupon_id from the info reply as form
        // fields, then the screen finishes.
        assertEquals("url=coupon%3A%2F%2Fk1&user_coupon_id=9", confirm.getBody().readUtf8());
        waitFor(activity::isFinishing);

        // An info reply with ret 2 closes the confirm screen without waiting for a tap.
        route("/coupon/info", "{\"ret\":2,\"text\":\"\"}");
        ConfirmCouponActivity unknown = Robolectric.buildActivity(ConfirmCouponActivity.class, intent).setup().get();
        waitFor(unknown::isFinishing);
    }
}
