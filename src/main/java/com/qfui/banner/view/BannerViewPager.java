/*
 * A ViewPager whose pages come from a list copied in initBanner. When the pager asks for a page,
 * it is inflated from one layout and filled by an ItemBinder. One Runnable on a main-thread
 * Handler drives auto play: it turns to the next page and reposts itself every INTERVAL until
 * stopAutoPlay removes it. A lifecycle observer calls stopAutoPlay on ON_DESTROY. setIndicator
 * should come after initBanner, since it reads the page count when it is called.
 */
package com.qfui.banner.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.indicator.NormalIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of banner pages, one per item, each made from a layout and filled by a binder. Auto
 * play turns to the next page (after the last, the first) every few seconds; it stops when the
 * screen's lifecycle ends.
 */
public class BannerViewPager extends ViewPager {

    /**
     * Milliseconds between automatic page turns.
     */
    private static final long INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A copy of the caller's list; the adapter reads only this copy, so later changes to the
     * caller's list do not show.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * Stops startAutoPlay from posting the runnable twice, which would turn pages at double speed.
     */
    private boolean autoPlaying;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // With zero or one page there is nothing to turn to, but the runnable still reposts.
            // For example, with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
            if (items.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % items.size());
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(@NonNull Context context) {
        super(context);
    }

    public BannerViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> BannerViewPager initBanner(Lifecycle lifecycle, final List<T> data, final int layoutId, final ItemBinder<T> binder) {
        // Replaces any earlier items; a null list leaves the pager with no pages.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        // Each call adds one more observer, and each of them only stops auto play.
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    stopAutoPlay();
                }
            }
        });
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is its own key, because instantiateItem returns the page view itself.
                return view == object;
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                // The cast holds because items was filled only from this call's list of T.
                binder.bind(page, (T) items.get(position), position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object the pager hands back is the page view itself, so it can be removed
                // directly.
                container.removeView((View) object);
            }
        });
        return this;
    }

    /**
     * The indicator shows the pages and follows the page shown.
     */
    public BannerViewPager setIndicator(final NormalIndicator indicator) {
        // Counts the items now, so calling this before initBanner gives no dots.
        indicator.setCount(items.size());
        indicator.setCurrent(getCurrentItem());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrent(position);
            }
        });
        return this;
    }

    public void startAutoPlay() {
        if (!autoPlaying) {
            autoPlaying = true;
            handler.postDelayed(nextPage, INTERVAL);
        }
    }

    public void stopAutoPlay() {
        autoPlaying = false;
        // Removing the pending callback keeps a turn that is already queued from firing after the
        // stop.
        handler.removeCallbacks(nextPage);
    }

    public boolean isAutoPlaying() {
        return autoPlaying;
    }

    /** Fills the page view of an item. */
    public interface ItemBinder<T> {
        void bind(View itemView, T item, int position);
    }
}
