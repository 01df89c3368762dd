package h.g0.a.h;

import com.greendao.MyDraftEntityDao;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.ArrayList;
import java.util.List;

import lib.common.db.DbManager;

/**
 * The drafts kept on this device (MyDraftEntity rows): read one, list those of a kind (type 1
 * waiting to be published, 3 whose publishing failed; newest first), delete one.
 */
public class DraftDbHelper {

    public static MyDraftEntity getDraft(Long draftId) {
        return DbManager.getInstance().getMyDraftDao().load(draftId);
    }

    public static List<NewDraftEntity> getDraftsByType(int type) {
        List<MyDraftEntity> rows = DbManager.getInstance().getMyDraftDao().queryBuilder()
                .where(MyDraftEntityDao.Properties.Type.eq(type))
                .orderDesc(MyDraftEntityDao.Properties.Time)
                .list();
        List<NewDraftEntity> drafts = new ArrayList<>();
        for (MyDraftEntity row : rows) {
            drafts.add(new NewDraftEntity(row.getId(), row.getPublishJson()));
        }
        return drafts;
    }

    public static void deleteDraft(Long draftId) {
        DbManager.getInstance().getMyDraftDao().deleteByKey(draftId);
    }
}
