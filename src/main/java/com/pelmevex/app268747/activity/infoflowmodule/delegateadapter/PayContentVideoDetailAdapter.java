/*
 * Builds the module list under a paid-content video on top of BaseQfDelegateAdapter. For each
 * module item, addExtraSingleData turns a type-999999 item into a one-row title. A data object
 * whose items array starts with an object carrying img_url becomes a horizontal row of recommended
 * videos, and an object holding both content and id becomes a comment. Anything else gets nothing
 * here and falls back to the base class's standard module. addReply and scrollToComment work on
 * the same live adapter list and find the comment section through its title adapters.
 */
package com.pelmevex.app268747.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelmevex.app268747.activity.adapter.VideoRecommendAdapter;
import com.pelmevex.app268747.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app268747.wedgit.video.VideoCommentAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiRecommendVideoEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import common.util.DensityUtil;

import java.util.List;

/**
 * The list under a paid-content video: section titles (type 999999), recommended videos (a
 * module whose items carry img_url), comments (items with content), and the standard modules.
 */
public class PayContentVideoDetailAdapter extends BaseQfDelegateAdapter {

    /**
     * Module type that marks a section title; it is checked before any data parsing.
     */
    public static final int TYPE_TITLE = 999999;

    private final String videoId;
    /**
     * Kept for scrollToComment, which scrolls by flat item position across all modules.
     */
    private final VirtualLayoutManager layoutManager;

    public PayContentVideoDetailAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager, String videoId) {
        super(context, viewPool, layoutManager);
        this.layoutManager = layoutManager;
        this.videoId = videoId;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        if (item.getType() == TYPE_TITLE) {
            InfoFlowTitleModelEntity title = getInfoFlowEntity(item.getData(), InfoFlowTitleModelEntity.class);
            // Title data that cannot be read as InfoFlowTitleModelEntity still yields a title row,
            // with empty text.
            adapters.add(new TitleAdapter(mContext, title == null ? "" : title.title));
            return;
        }
        // The data is turned into a Gson tree so its keys can be probed without knowing its class;
        // a null, array or primitive adds nothing here.
        JsonElement element = item.getData() == null ? null : new Gson().toJsonTree(item.getData());
        if (element == null || !element.isJsonObject()) {
            return;
        }
        JsonObject data = element.getAsJsonObject();
        JsonElement items = data.get("items");
        // The recommendation test comes first, so an object whose items start with img_url becomes
        // a recommend row even if it also has content and id.
        if (items != null && items.isJsonArray() && isRecommendList(items.getAsJsonArray())) {
            List<PaiRecommendVideoEntity> videos = new Gson().fromJson(items, new TypeToken<List<PaiRecommendVideoEntity>>() {
            }.getType());
            adapters.add(new RecommendAdapter(mContext, videos));
        } else if (data.has("content") && data.has("id")) {
            adapters.add(new VideoCommentAdapter(mContext, getInfoFlowEntity(item.getData(), PaiReplyEntity.class)));
        }
    }

    /** Adds a comment just posted on the video, first under the comments title. */
    public void addReply(PaiReplyCallBackEntity.Reply reply) {
        if (reply == null || reply.getData() == null) {
            return;
        }
        List<QfModuleAdapter> adapters = getAdapters();
        // Starts at the end, so with no title found the reply would be appended.
        int at = adapters.size();
        // Walks backwards, so the reply goes right after the last title: for [video, title, c1,
        // c2], at becomes 2 and the list becomes [video, title, reply, c1, c2].
        for (int i = adapters.size() - 1; i >= 0; i--) {
            if (adapters.get(i) instanceof TitleAdapter) {
                at = i + 1;
                break;
            }
        }
        // at equals the size both when no title exists and when the last title is the final
        // adapter. The second check tells these apart: a trailing title gets the reply right below
        // it, while a list with no title first gets a new comments title.
        if (at == adapters.size() && findAdaptersByType(TitleAdapter.class).isEmpty()) {
            adapters.add(new TitleAdapter(mContext, "全部评论"));
            at = adapters.size();
        }
        // getAdapters returns the base class's own list, so this insert changes it in place;
        // refreshAdapters then hands it, followed by the footer, to the delegate adapter.
        adapters.add(at, new VideoCommentAdapter(mContext, reply.getData()));
        refreshAdapters();
    }

    /** Scrolls the list to the first comment section. */
    public void scrollToComment() {
        // Counts rows, not adapters: if adapters of 3 rows and 1 row come before the first title,
        // the title sits at position 4. With no title, nothing scrolls.
        int position = 0;
        for (QfModuleAdapter adapter : getAdapters()) {
            if (adapter instanceof TitleAdapter) {
                layoutManager.scrollToPositionWithOffset(position, 0);
                return;
            }
            position += adapter.getItemCount();
        }
    }

    private static boolean isRecommendList(JsonArray array) {
        // Only the first element is probed; an empty array never counts as a recommendation list.
        return array.size() > 0 && array.get(0).isJsonObject() && array.get(0).getAsJsonObject().has("img_url");
    }

    static class TitleAdapter extends QfModuleAdapter<RecyclerView.ViewHolder> {
        private final Context context;
        private final String title;

        TitleAdapter(Context context, String title) {
            this.context = context;
            this.title = title;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Plain TextView row with 12 dp padding, half of it at the bottom, and 15 sp dark
            // text.
            TextView view = new TextView(context);
            int padding = DensityUtil.dp2px(context, 12);
            view.setPadding(padding, padding, padding, padding / 2);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setTextColor(Color.parseColor("#222222"));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(title);
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }

    static class RecommendAdapter extends QfModuleAdapter<RecyclerView.ViewHolder> {
        private final Context context;
        private final List<PaiRecommendVideoEntity> videos;

        RecommendAdapter(Context context, List<PaiRecommendVideoEntity> videos) {
            this.context = context;
            this.videos = videos;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView row = new RecyclerView(context);
            // A fixed 100 dp high row that holds a horizontal RecyclerView.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 100)));
            row.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        /**
         * Each bind sets a new VideoRecommendAdapter on the inner list over the same video list.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((RecyclerView) holder.itemView).setAdapter(new VideoRecommendAdapter(context, videos));
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
