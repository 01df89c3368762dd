package core.base.data.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A disk cache of serialized objects under string keys, one file per key in the app's cache
 * folder. Entries stay until removed or cleared.
 */
public class DataCache {

    private static final String FOLDER = "DataCache";
    private static DataCache instance;

    private final File folder;

    private DataCache(File folder) {
        this.folder = folder;
    }

    /**
     * The cache of the app that the context belongs to.
     */
    public static synchronized DataCache get(Context context) {
        File folder = new File(context.getApplicationContext().getCacheDir(), FOLDER);
        // A new instance is made only when the cache folder differs. The entries live in the
        // files, so they survive the swap.
        if (instance == null || !instance.folder.equals(folder)) {
            instance = new DataCache(folder);
        }
        return instance;
    }

    /**
     * Stores the value under the key, replacing what was there.
     */
    public synchronized void put(String key, Serializable value) {
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Writes straight into the entry's file; on failure the file is deleted so that a
        // half-written entry is not read back.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            file(key).delete();
        }
    }

    /**
     * The value stored under the key, or null when there is none or it cannot be read back
     * (e.g. its class has changed since).
     */
    public synchronized Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // A stored null reads back as null, the same as a missing entry.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Makes sure the entry under key is kept on disk. put writes each entry to disk at once, so
     * there is never anything left to write here.
     */
    public synchronized void save(String key) {
    }

    public synchronized void remove(String key) {
        file(key).delete();
    }

    /**
     * Removes every entry.
     */
    public synchronized void clear() {
        // listFiles returns null when the folder does not exist yet, and then there is nothing to
        // clear.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File file(String key) {
        // Files are named by the key's hashCode, so keys with equal hash codes share one file; a
        // null key throws.
        return new File(folder, String.valueOf(key.hashCode()));
    }
}
