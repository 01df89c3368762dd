package lib.module.base.pangolin.novel;

import android.content.Context;

import com.bytedance.novel.NovelSdk;

import java.util.ArrayList;
import java.util.List;

import lib.data.api.event.callback.DataCallback;

/**
 * The app's door to the ByteDance novel SDK: the reading history and opening a book in the
 * SDK's reader.
 */
public class NovelManager {

    /**
     * The one shared manager.
     */
    private static final NovelManager INSTANCE = new NovelManager();

    public static NovelManager getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the reading history (most recent first) to callback, on the SDK's thread.
     */
    public void getReadRecords(final DataCallback<List<NovelRecord>> callback) {
        NovelSdk.getReadHistory(new NovelSdk.HistoryCallback() {
            @Override
            public void onHistory(List<NovelSdk.Book> books) {
                // Builds a new list on each call, in the order the SDK gives the books.
                List<NovelRecord> records = new ArrayList<>();
                for (NovelSdk.Book book : books) {
                    // Only the id, name and cover are kept. openReader rebuilds the SDK book from
                    // just these three.
                    records.add(new NovelRecord(book.id, book.name, book.coverUrl));
                }
                callback.getData(records);
            }
        });
    }

    /** Opens the book in the reader. */
    public void openReader(Context context, NovelRecord record) {
        NovelSdk.openReader(context, new NovelSdk.Book(record.getBookId(), record.getBookName(), record.getCoverUrl()));
    }
}
