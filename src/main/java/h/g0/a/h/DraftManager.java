package h.g0.a.h;

import com.greendao.NewDraftEntityDao;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.List;

import lib.common.db.DbManager;

/**
 * The saved publish drafts on the device (the drafts list reads them), and the drafts of the older
 * editor (MyDraftEntity, with their pai post records).
 */
public class DraftManager {

    /**
     * Saves a draft: as a new one when draftId is -1, else in place of the draft with that id.
     *
     * @return the draft's id
     */
    public static long insertDraft(Long draftId, int targetId, String uid, String title, String content, int status,
                                   String fid, String forumName, int attachType, String attachUrl, String publishJson, int type) {
        // A null key lets greenDAO assign a new id on insert, so both null and -1 mean a new
        // draft.
        NewDraftEntity draft = new NewDraftEntity(draftId == null || draftId == -1L ? null : draftId, targetId, uid, title,
                content, status, fid, forumName, attachType, attachUrl, publishJson, type);
        // insertOrReplace overwrites any row with the same id and returns the row id, whether new
        // or kept.
        return dao().insertOrReplace(draft);
    }

    public static void deleteDraft(Long draftId) {
        // A null id means the draft was never saved, so there is nothing to delete.
        if (draftId != null) {
            dao().deleteByKey(draftId);
        }
    }

    /**
     * The saved drafts of a kind (type: 2 saved from the composer, 3 whose publishing failed),
     * newest first.
     */
    public static List<NewDraftEntity> getDraftsByType(int type) {
        return dao().queryBuilder().where(NewDraftEntityDao.Properties.Type.eq(type))
                .orderDesc(NewDraftEntityDao.Properties.DraftId).list();
    }

    /**
     * A draft of the older editor, or null.
     */
    public static MyDraftEntity getDraft(Long draftId) {
        return DbManager.getInstance().getMyDraftDao().load(draftId);
    }

    private static NewDraftEntityDao dao() {
        return DbManager.getInstance().getNewDraftDao();
    }
}
