/*
 * Shows three "likes" lists in a tabbed pager, each a MyMeetFragment told which list to show by a
 * "type" argument of 0, 1 or 2. init sends a guest to the login screen and stops; otherwise
 * bindViews fills the view fields and setupContent, which reads them, sets the toolbar title,
 * adapter and tab strip. The adapter builds all three fragments up front and hands out the same
 * instances for the life of the screen.
 */
package com.pelmevex.app268747.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.fragment.my.MyMeetFragment;
import com.pelmevex.app268747.wedgit.PagerSlidingTabStrip;

import h.k0.c.j.UserManager;

import java.util.ArrayList;

public class MyMeetActivity extends BaseActivity {
    private TextView titleView;
    private Toolbar toolbar;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private MyMeetPagerAdapter pagerAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_meet);
        setSlideBack();
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent().setClassName(mContext, "com.pelmevex.app268747.activity.LoginActivity"));
            finish();
            return;
        }
        // bindViews must run first, because setupContent dereferences every field it sets.
        bindViews();
        setupContent();
    }

    private void setupContent() {
        setBaseBackToolbar(toolbar, "喜欢");
        setUniversalTitle(titleView);
        pagerAdapter = new MyMeetPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps all of them alive while swiping.
        viewPager.setOffscreenPageLimit(3);
        tabStrip.setViewPager(viewPager);
    }

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        tabStrip = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.vp_content);
        titleView = findViewById(R.id.tv_toolbar_title);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class MyMeetPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragments;
        private String[] titles;

        public MyMeetPagerAdapter(FragmentManager fm) {
            super(fm);
            // Titles line up with fragment order: index i is the tab for type i.
            titles = new String[]{"喜欢我的", "我喜欢的", "互相喜欢"};
            fragments = new ArrayList<>();
            Bundle iLikeU = new Bundle();
            iLikeU.putInt("type", 0);
            fragments.add(MyMeetFragment.newInstance(iLikeU));

            Bundle ULikeI = new Bundle();
            ULikeI.putInt("type", 1);
            fragments.add(MyMeetFragment.newInstance(ULikeI));

            Bundle aboutLike = new Bundle();
            aboutLike.putInt("type", 2);
            fragments.add(MyMeetFragment.newInstance(aboutLike));
        }

        /**
         * After the base class detaches the fragment, it is removed from its manager in a separate
         * transaction. The list still holds the instance, so a later getItem for that position
         * returns the same object.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentManager fm = fragment.getFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Positions 1 and 2 map to their own fragment; any other position, including out-of-range
         * ones, falls back to the fragment at index 0.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return fragments.get(1);
                case 2:
                    return fragments.get(2);
            }
            return fragments.get(0);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Valid for positions 0 to 2, the range getCount allows.
            return titles[position];
        }
    }
}
