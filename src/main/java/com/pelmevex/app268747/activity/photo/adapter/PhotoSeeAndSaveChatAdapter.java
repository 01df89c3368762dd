/*
 * Pages through preview photos in a ViewPager, building each page from a layout with a photo view
 * and a state layout for the original image. When an entity has a distinct big_src with no cached
 * file, the page shows src, asks the image-info endpoint for the size and labels the layout by the
 * entity's state. The layout's DownloadClickListener downloads the original to getLocalPath, the
 * same path checked on the next bind. Entities keep state (0 idle, 1 downloading, 2 done) and
 * progress, so rebuilt pages show the current status. Taps on or outside the photo send message
 * 1203 to the activity's handler.
 */
package com.pelmevex.app268747.activity.photo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app268747.entity.QiNiuImageInfo;
import com.pelmevex.app268747.photoview.PhotoImageView.PhotoImageView;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import common.base.core.AppPaths;
import lib.common.net.ApiClient;
import h.k0.i.ContextProvider;
import lib.common.util.ToastUtil;
import lib.common.util.StringUtils;
import app.base.util.encrypt.HashUtils;
import app.base.util.format.FormatUtils;
import app.api.ImageInfoApi;
import app.main.core.photo.listener.OnFileReadyListener;
import app.main.core.photo.listener.OnTapListener;
import app.main.core.widget.dialog.SaveImageDialog;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoSeeAndSaveChatAdapter extends PagerAdapter {
    private List<PhotoPreviewEntity> photoList;
    private Activity activity;
    private PhotoSeeAndSaveChatActivity.MessageHandler handler;
    public LayoutInflater inflater;

    /**
     * The file name is the hash of the whole URL, so one URL always maps to one cache file. ".gif"
     * or ".GIF" anywhere in the URL, the query included, gives a .gif name; anything else, such as
     * "a.jpg", gives .png.
     */
    public String getLocalPath(String url) {
        if (url.contains(".gif") || url.contains(".GIF")) {
            return AppPaths.IMAGE_CACHE_DIR + HashUtils.hash(url) + ".gif";
        } else {
            return AppPaths.IMAGE_CACHE_DIR + HashUtils.hash(url) + ".png";
        }
    }

    public PhotoSeeAndSaveChatAdapter(Activity activity, List<PhotoPreviewEntity> photoList,
                                      PhotoSeeAndSaveChatActivity.MessageHandler handler) {
        this.photoList = photoList;
        this.activity = activity;
        this.handler = handler;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Static accessor that LoadLocalImageTask uses to check whether the activity is destroyed.
     */
    public static Activity getActivity(PhotoSeeAndSaveChatAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int arg1, Object object) {
        // The page object is the view returned by instantiateItem, so it is removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photoList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoPreviewEntity photo = photoList.get(position);
        View itemView = inflater.inflate(R.layout.item_big_photo_preview, container, false);
        final PhotoImageView photoView = itemView.findViewById(R.id.image);
        final RelativeLayout layout = itemView.findViewById(R.id.rl_orignal);
        final TextView stateView = itemView.findViewById(R.id.tv_state);

        // The long-press save dialog is registered only once the view reports its file ready, so
        // long presses before that do nothing.
        photoView.setOnFileReadyListener(new OnFileReadyListener() {
            @Override
            public void onFileReady(File file, String path) {
                ToastUtil.e("onFileReady");
                photoView.setOnImageLongClickListener(new PhotoImageView.OnImageLongClickListener() {
                    @Override
                    public void onImageLongClick() {
                        new SaveImageDialog(ContextProvider.getContext()).showWithUrl(photo.getDownLoadPic());
                    }
                });
            }
        });

        //判断是否有大图
        if (StringUtils.isEmpty(photo.big_src) || photo.src.equals(photo.big_src)) {
            // An empty big_src, or one equal to src, means there is no separate original, so only
            // src is shown and the layout stays hidden.
            layout.setVisibility(View.GONE);
            photoView.loadImage(photo.src);
        } else {
            String localPath = getLocalPath(photo.big_src);
            File file = new File(localPath);
            if (!file.exists()) {

                photoView.loadImage(photo.src);

                // The info query is appended with "|" when the URL already has "?". For example,
                // "x.jpg" becomes "x.jpg?imageInfo" and "x.jpg?a=1" becomes "x.jpg?a=1|imageInfo".
                String big_src = photo.big_src;
                //获取大图信息
                if (big_src.contains("?")) {
                    big_src += "|imageInfo";
                } else {
                    big_src += "?imageInfo";
                }
                ApiClient.getInstance().create(ImageInfoApi.class)
                        .getImageInfo(big_src)
                        .enqueue(new Callback<QiNiuImageInfo>() {
                            @Override
                            public void onResponse(Call<QiNiuImageInfo> call, Response<QiNiuImageInfo> response) {

                                // Only a 200 response reads the body. State 0 shows the formatted
                                // size, 1 shows the saved progress text, and anything else shows
                                // the completed label.
                                if (response.code() == 200) {
                                    layout.setVisibility(View.VISIBLE);
                                    QiNiuImageInfo info = response.body();
                                    int state = photo.state;
                                    if (state == 0) {
                                        stateView.setText("查看原图(" + FormatUtils.formatFileSize(info.size) + ")");
                                    } else if (state == 1) {
                                        stateView.setText(photo.progress);
                                    } else {
                                        stateView.setText("已完成");
                                    }
                                } else {
                                    // A non-200 response still shows the layout, but with the
                                    // plain label and no size; onFailure does the same.
                                    layout.setVisibility(View.VISIBLE);
                                    stateView.setText("查看原图");
                                }
                            }

                            @Override
                            public void onFailure(Call<QiNiuImageInfo> call, Throwable t) {
                                layout.setVisibility(View.VISIBLE);
                                stateView.setText("查看原图");
                            }
                        });
            } else {
                //显示大图
                photoView.loadImage(localPath);
                layout.setVisibility(View.GONE);
            }
        }

        // Attached on every page; when the layout is GONE it receives no taps.
        layout.setOnClickListener(new DownloadClickListener(this, photo, stateView, layout, photoView));

        photoView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                handler.sendEmptyMessage(1203);
            }
        });

        photoView.setOutsidePhotoTapListener(new com.github.chrisbanes.photoview.OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                handler.sendEmptyMessage(1203);
            }
        });
        // The returned itemView is the object later passed to destroyItem and compared in
        // isViewFromObject.
        container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
