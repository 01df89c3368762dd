/*
 * Shows the user's favourite videos in a VideoManager fragment, below a toolbar whose back area
 * closes the screen. init inflates and binds the views, then sets up the toolbar. It adds the
 * fragment to layout2 under the "favouriteVide" tag unless the fragment manager already holds one
 * with that tag. Finally it hooks finish to the back area.
 */
package com.pelmevex.app268747.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

import lib.module.base.pangolin.video.VideoManager;

public class UserCollectVideoActivity extends BaseActivity {
    private String logTag = "UserCollectVideoActivity";

    @Override
    public void setAppTheme() {

    }

    @BindView(R.id.tool_bar_collect_video)
    public Toolbar toolbar;
    @BindView(R.id.finish_collect_video)
    public RelativeLayout rl_finish;
    @BindView(R.id.title_collect_video)
    public TextView titleTv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_usercollectvideo);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        // Hides the action bar title; setSupportActionBar above must have run, or there is no
        // action bar to set.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The lookup tag must match the one passed to add below, or each recreation would stack
        // another fragment in layout2.
        if (getSupportFragmentManager().findFragmentByTag("favouriteVide") == null) {
            Fragment fragment = VideoManager.getInstance().createFavoriteVideoFragment(logTag);
            // add rather than replace: a fragment is put under the "favouriteVide" tag in layout2
            // only when none was restored.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout2,
                            fragment,
                            "favouriteVide").commitAllowingStateLoss();
        }

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
