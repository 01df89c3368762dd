package com.pelmevex.app268747.activity.My;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app268747.base.PlainTargetActivity;

import lib.app.common.task.UploadTask;
import lib.app.common.task.UploadTaskManager;

/**
 * The files of one upload task (int extra "task_index": its place in the task list); a row of
 * the uploading drafts opens it. Only the screen is here.
 */
public class UploadFileDetailActivity extends PlainTargetActivity {

    public static void naveToActivity(Context context, UploadTask task) {
        Intent intent = new Intent(context, UploadFileDetailActivity.class);
        // The task travels as its index in the manager's task list; a task not in that list gives
        // -1.
        intent.putExtra("task_index", UploadTaskManager.getInstance().taskList.indexOf(task));
        context.startActivity(intent);
    }
}
