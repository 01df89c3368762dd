/*
 * Each liker in the list is shown as a square ImageView made in code, with the liker's avatar
 * loaded into it. The list is kept as the reference passed in.
 */
package modules.app.main.adapter.liker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.util.List;

import common.util.DensityUtil;
import lib.image.loader.ImageLoader;

/**
 * The avatars of the users who liked a profile, in a row.
 */
public class LikerAdapter extends RecyclerView.Adapter<LikerAdapter.LikerHolder> {

    private final Context context;
    private final List<MakeFriendsData.Liker> likers;

    public LikerAdapter(Context context, List<MakeFriendsData.Liker> likers) {
        this.context = context;
        this.likers = likers;
    }

    @NonNull
    @Override
    public LikerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // This is 32 dp in pixels for the current screen, used for both sides so each avatar is
        // square.
        int size = DensityUtil.dp2px(context, 32);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new LikerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LikerHolder holder, int position) {
        String avatar = likers.get(position).getAvatar();
        // The cast holds because onCreateViewHolder only makes ImageViews. A missing avatar goes
        // to the loader as an empty string, not null.
        ImageLoader.INSTANCE.loadAvatar((ImageView) holder.itemView, avatar == null ? "" : avatar);
    }

    @Override
    public int getItemCount() {
        return likers.size();
    }

    /**
     * Adds nothing to the base holder: the item view itself is the avatar image.
     */
    static class LikerHolder extends RecyclerView.ViewHolder {
        LikerHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
