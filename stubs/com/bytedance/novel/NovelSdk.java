package com.bytedance.novel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ByteDance's novel SDK: its reading history and its reader. It has no book store:
 * the reader opens the book it is given and shows its name; every book opened is put first in the
 * reading history, which is kept in memory and handed back from another thread, as the SDK does.
 */
public final class NovelSdk {

    /** One book of the reading history. */
    public static class Book {
        public final String id;
        public final String name;
        public final String coverUrl;

        public Book(String id, String name, String coverUrl) {
            this.id = id;
            this.name = name;
            this.coverUrl = coverUrl;
        }
    }

    /** Handed the reading history. */
    public interface HistoryCallback {
        void onHistory(List<Book> books);
    }

    private static final List<Book> HISTORY = new ArrayList<>();

    private NovelSdk() {
    }

    /** The reading history, most recent first, handed over on another thread. */
    public static void getReadHistory(final HistoryCallback callback) {
        final List<Book> books;
        synchronized (HISTORY) {
            books = new ArrayList<>(HISTORY);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onHistory(books);
            }
        }).start();
    }

    /** Opens the book in the reader, and puts it first in the reading history. */
    public static void openReader(Context context, Book book) {
        synchronized (HISTORY) {
            for (int i = HISTORY.size() - 1; i >= 0; i--) {
                if (HISTORY.get(i).id.equals(book.id)) {
                    HISTORY.remove(i);
                }
            }
            HISTORY.add(0, book);
        }
        Intent intent = new Intent(context, ReaderActivity.class);
        intent.putExtra("book_id", book.id);
        intent.putExtra("book_name", book.name);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Forgets the reading history. */
    public static void clearHistory() {
        synchronized (HISTORY) {
            HISTORY.clear();
        }
    }

    /** The SDK's reader screen: the book's name (it has no text to show). */
    public static class ReaderActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(this);
            TextView title = new TextView(this);
            title.setText(getIntent().getStringExtra("book_name"));
            layout.addView(title);
            setContentView(layout);
        }
    }
}
