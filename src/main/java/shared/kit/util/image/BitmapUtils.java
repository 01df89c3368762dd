package shared.kit.util.image;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to image files.
 */
public class BitmapUtils {

    /**
     * Writes the bitmap to the file as a JPEG of the given quality (0 to 100), creating the
     * file's folder. With {@code recycle} the bitmap is recycled afterwards.
     *
     * @return the file's path, or null when the bitmap is null or the file could not be written
     */
    public static String saveBitmap(Bitmap bitmap, File file, int quality, boolean recycle) {
        if (bitmap == null) {
            return null;
        }
        File folder = file.getParentFile();
        if (folder != null && !folder.exists()) {
            // The result of mkdirs is not checked; a folder that could not be made fails as an
            // IOException when the file is opened.
            folder.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress answers false when it cannot write the bitmap; that also returns null.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                return null;
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on success and on every failure, so with recycle the caller must not use the
            // bitmap afterwards.
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
