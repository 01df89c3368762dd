package lib.app.common.util.preload;

/**
 * What a list screen tells {@link com.pelmevex.app268747.wedgit.PreLoader.RecyclerViewMoreLoader}:
 * whether the next page may be asked for now, how early to ask, and how to ask for it.
 */
public interface LoadMoreListener {

    /**
     * How many items before the end of the list the next page is asked for (0 = at the last item).
     */
    int getPreloadOffset();

    /**
     * True while a page request is running; no second one is started then.
     */
    boolean isLoading();

    /**
     * False once the server has said there is no further page.
     */
    boolean hasMore();

    /**
     * Starts the request for the next page.
     */
    void onLoadMore();

    /**
     * False turns the loader off for this list.
     */
    default boolean isEnabled() {
        // By default the loader stays on.
        return true;
    }

    /**
     * True while the list is being refreshed from its start; no page is added then.
     */
    default boolean isRefreshing() {
        // By default the list is never refreshing, so a page may be added whenever the other
        // checks allow.
        return false;
    }

    /**
     * True when the list is laid out by a StaggeredGridLayoutManager, whose last visible item is
     * the largest of its columns' last visible items.
     */
    default boolean isStaggeredGrid() {
        // By default the layout is taken as not staggered.
        return false;
    }
}
