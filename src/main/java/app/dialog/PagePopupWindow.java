/*
 * Drops a page picker below an anchor view: a list of numbered pages with the current one
 * highlighted, where tapping a row reports its page number and closes the picker. showAtAnchor
 * sizes the window from the page count, refreshes the adapter, notifies the listener and slides
 * the content down into place. dismiss slides the content back up and closes the window only once
 * the animation time has passed. The PageSelectListener hears onShow before display,
 * onPageSelected on a tap, and onDismiss once the window has actually closed.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import common.util.DensityUtil;

public class PagePopupWindow extends PopupWindow {
    /**
     * Animation lengths in milliseconds, and dismiss also waits HIDE_DURATION before closing the
     * window.
     */
    private static final int SHOW_DURATION = 300;
    private static final int HIDE_DURATION = 300;
    private PageSelectListener listener;
    public RecyclerView pageList;
    private PageAdapter adapter;
    private Context context;
    private int itemHeight;
    /**
     * The most rows shown without scrolling; longer lists keep this height and scroll inside the
     * list.
     */
    private static final int MAX_VISIBLE_ROWS = 9;

    public void setListener(PageSelectListener listener) {
        this.listener = listener;
    }

    public interface PageSelectListener {
        void onPageSelected(int page);

        void onShow();

        void onDismiss();
    }

    /**
     * Moves the view from its place to top pixels down, so a negative top such as -getHeight()
     * slides it up out of sight. Fill-after holds it at the end position.
     */
    private Animation createSlideOutAnimation(Context context, int top) {
        AnimationSet animationSet = new AnimationSet(context, null);
        animationSet.setFillAfter(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, top);
        translateAnimation.setDuration(HIDE_DURATION);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    /**
     * The reverse of the slide-out: it starts top pixels away and ends in place.
     */
    private Animation createSlideInAnimation(Context context, int top) {
        AnimationSet animationSet = new AnimationSet(context, null);
        animationSet.setFillAfter(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, top, 0);
        translateAnimation.setDuration(SHOW_DURATION);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    /**
     * Fades from opaque to transparent over SHOW_DURATION and holds the final alpha.
     */
    public Animation createFadeOutAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        animationSet.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(SHOW_DURATION);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    public Animation createFadeInAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        animationSet.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(SHOW_DURATION);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    @Override
    public void dismiss() {
        // Animates first and defers the real close, since closing the window at once would cut the
        // slide-out short.
        getContentView().startAnimation(createSlideOutAnimation(context, -getHeight()));
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Calls PopupWindow's own dismiss, which fires the OnDismissListener set in
                // initView. Calling this class's dismiss here would start the animation over
                // again.
                PagePopupWindow.super.dismiss();
            }
        }, HIDE_DURATION);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_forum_select_page, null, false);
        setContentView(view);
        // Style 0 turns off the window's built-in animation, so only the content animations run.
        setAnimationStyle(0);
        // A plain ColorDrawable has color 0, which gives the window a transparent background.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        // Focusable together with outside-touchable lets the back key and taps outside the list
        // close the window.
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        pageList = view.findViewById(R.id.recyclerView);
        adapter = new PageAdapter();
        pageList.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        pageList.setLayoutManager(linearLayoutManager);
    }

    public PagePopupWindow(Context context) {
        super(context);
        this.context = context;
        // Each row is counted as 45 dp tall when the window height is computed.
        this.itemHeight = DensityUtil.dp2px(context, 45);
        initView();
    }

    public class PageAdapter extends RecyclerView.Adapter {
        /**
         * Both counts are 1-based, and currentPage is compared with position + 1.
         */
        private int pageCount = 1;
        private int currentPage = 1;

        @Override
        public int getItemCount() {
            return pageCount;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_forum_page_dialog, parent, false);
            PageViewHolder holder = new PageViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            PageViewHolder pageViewHolder = (PageViewHolder) holder;
            // Rows show the 1-based page number, so position 0 reads 第1页.
            pageViewHolder.pageText.setText("第" + (position + 1) + "页");
            // Only the current page gets the check icon and the main color, and the other rows are
            // gray. Both kinds report position + 1 and close the picker when tapped.
            if (currentPage == position + 1) {
                pageViewHolder.selectIcon.setVisibility(View.VISIBLE);
                pageViewHolder.pageText.setTextColor(ConfigHelper.getColorMainInt(context));
                pageViewHolder.pageContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onPageSelected(position + 1);
                        dismiss();
                    }
                });
            } else {
                pageViewHolder.selectIcon.setVisibility(View.GONE);
                pageViewHolder.pageText.setTextColor(Color.parseColor("#666666"));
                pageViewHolder.pageContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onPageSelected(position + 1);
                        dismiss();
                    }
                });
            }
        }

        public class PageViewHolder extends RecyclerView.ViewHolder {
            public TextView pageText;
            public ImageView selectIcon;
            public RelativeLayout pageContainer;

            public PageViewHolder(View view) {
                super(view);
                pageText = (TextView) view.findViewById(R.id.tv_page);
                selectIcon = (ImageView) view.findViewById(R.id.imv_select);
                pageContainer = (RelativeLayout) view.findViewById(R.id.rl_page);
            }
        }
    }

    public void showAtAnchor(int pageCount, int currentPage, View anchor) {
        adapter.setPageCount(pageCount);
        adapter.setCurrentPage(currentPage);
        // 根据条目多少来动态调整dialog的大小
        if (adapter.getPageCount() > MAX_VISIBLE_ROWS) {
            setHeight(MAX_VISIBLE_ROWS * itemHeight);
        } else {
            setHeight(adapter.getPageCount() * itemHeight);
        }
        setWidth(DensityUtil.getScreenWidth(context));
        // Rebinds the rows so the new count and highlight are drawn before the window appears.
        adapter.notifyDataSetChanged();

        if (listener != null) {
            listener.onShow();
        }
        showAsDropDown(anchor);
        // The content starts one full window height above its place and slides down under the
        // anchor.
        getContentView().startAnimation(createSlideInAnimation(context, -getHeight()));
    }
}
