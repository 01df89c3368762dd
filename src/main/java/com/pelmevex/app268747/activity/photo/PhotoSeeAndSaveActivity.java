/*
 * Reads the picture list and the start page from the intent, then fills a ViewPager through an
 * inline adapter that makes one ImageView per page and removes it when the pager lets the page go.
 * Both the page-change listener and a direct call after setCurrentItem go through showIndex, so
 * the title follows the page shown. The list field is shared by the adapter and showIndex and is
 * not null after init.
 */
package com.pelmevex.app268747.activity.photo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.qianfanyun.base.entity.AttachesEntity;

import java.util.ArrayList;
import java.util.List;

import lib.image.loader.ImageLoader;

/**
 * Pictures shown full size, one page each (extra "photo_list", a list of AttachesEntity), from
 * the page at "position"; the large picture where there is one. The title counts the pages.
 */
public class PhotoSeeAndSaveActivity extends BaseActivity {

    /**
     * A missing extra becomes an empty list, so getCount and showIndex never see null.
     */
    private List<AttachesEntity> photos;
    private TextView indexView;

    @Override
    public void setAppTheme() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_see_and_save);
        photos = (List<AttachesEntity>) getIntent().getSerializableExtra("photo_list");
        if (photos == null) {
            photos = new ArrayList<>();
        }
        // Clamps the start page into the list: with 5 photos a position of 9 becomes 4, and with
        // none min gives -1 and max lifts it to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), photos.size() - 1));
        indexView = findViewById(R.id.tv_index);
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager pager = findViewById(R.id.viewpager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView view = new ImageView(container.getContext());
                AttachesEntity photo = photos.get(index);
                // Prefers the large picture; an empty or null big_url falls back to the plain url,
                // and a null url is passed on as an empty string.
                String url = TextUtils.isEmpty(photo.getBig_url()) ? photo.getUrl() : photo.getBig_url();
                ImageLoader.INSTANCE.loadImage(view, url == null ? "" : url);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                // Pages are not reused, so each page the pager lets go is taken out of the
                // container it was added to in instantiateItem.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndex(index);
            }
        });
        pager.setCurrentItem(position);
        // Called directly so the title shows the start page without waiting for a selection event
        // from the pager.
        showIndex(position);
    }

    private void showIndex(int index) {
        // One-based: index 2 of 7 pictures reads "3/7"; an empty list shows nothing rather than
        // "1/0".
        indexView.setText(photos.isEmpty() ? "" : (index + 1) + "/" + photos.size());
    }
}
