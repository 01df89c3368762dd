/*
 * Shows the attachments passed in through navToActivity in one of two modes: a swipeable pager
 * where the shown item can be deleted, or a collage built from one of the templates that
 * PingTuDataUtils derives from their URLs. currentModel picks the mode, and only onViewClicked
 * changes it; it checks the list before entering collage mode and then calls changeViewWithMode to
 * redraw the screen. attach_type arrives with the intent and is updated whenever a template is
 * chosen. On finish, it goes back with the chosen items through the static mCallBack.
 * navToActivity must set that callback before starting the activity, because init reads only the
 * intent.
 */
package com.pelmevex.app268747.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.newforum.adapter.PhotoPreviewAdapter;
import com.pelmevex.app268747.newforum.entity.PingTuDataUtils;
import com.pelmevex.app268747.newforum.entity.PingTuModel;
import com.pelmevex.app268747.newforum.entity.SingleImageInfo;
import com.pelmevex.app268747.newforum.widget.PingTuWidget;
import com.pelmevex.app268747.wedgit.MultiTouchViewPager;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RTextView;

import lib.common.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Lifecycle hooks come from BaseActivity: init does all the setup here, and setAppTheme is left
 * empty.
 */
public class ImagePreviewAndPingTuActivity extends BaseActivity {
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_finish)
    public TextView tvFinish;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.tv_pingtu)
    public RTextView tvPingtu;
    @BindView(R.id.viewpager)
    public MultiTouchViewPager viewpager;
    @BindView(R.id.pingtu_model_recycle)
    public RecyclerView pingtu_model_recycle;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.pingtu_widget)
    public PingTuWidget pingtu_widget;
    /**
     * Attachments read from the intent. The pager adapter is built with this list, deletions
     * remove from it, and finish returns it or a subset of it.
     */
    private List<CommonAttachEntity> list;
    private PhotoPreviewAdapter adapter;
    /**
     * Page index from the intent, kept in step with the pager by the page listener; it is -1 when
     * the intent has no position.
     */
    private int currentPosition;
    /**
     * URLs of list in list order, rebuilt each time collage mode is drawn and passed to
     * PingTuDataUtils.
     */
    private List<String> allPics=new ArrayList<>();
    private int currentModel=0;//0 普通 ，1 拼图
    /**
     * Template in use in collage mode, and null after leaving it; whether it is null decides what
     * finish returns.
     */
    private PingTuModel currentPingTuModel=null;
    private BaseQuickAdapter pingTuModelAdaper;
    /**
     * Templates shown in the template list. The list is cleared and refilled in place, and the
     * template adapter is constructed with this same list object.
     */
    private List<PingTuModel> currentModels=new ArrayList<>();
    /**
     * Template type string: "0" or empty means none chosen, while any other value names a template
     * type to preselect.
     */
    public String attach_type;
    public interface PingTuDataCallBack {
        /**
         *
         * @param pintuString 0或者拼图模式
         */
        void getData(List<CommonAttachEntity> list, String pintuString);
    }
    /**
     * Static, so it outlives the activity instance; each navToActivity call replaces it, and this
     * class never resets it to null.
     */
    public static PingTuDataCallBack mCallBack = null;

    public static void navToActivity(Context context, List<CommonAttachEntity> list, int currentPosition, String pTMode, PingTuDataCallBack currentListener) {
        Intent intent = new Intent(context, ImagePreviewAndPingTuActivity.class);
        // Because of this cast, list must be a Serializable implementation such as ArrayList, or a
        // ClassCastException is thrown.
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("position", currentPosition);
        intent.putExtra("attach_type", pTMode);
        mCallBack = currentListener;
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which finds the annotated views in it.
        setContentView(R.layout.activity_ping_tu);
        ButterKnife.bind(this);
        list = (List<CommonAttachEntity>) getIntent().getSerializableExtra("list");
        // -1 marks a missing position, and setViewPager then leaves the pager on its first page.
        currentPosition = getIntent().getIntExtra("position", -1);
        attach_type = getIntent().getStringExtra("attach_type");
        // The pager is set up first, and changeViewWithMode then applies mode 0 because
        // currentModel starts at 0.
        setViewPager();
        changeViewWithMode();
    }

    private void setViewPager() {
        viewpager.setVisibility(View.VISIBLE);
        adapter = new PhotoPreviewAdapter(ImagePreviewAndPingTuActivity.this, list, this);
        viewpager.setAdapter(adapter);
        if (currentPosition != -1) {
            viewpager.setCurrentItem(currentPosition);
        }
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                adapter.stopPlayView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Redraws for currentModel. Mode 0 shows the pager and the delete button; any other value
     * hides them and shows the tip, the collage widget and the template list. In collage mode it
     * also rebuilds the templates from the current URLs, selects one and passes its image layout
     * and size to pingtu_widget.
     */
    public void changeViewWithMode() {
        if (currentModel == 0) {
            //显示列表信息
            tvPingtu.setText("拼图显示");
            viewpager.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);

            ivDelete.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.GONE);
            pingtu_widget.setVisibility(View.GONE);
            pingtu_model_recycle.setVisibility(View.GONE);
        } else {
            //显示拼图信息

            tvPingtu.setText("解除拼图");
            viewpager.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);

            tv_tip.setVisibility(View.VISIBLE);
            pingtu_widget.setVisibility(View.VISIBLE);
            pingtu_model_recycle.setVisibility(View.VISIBLE);
            // URLs are collected in list order, so the templates reflect the attachments as they
            // stand after any deletions.
            allPics.clear();
            for (CommonAttachEntity commonAttach : list) {
                allPics.add(commonAttach.getUrl());
            }
            List<PingTuModel> pinTuData = PingTuDataUtils.getPinTuData(allPics);
            currentModels.clear();
            currentModels.addAll(pinTuData);
            // Example: with attach_type "0", the first template is selected and attach_type
            // becomes that template's type, so finish reports a template type instead of "0".
            if (attach_type.equals("0")||StringUtils.isEmpty(attach_type)) {
                currentPingTuModel=pinTuData.get(0);
                currentPingTuModel.isSelect=true;
                attach_type=currentPingTuModel.getType();
            }else {
                // An existing type selects the matching template. If no template matches, the
                // first template is preselected and its type is recorded.
                currentPingTuModel = null;
                // The loop has no break. If several templates share the type, each one is flagged
                // selected and the last one becomes currentPingTuModel.
                for (PingTuModel currentModel : currentModels) {
                    if (currentModel.getType().equals(attach_type)) {
                        currentPingTuModel = currentModel;
                        currentModel.isSelect=true;
                        attach_type=currentModel.getType();
                    }
                }
                if (currentPingTuModel == null) {
                    currentPingTuModel=pinTuData.get(0);
                    currentPingTuModel.isSelect=true;
                    attach_type=currentPingTuModel.getType();
                }
            }
            // The template adapter and its horizontal layout manager are created only on the first
            // entry into collage mode. Later entries reuse them and only notify, because
            // currentModels was refilled in place.
            if (pingtu_model_recycle.getAdapter() == null) {
                pingtu_model_recycle.setLayoutManager(new LinearLayoutManager(ImagePreviewAndPingTuActivity.this, LinearLayoutManager.HORIZONTAL, false));

                pingTuModelAdaper = new com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter<PingTuModel, BaseView>(R.layout.item_pingtu_model, currentModels) {
                    @Override
                    public void convert(@NonNull BaseView helper, final PingTuModel item) {
                        // Each cell shows either the selected or the normal icon of its template,
                        // and a template whose chosen icon id is 0 is hidden.
                        int resourceId;
                        if (item.isSelect) {
                            resourceId = item.getResourceSelectId();
                        } else {
                            resourceId = item.getResourceNormalId();
                        }
                        if (resourceId == 0) {
                            //隐藏
                            helper.itemView.setVisibility(View.GONE);
                        } else {
                            helper.itemView.setVisibility(View.VISIBLE);
                        }
                        ((ImageView) helper.getView(R.id.item_image)).setImageResource(resourceId);
                        helper.getView(R.id.item_image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap makes this template the only selected one, records its
                                // type, redraws the collage and refreshes the icons; finish then
                                // uses attach_type and currentPingTuModel.
                                for (PingTuModel currentModel : currentModels) {
                                    currentModel.isSelect=false;
                                }
                                item.isSelect=true;
                                attach_type=item.getType();
                                currentPingTuModel = item;
                                pingtu_widget.setImageListData(item.getImageInfos(), item.getWidth(), item.getHeight());
                                pingTuModelAdaper.notifyDataSetChanged();
                            }
                        });
                    }
                };
                pingtu_model_recycle.setAdapter(pingTuModelAdaper);
            } else {
                pingTuModelAdaper.notifyDataSetChanged();
            }
            // Runs on every entry into collage mode, so the widget shows the template chosen just
            // above.
            pingtu_widget.setImageListData(currentPingTuModel.getImageInfos(), currentPingTuModel.getWidth(), currentPingTuModel.getHeight());
        }
    }

  @OnClick({R.id.tv_cancel, R.id.tv_finish, R.id.iv_delete, R.id.tv_pingtu})
    public void onViewClicked(View view) {
        // The four bound controls share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_finish:
                // Without a callback, tapping finish does nothing and the screen stays open.
                if (mCallBack!=null){
                    if (currentPingTuModel!=null) {
                        List<CommonAttachEntity> commonAttachClips = new ArrayList<>();
                        // Builds the result in the template's image order, taking for each image
                        // info the first attachment with an equal URL. Example: template paths B,
                        // A over list A, B, C gives B, A; an attachment with no matching path is
                        // left out.
                        for (SingleImageInfo imageInfo : currentPingTuModel.getImageInfos()) {
                            for (CommonAttachEntity commonAttachEntity : list) {
                                if (imageInfo.getPicPath().equals(commonAttachEntity.getUrl())) {
                                    commonAttachClips.add(commonAttachEntity);
                                    break;
                                }
                            }
                        }
                        mCallBack.getData(commonAttachClips, attach_type);
                        finish();
                    }else {
                        // Normal mode returns the whole list with attach_type as it stands, for
                        // example "0" after leaving collage mode.
                        mCallBack.getData(list, attach_type);
                        finish();
                    }
                }
                break;
            case R.id.iv_delete:
                // Removes the item on the page shown.
                if (list.size() > 0) {
                    // The index comes from the pager rather than currentPosition, so the removed
                    // item is the one on screen.
                    list.remove(viewpager.getCurrentItem());
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_pingtu:
                if (currentModel == 0) {
                    // Entering collage mode is refused with a toast if any attachment has type 2
                    // or if fewer than two attachments remain. The type check runs first.
                    boolean isVideo = false;
                    for (CommonAttachEntity commonAttach : list) {
                        if (commonAttach.getType() == 2) {
                            isVideo = true;
                        }
                    }
                    if (isVideo) {
                        showToast("拼图不允许存在视频");
                        return;
                    }

                    if (list.size() < 2) {
                        showToast("拼图必须大于两张图片");
                        return;
                    }
                }
                // Switches between the two modes. Leaving collage mode is never blocked; only
                // entering it is checked above.
                if (currentModel == 0)
                    currentModel = 1;
                else {
                    currentModel = 0;
                    // Leaving collage mode resets the type to "0", which makes the next entry
                    // preselect the first template again, and drops the template.
                    attach_type = "0";
                    currentPingTuModel = null;
                }
                changeViewWithMode();
                break;
            default:
                break;
        }
    }
}
