/*
 * Shows a bottom sheet listing greeting entries in a RecyclerView backed by a PaiGreetAdpater. The
 * adapter is built once in initView over an empty list and the source string. showItems and
 * showHiList hand new data to it and then show the sheet. Tapping the root view dismisses the
 * sheet.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.entity.pai.PaiHiEntity;
import com.pelmevex.app268747.wedgit.adapter.PaiGreetAdpater;
import com.pelmevex.app268747.R;

import common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendDialog extends Dialog {
    private RecyclerView recyclerView;

    private RelativeLayout rootView;
    private PaiGreetAdpater adapter;
    private List<PaiHiEntity.PaiHiData> items;
    private Context context;

    public RecommendDialog(Context context, String source) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // Must be set before initView, which passes source to the adapter.
        this.source = source;
        contentView = LayoutInflater.from(context).inflate(com.pelmevex.app268747.R.layout.dialog_pai_friend_recommend, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        window.setLayout(DensityUtil.getScreenWidth(this.context), -2);

        // The adapter receives this list when initView runs next, so the list must exist first.
        items = new ArrayList<>();
        initView();
    }

    /**
     * Declared after the constructor but assigned inside it; because these fields have no
     * initializers, the values set there are kept.
     */
    private View contentView;
    private String source;

    private void initView() {
        adapter = new PaiGreetAdpater(context, items, source);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        //设置增加或删除条目的动画
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置Adapter
        recyclerView.setAdapter(adapter);
        rootView = (RelativeLayout) contentView.findViewById(com.pelmevex.app268747.R.id.root_view);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void showItems(int position, List<PaiHiEntity.PaiHiData> items) {
        // The data reaches the adapter before show, so the first frame already lists it.
        adapter.setData(position, items);
        show();
    }

    /**
     * Shows the greetings that may be sent to user uid.
     */
    public void showHiList(int uid, List<PaiHiEntity.PaiHiData> items) {
        adapter.setUser(uid, items);
        show();
    }
}
