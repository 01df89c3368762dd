/*
 * Shows the rich-text composer layout, binds it with ButterKnife and allows swiping back; of all
 * the taps, only cancel is handled here, and it closes the screen.
 */
package com.pelmevex.app268747.newforum.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.newforum.widget.PostDetailBottomTextNav2;
import com.pelmevex.app268747.newforum.widget.RichEditor;

/**
 * The rich-text composer: title, types, the rich editor and its bottom bar; cancel closes it.
 */
public class NewForumPublish2Activity extends BaseActivity {

    /**
     * View fields of the composer layout; nothing in this class assigns them.
     */
    public PostDetailBottomTextNav2 bottomNav;
    public TextView tvCancel;
    public TextView publishForumTitle;
    public TextView tvTextNumber;
    public TextView tv_draft_state;
    public TextView tvDraft;
    public TextView tvForumPublish;
    public RelativeLayout rlTitleBar;
    public TextView tvWarnMessage;
    public LinearLayout llTop;
    public TextView zhifuTipMessage;
    public RelativeLayout topTip;
    public RecyclerView recyclerView;
    public View line;
    public EditText etTitle;
    public RichEditor mEditor;
    public LinearLayout web_top_view;
    public ImageView iv_arrow;
    public ImageView rl_tou_piao;

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout has to be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_new_forum_publish2);
        ButterKnife.bind(this);
        setSlideBack();
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Any view id other than cancel does nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cancel) {
            finish();
        }
    }
}
