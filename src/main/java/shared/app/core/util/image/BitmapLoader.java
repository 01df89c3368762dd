package shared.app.core.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

/**
 * Decodes picture files at a reduced size, so that large photos fit in memory.
 */
public class BitmapLoader {

    /**
     * Decodes the file, halving its size until it fits in maxWidth x maxHeight.
     *
     * @return the picture, or null when there is no path or the file is no picture
     */
    public static Bitmap decodeSampled(String path, int maxWidth, int maxHeight) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the size; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A missing file, or one BitmapFactory cannot read, leaves no positive size.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Powers of two: a 4000 x 3000 photo into 1080 x 1920 needs 4, giving 1000 x 750.
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // Mutable so the caller can draw on the returned bitmap.
        options.inMutable = true;
        return BitmapFactory.decodeFile(path, options);
    }
}
