/*
 * Gives a fragment pager one fragment per column and caches those fragments in a sparse array
 * keyed by column id, not by page index. Callers pass in the columns and any prebuilt fragments
 * through setData. getItem then reuses the cached fragment for a column or builds one from the
 * column's type, id, name and extra and caches it. getItemId reports the column id, and
 * getItemPosition reports where a fragment's column now sits, so positions are worked out from
 * column ids. The shown, hidden, destroyed and refresh calls look up the fragment for a column and
 * forward to it only when it is a BaseHomeFragment.
 */
package com.pelmevex.app268747.fragment.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app268747.base.BaseColumnFragment;
import com.pelmevex.app268747.base.BaseHomeFragment;
import com.pelmevex.app268747.wedgit.FragmentItemIdStatePagerAdapter;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import common.app.main.util.FragmentFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 主频道PagerAdapter
 */
public class HomeColumnPagerAdapter extends FragmentItemIdStatePagerAdapter {

    /**
     * Keyed by column id, not by page position, and setData can replace it with an array the
     * caller owns.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    private List<ColumnEditEntity> columns = new ArrayList<>();

    public HomeColumnPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 刷新所有已创建的fragment
     */
    public void refreshFragments() {
        // Walks every column and refreshes the fragment cached under its id, if any.
        try {
            if (fragments != null) {
                for (int i = 0; i < columns.size(); i++) {
                    if (columns != null && columns.get(i) != null) {
                        int colId = columns.get(i).getCol_id();
                        if (fragments.get(colId) != null) {
                            if (fragments.get(colId) instanceof BaseHomeFragment) {
                                ((BaseHomeFragment) fragments.get(colId)).refresh();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fragment 页内显示回调
     */
    public void onPageShown(int position) {
        // Precondition: position must be a valid index, because only an empty column list is
        // screened out here.
        if (columns != null && columns.size() > 0) {
            int colId = columns.get(position).getCol_id();
            if (fragments != null && fragments.get(colId) != null && fragments.get(colId) instanceof BaseHomeFragment) {
                ((BaseHomeFragment) fragments.get(colId)).onShow();
            }
        }
    }

    /***
     * 获取当前的 Columns
     */
    public List<ColumnEditEntity> getColumns() {
        // Never returns null. The returned list is the adapter's own, so changes to it change the
        // adapter's data.
        if (columns == null) {
            columns = new ArrayList<>();
        }
        return columns;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After the column list shrinks, the pager can still destroy pages at old positions, and
        // those are not passed on to the base class.
        if (position > columns.size() - 1) {
            return;
        }
        super.destroyItem(container, position, object);
    }

    /**
     * Fragment 页内隐藏回调
     */
    public void onPageHidden(int position) {
        if (columns != null && columns.size() > 0) {
            int colId = columns.get(position).getCol_id();
            if (fragments != null && fragments.get(colId) != null && fragments.get(colId) instanceof BaseHomeFragment) {
                ((BaseHomeFragment) fragments.get(colId)).onHide();
            }
        }
    }

    /**
     * A null argument keeps the current fragments or columns, so either one can be updated alone.
     * Both are stored as given, and the pager is then told to query positions again.
     */
    public void setData(SparseArray<Fragment> listFragments, List<ColumnEditEntity> listColumns) {
        if (listFragments != null) {
            this.fragments = listFragments;
        }
        if (listColumns != null) {
            this.columns = listColumns;
        }
        notifyDataSetChanged();
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Exceptions from the base finishUpdate are printed and swallowed instead of reaching the
        // pager.
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fragment 页销毁回调
     */
    public void onPageDestroyed(int position) {
        // Releases only a cached BaseHomeFragment; other fragment types and columns with no cached
        // fragment are left alone.
        int colId = columns.get(position).getCol_id();
        if (fragments != null && fragments.get(colId) instanceof BaseHomeFragment) {
            ((BaseHomeFragment) fragments.get(colId)).release();
        }
    }

    @Override
    public int getCount() {
        return columns == null ? 0 : columns.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for an index past the last column instead of throwing.
        if (columns.size() <= position) {
            return null;
        }

        int colId = columns.get(position).getCol_id();
        // Reuses a cached fragment for this column id. For example, with columns [id 7, id 9] and
        // only 9 cached, position 1 returns the cached fragment, while position 0 falls through
        // and builds a new one.
        if (fragments != null && fragments.size() > 0) {
            if (fragments.get(colId) != null) {
                return fragments.get(colId);
            }
        }
        ColumnEditEntity columnEdit = columns.get(position);

        // A new column fragment gets 0, false and null for the other factory arguments. It is
        // cached under the column id, so later calls return the same instance.
        BaseColumnFragment fragment = FragmentFactory.createColumnFragment(columnEdit.getCol_type(), columnEdit.getCol_id(), columnEdit.getCol_name(),
                columnEdit.getCol_extra(), 0, false, null);
        fragments.put(colId, fragment);
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        // The column id is the stable item id, so a page's identity follows its column rather than
        // its index.
        return columns.get(position).getCol_id();
    }

    @Override
    public int getItemPosition(Object object) {
        Fragment fragment = (Fragment) object;
        // Calling getItem here also builds and caches a fragment for any column that has none
        // cached yet.
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).equals(fragment)) {
                return i;
            }
        }

        // A fragment that matches no current column is removed from the cache, so getItem cannot
        // return it again. POSITION_NONE then reports that it has no position.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.valueAt(i).equals(fragment)) {
                fragments.removeAt(i);
                break;
            }
        }

        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return columns.get(position).getCol_name();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
