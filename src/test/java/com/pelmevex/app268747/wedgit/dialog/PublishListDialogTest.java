/*
 * Tests the publish sheet that lists skin-configured entrances and opens the link of the one
 * tapped. Two sheets are shown in turn on one activity. In the first, a tap on the entrance with
 * an empty link dismisses the sheet and starts nothing. In the second, a tap on the channel link
 * starts ChannelActivity with that URI and dismisses the sheet. Views are measured and laid out by
 * hand so the rows are bound before they are read or clicked.
 */
package com.pelmevex.app268747.wedgit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.ServerTestBase;
import com.pelmevex.app268747.activity.ChannelActivity;
import com.qianfanyun.skinlibrary.bean.config.Entrance;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublishListDialogTest {

    private static Entrance entrance(String title, String direct) {
        // Only the title and the direct link are set on each entrance.
        Entrance entrance = new Entrance();
        entrance.setTitle(title);
        entrance.setDirect(direct);
        return entrance;
    }

    @Test
    public void sheetListsTheEntrancesAndATapOpensItsLink() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PublishListDialog dialog = new PublishListDialog();
        List<Entrance> entrances = new ArrayList<>();
        entrances.add(entrance("发帖", "qianfanyun://channel?cid=7"));
        // An empty link, to check that tapping it starts nothing.
        entrances.add(entrance("空链接", ""));
        // the skin configures fewer than five modules: the sheet still gets its list
        dialog.setEntranceList(entrances);
        dialog.showDialog(activity.getSupportFragmentManager(), activity);
        // the list slides in 50 ms after the sheet shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        // Lays out the whole window at 1080 by 1920 so the rows exist for reading text and for
        // findViewHolderForAdapterPosition.
        View root = dialog.getDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        String texts = ServerTestBase.texts(root);
        // The sheet's text begins with today's day of the month, formatted with the same dd
        // pattern.
        assertTrue(texts, texts.startsWith(new SimpleDateFormat("dd").format(new Date()) + "\n"));
        // The entrance titles come last, in list order.
        assertTrue(texts, texts.endsWith("发帖\n空链接\n"));

        RecyclerView list = dialog.mRcList;
        // Position 1 is the entrance with the empty link.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is dismissed and no activity starts.
        assertFalse(dialog.isAdded());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A new sheet is shown with the same list rather than reusing the dismissed one.
        PublishListDialog again = new PublishListDialog();
        again.setEntranceList(entrances);
        again.showDialog(activity.getSupportFragmentManager(), activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Only the list is laid out this time, which is enough to bind its first row.
        again.mRcList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        again.mRcList.layout(0, 0, 1080, 1000);
        again.mRcList.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), started.getComponent().getClassName());
        // The entrance's link becomes the intent's data.
        assertEquals(Uri.parse("qianfanyun://channel?cid=7"), started.getData());
        assertFalse(again.isAdded());
    }
}
