package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;

import common.util.DensityUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Jumping to a page of a post: the typed page (JumpPageDialog) or a page picked from the list
 * under the page bar (PagePopupWindow), as a post's reader wires them.
 */
@RunWith(RobolectricTestRunner.class)
public class PageJumpTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void typedPageGoesToTheCallersConfirmAndCancelOnlyCloses() {
        JumpPageDialog dialog = new JumpPageDialog(activity);
        List<String> pages = new ArrayList<>();
        dialog.getCurrentPageText().setText("当前第2页，共5页");
        dialog.getConfirmButton().setOnClickListener(v -> {
            pages.add(dialog.getPageInput().getText().toString());
            dialog.dismiss();
        });
        dialog.show();
        dialog.getPageInput().setText("4");
        dialog.getConfirmButton().performClick();
        assertEquals(List.of("4"), pages);
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.getCancelButton().performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("4"), pages);
    }

    @Test
    public void pageListShowsAtMostNineRowsAndReportsThePickedPage() {
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        PagePopupWindow popup = new PagePopupWindow(activity);
        List<String> events = new ArrayList<>();
        popup.setListener(new PagePopupWindow.PageSelectListener() {
            @Override
            public void onPageSelected(int page) {
                events.add("page " + page);
            }

            @Override
            public void onShow() {
                events.add("show");
            }

            @Override
            public void onDismiss() {
                events.add("dismiss");
            }
        });
        popup.showAtAnchor(20, 3, anchor);
        assertTrue(popup.isShowing());
        assertEquals(9 * DensityUtil.dp2px(activity, 45), popup.getHeight());
        RecyclerView list = popup.pageList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(popup.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, popup.getHeight());
        assertEquals(20, list.getAdapter().getItemCount());
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("第3页", ((TextView) third.findViewById(R.id.tv_page)).getText().toString());
        assertEquals(View.VISIBLE, third.findViewById(R.id.imv_select).getVisibility());
        View fifth = list.findViewHolderForAdapterPosition(4).itemView;
        assertEquals(View.GONE, fifth.findViewById(R.id.imv_select).getVisibility());

        fifth.findViewById(R.id.rl_page).performClick();
        assertEquals(List.of("show", "page 5"), events);
        // the list slides away first and closes 300 ms later
        assertTrue(popup.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(popup.isShowing());
        assertEquals(List.of("show", "page 5", "dismiss"), events);

        popup.showAtAnchor(3, 1, anchor);
        assertEquals(3 * DensityUtil.dp2px(activity, 45), popup.getHeight());
    }
}
