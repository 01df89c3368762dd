/*
 * Shows a full-screen, bottom-anchored dialog fragment with today's day, weekday and month/year
 * above a four-column grid of entrance items. Callers fill the entities list with setEntranceList
 * and then open the dialog with showDialog. showDialog stores the activity, shows the fragment and
 * schedules the entrance animations: the grid slides up with an overshoot, the close icon turns 45
 * degrees and the title fades in. Tapping the background slides the grid off screen and then
 * dismisses. Views are bound in onCreateView, and onDestroyView unbinds them and empties the list.
 */
package com.pelmevex.app268747.wedgit.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.adapter.PublishListDialogRecyclerAdapter;
import com.pelmevex.app268747.entity.EntranceEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import common.util.DensityUtil;
import com.wangjing.utilslibrary.ClickUtil;
import lib.ui.animation.rotate.Rotate3dAnimation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PublishListDialog extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.rl_close)
    public FrameLayout rlClose;
    public boolean shown;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.tv_day)
    public TextView tvDay;
    @BindView(R.id.tv_week)
    public TextView tvWeek;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    public boolean dismissed;
    public boolean hasEntered;
    public boolean closing;
    public boolean animating;

    private static final String TAG = "PublishListDialog";

    private Unbinder unbinder;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.rel_bg)
    public RelativeLayout relBg;
    private Animation scaleAnimation;
    private Activity activity;
    @BindView(R.id.rc_list)
    public RecyclerView mRcList;

    /**
     * This is the same list object the adapter is built on. setEntranceList refills it in place
     * and onDestroyView empties it, so entries must be set again before the dialog is reopened.
     */
    private List<EntranceEntity> entities = new ArrayList<>();
    private Handler handler = new Handler();
    private PublishListDialogRecyclerAdapter adapter;

    public PublishListDialog() {
    }

    /**
     * Plays three animations together: the grid moves down by anim_distance and fades to 0.8 alpha
     * over 60 ms, while the background fades out in 20 ms. It reads activity, which only
     * showDialog sets.
     */
    private void dismissWithAnimation() {
        // Moves the grid from its top edge past the bottom of the screen with 100 px to spare;
        // with a 2000 px screen and a grid top of 800, the grid moves 1300 px.
        int anim_distance = DensityUtil.getScreenHeight(activity) - mRcList.getTop() + 100;
        ValueAnimator animator = ObjectAnimator.ofFloat(mRcList, "translationY", 0, anim_distance);
        animator.setDuration(60);

        ValueAnimator animatorBg = ObjectAnimator.ofFloat(relBg, "alpha", 1, 0);
        animatorBg.setDuration(20);

        ValueAnimator animatorTrans = ObjectAnimator.ofFloat(mRcList, "alpha", 1, 0.8f);
        animatorTrans.setDuration(60);

        AnimatorSet set = new AnimatorSet();
        set.play(animator).with(animatorBg).with(animatorTrans);
        set.start();

        // Waits for the 60 ms slide plus 10 ms, then hides the grid and dismisses, so the window
        // closes only after the grid has left the screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRcList.setVisibility(View.INVISIBLE);
                dismiss();
            }
        }, 10 + 60);
    }


    /**
     * Posted 50 ms after showDialog calls show(), whose fragment transaction commits later, so
     * mRcList and iv_close are accessed after the view has had time to be created.
     */
    private void showEntranceAnimation() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator animator = ObjectAnimator.ofFloat(
                        mRcList,
                        "translationY",
                        600f,
                        0f);
                animator.setDuration(300);
                // The grid rises from 600 px below its rest position over 300 ms. The evaluator's
                // duration of 150 cancels out inside ease, so only the fraction shapes the curve.
                BackOvershootEvaluator evaluator = new BackOvershootEvaluator();
                evaluator.setDuration(300 / 2f);
                animator.setEvaluator(evaluator);
                animator.start();

                // Posting to iv_close delays reading its size until after layout, so the rotation
                // pivot falls at the icon's centre rather than at 0,0.
                iv_close.post(new Runnable() {
                    @Override
                    public void run() {
                        float centerX = iv_close.getWidth() / 2.0f;
                        float centerY = iv_close.getHeight() / 2.0f;
                        // Turns the icon from 0 to -45 degrees about its centre over 300 ms, and
                        // setFillAfter keeps it at -45 once the animation ends.
                        Rotate3dAnimation a = new Rotate3dAnimation(activity, 0,
                                -45, centerX, centerY, true, 2);
                        a.setDuration(300);
                        a.setFillAfter(true);
                        a.setInterpolator(new LinearInterpolator());
                        iv_close.startAnimation(a);

                    }
                });
            }
        }, 50);
    }

    private void fadeInTitle() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator animatorFade = ObjectAnimator.ofFloat(rlTop, "alpha",
                        0, 1);
                animatorFade.setDuration(300);
                animatorFade.start();
            }
        }, 50);
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastClick(300)) {
            return;
        }
        // Only a tap on rel_bg, whose listener is set in onCreateView, closes the dialog; other
        // ids do nothing.
        switch (v.getId()) {
            case R.id.rel_bg:
                dismissWithAnimation();
                break;
            default:
                break;

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.FullScreenDialogTheme);
        return dialog;


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null if inflation, binding or setup throws, because the catch only prints the
        // trace.
        FrameLayout rootView = null;
        try {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_publish_list, null, false);
            rootView = new FrameLayout(getContext());
            rootView.addView(view);
            unbinder = ButterKnife.bind(this, view);
            // The labels use the default locale and time zone: a two-digit day, the full weekday
            // name, and month/year.
            Date date = new Date();

            SimpleDateFormat monthDateFormat = new SimpleDateFormat("dd");
            tvDay.setText(monthDateFormat.format(date));

            SimpleDateFormat weekDateFormat = new SimpleDateFormat("EEEE");
            tvWeek.setText(weekDateFormat.format(date));

            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/yyyy");
            tvDate.setText(dateFormat.format(date));

            scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_big_slow);
            scaleAnimation.setFillAfter(true);
            relBg.setOnClickListener(PublishListDialog.this);
            mRcList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            mRcList.setHasFixedSize(true);

            // The adapter holds the entities list itself, and setEntranceList does not notify it,
            // so entries should be in place before this runs.
            adapter = new PublishListDialogRecyclerAdapter(entities, getContext(), this);
            mRcList.setAdapter(adapter);
            // Replaces the manager set above, so this four-column manager, which allows scrolling
            // both ways, is the one the grid uses.
            mRcList.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        entities.clear();
    }

    @Override
    public void onStart() {
        // Sizes the window before super.onStart(), where DialogFragment shows the dialog, so the
        // dialog appears with these settings.
        configureWindow(getDialog());
        super.onStart();
    }

    /**
     * Makes the window match the screen and anchors it to the bottom, applies the window
     * animation, lets outside taps cancel and sets a transparent background. A null dialog or
     * window returns early.
     */
    public void configureWindow(Dialog dialog) {
        try {
            if (dialog == null || dialog.getWindow() == null) {
                return;
            }
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.RedPacketDialogTheme);
            dialog.setCanceledOnTouchOutside(true);
            this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears the old entries, then wraps each Entrance in a new EntranceEntity with cancel set to
     * false. A null list throws after the clear.
     */
    public void setEntranceList(List<Entrance> entrances) {
        entities.clear();
        for (int i = 0; i < entrances.size(); i++) {
            EntranceEntity entity = new EntranceEntity();
            entity.setCancel(false);
            entity.setEntrance(entrances.get(i));
            entities.add(entity);
        }
    }

    /**
     * Use this instead of show(): it stores the activity that onCreateView and
     * dismissWithAnimation read, shows the dialog under the class's simple name, and starts the
     * delayed animations.
     */
    public void showDialog(FragmentManager manager, Activity activity) {
        this.activity = activity;
        super.show(manager, PublishListDialog.class.getSimpleName());
        showEntranceAnimation();
        fadeInTitle();
    }

    public class BackOvershootEvaluator implements TypeEvaluator<Float> {

        /**
         * Sets how far the curve overshoots; at 1.70158 the peak goes about 10% of the change past
         * the end value.
         */
        private final float overshoot = 1.70158f;

        public BackOvershootEvaluator() {
        }

        public float duration = 0;

        // Back-out easing: passes the end value slightly, then settles on it.
        public Float ease(float elapsedTime, float start, float change, float duration) {
            // ratio runs from -1 to 0, so the bracket goes from 0 (giving start) to 1 (giving
            // start + change). At fraction 0.8, ratio is -0.2 and the bracket is about 1.046, so a
            // move from 600 to 0 sits near -28 px.
            float ratio = elapsedTime / duration - 1;
            return change * (ratio * ratio * ((overshoot + 1) * ratio + overshoot) + 1) + start;

        }

        @Override
        public Float evaluate(float fraction, Float startValue, Float endValue) {

            // Turns the fraction back into elapsed time, which ease divides by duration again, so
            // duration must first be set to a nonzero value.
            return ease(duration * fraction, startValue, endValue - startValue, duration);

        }

        public void setDuration(float duration) {

            this.duration = duration;

        }
    }


}
