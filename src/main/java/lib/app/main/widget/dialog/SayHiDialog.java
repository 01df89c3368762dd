package lib.app.main.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.entity.pai.PaiHiEntity;
import com.pelmevex.app268747.wedgit.adapter.PaiGreetAdpater;

import java.util.ArrayList;
import java.util.List;

import common.util.DensityUtil;

/**
 * Say hi to a user: a bottom sheet with the greetings that may be sent to them. Picking one posts
 * a PaiGreetEvent tagged with the screen's tag; the screen closes the sheet and sends it. A tap
 * outside the list closes the sheet.
 */
public class SayHiDialog extends Dialog {

    private final PaiGreetAdpater adapter;

    public SayHiDialog(Context context, String tag) {
        super(context, R.style.DialogTheme);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pai_friend_recommend, null);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.qf_anim_bottom);
            window.setLayout(DensityUtil.getScreenWidth(context), -2);
        }
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PaiGreetAdpater(context, new ArrayList<PaiHiEntity.PaiHiData>(), tag);
        recyclerView.setAdapter(adapter);
        contentView.findViewById(R.id.root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shows the greetings that may be sent to user uid.
     */
    public void showHiList(int uid, List<PaiHiEntity.PaiHiData> list) {
        adapter.setUser(uid, list);
        show();
    }
}
