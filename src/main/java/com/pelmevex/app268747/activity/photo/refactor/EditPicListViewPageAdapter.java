/*
 * Supplies one editing page per FileEntity to a custom ViewPager and runs a batch save across
 * those pages. instantiateItem builds each page once, caches it in pageViews by position and
 * re-attaches it on later calls, so a page keeps its edit state as long as the adapter lives. Each
 * page reports its current IMGMode back, and any mode other than NONE locks paging so that editing
 * gestures are not taken as swipes. saveAllEdits first asks every page to prepare, counts the
 * files marked as edited, then saves those and reports one combined result.
 */
package com.pelmevex.app268747.activity.photo.refactor;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app268747.activity.photo.editpic.EditCollectView;
import com.pelmevex.app268747.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app268747.wedgit.EditPicViewPager;
import com.qianfanyun.base.entity.photo.FileEntity;

import lib.data.api.event.callback.DataCallback;

import h.k0.i.ContextProvider;

import java.util.List;

/**
 * 编辑图片viewpage 适配器
 */

public class EditPicListViewPageAdapter extends PagerAdapter {
    private Context context;
    private List<FileEntity> fileEntities;
    /**
     * Page views keyed by position; entries are added the first time a page is instantiated and
     * are never removed.
     */
    public SparseArray<View> pageViews;
    public EditPicViewPager viewPager;
    /**
     * Counters for the running save: editedCount is the number of files to save and loadedCount
     * the saves that have succeeded so far; both are reset at the start of each saveAllEdits.
     */
    public int loadedCount = 0;
    public int editedCount = 0;

    public EditPicListViewPageAdapter(Context context, List<FileEntity> fileEntities, EditPicViewPager viewPager) {
        this.context = context;
        this.fileEntities = fileEntities;
        this.viewPager = viewPager;
        this.pageViews = new SparseArray<>(fileEntities.size());
    }

    @Override
    public int getCount() {
        return fileEntities.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * POSITION_NONE makes the ViewPager drop and re-instantiate every page on
     * notifyDataSetChanged; the cached views in pageViews are then attached again, so edits are
     * kept.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = pageViews.get(position);
        if (view == null) {
            view = createPageView(position);
            pageViews.put(position, view);
        }
        container.addView(view);
        return view;
    }

    private View createPageView(int position) {
        EditCollectView editCollectView = new EditCollectView(context);
        editCollectView.setData(context, fileEntities.get(position), new DataCallback<IMGMode>() {
            @Override
            public void getData(IMGMode imgMode) {
                // NONE unlocks swiping; any active editing mode locks it.
                if (imgMode == IMGMode.NONE) {
                    viewPager.setScrollable(true);
                } else {
                    viewPager.setScrollable(false);
                }
            }
        });
        return editCollectView;
    }

    /**
     * 页面视图保留在缓存中，不从 pageViews 移除
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void saveAllEdits(final DataCallback<Boolean> callback) {
        loadedCount = 0;
        editedCount = 0;
        for (int i = 0; i < fileEntities.size(); i++) {
            // Every position must already be in pageViews; for a page never instantiated the
            // lookup gives null and the call throws. The hosting activity keeps all pages alive so
            // that each one exists here.
            EditCollectView editCollectView = (EditCollectView) pageViews.get(i);
            editCollectView.prepareSave();
        }

        //数出执行编辑的文件
        for (int i = 0; i < fileEntities.size(); i++) {
            if (fileEntities.get(i).isHasEdited()) {
                editedCount++;
            }
        }

        // With nothing edited, no dialog is shown and the callback gets true at once.
        if (editedCount > 0) {
            final ProgressDialog dialog = new ProgressDialog(ContextProvider.getCurrentContext());
            dialog.setMessage("正在加载...");
            dialog.setCancelable(false);
            dialog.show();
            for (int i = 0; i < fileEntities.size(); i++) {
                if (fileEntities.get(i).isHasEdited()) {
                    EditCollectView editCollectView = (EditCollectView) pageViews.get(i);
                    editCollectView.saveEdit(new DataCallback<Boolean>() {
                        @Override
                        public void getData(Boolean aBoolean) {
                            if (aBoolean) {
                                loadedCount++;
                                // Only the success that brings loadedCount up to editedCount
                                // closes the dialog and reports true. For example, with three
                                // files of which two were edited, editedCount is 2 and the second
                                // successful save finishes the batch.
                                if (loadedCount == editedCount) {
                                    dialog.dismiss();
                                    callback.getData(true);
                                }
                            } else {
                                // A failed save closes the dialog and reports false; loadedCount
                                // can then no longer reach editedCount, so true is not reported
                                // for this batch.
                                dialog.dismiss();
                                callback.getData(false);
                            }
                        }
                    });
                }
            }
        } else {
            callback.getData(true);
        }

    }
}
