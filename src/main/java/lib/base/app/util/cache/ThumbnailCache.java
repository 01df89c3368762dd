/*
 * Holds one process-wide LRU map from a video file path to its cover bitmap; get and put ignore
 * null keys, and put ignores null bitmaps.
 */
package lib.base.app.util.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Video cover pictures kept in memory by their file path, the least used dropped first.
 */
public class ThumbnailCache {

    private static final ThumbnailCache INSTANCE = new ThumbnailCache();

    /**
     * The limit counts bytes, since sizeOf returns each bitmap's byte count, so about 8,388,608
     * bytes of pixels are kept.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static ThumbnailCache getInstance() {
        return INSTANCE;
    }

    public Bitmap get(String key) {
        return key == null ? null : cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }
}
