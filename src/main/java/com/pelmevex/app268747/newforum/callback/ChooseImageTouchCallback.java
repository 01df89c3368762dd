/*
 * Drives long-press drag reordering of a RecyclerView through ItemTouchHelper. ItemTouchHelper
 * asks getMovementFlags which directions an item may move, then calls onMove for each step over
 * another item. onMove hands the two adapter positions to the ItemTouchAdapter given to the
 * constructor, which owns the data. While the adapter holds fewer than 9 items, the last item can
 * neither be dragged nor be a drop target; at 9 or more items every item can move. Swiping is
 * disabled, and swipe movement is not drawn.
 */
package com.pelmevex.app268747.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Receives every accepted move; it is set only in the constructor and must be non-null before
     * onMove runs.
     */
    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;
    private Drawable background = null;
    private int bkcolor = Color.WHITE;

    public ChooseImageTouchCallback(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Returning true lets ItemTouchHelper start a drag on a long press, with no separate drag
        // handle.
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Example: with 4 items, position 3 gets flags 0 and cannot be picked up. With 9 items the
        // count test fails, so position 8 falls through to the drag flags below.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return makeMovementFlags(0, 0);
        }
        // A grid can reorder across rows and columns, so all four directions are allowed; any
        // other layout manager allows only vertical drags. Swipe flags stay 0 in both cases.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlagsGrid = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlagsGrid, 0);
        } else {
            final int dragFlagsList = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlagsList, 0);
        }

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        final int sourcePosition = source.getAdapterPosition();
        final int targetPosition = target.getAdapterPosition();
        // The last-slot test is repeated below for the target, so no item can be dropped onto the
        // locked last slot; returning false leaves both positions where they are.
        if (sourcePosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {//如果是最后一个图标，不能拖动
            return false;
        }
        if (targetPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {//如果是最后一个图标，不能拖动
            return false;
        }
        // ItemTouchHelper treats the move as done only when this returns true, so the
        // ItemTouchAdapter implementation is expected to reorder its data and notify the adapter
        // of the move.
        itemTouchAdapter.onMove(sourcePosition, targetPosition, source);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter position is passed unchanged, so the listener indexes the same list the
        // adapter shows.
        int adapterPosition = viewHolder.getAdapterPosition();
        itemTouchAdapter.onSwiped(adapterPosition);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The default drawing translates the item view by dX and dY. Skipping it for swipes keeps
        // a swiped view in place, while dragged views still follow the finger.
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
     * Returns this so the call can be chained onto the constructor.
     */
    public ChooseImageTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }
}
