/*
 * Popup menu of post-item kinds for a forum editor. Each tap first dismisses the popup, then
 * builds or fetches a ForumItemEntity and hands it to callBack. A text-image item is made on the
 * spot as type 7. Attachment, vote and goods items come back from other screens through
 * DataCallback. An address item is built as type 5 from a map-point result. setCallBack must be
 * called before a row is tapped, since the branches that yield an item call callBack without a
 * null check.
 */
package com.pelmevex.app268747.newforum.widget;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Pai.PaiPublishChoosePoiActivity;
import com.pelmevex.app268747.entity.MapAddressResultData;
import com.pelmevex.app268747.newforum.activity.AccessorySelectActivity;
import com.pelmevex.app268747.newforum.activity.AddGoodsActivity;
import com.pelmevex.app268747.newforum.activity.AddVotingActivity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import common.util.DensityUtil;
import lib.data.api.event.callback.DataCallback;
import lib.popup.base.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class AddPostItemPopupWindow extends BasePopupWindow<AddPostItemPopupWindow> {

    public Context currentContext;
    public DataCallback<ForumItemEntity> callBack;

    public DataCallback<ForumItemEntity> getCallBack() {
        return callBack;
    }

    public void setCallBack(DataCallback<ForumItemEntity> callBack) {
        this.callBack = callBack;
    }

    public AddPostItemPopupWindow(Context context) {
        // Assigned before apply() because initAttributes reads it to convert dp sizes.
        this.currentContext = context;
        setContext(context)
                .apply();
    }


    @Override
    public void initAttributes() {
        setContentView(R.layout.popupwindow_add_post_item);
        // Fixed size of 170 x 141 dp, converted to pixels for the screen density.
        setHeight(DensityUtil.dp2px(currentContext, 141.0F));
        setWidth(DensityUtil.dp2px(currentContext, 170.0F));
        // Lets the popup take focus and respond to touches outside it.
        setFocusAndOutsideEnable(true);
    }

    @Override
    public void initViews(View view, AddPostItemPopupWindow popupWindow) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before any other screen opens, so the popup does not stay over it.
                dismiss();

                switch (view.getId()) {
                    case R.id.ll_tu_weng: //图文
                        //创建一个新的item来回调
                        ForumItemEntity forumItemEntity = new ForumItemEntity();
                        forumItemEntity.setType(7);
                        // Starts with an empty, non-null attach list.
                        forumItemEntity.attaches = new ArrayList<>();
                        callBack.getData(forumItemEntity);
                        break;

                    case R.id.ll_fu_jian:   //附件
                        ForumItemEntity erjiTag = new ForumItemEntity();
                        erjiTag.setType(2);
                        // The result is forwarded only when the attachment screen returns a
                        // non-null item.
                        AccessorySelectActivity.navToActivity(currentContext, false, erjiTag, new DataCallback<ForumItemEntity>() {
                            @Override
                            public void getData(ForumItemEntity data) {
                                if (data != null) {
                                    callBack.getData(data);
                                }
                            }
                        });
                        break;

                    case R.id.ll_tou_piao:  //投票
                        ForumItemEntity votingAdd = new ForumItemEntity();
                        votingAdd.setType(3);
                        // Here the returned item is forwarded without a null check, unlike the
                        // attachment case.
                        AddVotingActivity.Instance.navToActivity(currentContext, false, false, votingAdd, new DataCallback<ForumItemEntity>() {
                            @Override
                            public void getData(ForumItemEntity data) {
                                callBack.getData(data);
                            }
                        });
                        break;

                    case R.id.ll_shang_ping://商品
                        AddGoodsActivity.Instance.navToActivity(currentContext, null, new DataCallback<List<ForumItemEntity>>() {
                            @Override
                            public void getData(List<ForumItemEntity> data) {
                                // Goods come back as a list. Each item's id is set to "0" and the
                                // item is forwarded on its own, so picking three goods makes three
                                // callBack calls.
                                for (ForumItemEntity item : data) {
                                    item.id = "0";
                                    callBack.getData(item);
                                }
                            }
                        });
                        break;

                    case R.id.ll_address:   //地址
                        PaiPublishChoosePoiActivity.startWithCallBack(currentContext, "", "", new DataCallback<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData data) {
                                ForumItemEntity forumItem = new ForumItemEntity();
                                forumItem.setType(5);
                                // A poi_name equal to the label "显示位置" is stored as empty content;
                                // any other name is kept as the content.
                                if ("显示位置".equals(data.poi_name)) {
                                    forumItem.content = "";
                                } else {
                                    forumItem.content = data.poi_name;
                                }
                                forumItem.latitude = data.latitude;
                                forumItem.longitude = data.lontitude;
                                callBack.getData(forumItem);
                            }
                        });
                        break;

                    case R.id.ll_activity:  //活动
                        // The activity row only shows a toast, and no item reaches callBack.
                        Toast.makeText(view.getContext(), "活动", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        };
        // One shared listener serves all six rows and tells them apart by view id.
        view.findViewById(R.id.ll_tu_weng).setOnClickListener(onClickListener);
        view.findViewById(R.id.ll_fu_jian).setOnClickListener(onClickListener);
        view.findViewById(R.id.ll_tou_piao).setOnClickListener(onClickListener);
        view.findViewById(R.id.ll_shang_ping).setOnClickListener(onClickListener);
        view.findViewById(R.id.ll_address).setOnClickListener(onClickListener);
        view.findViewById(R.id.ll_activity).setOnClickListener(onClickListener);
    }
}
