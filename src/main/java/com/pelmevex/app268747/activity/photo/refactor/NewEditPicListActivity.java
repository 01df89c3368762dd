/*
 * Shows the pictures selected in the shared EditPicSession as swipeable editing pages and, on
 * commit, saves all edits before moving on. Once saving succeeds, a single picture with cropping
 * enabled goes to the crop screen; otherwise the session's edit is finished. A failed save only
 * shows a toast and leaves the user on this screen.
 */
package com.pelmevex.app268747.activity.photo.refactor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.photo.NewCropImageActivity;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.wedgit.EditPicViewPager;
import com.qianfanyun.base.entity.photo.FileEntity;

import lib.data.api.event.callback.DataCallback;
import lib.photo.editor.common.session.EditPicSession;

import java.util.List;

/**
 * 图片编辑
 */

public class NewEditPicListActivity extends BaseActivity {
    public EditPicViewPager viewPager;
    public Button commitButton;
    public RelativeLayout finishLayout;
    public EditPicListViewPageAdapter adapter;

    /**
     * Passes no extras; the pictures to edit are read from EditPicSession in init.
     */
    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, NewEditPicListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_new_edit_pic_list);
        viewPager = (EditPicViewPager) findViewById(R.id.viewpager);
        commitButton = (Button) findViewById(R.id.btn_commit);
        finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);

        List<FileEntity> fileEntities = EditPicSession.getInstance().selectedFiles;
        // Keeping as many off-screen pages as there are files means every page is instantiated and
        // held, which saveAllEdits needs because it reads each page from the adapter's cache.
        viewPager.setOffscreenPageLimit(fileEntities.size());
        adapter = new EditPicListViewPageAdapter(this, fileEntities, viewPager);
        viewPager.setAdapter(adapter);

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.saveAllEdits(new DataCallback<Boolean>() {
                    @Override
                    public void getData(Boolean aBoolean) {
                        if (aBoolean) {
                            //单张图片且需要裁剪时进入裁剪界面
                            if(EditPicSession.getInstance().cropEnabled && EditPicSession.getInstance().selectedFiles.size() == 1) {
                                startActivity(new Intent(NewEditPicListActivity.this.mContext, NewCropImageActivity.class));
                            } else {
                                EditPicSession.getInstance().finishEdit();
                            }

                        } else {
                            NewEditPicListActivity.this.showToast("保存编辑图片失败");
                        }
                    }
                });
            }
        });
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close area behaves like the back key.
                NewEditPicListActivity.this.onBackPressed();
            }
        });
    }
}
