/*
 * Hosts pager pages as fragments keyed by getItemId: fragments holds the live ones, and
 * savedStates holds the state of removed ones until that id is shown again. instantiateItem,
 * destroyItem and setPrimaryItem only queue steps on one shared transaction, which finishUpdate
 * commits at once, so they run between the pager's startUpdate and finishUpdate calls. Only the
 * primary fragment is allowed RESUMED and has its menu shown.
 */
package com.pelmevex.app268747.wedgit;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * A pager of fragments like FragmentStatePagerAdapter, but a page's fragment and its saved state
 * go with the page's item id (getItemId) instead of its position, so pages keep them when the
 * pages are reordered. Only the current page is resumed; the others are started at most.
 */
public abstract class FragmentItemIdStatePagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    /**
     * Begun lazily by transaction() and set back to null by finishUpdate.
     */
    private FragmentTransaction transaction;
    private final Map<Long, Fragment> fragments = new HashMap<>();
    /**
     * A state is removed when applied, so it restores a fragment at most once.
     */
    private final Map<Long, Fragment.SavedState> savedStates = new HashMap<>();
    private Fragment primary;

    public FragmentItemIdStatePagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    /** The fragment of the page at position (null: no page). */
    public abstract Fragment getItem(int position);

    /** The id that the page at position keeps its fragment and state under. */
    public long getItemId(int position) {
        // By default ids follow positions, so reordered pages swap fragments and states; override
        // this to keep them with the item.
        return position;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        long id = getItemId(position);
        Fragment fragment = fragments.get(id);
        if (fragment != null) {
            return fragment;
        }
        fragment = getItem(position);
        if (fragment == null) {
            // A placeholder that isViewFromObject never matches and the other callbacks skip,
            // leaving the page blank.
            return new Object();
        }
        Fragment.SavedState state = savedStates.remove(id);
        // Initial state can be set only before the fragment is added.
        if (state != null && !fragment.isAdded()) {
            fragment.setInitialSavedState(state);
        }
        if (fragment != primary) {
            fragment.setMenuVisibility(false);
        }
        fragments.put(id, fragment);
        if (!fragment.isAdded()) {
            transaction().add(container.getId(), fragment);
        }
        // Off-screen pages are held at STARTED so they never resume.
        transaction().setMaxLifecycle(fragment, fragment == primary ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (!(object instanceof Fragment)) {
            return;
        }
        Fragment fragment = (Fragment) object;
        Long id = null;
        // The id is found by identity, since the pager hands back the object, not its id.
        for (Map.Entry<Long, Fragment> entry : fragments.entrySet()) {
            if (entry.getValue() == fragment) {
                id = entry.getKey();
                break;
            }
        }
        if (id != null) {
            fragments.remove(id);
            if (fragment.isAdded()) {
                // Saved before the remove is queued, and given back when the same id is
                // instantiated again.
                savedStates.put(id, fragmentManager.saveFragmentInstanceState(fragment));
            }
        }
        if (fragment.isAdded()) {
            transaction().remove(fragment);
        }
        if (fragment == primary) {
            primary = null;
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (!(object instanceof Fragment) || object == primary) {
            return;
        }
        Fragment fragment = (Fragment) object;
        if (primary != null && primary.isAdded()) {
            primary.setMenuVisibility(false);
            // Stepped back in the same transaction that resumes the new primary.
            transaction().setMaxLifecycle(primary, Lifecycle.State.STARTED);
        }
        fragment.setMenuVisibility(true);
        if (fragment.isAdded() || fragments.containsValue(fragment)) {
            transaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        }
        primary = fragment;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (transaction != null) {
            FragmentTransaction pending = transaction;
            transaction = null;
            // The synchronous commit, allowed even after state saving, means the fragment views
            // exist when the pager next matches views with isViewFromObject.
            pending.commitNowAllowingStateLoss();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object instanceof Fragment && ((Fragment) object).getView() == view;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Nothing is saved, so stored page states last only as long as this adapter object.
        return null;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
    }

    private FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }
}
