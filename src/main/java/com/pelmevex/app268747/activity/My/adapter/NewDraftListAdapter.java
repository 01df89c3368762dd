/*
 * Fills each item_new_draft row from one NewDraftDelegateEntity, which carries either a draft that
 * failed on the server or one saved on this device. convert chooses the branch by whether
 * getFailDraft() is non-null. Only the device branch makes the publish button tappable, and a tap
 * hands the draft back to the owning MyDraftActivity.
 */
package com.pelmevex.app268747.activity.My.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.My.MyDraftActivity;
import com.pelmevex.app268747.entity.draft.NewDraftDelegateEntity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.my.PublishFailDraftEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.List;

/**
 * The drafts of a draft tab, one row each: a post that failed on the server shows why; a forum
 * draft kept on this device can be published from its row.
 */
public class NewDraftListAdapter extends BaseQuickAdapter<NewDraftDelegateEntity, BaseView> {

    /**
     * The screen that owns the list; the publish tap calls its uploadForum.
     */
    private final MyDraftActivity activity;

    public NewDraftListAdapter(MyDraftActivity activity, List<NewDraftDelegateEntity> data) {
        super(R.layout.item_new_draft, data);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseView helper, NewDraftDelegateEntity item) {
        TextView title = helper.getView(R.id.tv_title);
        TextView content = helper.getView(R.id.tv_content);
        TextView reason = helper.getView(R.id.tv_reason);
        TextView publish = helper.getView(R.id.tv_publish);
        // A non-null failed draft decides the row, and the local draft is then not read at all.
        PublishFailDraftEntity failed = item.getFailDraft();
        if (failed != null) {
            title.setText(failed.title);
            content.setText(failed.content);
            reason.setText(failed.reason);
            // An empty or null reason hides the reason line rather than leaving a blank gap.
            reason.setVisibility(TextUtils.isEmpty(failed.reason) ? View.GONE : View.VISIBLE);
            // Failed drafts never show the publish button in this row.
            publish.setVisibility(View.GONE);
            return;
        }
        final NewDraftEntity draft = item.getLocalDraft();
        // The saved publish JSON is parsed on every bind. If it yields null, the publish button
        // stays hidden.
        final PublishForumPageData page = JSON.parseObject(draft.getPublishJson(), PublishForumPageData.class);
        title.setText(draft.getTitle());
        content.setText(draft.getContent());
        reason.setVisibility(View.GONE);
        publish.setVisibility(page == null ? View.GONE : View.VISIBLE);
        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // page and the draft are captured per bind, so a tap publishes exactly the draft
                // this row shows, under its own draft id.
                activity.uploadForum(page, draft.getDraftId());
            }
        });
    }
}
