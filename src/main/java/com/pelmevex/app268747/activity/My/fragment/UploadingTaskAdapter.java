/*
 * Draws one row per in-progress upload task: a thumbnail, a video marker, a progress bar, a count
 * tip and a cancel button. convert tests the task against three types: OldPublishForumTask,
 * ForumUploadTask and PaiPublishTask. Each type keeps its files in its own page data, and the
 * matching branch fills the same row views from that list. A task of none of these types leaves
 * the views unchanged. Tapping a row opens UploadFileDetailActivity for the task, and confirming
 * the cancel dialog cancels every file sub-task and then the task itself.
 */
package com.pelmevex.app268747.activity.My.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.My.UploadFileDetailActivity;
import com.pelmevex.app268747.entity.forum.OldPublishForumTask;
import com.pelmevex.app268747.entity.pai.PaiPublishPageData;
import com.pelmevex.app268747.entity.pai.PaiPublishTask;
import com.pelmevex.app268747.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app268747.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RImageView;

import lib.app.common.task.FileUploadTask;
import lib.app.common.task.ForumUploadTask;
import lib.app.common.task.UploadTask;
import lib.base.util.view.click.NoDoubleClickListener;
import lib.image.loader.ImageLoader;

import java.util.List;

public class UploadingTaskAdapter extends BaseQuickAdapter<UploadTask, BaseView> {

    private final PublishUploadingFragment fragment;

    public UploadingTaskAdapter(PublishUploadingFragment fragment, int layoutId, List<UploadTask> data) {
        super(layoutId, data);
        this.fragment = fragment;
    }

    @Override
    public void convert(@NonNull BaseView helper, UploadTask task) {
        // The row views are looked up once per bind and shared by all three type branches below.
        final TextView tvProgressTip = (TextView) helper.getView(R.id.tv_progress_tip);
        TextView cancel = (TextView) helper.getView(R.id.cancel);
        ImageView iv_video_begin = (ImageView) helper.getView(R.id.iv_video_begin);
        ProgressBar progress = (ProgressBar) helper.getView(R.id.progress);
        RImageView ivPic = (RImageView) helper.getView(R.id.iv_pic);

        // 老的草稿
        if(task instanceof OldPublishForumTask) {
            // In this branch the files are spread over several mAddList entries, each holding its
            // own image path list.
            OldPublishForumTask oldTask = (OldPublishForumTask) task;
            helper.itemView.setOnClickListener(view -> UploadFileDetailActivity.naveToActivity(mContext, oldTask));
            OldPublishForumPageData data = oldTask.pageData;
            // The thumbnail and video marker come only from the first file of the first entry. A
            // first file of type 0 hides the marker and any other type shows it.
            if (data.mAddList.get(0).getImagePath().size() > 0) {
                if (data.mAddList.get(0).getImagePath().size() > 0) {
                    ImageLoader.INSTANCE.loadImage(ivPic, data.mAddList.get(0).getImagePath().get(0).getPath());
                    if (data.mAddList.get(0).getImagePath().get(0).getType() == 0) {
                        iv_video_begin.setVisibility(View.GONE);
                    } else {
                        iv_video_begin.setVisibility(View.VISIBLE);
                    }
                }
            }
            // count totals the files in all entries, and isLoadCount counts those whose upload
            // state is 2. For example, entries holding 2 and 3 files, with 4 files in state 2,
            // give 4/5 in the tip.
            int count = 0;
            for (NewAddImgTextEntity itemEntity : data.mAddList) {
                count += itemEntity.getImagePath().size();
            }
            int isLoadCount = 0;
            for (NewAddImgTextEntity itemEntity : data.mAddList) {
                for (FileEntity fileEntity : itemEntity.getImagePath()) {
                    if (fileEntity.getUploadState() == 2) {
                        isLoadCount++;
                    }
                }
            }
            // Both values are scaled by 100 and truncated to int because ProgressBar takes ints.
            // For example, a total of 2.0 and a current of 0.755 give max 200 and progress 75.
            progress.setMax((int) (oldTask.getTotalProgress() * 100.0));
            progress.setProgress((int) (oldTask.getCurrentProgress() * 100.0));
            tvProgressTip.setText("\u6b63\u5728\u4e0a\u4f20\u4e2d\uff08" + isLoadCount + "/" + count + ")");
            // When every file has state 2 the cancel button is hidden and no click listener is
            // attached to it in this bind.
            if (isLoadCount == count) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                // A tap only builds and shows a confirmation dialog. Nothing is cancelled until
                // its confirm button is pressed; the other button just dismisses it.
                cancel.setOnClickListener(view -> {
                    Custom2btnDialog custom2btnDialog2 = new Custom2btnDialog(mContext);
                    custom2btnDialog2.showInfo("\u786e\u5b9a\u53d6\u6d88", "\u786e\u5b9a", "\u53d6\u6d88");
                    custom2btnDialog2.getContentTextView().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                    custom2btnDialog2.getCancelButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));

                    custom2btnDialog2.getCancelButton().setOnClickListener(v -> custom2btnDialog2.dismiss());
                    custom2btnDialog2.getConfirmButton().setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // File sub-tasks are cancelled first, then the parent task, and only
                            // then is the dialog closed.
                            for (FileUploadTask fileUploadTask : oldTask.getFileUploadTasks()) {
                                fileUploadTask.cancel();
                            }
                            oldTask.cancel();
                            custom2btnDialog2.dismiss();
                        }
                    });
                });
            }
        }

        // 发布论坛的
        if(task instanceof ForumUploadTask){
            // This branch reads one flat uploadFiles list, which drives the thumbnail, the count
            // and the cancel button.
            ForumUploadTask forumUploadTask = (ForumUploadTask) task;
            helper.itemView.setOnClickListener(view -> UploadFileDetailActivity.naveToActivity(mContext, forumUploadTask));
            PublishForumPageData data = forumUploadTask.pageData;
            // An empty uploadFiles list leaves the thumbnail and video marker as they were.
            if (data.uploadFiles.size() > 0) {
                ImageLoader.INSTANCE.loadImage(ivPic, data.uploadFiles.get(0).getPath());
                if (data.uploadFiles.get(0).getType() == 0) {
                    iv_video_begin.setVisibility(View.GONE);
                } else {
                    iv_video_begin.setVisibility(View.VISIBLE);
                }
            }

            // Counts the files whose upload state is 2 and compares them with the list size. For
            // example, 3 of 5 shows 3/5 in the tip and keeps cancel visible.
            int count = 0;
            for (FileEntity itemEntity : data.uploadFiles) {
                if (itemEntity.getUploadState() == 2) {
                    count++;
                }
            }
            progress.setMax((int) (forumUploadTask.getTotalProgress() * 100.0));
            progress.setProgress((int) (forumUploadTask.getCurrentProgress() * 100.0));
            tvProgressTip.setText("\u6b63\u5728\u4e0a\u4f20\u4e2d\uff08" + count + "/" + data.uploadFiles.size() + ")");
            // With an empty list, count and size are both 0, so the cancel button is hidden.
            if (count == data.uploadFiles.size()) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(view -> {
                    Custom2btnDialog custom2btnDialog2 = new Custom2btnDialog(mContext);
                    custom2btnDialog2.showInfo("\u786e\u5b9a\u53d6\u6d88", "\u786e\u5b9a", "\u53d6\u6d88");
                    custom2btnDialog2.getContentTextView().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                    custom2btnDialog2.getCancelButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));

                    custom2btnDialog2.getCancelButton().setOnClickListener(v -> custom2btnDialog2.dismiss());
                    custom2btnDialog2.getConfirmButton().setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // Each file sub-task is cancelled before the task that owns them.
                            for (FileUploadTask fileUploadTask : forumUploadTask.getFileUploadTasks()) {
                                fileUploadTask.cancel();
                            }
                            forumUploadTask.cancel();
                            custom2btnDialog2.dismiss();
                        }
                    });
                });
            }
        }

        // 发布派的
        if(task instanceof PaiPublishTask){
            // This branch reads its files from uploadData.fileEntityList and otherwise follows the
            // same steps as the forum branch.
            PaiPublishTask paiPublishTask = (PaiPublishTask) task;
            helper.itemView.setOnClickListener(view -> UploadFileDetailActivity.naveToActivity(mContext, paiPublishTask));
            PaiPublishPageData data = paiPublishTask.uploadData;
            if (data.fileEntityList.size() > 0) {
                ImageLoader.INSTANCE.loadImage(ivPic, data.fileEntityList.get(0).getPath());
                if (data.fileEntityList.get(0).getType() == 0) {
                    iv_video_begin.setVisibility(View.GONE);
                } else {
                    iv_video_begin.setVisibility(View.VISIBLE);
                }
            }

            // The state-2 count against fileEntityList size sets both the tip text and whether
            // cancel is shown. An empty list again gives 0/0 and hides it.
            int count = 0;
            for (FileEntity itemEntity : data.fileEntityList) {
                if (itemEntity.getUploadState() == 2) {
                    count++;
                }
            }
            // The same 100x scaling and int truncation apply here as in the other two branches.
            progress.setMax((int) (paiPublishTask.getTotalProgress() * 100.0));
            progress.setProgress((int) (paiPublishTask.getCurrentProgress() * 100.0));
            tvProgressTip.setText("\u6b63\u5728\u4e0a\u4f20\u4e2d\uff08" + count + "/" + data.fileEntityList.size() + ")");
            if (count == data.fileEntityList.size()) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(view -> {
                    Custom2btnDialog custom2btnDialog2 = new Custom2btnDialog(mContext);
                    custom2btnDialog2.showInfo("\u786e\u5b9a\u53d6\u6d88", "\u786e\u5b9a", "\u53d6\u6d88");
                    custom2btnDialog2.getContentTextView().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                    custom2btnDialog2.getCancelButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));

                    custom2btnDialog2.getCancelButton().setOnClickListener(v -> custom2btnDialog2.dismiss());
                    custom2btnDialog2.getConfirmButton().setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // The cancel order matches the other branches: file sub-tasks first,
                            // then the task, then the dialog dismissal.
                            for (FileUploadTask fileUploadTask : paiPublishTask.getFileUploadTasks()) {
                                fileUploadTask.cancel();
                            }
                            paiPublishTask.cancel();
                            custom2btnDialog2.dismiss();
                        }
                    });
                });
            }
        }
    }

}
