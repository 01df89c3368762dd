/*
 * Shows a forum item's attachments in a four-column image grid that can be reordered by dragging
 * through ItemTouchHelper. The first dealWithData call builds the adapter from entity.attaches,
 * adds spacing based on canAddPic and attaches the drag callback. Later calls only hand the new
 * attaches to updateData, so canAddPic is read on the first call only. Either way the grid then
 * scrolls to its last position when it holds at least two items.
 */
package com.pelmevex.app268747.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.newforum.adapter.AddImageAdapter;
import com.pelmevex.app268747.newforum.adapter.AddImageGridSpaceItemDecoration;
import com.pelmevex.app268747.newforum.callback.ChooseImageTouchCallback;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

public class ChooseImagesWithDragRecycleView extends LinearLayout {

    public Context mContext;

    private RecyclerView recyclerView;

    private AddImageAdapter addDragImageAdapter;


    public ChooseImagesWithDragRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseImagesWithDragRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        View view = View.inflate(context, R.layout.layout_choose_drag_image, this);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    public void dealWithData(ForumItemEntity entity, int canAddPic) {
        if (recyclerView.getAdapter() == null) {
            addDragImageAdapter = new AddImageAdapter(mContext, entity.attaches, entity);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            // Added only on first setup; adding a decoration on each call would stack the spacing.
            recyclerView.addItemDecoration(new AddImageGridSpaceItemDecoration(mContext, canAddPic));
            recyclerView.setLayoutManager(layoutManager);
            ChooseImageTouchCallback callback = new ChooseImageTouchCallback(addDragImageAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(addDragImageAdapter);
        } else {
            addDragImageAdapter.updateData(entity.attaches);
        }

        // getItemCount() - 1 is the last position, and with one item or none nothing scrolls. For
        // example, 5 items scroll to position 4.
        if (addDragImageAdapter.getItemCount() - 1 > 0) {
            recyclerView.smoothScrollToPosition(addDragImageAdapter.getItemCount() - 1);
        }
    }
}
