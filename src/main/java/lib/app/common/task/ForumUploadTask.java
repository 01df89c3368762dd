package lib.app.common.task;

import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

/**
 * Publishing a forum post (pageData) with its files.
 */
public class ForumUploadTask extends UploadTask {

    public final PublishForumPageData pageData;

    public ForumUploadTask(PublishForumPageData pageData) {
        // pageData must not be null. Null uploadFiles gives a task without files.
        super(pageData.uploadFiles);
        this.pageData = pageData;
    }
}
