package lib.core.app.loader.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;

import lib.base.app.util.cache.ThumbnailCache;
import lib.image.loader.ImageLoader;

/**
 * Shows the cover of a chat video in its row: the local cover file is read off the main thread
 * and kept in the ThumbnailCache; without one, the cover's address is loaded. Parameters, in
 * order: local cover path, cover address, the ImageView, the activity, the message and the
 * adapter of the row.
 */
public class LoadVideoThumbnailTask extends AsyncTask<Object, Void, Bitmap> {

    private ImageView imageView;
    private Activity activity;
    private String thumbnailUrl;

    @Override
    protected Bitmap doInBackground(Object... params) {
        // Params are cast by position; a different order or type throws ClassCastException in the
        // background.
        String localThumb = (String) params[0];
        thumbnailUrl = (String) params[1];
        imageView = (ImageView) params[2];
        activity = (Activity) params[3];
        // A missing path or a path that is not a regular file sends the row to the cover address
        // instead.
        if (localThumb == null || !new File(localThumb).isFile()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(localThumb);
        ThumbnailCache.getInstance().put(localThumb, bitmap);
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A destroyed activity gets nothing, so no image is loaded into a dead screen.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else if (!TextUtils.isEmpty(thumbnailUrl) && !"null".equals(thumbnailUrl)) {
            ImageLoader.INSTANCE.loadImage(imageView, thumbnailUrl);
        }
    }
}
