/*
 * Shows the details of one reward red packet, all taken from the EnvelopeDetail passed in the
 * intent extra "data". init binds the views and picks one of three layouts: story items present,
 * custom cover off, or custom cover on. It fills the text fields, hiding those whose values are
 * empty, and shows either an expiry notice, an empty-award notice or the award amount. A
 * MoveGroupView listener cross-fades the cover and the story banner and turns banner autoplay on
 * or off as the body opens and closes. navToActivity keeps a static callback, which onDestroy
 * calls once with an empty string and then clears.
 */
package com.pelmevex.app268747.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.My.RedPacketListActivity;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.wedgit.AlignedImageView;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.wangjing.utilslibrary.SpanUtils;

import com.pelmevex.app268747.util.JumpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import lib.data.api.event.callback.DataCallback;
import h.k0.c.j.UserManager;
import h.k0.i.ContextProvider;
import common.util.DensityUtil;
import lib.common.util.StringUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.internal.CustomAdapt;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Implements CustomAdapt so the AutoSize library uses the per-page values from getSizeInDp and
 * isBaseOnWidth. View clicks are routed through the single onClick below.
 */
public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener , CustomAdapt {
    public ImageView loggerIcon, backIcon, shareIcon,brandNameIcon;
    public AlignedImageView bgImage;
    public TextView storyTitleView, brandNameView, storyDescView, brandDescView,  awardDescView, packetNameView, awardNameMiddleView, otherJiangliView, replyJiangliView, expireView, moneyView;
    public RelativeLayout topLayout, bodyLayout,topBodyLayout,brandNameLayout,historyLayout;
    public LinearLayout bottomBodyLayout,goToAccountLayout;

    public ImageView blueImage;
    public BannerViewPager bannerPager;
    public NormalIndicator indicator;

    /**
     * Set in init and used as the base for every proportional height and margin on this page. It
     * stays 0 until init runs.
     */
    public int screenWidth = 0;
    /**
     * Static, so it is shared by all instances: each call to navToActivity replaces the previous
     * callback before the new page starts.
     */
    public static DataCallback<String> dataListener;
    public MoveGroupView moveGroupView;
    /**
     * Read from the intent in init and used throughout without a null check, so the page has to be
     * started with a "data" extra, as navToActivity does.
     */
    public EnvelopeDetail envelopeDetail;

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be inflated before any findViewById call below.
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlideBack();
        // The loading view shown here is dismissed at the end of init by getData.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        screenWidth = DensityUtil.getScreenWidth(ContextProvider.getContext());
        topLayout = findViewById(R.id.rl_top);
        goToAccountLayout = findViewById(R.id.tv_go_to_account);
        shareIcon = findViewById(R.id.iv_share);
        brandNameIcon = findViewById(R.id.iv_brand_name);
        storyTitleView = findViewById(R.id.tv_story_title);
        bodyLayout = findViewById(R.id.ll_body);
        bottomBodyLayout = findViewById(R.id.ll_bottom_body);
        backIcon = findViewById(R.id.iv_back);
        bgImage = findViewById(R.id.iv_pic_bg);
        loggerIcon = findViewById(R.id.iv_logger);
        blueImage = findViewById(R.id.iv_pic_blue);
        moveGroupView = findViewById(R.id.move_group_view);
        topBodyLayout = findViewById(R.id.rl_top_body);
        historyLayout = findViewById(R.id.rl_history);
        brandNameLayout = findViewById(R.id.rl_brand_name);
        brandDescView = findViewById(R.id.tv_brand_desc);
        storyDescView = findViewById(R.id.tv_story_desc);
        awardDescView = findViewById(R.id.tv_award_desc);

        brandNameView = findViewById(R.id.tv_brand_name);
        packetNameView = findViewById(R.id.tv_packet_name);
        awardNameMiddleView = findViewById(R.id.tv_award_name_middle);
        otherJiangliView = findViewById(R.id.tv_other_jiangli);
        replyJiangliView = findViewById(R.id.tv_reply_jiangli);
        expireView = findViewById(R.id.tv_expire);
        goToAccountLayout = findViewById(R.id.tv_go_to_account);
        moneyView = findViewById(R.id.tv_money);

        bannerPager = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator_item_headline);

        // The cast requires the extra to be an EnvelopeDetail; the branch just below dereferences
        // it straight away.
        envelopeDetail = (EnvelopeDetail) getIntent().getSerializableExtra("data");

        awardNameMiddleView.getPaint().setFakeBoldText(true);

        // Starts opaque; the story branch resets it to 0 so the banner shows first, and onMoving
        // drives it from then on.
        bgImage.setAlpha(1.0f);
        // The story layout makes the top body 75% of the screen width (1080 → 810); the two cover
        // layouts below use 45% (1080 → 486).
        if (envelopeDetail.getStory_items() != null&&envelopeDetail.getStory_items().size()>0) {
            moveGroupView.setupMoveView(bodyLayout, 2, 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
            layoutParams.height = (int) (screenWidth * 0.75);
            topBodyLayout.setLayoutParams(layoutParams);
            brandNameIcon.setVisibility(View.VISIBLE);
            // setupLayout reads the story items and the first item, so it may only run here, where
            // the list is known to be non-empty.
            setupLayout();
            // These four steps put the page in the same state that the open() listener produces:
            // brand name hidden, bottom dimmed, autoplay on, cover hidden.
            brandNameLayout.setVisibility(View.GONE);
            bottomBodyLayout.setAlpha(0.5f);
            bannerPager.startAutoPlay();
            bgImage.setAlpha(0);

            // While the move view is open, a tap on the dimmed bottom area closes it; when it is
            // already closed the tap does nothing.
            bottomBodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moveGroupView.isOpened()) {
                        moveGroupView.close();
                    }
                }
            });

        } else {
            brandNameIcon.setVisibility(View.GONE);
            // With custom_cover 0 the brand name row is hidden and the move view gets a negative
            // offset of 30% of the screen width (1080 → -324). Any other value uses mode 1 with no
            // offset.
            if (envelopeDetail.getCustom_cover() == 0) {
                brandNameLayout.setVisibility(View.GONE);
                moveGroupView.setupMoveView(bodyLayout, 0, -(int) (DensityUtil.getScreenWidth(ContextProvider.getContext()) * 0.3));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                layoutParams.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(layoutParams);
            } else {
                moveGroupView.setupMoveView(bodyLayout, 1, 0);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                layoutParams.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(layoutParams);
            }

        }
        if (StringUtils.isEmpty(envelopeDetail.getAward_desc())) {
            awardDescView.setVisibility(View.GONE);
        } else {
            awardDescView.setVisibility(View.VISIBLE);
            awardDescView.setText(envelopeDetail.getAward_desc());
        }

        if (StringUtils.isEmpty((envelopeDetail.getBrand_logo()))) {
            loggerIcon.setVisibility(View.GONE);
        } else {
            loggerIcon.setVisibility(View.VISIBLE);
            // The logo is drawn with rounded corners of 3 dp and a margin of 0.
            Glide.with(mContext).load(envelopeDetail.getBrand_logo()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3.0F), 0))).into(loggerIcon);
        }

        if (StringUtils.isEmpty(envelopeDetail.getStory_desc())) {
            // INVISIBLE rather than GONE keeps the description's space, so views laid out against
            // it do not shift.
            storyDescView.setVisibility(View.INVISIBLE);
        } else {
            storyDescView.setVisibility(View.VISIBLE);
            storyDescView.setText(envelopeDetail.getStory_desc());
        }


        if (StringUtils.isEmpty(envelopeDetail.getBrand_name())) {
            // When the brand name is empty, the app name from resources is shown instead.
            brandNameView.setText(getResources().getString(R.string.app_name));
        } else {
            brandNameView.setText(envelopeDetail.getBrand_name());
        }

        if (StringUtils.isEmpty(envelopeDetail.getStory_title())) {
            storyTitleView.setVisibility(View.GONE);
        } else {
            storyTitleView.setVisibility(View.VISIBLE);
            storyTitleView.setText(envelopeDetail.getStory_title());
        }


        // Set without an emptiness check, unlike the fields around it.
        brandDescView.setText(envelopeDetail.getBrand_desc());

        packetNameView.setText(envelopeDetail.getPacketName());
        packetNameView.getPaint().setFakeBoldText(true);

        // status 7: the red packet has expired
        if (envelopeDetail.getStatus() == 7) {
            moneyView.setVisibility(View.GONE);
            otherJiangliView.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireView.setVisibility(View.VISIBLE);

            // A ClickableSpan only receives taps when the TextView has a LinkMovementMethod, so
            // this must be set for the link text to work.
            expireView.setMovementMethod(LinkMovementMethod.getInstance());
            expireView.setText(new SpanUtils().append("该红包已过期。如已领取，\n可在“")
                    .append("红包记录")
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent = new Intent(getContext(RewardRedPackDetailActivity.this), RedPacketListActivity.class);
                            // Extra "type" 0 is the same value the tv_go_to_account click passes
                            // to RedPacketListActivity.
                            intent.putExtra("type", 0);
                            getContext(RewardRedPackDetailActivity.this).startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // super sets the default link style first; the lines below then
                            // override its colour and remove the underline.
                            super.updateDrawState(ds);

                            ds.setColor(Color.parseColor("#507DAF"));
                            ds.setUnderlineText(false);
                        }
                    })
                    .append("”中查看。")
                    .create());


        } else if (!StringUtils.isEmpty(envelopeDetail.getAward_empty_notice())) {
                moneyView.setVisibility(View.GONE);
                awardNameMiddleView.setVisibility(View.GONE);
                otherJiangliView.setVisibility(View.GONE);
                goToAccountLayout.setVisibility(View.GONE);
                expireView.setVisibility(View.VISIBLE);
                expireView.setText(envelopeDetail.getAward_empty_notice());

        } else {
            // Normal award display: the account link is shown, and each award field appears only
            // if its value is non-empty.
            expireView.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.VISIBLE);

            if (StringUtils.isEmpty(envelopeDetail.getAward_name())) {
                moneyView.setVisibility(View.GONE);
            } else {
                moneyView.setVisibility(View.VISIBLE);
                // The award name is set in bold and followed by its unit at the smaller fixed size
                // 13.
                moneyView.setText(new SpanUtils().append(envelopeDetail.getAward_name()).setBold().append(envelopeDetail.getAward_name_unit()).setFontSize(13, true).create());

            }

            if (StringUtils.isEmpty(envelopeDetail.getAward_sub_name())) {
                otherJiangliView.setVisibility(View.GONE);
            } else {
                otherJiangliView.setVisibility(View.VISIBLE);
                otherJiangliView.setText(envelopeDetail.getAward_sub_name());
            }

            if (StringUtils.isEmpty(envelopeDetail.getAward_name_middle())) {
                awardNameMiddleView.setVisibility(View.GONE);
            } else {
                awardNameMiddleView.setVisibility(View.VISIBLE);
                awardNameMiddleView.setText(envelopeDetail.getAward_name_middle());
            }
        }


        if (!StringUtils.isEmpty(envelopeDetail.getFoot())) {
            replyJiangliView.setVisibility(View.VISIBLE);
            replyJiangliView.setText(envelopeDetail.getFoot());
        } else {
            replyJiangliView.setVisibility(View.GONE);
        }


        // The history row is shown only when a link exists; tapping it passes that link to
        // JumpUtils.
        if (!StringUtils.isEmpty(envelopeDetail.getLink())) {
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }

        moveGroupView.setViewStateListener(new MoveGroupView.ViewStateListener() {
            @Override
            public void open() {
                // open() and close() mirror each other: brand row, bottom opacity and autoplay are
                // switched between the two states.
                brandNameLayout.setVisibility(View.GONE);
                bottomBodyLayout.setAlpha(0.5f);
                bannerPager.startAutoPlay();
            }

            @Override
            public void close() {
                brandNameLayout.setVisibility(View.VISIBLE);
                bottomBodyLayout.setAlpha(1f);
                bannerPager.stopAutoPlay();
            }

            @Override
            public void onMoving(float percentage) {
                // fade between the cover background and the story banner
                bgImage.setAlpha(percentage);
                // For example, a percentage of 0.25 gives the cover 0.25 alpha, the banner and
                // indicator 0.75, and the brand row 0.25.
                bannerPager.setAlpha(1 - percentage);
                indicator.setAlpha(1 - percentage);
                brandNameLayout.setAlpha(percentage);
            }

            @Override
            public void onStartMoving() {
                // Restores the bottom area to full opacity as soon as a drag begins, before open()
                // or close() decides the final state.
                bottomBodyLayout.setAlpha(1f);
            }
        });
        // The cover is loaded as a raw bitmap so that the MATRIX scale type and bottom alignment
        // can be applied once it arrives.
        Glide.with(mContext).asBitmap().load(envelopeDetail.getCover()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                bgImage.setImageBitmap(resource);
                bgImage.setScaleType(ImageView.ScaleType.MATRIX);
                bgImage.setAlignType(AlignedImageView.AlignType.BOTTOM);
            }
        });
        shareIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        goToAccountLayout.setOnClickListener(this);
        // A tap on the brand name row opens the move view, which then fires the open() callback.
        brandNameLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
        getData();
    }


    /**
     * Only hides the loading view started in init; all the content on this page comes from the
     * intent extra.
     */
    private void getData() {

        mLoadingView.dismissLoadingView();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Stores cb in the static dataListener before starting the page. The detail travels as a
     * Serializable extra under "data".
     */
    public static void navToActivity(Context context, EnvelopeDetail envelopeDetail, DataCallback<String> cb) {
        Intent intent = new Intent(context, RewardRedPackDetailActivity.class);
        intent.putExtra("data", envelopeDetail);
        dataListener = cb;
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_go_to_account:
                Intent intent = new Intent(getContext(RewardRedPackDetailActivity.this), RedPacketListActivity.class);
                intent.putExtra("type", 0);
                getContext(RewardRedPackDetailActivity.this).startActivity(intent);

                break;
            case R.id.iv_share:
                Intent intent1 = new Intent();
                // Not logged in opens LoginActivity; otherwise the wallet detail page opens. Both
                // targets are named by string, so renaming either class is not caught at compile
                // time.
                if (!UserManager.getInstance().isLogin()) {
                    intent1.setClassName(mContext, "com.pelmevex.app268747.activity.LoginActivity");
                } else {
                    intent1.setClassName(mContext, "com.pelmevex.app268747.activity.My.wallet.MyWalletDetailActivity");
                }
                mContext.startActivity(intent1);
                break;

            case R.id.rl_brand_name:
                moveGroupView.open();
                break;
            case R.id.rl_history:
                JumpUtils.jump(mContext, envelopeDetail.getLink(), true);
                break;
        }
    }

    /**
     * Returns the mContext field of the given activity. Used by both "红包记录" entry points to build
     * and start their intents.
     */
    public static Context getContext(RewardRedPackDetailActivity rewardRedPackDetailActivity) {
        return rewardRedPackDetailActivity.mContext;

    }

    @Override
    public void onDestroy() {
        // The callback receives an empty string and is then set to null, so it fires at most once
        // and the static field does not keep it.
        super.onDestroy();
        // notify the caller once this page is closed
        if (dataListener != null) {
            dataListener.getData("");
            dataListener = null;
        }
    }

    /**
     * With AutoSize, 0 means the global design size is used, and returning false for isBaseOnWidth
     * makes adaptation follow screen height.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    private void setupLayout() {
        // The cast requires the banner to sit inside a RelativeLayout. The same params object is
        // changed by both story types below.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerPager.getLayoutParams();
        // story_type 2: full-height banner
        if (envelopeDetail.getStory_type() == 2) {
            layoutParams.topMargin = 0;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            bannerPager.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams0 = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            // The indicator sits 17.7% of the width above the bottom (1080 → 191).
            layoutParams0.bottomMargin = (int) (screenWidth * 0.177F);
            indicator.setLayoutParams(layoutParams0);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) storyDescView.getLayoutParams();
            // With a link, and so with the history row shown, the description margin is 10% (1080
            // → 108); without one it is 5.6% (1080 → 60).
            if (StringUtils.isEmpty(envelopeDetail.getLink())) {
                layoutParams1.bottomMargin = (int) (screenWidth * 0.056F);
            } else {
                layoutParams1.bottomMargin = (int) (screenWidth * 0.1F);
            }
            storyDescView.setLayoutParams(layoutParams1);

        }

        // story_type 1: smaller banner over a blurred copy of the first image
        if (envelopeDetail.getStory_type() == 1) {
            RelativeLayout.LayoutParams layoutParams0 = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            layoutParams0.bottomMargin = (int) (screenWidth * 0.177F);
            indicator.setLayoutParams(layoutParams0);
            // The banner starts 19% of the width down (1080 → 205) and is 34.6% of the width tall
            // (1080 → 373).
            layoutParams.topMargin = (int) (screenWidth * 0.19F);
            layoutParams.height = (int) (screenWidth * 0.346F);
            bannerPager.setLayoutParams(layoutParams);

            // Blurs the first story image with radius 25 and sampling 8 into the background view.
            // This is safe only because init checks that the list is non-empty.
            Glide.with(mContext).load(envelopeDetail.getStory_items().get(0).url).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8))).into(blueImage);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) storyDescView.getLayoutParams();
            layoutParams1.bottomMargin = (int) (screenWidth * 0.1F);
            storyDescView.setLayoutParams(layoutParams1);

        }


        // The offscreen limit equals the item count, so every banner page stays created while the
        // user swipes.
        bannerPager.setOffscreenPageLimit(envelopeDetail.getStory_items().size());
        // mContext must be a BaseActivity to supply the lifecycle. Each page is inflated from
        // red_packet_history_item and filled by bindBannerItem.
        bannerPager.initBanner(((BaseActivity) mContext).getLifecycle(), envelopeDetail.getStory_items(), R.layout.red_packet_history_item, (itemView, item, position) ->
                bindBannerItem(itemView, item, position)
        ).setIndicator(indicator);
        // The indicator appears only when there is more than one page.
        if (envelopeDetail.getStory_items().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the image by position from envelopeDetail's story list, the same list given to
     * initBanner, so the position maps to the item shown.
     */
    private void bindBannerItem(View view, EnvelopeDetail.MyImage newsImage, int position) {
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_pic);
        Glide.with(mContext).load(envelopeDetail.getStory_items().get(position).url).into(imageView);

    }

}
