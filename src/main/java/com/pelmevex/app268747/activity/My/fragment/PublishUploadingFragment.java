/*
 * Lists the upload tasks from UploadTaskManager whose task state is 1 and keeps that list up to
 * date. initData registers on the application bus and builds the list and adapter once through
 * loadTaskList. It then starts a handler loop that calls reloadTaskList every 3000 ms; bus events
 * and a return to visibility trigger the same reload. reloadTaskList refills the single
 * uploadTasks list the adapter was given and notifies it, so the fragment and adapter share that
 * list. onDestroy unregisters from the bus and removes the pending runnable, which ends the loop.
 */
package com.pelmevex.app268747.activity.My.fragment;

import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseLazyFragment;
import com.pelmevex.app268747.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import lib.app.common.event.upload.TaskChangedEvent;
import lib.app.common.event.upload.TaskFailedEvent;
import lib.app.common.event.upload.TaskSubmitEvent;
import lib.app.common.event.upload.UploadStateEvent;
import lib.app.common.task.UploadTask;
import lib.app.common.task.UploadTaskManager;
import common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishUploadingFragment extends BaseLazyFragment {

    @BindView(R.id.pull_recyclerView)
    public PullRefreshRecycleView pullRecyclerView;

    /**
     * The adapter holds this instance. It is cleared and refilled in place, never replaced, so the
     * adapter always sees the current contents.
     */
    private List<UploadTask> uploadTasks = new ArrayList<>();
    public Handler refreshHandler;
    public Runnable refreshRunnable;
    /**
     * Set when the fragment is hidden. onUserVisible resets the view and reloads only when this is
     * true, so the first visible callback does nothing.
     */
    public boolean paused = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_uploading;
    }

    private void loadTaskList() {
        List<UploadTask> uploadTasksAll = UploadTaskManager.getInstance().taskList;
        for (UploadTask uploadTask : uploadTasksAll) {
            // Only tasks whose state is 1 are copied. Every other task in the manager's list is
            // left out of this screen.
            if (uploadTask.getTaskState() == 1) {
                uploadTasks.add(uploadTask);
            }
        }

        // With no matching task the empty state is shown with the escaped message. Otherwise the
        // loading view that initData showed is dismissed.
        if (uploadTasks.size() == 0) {
            uiStateHelper.showEmpty("\u53d6\u6d88\u53d1\u9001\u6216\u53d1\u9001\u5931\u8d25\u7684\u5185\u5bb9\u53ef\u4ee5\u88ab\u5b58\u4e3a\u8349\u7a3f", false);
        } else {
            uiStateHelper.dismissLoadingView();
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        // The adapter receives this same uploadTasks object, which later reloads mutate.
        pullRecyclerView.setAdapter(new UploadingTaskAdapter(PublishUploadingFragment.this, R.layout.item_my_draft_uploading, uploadTasks));
        pullRecyclerView.setmPageSize(999);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtil.dp2px(getActivity(), 14.0f), true));
    }

    private void reloadTaskList() {
        // Clearing first keeps tasks that are already listed from being appended a second time.
        uploadTasks.clear();
        List<UploadTask> uploadTasksAll = UploadTaskManager.getInstance().taskList;
        for (UploadTask uploadTask : uploadTasksAll) {
            if (uploadTask.getTaskState() == 1) {
                uploadTasks.add(uploadTask);
            }
        }
        // Notifying after the refill makes existing rows rebind, so progress values and counts are
        // redrawn on every reload.
        pullRecyclerView.notifyDataSetChanged();

        if (uploadTasks.size() == 0) {
            uiStateHelper.showEmpty("\u53d6\u6d88\u53d1\u9001\u6216\u53d1\u9001\u5931\u8d25\u7684\u5185\u5bb9\u53ef\u4ee5\u88ab\u5b58\u4e3a\u8349\u7a3f", false);
        } else {
            uiStateHelper.dismissLoadingView();
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        MyApplication.getBus().register(this);
        // Loading is shown before loadTaskList, which then replaces it with either the empty state
        // or the list.
        uiStateHelper.showLoading(false);
        loadTaskList();
        // Handler() binds to the looper of the calling thread, so every reload runs on the thread
        // that ran initData.
        refreshHandler = new Handler();
        // reloads the list every 3 seconds
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                periodicReload(PublishUploadingFragment.this);
                // Reposting from inside run keeps the reload going every 3000 ms until onDestroy
                // removes the callback.
                refreshHandler.postDelayed(this, 3000);
            }
        };
        refreshHandler.postDelayed(refreshRunnable, 3000);
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        paused = true;
    }

    @Override
    public void onUserVisible() {
        if (paused) {
            pullRecyclerView.reset();
            reloadTaskList();
        }
    }

    public static void periodicReload(PublishUploadingFragment context) {
        context.reloadTaskList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // The null check covers a destroy before initData has created the handler and runnable.
        if (refreshHandler != null && refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
    }

    /**
     * Each onEvent overload ignores its argument and rebuilds the list from the manager's current
     * tasks.
     */
    public void onEvent(FileEntity item) {
        reloadTaskList();
    }


    public void onEvent(TaskSubmitEvent event) {
        reloadTaskList();
    }

    public void onEvent(UploadStateEvent event) {
        reloadTaskList();
    }

    public void onEvent(TaskFailedEvent event) {
        reloadTaskList();
    }

    public void onEvent(TaskChangedEvent event) {
        reloadTaskList();
    }
}
