/*
 * Shows four cover styles (no image, single image, three images, video) with the current one
 * ticked and the ones the attachments can't support dimmed. dealWithData rebuilds the four entries
 * on every call. No-image is always enabled, single needs at least one attachment, triple at least
 * three, and video at least one attachment of type 2. The first call creates the layout manager
 * and adapter, and later calls only swap in the new list. Tapping an enabled row moves the tick to
 * it and reports its style to the listener from the latest call.
 */
package com.pelmevex.app268747.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.newforum.entity.CoverStyle;
import com.pelmevex.app268747.newforum.entity.CoverStyleEntity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCoverStyleRecycleView extends LinearLayout {

    public Context mContext;

    private RecyclerView recycleview_choose_style;

    private BaseQuickAdapter chooseStyleAdapter;

    /**
     * Replaced on every dealWithData call; the click handler reads this field, so taps report to
     * the latest listener.
     */
    private ChooseStyleListener listener;

    public ChooseCoverStyleRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View view = View.inflate(context, R.layout.layout_choose_cover_style, this);
        recycleview_choose_style = view.findViewById(R.id.recycleview_choose_style);
    }

    //isEnable:短帖都可以选择，选择单图的时候，正文必须有一张图片在里面。选择三图的时候，正文必须有三张图片在里面。选择视频模式的时候，需要视频存在
    public void dealWithData(List<CommonAttachEntity> attaches, int chooseStyle, ChooseStyleListener ls) {
        listener = ls;
        List<CoverStyleEntity> list = new ArrayList<>();

        CoverStyleEntity entity = new CoverStyleEntity();
        entity.name = "无图模式";
        entity.isEnable = true;
        entity.style = CoverStyle.NOIMAGE;
        entity.isSelect = false;

        CoverStyleEntity singleImage = new CoverStyleEntity();
        singleImage.style = CoverStyle.ONEIMAGE;
        singleImage.name = "单图模式";
        singleImage.isSelect = false;

        CoverStyleEntity tripleImage = new CoverStyleEntity();
        tripleImage.style = CoverStyle.THREEIMAGE;
        tripleImage.name = "三图模式";
        tripleImage.isSelect = false;

        CoverStyleEntity videoImage = new CoverStyleEntity();
        videoImage.style = CoverStyle.VIDEO;
        videoImage.name = "视频模式";
        videoImage.isSelect = false;

        // The tick goes to the entry whose style equals chooseStyle; a value matching none of the
        // four leaves no row ticked.
        if (chooseStyle == CoverStyle.NOIMAGE) {
            entity.isSelect = true;
        }

        if (CoverStyle.ONEIMAGE == chooseStyle) {
            singleImage.isSelect = true;
        }

        if (CoverStyle.THREEIMAGE == chooseStyle) {
            tripleImage.isSelect = true;
        }

        if (CoverStyle.VIDEO == chooseStyle) {
            videoImage.isSelect = true;
        }

        entity.isEnable = true;

        // These checks count every attachment, whatever its type: two attachments enable single
        // image but not triple, and three enable both.
        if (attaches.size() > 0) {
            singleImage.isEnable = true;
        }

        if (attaches.size() >= 3) {
            tripleImage.isEnable = true;
        }

        // One attachment of type 2 anywhere in the list enables video; later matches set the same
        // flag again.
        for (CommonAttachEntity entity1 : attaches) {
            if (entity1.getType() == 2) {
                videoImage.isEnable = true;
            }
        }

        // This order is the display order; video is last, so its row hides the bottom divider.
        list.add(entity);
        list.add(singleImage);
        list.add(tripleImage);
        list.add(videoImage);

        // The layout manager, adapter and click logic are built once; later calls only pass the
        // new list to setNewData.
        if (recycleview_choose_style.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recycleview_choose_style.setLayoutManager(layoutManager);
            chooseStyleAdapter = new BaseQuickAdapter<CoverStyleEntity, BaseView>(R.layout.item_cover_style, list) {
                @Override
                public void convert(@NonNull BaseView helper, final CoverStyleEntity item) {
                    // The last row in mData hides its bottom line, and every other row shows one.
                    if (mData.indexOf(item) == mData.size() - 1) {
                        helper.setVisible(R.id.bottom_line, false);
                    } else {
                        helper.setVisible(R.id.bottom_line, true);
                    }

                    helper.setText(R.id.iv_name, item.name);
                    helper.setVisible(R.id.iv_select, item.isSelect);

                    TextView textView = (TextView) helper.getView(R.id.iv_name);
                    if (item.isEnable) {
                        textView.setAlpha(1.0f);
                    } else {
                        // A disabled row is drawn at half opacity; it still gets a click listener,
                        // which returns at once.
                        textView.setAlpha(0.5f);
                    }

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!item.isEnable) {
                                return;
                            }
                            // Every tick is cleared before the tapped row is set, so exactly one
                            // row ends up selected; notifyDataSetChanged then redraws all rows.
                            for (CoverStyleEntity item1 : mData) {
                                item1.isSelect = false;
                            }

                            item.isSelect = true;
                            notifyDataSetChanged();
                            // Null-checked because ls may be passed as null.
                            if (listener != null) {
                                listener.getChooseStyle(item.style);
                            }
                        }
                    });


                }
            };
            recycleview_choose_style.setAdapter(chooseStyleAdapter);
        } else {
            chooseStyleAdapter.setNewData(list);
        }
    }

    public interface ChooseStyleListener {
        void getChooseStyle(int style);
    }
}
