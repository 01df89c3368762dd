/*
 * Reads the first frame of a local video through MediaMetadataRetriever, and copies a local video
 * into the shared video collection through MediaStore. The copy first inserts a row to get a
 * content URI, then streams the file into it. All I/O runs on the calling thread, and the callback
 * is called there too.
 */
package com.wangjing.utilslibrary.video;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Video files: the first frame of a video, and copying a video into the device's gallery.
 */
public class VideoUtils {

    /**
     * Told whether a video reached the gallery.
     */
    public interface SaveCallback {
        void onSuccess();

        void onFail();
    }

    /**
     * The first frame of the video file, or null when it cannot be read.
     */
    public static Bitmap getFirstFrame(String path) {
        // A null path, or one that is not a regular file, returns null before any retriever
        // exists, so nothing needs releasing.
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            // An unreadable or unsupported file makes setDataSource throw, and the caller gets
            // null.
            return null;
        } finally {
            try {
                // The finally releases the retriever on every path, including after the frame has
                // been returned.
                retriever.release();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the video file into the gallery's videos.
     */
    public static void saveVideoToGallery(Context context, String path, SaveCallback callback) {
        File file = new File(path);
        // A missing file fails before any gallery row is inserted.
        if (!file.isFile()) {
            callback.onFail();
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        // The MIME type is always video/mp4, whatever the file holds.
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // insert returns null when the provider refuses the row, and then nothing is written.
        Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            callback.onFail();
            return;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                callback.onFail();
                return;
            }
            // The copy goes in 8 KiB chunks. write uses only the count read, because the last
            // chunk is usually shorter.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            callback.onFail();
            return;
        }
        // Reached only when the copy finished and both streams closed without an IOException.
        callback.onSuccess();
    }
}
