package com.pelmevex.app268747.activity.photo.editpic;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app268747.activity.photo.editpic.view.IMGView;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.io.IOException;

import core.base.common.AppConstants;
import lib.data.api.event.callback.DataCallback;
import shared.app.core.util.image.BitmapLoader;
import shared.kit.util.image.BitmapUtils;

/**
 * One page of the picture list editor: the picture of a picked file with its tools (doodle,
 * mosaic, clip with turn and reset, undo). Tells the page's owner which tool is on; saves the
 * edited picture to a new file, which then becomes the file's path.
 */
public class EditCollectView extends FrameLayout implements View.OnClickListener {

    /**
     * Passed to decodeSampled as the bound on both sides of the picture.
     */
    private static final int MAX_SIZE = 1024;

    private final IMGView imgView;
    private final View toolsLayout;
    private final View clipLayout;
    private FileEntity fileEntity;
    private DataCallback<IMGMode> modeCallback;

    public EditCollectView(Context context) {
        this(context, null);
    }

    public EditCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_edit_collect, this, true);
        imgView = findViewById(R.id.img_view);
        toolsLayout = findViewById(R.id.bottom_layout);
        clipLayout = findViewById(R.id.clip_layout);
        // Every tool button goes to onClick, which tells them apart by id.
        int[] ids = {R.id.tv_doodle, R.id.tv_mask, R.id.tv_clip, R.id.btn_undo,
                R.id.iv_club_cancel, R.id.iv_club_finish, R.id.iv_rotate, R.id.tv_original};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * This must be called before prepareSave or saveEdit, because both use fileEntity.
     */
    public void setData(Context context, FileEntity fileEntity, DataCallback<IMGMode> modeCallback) {
        this.fileEntity = fileEntity;
        this.modeCallback = modeCallback;
        imgView.setImageBitmap(BitmapLoader.decodeSampled(fileEntity.getPath(), MAX_SIZE, MAX_SIZE));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_doodle) {
            toggle(IMGMode.DOODLE);
        } else if (id == R.id.tv_mask) {
            toggle(IMGMode.MOSAIC);
        } else if (id == R.id.tv_clip) {
            setMode(IMGMode.CLIP);
        } else if (id == R.id.btn_undo) {
            // Undo acts only on the tool that is on. With no tool on, it does nothing.
            if (imgView.getMode() == IMGMode.DOODLE) {
                imgView.undoDoodle();
            } else if (imgView.getMode() == IMGMode.MOSAIC) {
                imgView.undoMosaic();
            }
        } else if (id == R.id.iv_rotate) {
            // IMGView turns and resets only in clip mode.
            imgView.doRotate();
        } else if (id == R.id.tv_original) {
            imgView.resetClip();
        } else if (id == R.id.iv_club_finish) {
            // doClip must come before leaving clip mode, because setMode(NONE) alone drops the
            // clip, as cancel does.
            imgView.doClip();
            setMode(IMGMode.NONE);
        } else if (id == R.id.iv_club_cancel) {
            setMode(IMGMode.NONE);
        }
    }

    private void toggle(IMGMode mode) {
        // Tapping the tool that is on turns it off.
        setMode(imgView.getMode() == mode ? IMGMode.NONE : mode);
    }

    private void setMode(IMGMode mode) {
        imgView.setMode(mode);
        // The mode is read back because IMGView stays NONE when asked for CLIP without a picture.
        // The buttons and the callback show the actual mode.
        IMGMode now = imgView.getMode();
        findViewById(R.id.tv_doodle).setSelected(now == IMGMode.DOODLE);
        findViewById(R.id.tv_mask).setSelected(now == IMGMode.MOSAIC);
        boolean clipping = now == IMGMode.CLIP;
        // The clip controls and the tool bar are never visible together.
        clipLayout.setVisibility(clipping ? VISIBLE : GONE);
        toolsLayout.setVisibility(clipping ? GONE : VISIBLE);
        if (modeCallback != null) {
            modeCallback.getData(now);
        }
    }

    /**
     * Ends the tool in use (a clip not yet done is dropped) and marks the file edited when its
     * picture was drawn on or clipped.
     */
    public void prepareSave() {
        if (imgView.getMode() != IMGMode.NONE) {
            setMode(IMGMode.NONE);
        }
        // An earlier edit is kept: the flag is only ever set, never cleared here.
        fileEntity.setHasEdited(fileEntity.isHasEdited() || imgView.isEdited());
    }

    /**
     * Writes the edited picture to a new JPEG away from the main thread; on the main thread the
     * file takes the new path and the callback hears whether it was written.
     */
    public void saveEdit(final DataCallback<Boolean> callback) {
        // The bitmap is rendered on the calling thread before the worker starts, so the worker
        // never touches the view.
        final Bitmap bitmap = imgView.saveBitmap();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = null;
                try {
                    File folder = new File(AppConstants.IMAGE_PATH);
                    // If the folder cannot be made, createTempFile throws. The path then stays
                    // null, and the callback hears false.
                    folder.mkdirs();
                    // createTempFile gives each save its own name in the folder.
                    path = BitmapUtils.saveBitmap(bitmap, File.createTempFile("edit_", ".jpg", folder), 100, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final String saved = path;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // After a failed write the file keeps its old path. The callback runs on
                        // the main thread in both cases.
                        if (saved != null) {
                            fileEntity.setPath(saved);
                        }
                        callback.getData(saved != null);
                    }
                });
            }
        }).start();
    }
}
