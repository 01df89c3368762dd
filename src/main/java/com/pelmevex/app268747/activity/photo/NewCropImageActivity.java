package com.pelmevex.app268747.activity.photo;

import android.os.Bundle;
import android.view.View;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app268747.activity.photo.editpic.view.IMGView;
import com.pelmevex.app268747.base.BaseActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;

import core.base.common.AppConstants;
import lib.photo.editor.common.session.EditPicSession;
import shared.app.core.util.image.BitmapLoader;
import shared.kit.util.image.BitmapUtils;

/**
 * The crop screen that the picture list editor goes on to when its single picture is to be cropped
 * (the picture is in EditPicSession): the picture in clip mode; done saves the cropped picture as
 * the session's file and ends the editing, back returns to the list editor.
 */
public class NewCropImageActivity extends BaseActivity {

    /**
     * Passed to decodeSampled as the bound on both sides of the picture.
     */
    private static final int MAX_SIZE = 1024;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_crop_image);
        // This needs at least one selected file in the session; get(0) throws otherwise.
        final FileEntity file = EditPicSession.getInstance().selectedFiles.get(0);
        final IMGView imgView = findViewById(R.id.img_view);
        imgView.setImageBitmap(BitmapLoader.decodeSampled(file.getPath(), MAX_SIZE, MAX_SIZE));
        imgView.setMode(IMGMode.CLIP);
        findViewById(R.id.iv_finish_activty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_last_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clip is applied before saveBitmap, so that the saved picture is the cropped
                // one and not the whole clip source.
                imgView.doClip();
                String path = BitmapUtils.saveBitmap(imgView.saveBitmap(),
                        new File(AppConstants.IMAGE_PATH + "crop_" + System.currentTimeMillis() + ".jpg"), 100, true);
                // A null path means the picture was not written. The file keeps its old path and
                // the screen stays open.
                if (path == null) {
                    showToast("保存编辑图片失败");
                    return;
                }
                file.setPath(path);
                file.setHasEdited(true);
                // This runs only after the file has its new path and its edited flag.
                EditPicSession.getInstance().finishEdit();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
