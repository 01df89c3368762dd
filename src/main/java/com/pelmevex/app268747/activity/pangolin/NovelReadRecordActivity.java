/*
 * Shows the user's novel reading records in a three-column grid, under a toolbar whose back area
 * closes the screen. init inflates the layout, binds the views, sets up the toolbar and attaches
 * an empty NovelReadRecordAdapter, then asks NovelManager for the records. The callback moves to
 * the UI thread and either fills the adapter or shows the inherited loading view's empty state.
 * setAppTheme is left empty.
 */
package com.pelmevex.app268747.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.adapter.NovelReadRecordAdapter;
import com.pelmevex.app268747.base.BaseActivity;

import lib.data.api.event.callback.DataCallback;
import lib.module.base.pangolin.novel.NovelManager;
import lib.module.base.pangolin.novel.NovelRecord;

import java.util.List;

public class NovelReadRecordActivity extends BaseActivity {

    @Override
    public void setAppTheme() {

    }

    @BindView(R.id.tool_bar_novel_record)
    public Toolbar toolbar;
    @BindView(R.id.finish_novel_record)
    public RelativeLayout rl_finish;
    @BindView(R.id.title_novel_record)
    public TextView titleTv;
    @BindView(R.id.rv_novel_record)
    public RecyclerView rv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel_readrecord);
        // Must follow setContentView, because binding looks the annotated ids up in the inflated
        // layout and those views would not exist yet.
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        // setSupportActionBar must run first, or getSupportActionBar on the next line has no
        // action bar to hide the title on.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(gridLayoutManager);
        rv.setHasFixedSize(true);
        NovelReadRecordAdapter adapter = new NovelReadRecordAdapter(this);
        rv.setAdapter(adapter);

        NovelManager.getInstance().getReadRecords(new DataCallback<List<NovelRecord>>() {
            @Override
            public void getData(final List<NovelRecord> list) {
                // Posts to the main thread, since the adapter and loading view must be changed
                // there whatever thread delivers the records; a null or zero-size list shows the
                // empty state and skips setData.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (list == null || list.size() == 0) {
                            mLoadingView.showEmpty(true);
                        } else {
                            adapter.setData(list);
                        }
                    }
                });

            }
        });

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
