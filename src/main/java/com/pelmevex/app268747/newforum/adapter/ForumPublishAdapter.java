/*
 * Backs the post composer's RecyclerView: adapter row 0 holds the header view, and row i shows
 * block data[i - 1]. Every index passed to a notify call is therefore shifted by one. The data
 * list belongs to the caller and is changed in place by add, delete, move and swipe. Focus on a
 * text block records that block and its editor in editingItem and editingText. insertText then
 * uses that pair to place emojis, @mentions and #topics# at the cursor, falling back to the first
 * text block. onActivityResult passes files from the system picker to AddImageAdapter.
 */
package com.pelmevex.app268747.newforum.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app268747.newforum.widget.AddPostItemPopupWindow;
import com.pelmevex.app268747.newforum.widget.ChooseImagesWithDragRecycleView;
import com.pelmevex.app268747.newforum.widget.ColorCircle;
import com.pelmevex.app268747.newforum.widget.ExtendedEditText;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.data.api.event.callback.DataCallback;

/**
 * The composer's list: the header (title, types) and then the post's blocks. A text block (type
 * 7) has its text, its text colour and its pictures; any other block shows what it holds. Each
 * block adds a new block after it (AddPostItemPopupWindow) or is deleted, as long as one stays.
 * Emojis, @users and #topics# go into the text being edited (else the first text block).
 */
public class ForumPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PostItemTouchCallback.ItemTouchAdapter {

    /**
     * View types: the header has its own type, and an item of type 7 gets the text layout. Every
     * other item type is folded into TYPE_OTHER.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_TEXT = 7;
    private static final int TYPE_OTHER = 0;
    /** The text colours a text block offers; the first is the default. */
    private static final String[] COLORS = {"#333333", "#FF4B4B", "#FF9D00", "#2F7CF6", "#1DBF73"};

    /**
     * Shared with the caller, so the caller sees every insert, removal and reorder made here.
     */
    private final List<ForumItemEntity> data;
    private final RecyclerView recyclerView;
    private final Context context;
    /**
     * A single view that bind moves into row 0's frame.
     */
    private View headerView;
    /**
     * editingItem and editingText are set together on focus. bindText updates editingItem when a
     * recycled editor starts showing another block.
     */
    private ForumItemEntity editingItem;
    private ExtendedEditText editingText;

    public ForumPublishAdapter(List<ForumItemEntity> data, RecyclerView recyclerView) {
        this.data = data;
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
    }

    public void addHeaderView(View view) {
        headerView = view;
        // The full refresh makes row 0 bind again, which places the new header.
        notifyDataSetChanged();
    }

    public void addEmojicon(Emojicon emojicon) {
        // When no text block exists, insertText returns null and the emoji is dropped.
        insertText(emojicon.getEmojiStr());
    }

    public void addAtPerson(ContactsDetailEntity contact) {
        // The uid is recorded only when the text actually went in. The same contact added twice
        // gives its uid twice.
        ForumItemEntity item = insertText("@" + contact.getNickname() + " ");
        if (item != null) {
            if (item.at_uids == null) {
                item.at_uids = new ArrayList<>();
            }
            item.at_uids.add(contact.getUid());
        }
    }

    public void addTopic(InfoFlowTopicEntity topic) {
        // The topic name is wrapped as #name#. The id is recorded only if a block took the text,
        // and the id list is created on first use.
        ForumItemEntity item = insertText("#" + topic.getName() + "#");
        if (item != null) {
            if (item.topic_ids == null) {
                item.topic_ids = new ArrayList<>();
            }
            item.topic_ids.add(topic.getId());
        }
    }

    /**
     * Files the system picker hands back for a text block's add cell.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Ignores other request codes, a cancelled picker and a missing intent.
        if (requestCode != AddImageAdapter.REQUEST_PICK || resultCode != Activity.RESULT_OK || intent == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = intent.getClipData();
        // A multiple pick arrives as ClipData and a single pick as getData. ClipData wins when
        // both are set.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        List<String> types = new ArrayList<>();
        for (Uri uri : uris) {
            // ContentResolver.getType can return null. One entry is still added for each uri, so
            // types[i] always belongs to uris[i].
            types.add(context.getContentResolver().getType(uri));
        }
        AddImageAdapter.onPicked(uris, types);
    }

    /**
     * Puts the text at the cursor of the text being edited, or at the end of the first text
     * block; the block it went into.
     */
    private ForumItemEntity insertText(String text) {
        // Uses the editor only while it is still attached and its block is still in the list. This
        // keeps text out of a deleted block or a detached view.
        if (editingText != null && editingItem != null && editingText.isAttachedToWindow() && data.contains(editingItem)) {
            // getSelectionStart is -1 when there is no cursor, so the text then goes to the start.
            int at = Math.max(0, editingText.getSelectionStart());
            // Editing the Editable fires the TextWatcher added in bindText, which copies the text
            // into the item. That is why no notify call is needed here.
            editingText.getText().insert(at, text);
            return editingItem;
        }
        for (int i = 0; i < data.size(); i++) {
            ForumItemEntity item = data.get(i);
            if (item.getItemType() == TYPE_TEXT) {
                item.content = item.content + text;
                item.contentWithOutHtml = item.content;
                // Row i + 1 because of the header: a first text block at data index 2 is redrawn
                // at row 3.
                notifyItemChanged(i + 1);
                return item;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows it.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return data.get(position - 1).getItemType() == TYPE_TEXT ? TYPE_TEXT : TYPE_OTHER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Row 0 starts as an empty frame, and bind moves headerView into it.
            FrameLayout holder = new FrameLayout(context);
            holder.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(holder) {
            };
        }
        int layout = viewType == TYPE_TEXT ? R.layout.item_forum_publish_text : R.layout.item_forum_publish_block;
        return viewType == TYPE_TEXT ? new TextHolder(LayoutInflater.from(context).inflate(layout, parent, false))
                : new BlockHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            // A view can have only one parent, so headerView is removed from any previous frame
            // before it is added. Nothing is done when it already sits in this frame.
            if (headerView != null && headerView.getParent() != frame) {
                if (headerView.getParent() != null) {
                    ((ViewGroup) headerView.getParent()).removeView(headerView);
                }
                frame.removeAllViews();
                frame.addView(headerView);
            }
            return;
        }
        final ForumItemEntity item = data.get(position - 1);
        // Both row kinds extend BlockButtons, so the add and delete views are wired the same way.
        BlockButtons buttons = (BlockButtons) holder;
        buttons.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddMenu(v, item);
            }
        });
        // Hiding delete on the only block keeps the list from going empty.
        buttons.delete.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
        buttons.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time, because positions shift after inserts,
                // moves and deletes. The range change rebinds the rows left over. For example,
                // with two blocks, deleting one rebinds the other, which then hides its delete
                // button.
                int index = data.indexOf(item);
                if (index >= 0 && data.size() > 1) {
                    data.remove(index);
                    notifyItemRemoved(index + 1);
                    notifyItemRangeChanged(1, data.size());
                }
            }
        });
        if (holder instanceof TextHolder) {
            bindText((TextHolder) holder, item);
        } else {
            BlockHolder block = (BlockHolder) holder;
            // Types 2, 3 and 5 get their own labels; any other type shows the generic label.
            block.type.setText(blockName(item.getItemType()));
            block.content.setText(item.content);
        }
    }

    private static int blockName(int type) {
        switch (type) {
            case 2:
                return R.string.publish_block_attachment;
            case 3:
                return R.string.publish_block_vote;
            case 5:
                return R.string.publish_block_address;
            default:
                return R.string.publish_block_other;
        }
    }

    private void bindText(final TextHolder holder, final ForumItemEntity item) {
        // Old listeners are dropped before setText. Otherwise a watcher bound to the holder's
        // previous block would write this block's text into that previous item.
        holder.text.clearTextChangedListeners();
        // When a focused editor is recycled onto another block, insertText must follow the block
        // now shown.
        if (editingText == holder.text) {
            editingItem = item;
        }
        holder.text.setText(item.content);
        // An empty colour falls back to COLORS[0].
        holder.text.setTextColor(Color.parseColor(TextUtils.isEmpty(item.color) ? COLORS[0] : item.color));
        holder.text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.content = s.toString();
                item.contentWithOutHtml = item.content;
            }
        });
        holder.text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editingItem = item;
                    editingText = holder.text;
                }
            }
        });
        for (int i = 0; i < holder.colors.getChildCount(); i++) {
            final ColorCircle circle = (ColorCircle) holder.colors.getChildAt(i);
            // The comparison ignores case, so "#ff4b4b" selects the "#FF4B4B" circle.
            circle.setSelect(circle.getCurrentColor().equalsIgnoreCase(TextUtils.isEmpty(item.color) ? COLORS[0] : item.color));
            circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the colour on the item and recolours the text. It then leaves this
                    // circle as the only one selected.
                    item.color = circle.getCurrentColor();
                    holder.text.setTextColor(Color.parseColor(item.color));
                    for (int j = 0; j < holder.colors.getChildCount(); j++) {
                        ((ColorCircle) holder.colors.getChildAt(j)).setSelect(holder.colors.getChildAt(j) == circle);
                    }
                }
            });
        }
        // Created before the grid reads the item, so the grid always gets a list.
        if (item.attaches == null) {
            item.attaches = new ArrayList<>();
        }
        // a picture grid belongs to one block: a row that shows another block gets a new grid
        if (holder.images == null || holder.boundItem != item) {
            holder.imageFrame.removeAllViews();
            holder.images = new ChooseImagesWithDragRecycleView(context);
            holder.imageFrame.addView(holder.images);
            holder.boundItem = item;
        }
        holder.images.dealWithData(item, 1);
    }

    private void showAddMenu(View anchor, final ForumItemEntity after) {
        AddPostItemPopupWindow popup = new AddPostItemPopupWindow(context);
        popup.setCallBack(new DataCallback<ForumItemEntity>() {
            @Override
            public void getData(ForumItemEntity newItem) {
                // The new block goes directly after the one whose add button was tapped. For
                // example, tapping at data index 1 inserts at index 2, shown at row 3. If that
                // block is gone, indexOf gives -1 and the block goes to the front.
                int index = data.indexOf(after) + 1;
                data.add(index, newItem);
                notifyItemInserted(index + 1);
                // Rebinds the blocks so their delete buttons show again once there is more than
                // one.
                notifyItemRangeChanged(1, data.size());
                recyclerView.scrollToPosition(index + 1);
            }
        });
        popup.showAsDropDown(anchor);
    }

    @Override
    public void onMove(int oldPosition, int newPosition, RecyclerView.ViewHolder viewHolder) {
        // positions count the header; the blocks start at 1
        int from = oldPosition - 1;
        int to = newPosition - 1;
        // Each swap moves the dragged item one step. Moving from 0 to 2 swaps (0,1) then (1,2), so
        // the other two items each shift up by one.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        notifyItemMoved(oldPosition, newPosition);
    }

    @Override
    public void onSwiped(int position) {
        // Here position is used directly as a data index, and the adapter row is position + 1. At
        // least one block is always kept.
        if (position >= 0 && position < data.size() && data.size() > 1) {
            data.remove(position);
            notifyItemRemoved(position + 1);
        }
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * Holds the add and delete buttons that both row kinds have.
     */
    private abstract static class BlockButtons extends RecyclerView.ViewHolder {
        final View add;
        final View delete;

        BlockButtons(View itemView) {
            super(itemView);
            add = itemView.findViewById(R.id.iv_add_item);
            delete = itemView.findViewById(R.id.iv_delete_item);
        }
    }

    private static class TextHolder extends BlockButtons {
        final ExtendedEditText text;
        final LinearLayout colors;
        final FrameLayout imageFrame;
        /**
         * images is created in bindText and tied to boundItem, so a grid is reused only for the
         * same block.
         */
        ChooseImagesWithDragRecycleView images;
        ForumItemEntity boundItem;

        TextHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.et_content);
            colors = itemView.findViewById(R.id.ll_colors);
            imageFrame = itemView.findViewById(R.id.fl_images);
            // One circle for each entry of COLORS, in order. Each has a 6 dp right margin; at
            // density 3 that is 18 px.
            for (String color : COLORS) {
                ColorCircle circle = new ColorCircle(itemView.getContext());
                circle.setCurrentColor(color);
                int gap = (int) (6 * itemView.getResources().getDisplayMetrics().density);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = gap;
                colors.addView(circle, params);
            }
        }
    }

    private static class BlockHolder extends BlockButtons {
        final TextView type;
        final TextView content;

        BlockHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.tv_block_type);
            content = itemView.findViewById(R.id.tv_block_content);
        }
    }
}
