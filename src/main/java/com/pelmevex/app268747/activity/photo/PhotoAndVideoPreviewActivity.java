/*
 * A full-screen pager that previews a list of photos and videos passed in through the launching
 * Intent. It shows a page counter, a delete button and a top bar that slides away on tap.
 * navToActivity puts the caller's callback in a static field, and the list and start index in the
 * Intent. init then binds views, sets up swipe-back, reads the Intent and builds the adapter, and
 * only after that attaches listeners. Pages that are VideoPlayView instances play when selected,
 * resumed or revealed by a deletion. Players are stopped on page change and destroy, and paused on
 * stop.
 */
package com.pelmevex.app268747.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.photo.adapter.NewSelectPhotoAdapter;
import com.pelmevex.app268747.activity.video.VideoPlayView;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.wedgit.MultiTouchViewPager;
import com.pelmevex.app268747.wedgit.slideback.SwipePanel;
import com.qianfanyun.base.entity.photo.FileEntity;

import lib.media.player.video.control.PlayerController;
import lib.data.api.event.callback.DataCallback;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 查看选择图片大图
 */
public class PhotoAndVideoPreviewActivity extends BaseActivity {

    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.tv_select)
    public TextView tv_select;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.btn_del)
    public Button btn_del;
    @BindView(R.id.viewpager)
    public MultiTouchViewPager viewpager;

    private NewSelectPhotoAdapter adapter;
    private int currentPosition = 0;
    private List<FileEntity> fileList;

    public static final String IMAGE_URL        = "IMAGE_URL";
    public static final String SEE_SELECTED_IMAGE_POSITION = "position";
    /**
     * Static, so navToActivity can hand it to the new instance without the Intent; it stays set
     * until onBackPressed sets it to null.
     */
    private static      DataCallback<Integer> callback;

    /**
     * 展示大图的跳转方法
     *
     * @param list    放了图片数据的集合
     */
    public static void navToActivity(Context context, List<FileEntity> list, int position, DataCallback<Integer> callback2) {
        callback = callback2;
        Intent intent = new Intent(context, PhotoAndVideoPreviewActivity.class);
        // The cast requires the caller's List implementation to be Serializable; otherwise it
        // throws ClassCastException here.
        intent.putExtra(IMAGE_URL, (Serializable) list);
        intent.putExtra(SEE_SELECTED_IMAGE_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_selectphoto);
        ButterKnife.bind(this);
        setActivitySlidrCanBack();//设置左滑返回
        // Must run before initListeners: it creates the adapter through setViewPager, and
        // initListeners registers a click listener on that adapter.
        readIntentData();
        initListeners();
    }

    private void initListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the index of the page being deleted before the local list
                // drops it.
                if (callback != null) {
                    callback.getData(viewpager.getCurrentItem());
                }
                // With two or more items some page remains, so the counter is rebuilt from
                // getCurrentItem and the new size; if the pager stays at index 1 while the size
                // drops from 3 to 2, it reads 2/2. Deleting the last item closes the screen
                // instead.
                if (fileList.size() > 1) {
                    fileList.remove(viewpager.getCurrentItem());
                    adapter.notifyDataSetChanged();
                    tv_select.setText((viewpager.getCurrentItem() + 1) + "/" + fileList.size());
                    // The page is checked at the current item, the one that is cast and played.
                    View view2 = adapter.views.get(viewpager.getCurrentItem());
                    if (view2 instanceof VideoPlayView){
                        ((VideoPlayView) adapter.views.get(viewpager.getCurrentItem())).play();
                    }
                } else {
                    fileList.remove(viewpager.getCurrentItem());
                    adapter.notifyDataSetChanged();
                    finish();
                }
            }
        });
        adapter.setPhotoClickListener(new NewSelectPhotoAdapter.PhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                // A negative translation means hideTopBarAnimated has moved the bar up by its
                // height, so each tap flips between shown and hidden.
                if (rlTop.getTranslationY() < 0) {
                    showTopBarAnimated();
                } else {
                    hideTopBarAnimated();
                }
            }
        });
    }

    private void hideTopBarAnimated() {
        // Posting defers the getHeight read to a later pass on the UI thread, after layout has
        // given the bar its height.
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                rlTop.animate().translationY(-rlTop.getHeight()).setDuration(300).start();
            }
        });
    }

    private void showTopBarAnimated(){
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                // Snaps the bar fully above its place first, so the slide always starts from the
                // hidden position.
                rlTop.setTranslationY(-rlTop.getHeight());
                rlTop.animate().translationY(0).setDuration(300).start();
            }
        });
    }

    /**
     * 设置滑动返回
     */
    public void setActivitySlidrCanBack() {
        setSlideBack(new SwipePanel.SwipeListener() {
            @Override
            public void onSwipe(SwipePanel panel, int state) {//手势滑动中
                // Any swipe event closes the panel and leaves the screen, whatever the state
                // value.
                panel.closeAnimated(true);//手动关闭
                onBackPressed();
            }
        });
    }

    private void readIntentData() {
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra(SEE_SELECTED_IMAGE_POSITION, 0);
        fileList = (List<FileEntity>) intent.getSerializableExtra(IMAGE_URL);
        // A failure while setting the counter, such as a missing list extra, is printed rather
        // than thrown, and the pager is still set up.
        try {
            tv_select.setText((currentPosition + 1) + "/" + fileList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setViewPager();
    }

    private void setViewPager() {
        adapter = new NewSelectPhotoAdapter(this, this, fileList, currentPosition);
        // A limit equal to the list size keeps every page built and retained instead of destroyed
        // when scrolled away.
        viewpager.setOffscreenPageLimit(fileList.size());
        viewpager.setAdapter(adapter);

        //当页面选中的时候调用
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Stops whatever video was playing on the previous page before the newly selected
                // page may start its own.
                PlayerController.instance.stopAll();
                currentPosition = position;
                View view2 = adapter.views.get(currentPosition);
                if (view2 instanceof VideoPlayView) {
                    ((VideoPlayView) adapter.views.get(position)).play();
                }
                tv_select.setText((currentPosition + 1) + "/" + fileList.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Jumps to the requested start page only after the page-change listener is attached.
        viewpager.setCurrentItem(currentPosition);
    }

    @Override
    public void onBackPressed() {
        // Drops the static reference taken in navToActivity, so it no longer points at the caller
        // once this screen closes.
        if (callback != null) {
            callback = null;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayerController.instance.stopAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays video on the page last recorded by onPageSelected, or on the start index, when
        // the screen returns after onStop paused it.
        View view2 = adapter.views.get(currentPosition);
        if (view2 instanceof VideoPlayView){
            ((VideoPlayView) adapter.views.get(currentPosition)).play();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses rather than stops while the screen is not visible; onDestroy does the full stop.
        PlayerController.instance.pauseAll();
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }
}
