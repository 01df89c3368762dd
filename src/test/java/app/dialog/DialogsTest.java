package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.ServerTestBase;
import com.pelmevex.app268747.wedgit.dialog.RankLowDialog;
import com.pelmevex.app268747.wedgit.dialog.RemoveLBSDialog;

import common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void singleButtonNoticeShowsItsTextAndHandsTheClickOn() {
        // as ApplyAddGroupActivity uses it once the application is sent
        SingleButtonDialog dialog = SingleButtonDialog.create(activity);
        dialog.setContentText("申请成功，请等待管理员审核").setConfirmText("好的");
        dialog.show();
        List<String> clicks = new ArrayList<>();
        dialog.setOnConfirmListener(v -> {
            clicks.add("ok");
            dialog.dismiss();
        });
        View content = dialog.findViewById(R.id.tv_content).getRootView();
        assertEquals("申请成功，请等待管理员审核\n好的\n", ServerTestBase.texts(content));
        assertEquals(DensityUtil.dp2px(activity, 268f), dialog.getWindow().getAttributes().width);

        dialog.findViewById(R.id.ok).performClick();
        assertEquals(List.of("ok"), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingDialogShowsItsStyledMessage() {
        LoadingDialog plain = new LoadingDialog(activity);
        plain.show();
        assertEquals(View.GONE, plain.findViewById(R.id.tv_load_dialog).getVisibility());
        assertTrue(plain.findViewById(R.id.root).getBackground() != null);
        plain.dismiss();

        LoadingDialog styled = new LoadingDialog(activity);
        styled.setMessageStyle("正在提交", 14, Color.RED);
        styled.enableDimBackground();
        styled.show();
        TextView message = styled.findViewById(R.id.tv_load_dialog);
        assertTrue(message.isShown());
        assertEquals("正在提交", message.getText().toString());
        assertEquals(Color.RED, message.getCurrentTextColor());
        assertEquals(0f, styled.getWindow().getAttributes().dimAmount, 0f);
        assertEquals(0, ((ColorDrawable) styled.findViewById(R.id.root).getBackground()).getColor());
    }

    @Test
    public void rankLowDialogOpensItsActionOrJustCloses() {
        RankLowDialog dialog = RankLowDialog.RankLowDialogCreator.create(activity)
                .setDescription("等级不足，Lv3 才能发帖")
                .setRightAction("qianfanyun://Native/levelRule");
        dialog.show();
        assertEquals("等级不足，Lv3 才能发帖", dialog.tv_des.getText().toString());
        assertEquals(0.65f, dialog.getWindow().getAttributes().dimAmount, 0.001f);

        dialog.btn_right.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("qianfanyun://Native/levelRule"), opened.getData());
        assertFalse(dialog.isShowing());

        RankLowDialog other = RankLowDialog.RankLowDialogCreator.create(activity)
                .setDescription("等级不足").setRightAction("qianfanyun://Native/levelRule");
        other.show();
        other.btn_left.performClick();
        assertFalse(other.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void removeLocationDialogHandsItsConfirmToTheCaller() {
        RemoveLBSDialog dialog = new RemoveLBSDialog(activity);
        List<String> clicks = new ArrayList<>();
        dialog.getBtnSure().setOnClickListener(v -> clicks.add("remove"));
        dialog.show();
        assertTrue(dialog.getBtnSure().isShown());
        assertEquals("清除位置信息", dialog.getBtnSure().getText().toString());
        dialog.getBtnSure().performClick();
        assertEquals(List.of("remove"), clicks);
    }
}
