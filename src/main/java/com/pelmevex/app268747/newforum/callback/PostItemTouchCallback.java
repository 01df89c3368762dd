/*
 * Handles long-press drag reordering of forum items through ItemTouchHelper, with adapter position
 * 0 held fixed. getMovementFlags gives position 0 no movement. onMove refuses any step that starts
 * at or lands on position 0 and forwards all other steps to the ItemTouchAdapter. onSwiped shifts
 * the position down by one, so its listener gets an index that does not count position 0. The
 * constructor also keeps a reference to a list of ForumItemEntity.
 */
package com.pelmevex.app268747.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.List;

public class PostItemTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Receives moves and swipe positions; it is set only in the constructor.
     */
    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;
    private Drawable background = null;
    private int bkcolor = Color.WHITE;
    /**
     * Stored as the reference the caller passed, not as a copy.
     */
    private List<ForumItemEntity> list;

    public PostItemTouchCallback(ItemTouchAdapter itemTouchAdapter, List<ForumItemEntity> list) {
        this.itemTouchAdapter = itemTouchAdapter;
        this.list = list;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Position 0 gets flags 0, so a long press on it starts no drag.
        if (viewHolder.getAdapterPosition() == 0) {
            return makeMovementFlags(0, 0);
        }
        // Grids allow all four directions; any other layout manager allows vertical drags only.
        // Swipe flags are 0 in both branches.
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
        // The target test keeps other items out of slot 0. Example: dragging position 2 upward
        // moves it to 1 and stops there.
        if (sourcePosition == 0 || targetPosition == 0) {//第一项不能拖动
            return false;
        }
        // Moves receive raw adapter positions, unlike onSwiped below. The implementation is
        // expected to reorder its data and notify the adapter.
        itemTouchAdapter.onMove(sourcePosition, targetPosition, source);

        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int adapterPosition = viewHolder.getAdapterPosition();
        // Subtracting one gives an index that skips position 0: adapter position 3 becomes 2.
        // Position 0 would become -1.
        itemTouchAdapter.onSwiped(adapterPosition - 1);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Uses the default drawing for every action state, including swipes.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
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

    public PostItemTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }
}
