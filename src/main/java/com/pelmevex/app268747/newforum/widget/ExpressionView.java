/*
 * Paged emoji picker: a ViewPager of NewPublishEmojiPageFragment pages with a CircleIndicator. The
 * context constructors only inflate the layout. The overload that takes a FragmentManager must
 * then be called to set the adapter and bind the indicator. Each page is built with its position,
 * type 0 and the listener that receives tapped emojis.
 */
package com.pelmevex.app268747.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.fragment.forum.NewPublishEmojiPageFragment;
import com.qianfan.DisplayRules;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.wedgit.CircleIndicator;

import lib.data.api.event.callback.DataCallback;

public class ExpressionView extends LinearLayout {

    public Context mContext;

    private ViewPager emoji_viewpager;

    private CircleIndicator circleIndicator;

    public ExpressionView(Context context) {
        super(context);
        initView(context);
    }

    public ExpressionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExpressionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View view = View.inflate(context, R.layout.layout_expression, this);
        emoji_viewpager = view.findViewById(R.id.emoji_viewpager);
        circleIndicator = view.findViewById(R.id.circleIndicator);
    }

    /**
     * Calling this again sets a new adapter on the pager.
     */
    public void initView(FragmentManager fragmentManager, DataCallback<Emojicon> emojiconGetDataListener) {
        emoji_viewpager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            // Page count is a ceiling division by 20: 41 type-0 emojis give (41 - 1 + 20) / 20 = 3
            // pages, 40 give 2, and an empty list gives 19 / 20 = 0.
            @Override
            public int getCount() {
                // 每页20个表情
                return (DisplayRules.getAllByType(0).size() - 1 + 20) / 20;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                NewPublishEmojiPageFragment pageFragment = new NewPublishEmojiPageFragment(position, 0, emojiconGetDataListener);
                return pageFragment;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A page the system kept from before a rotation is reused without getItem.
                NewPublishEmojiPageFragment pageFragment = (NewPublishEmojiPageFragment) super.instantiateItem(container, position);
                // Runs for new and reused fragments alike, so every page reports to the current
                // listener.
                pageFragment.setCallback(emojiconGetDataListener);
                return pageFragment;
            }
        });

        // Bound after setAdapter so the indicator sees the pager's pages.
        circleIndicator.setViewPager(emoji_viewpager);
    }
}
