package h.k0.i.f0;

import java.io.File;

/**
 * Files and folders on the device's storage.
 */
public class FileUtils {

    /**
     * Deletes the file, or the folder with everything in it. A missing file is left alone.
     */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles returns null for a plain file. Children are deleted first because a folder
        // must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // The result of delete is not checked.
        file.delete();
    }

    /**
     * Creates the folder at the path with any missing parents.
     */
    public static void mkdirs(String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }
}
