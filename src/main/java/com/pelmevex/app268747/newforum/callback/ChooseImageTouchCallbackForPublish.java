/*
 * Handles long-press drag reordering through ItemTouchHelper. getMovementFlags decides which items
 * may move and in which directions, and onMove forwards each accepted step to the ItemTouchAdapter
 * passed to the constructor. Here the last item is locked whatever the item count. In a non-grid
 * layout, drags run left and right. Swiping is disabled and is not drawn.
 */
package com.pelmevex.app268747.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallbackForPublish extends ItemTouchHelper.Callback {
    /**
     * Receives every accepted move; it is set only in the constructor and must be non-null before
     * onMove runs.
     */
    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;
    private Drawable background = null;
    private int bkcolor = Color.WHITE;
    public ChooseImageTouchCallbackForPublish(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press on any unlocked item starts a drag without a separate handle.
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Example: with 6 items, position 5 gets flags 0 and cannot be picked up; with a single
        // item, that only item is locked and nothing can move.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            return makeMovementFlags(0, 0);
        }
        // Grids allow all four directions; any other layout manager allows only horizontal drags.
        // Swipe flags are 0 either way.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlagsGrid = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlagsGrid, 0);
        } else {
            final int dragFlagsList = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlagsList, 0);
        }

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        final int sourcePosition = source.getAdapterPosition();
        final int targetPosition = target.getAdapterPosition();
        // Refuses a step that starts from the locked last slot; returning false keeps the
        // positions unchanged.
        if (sourcePosition == recyclerView.getAdapter().getItemCount() - 1) {//如果是最后一个图标，不能拖动
            return false;
        }
        // Checking the target as well stops other items from being dropped onto the last slot.
        // Example: with 5 items, dragging position 2 toward 4 stops at 3.
        if (targetPosition == recyclerView.getAdapter().getItemCount() - 1) {//如果是最后一个图标，不能拖动
            return false;
        }
        // The adapter positions are forwarded as they are. The implementation is expected to
        // reorder its data and notify the adapter, since returning true tells ItemTouchHelper the
        // move happened.
        itemTouchAdapter.onMove(sourcePosition, targetPosition, source);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int adapterPosition = viewHolder.getAdapterPosition();
        // The position goes to the listener unchanged.
        itemTouchAdapter.onSwiped(adapterPosition);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Skipping the default translation for swipes keeps a swiped view in place; drag drawing
        // still uses the default.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    public interface ItemTouchAdapter {

        /**
         * 拖动
         *
         * @param oldPosition
         * @param newPosition
         */
        void onMove(int oldPosition, int newPosition, RecyclerView.ViewHolder viewHolder);


        /**
         * 侧滑删除
         *
         * @param position
         */
        void onSwiped(int position);

        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }

    public interface OnDragListener {
        void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }

    /**
     * Returns this so the setter can be chained onto the constructor.
     */
    public ChooseImageTouchCallbackForPublish setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }
}
