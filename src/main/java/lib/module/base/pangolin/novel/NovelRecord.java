/*
 * An immutable record of one book's id, name and cover address. NovelManager builds it from the
 * SDK's history, and turns it back into an SDK book to open the reader.
 */
package lib.module.base.pangolin.novel;

/**
 * A book of the user's novel reading history.
 */
public class NovelRecord {
    private final String bookId;
    private final String bookName;
    private final String coverUrl;

    public NovelRecord(String bookId, String bookName, String coverUrl) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.coverUrl = coverUrl;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
