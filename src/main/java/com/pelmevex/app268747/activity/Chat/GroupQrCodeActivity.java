/*
 * Shows a group's avatar, name, description and QR code, all passed in as intent extras, and lets
 * the user save or share a snapshot of the QR card. init inflates the layout, binds the views,
 * reads the extras and then calls initView, which starts the image loads and wires both buttons to
 * onClick. The Glide listener sets qrLoaded once the QR image is ready, and both actions refuse to
 * run until then. Each action renders the card to a JPEG with saveQrCodeImage and hands the path
 * to FileDownloader. The path it returns is kept in savedFilePath for later shares, and finish
 * wipes the share temp folder.
 */
package com.pelmevex.app268747.activity.Chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.google.android.material.snackbar.Snackbar;

import core.app.main.util.AgreementNavigator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import common.base.core.AppPaths;
import lib.image.loader.ImageLoader;
import h.g0.a.x.FileDownloader;
import h.k0.i.f0.FileUtils;
import shared.kit.util.image.BitmapUtils;
import lib.common.util.StringUtils;

import java.io.File;

public class GroupQrCodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imv_finish)
    public ImageView imvFinish;
    @BindView(R.id.iv_group)
    public ImageView ivGroup;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.rl_button)
    public RelativeLayout rlButton;
    /**
     * The card container that saveQrCodeImage snapshots; it is looked up in initView rather than
     * bound, so it stays null until init has run.
     */
    private RelativeLayout rlQrCode;
    private String groupAvatar;
    private String groupName;
    private String groupDesc;
    @BindView(R.id.tv_group_desc)
    public TextView tvGroupDesc;
    @BindView(R.id.tv_group_name)
    public TextView tvGroupName;
    private String qrcodeUrl;
    private ImageView sdvQrcode;
    /**
     * Set only in onResourceReady; while it is false, save and share just show a loading Snackbar,
     * so a null qrcode_url extra leaves both actions disabled for the whole life of the activity.
     */
    private boolean qrLoaded = false;
    @BindView(R.id.tv_hello)
    public TextView tvHello;
    /**
     * Empty means no image has been produced yet; it is filled by the onSuccess of either action,
     * so once anything is saved, a later share sends that same file instead of rendering a new
     * one.
     */
    public String savedFilePath = "";
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.tv_name)
    public TextView tvName;

    private void initView() {
        sdvQrcode = findViewById(R.id.sdv_qrcode);
        rlQrCode = findViewById(R.id.rl_qr_code);
        // A missing extra skips the load and leaves the view as the layout defines it.
        if (groupAvatar != null) {
            ImageLoader.INSTANCE.loadImage(ivGroup, Uri.parse(groupAvatar));
        }
        if (qrcodeUrl != null) {
            Glide.with(sdvQrcode)
                    .load(Uri.parse(qrcodeUrl))
                    .placeholder(R.color.color_grey_no_image)
                    .error(R.color.color_grey_no_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            qrLoaded = true;
                            return false;
                        }
                    })
                    .into(sdvQrcode);
        }
        tvGroupName.setText(groupName);
        tvGroupDesc.setText(groupDesc);
        tvSave.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    // Renders the QR card with the greeting shown and the buttons hidden
    private String saveQrCodeImage(String filePath) {
        // The swap must come before buildDrawingCache, because the cache captures the views as
        // they are now; the lines after the save restore the on-screen layout.
        tvHello.setVisibility(View.VISIBLE);
        rlButton.setVisibility(View.INVISIBLE);
        rlQrCode.buildDrawingCache();
        Bitmap bitmap = rlQrCode.getDrawingCache();
        BitmapUtils.saveBitmap(bitmap, new File(filePath), 100, false);
        tvHello.setVisibility(View.INVISIBLE);
        rlButton.setVisibility(View.VISIBLE);
        return filePath;
    }

    @Override
    public void setAppTheme() {

    }

    public void back(View view) {
        finish();
    }

    /**
     * back and onBackPressed both route here, so leaving by either clears the temp folder, while
     * images written by the save button live in SAVE_IMAGE_DIR and are kept.
     */
    @Override
    public void finish() {
        // Clear the temporary images created for sharing
        FileUtils.delete(new File(AppPaths.SHARE_TEMP_DIR));
        super.finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind needs the inflated layout, and initView reads both the
        // bound views and the extras, so it runs last.
        setContentView(R.layout.activity_group_qrcode);
        ButterKnife.bind(this);
        setSlideBack();
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setContentInsetsAbsolute(0, 0);
        groupAvatar = getIntent().getStringExtra("group_avatar");
        groupName = getIntent().getStringExtra("group_name");
        groupDesc = getIntent().getStringExtra("group_desc");
        qrcodeUrl = getIntent().getStringExtra("qrcode_url");
        initView();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                if (qrLoaded) {
                    // The name embeds the current time in milliseconds, e.g. 1234 gives
                    // SAVE_IMAGE_DIR + "QR_CODE1234.jpg", so saves made at different milliseconds
                    // get different names.
                    String filePath = AppPaths.SAVE_IMAGE_DIR + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                    // The directory is created before saveQrCodeImage writes into it.
                    FileUtils.mkdirs(AppPaths.SAVE_IMAGE_DIR);
                    saveQrCodeImage(filePath);
                    FileDownloader.download(filePath, new FileDownloader.Callback() {
                        @Override
                        public void onError(String err) {
                            showToast(err);
                        }

                        @Override
                        public void onSuccess(String path) {
                            // Remembering the path lets the share button send this file directly
                            // afterwards.
                            savedFilePath = path;
                            Snackbar.make(rlQrCode, "保存成功", Snackbar.LENGTH_LONG).setAction("查看", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AgreementNavigator.open(mContext, path);
                                }
                            }).show();
                        }
                    });
                } else {
                    Snackbar.make(rlQrCode, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_share:
                if (qrLoaded) {
                    // A previous save or share already left a file, so it is sent as a file Uri
                    // without rendering again.
                    if (!StringUtils.isEmpty(savedFilePath)) {
                        File file = new File(savedFilePath);
                        Uri uri = Uri.fromFile(file);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                        startActivity(shareIntent);
                    } else {
                        // No file exists yet, so the card is rendered into the share temp folder,
                        // which finish later deletes, and the chooser opens only once the callback
                        // reports success.
                        FileUtils.mkdirs(AppPaths.SHARE_TEMP_DIR);
                        String filePath = AppPaths.SHARE_TEMP_DIR + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                        saveQrCodeImage(filePath);
                        FileDownloader.download(filePath, new FileDownloader.Callback() {
                            @Override
                            public void onError(String err) {
                                showToast(err);
                            }

                            @Override
                            public void onSuccess(String path) {
                                savedFilePath = path;
                                File file = new File(path);
                                Uri uri = Uri.fromFile(file);
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.setType("image/*");
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                intent = Intent.createChooser(intent, "分享群二维码");
                                startActivity(intent);
                            }
                        });
                    }
                } else {
                    Snackbar.make(rlQrCode, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the snapshot bitmap held by the card's drawing cache, if one exists, once the
        // activity is being destroyed.
        if (rlQrCode.getDrawingCache() != null) {
            rlQrCode.getDrawingCache().recycle();
        }
    }
}
