/*
 * Shows a bottom sheet offering greetings to one user and closes it once one of them is picked.
 * The constructor inflates the sheet and sets up an adapter tagged with this dialog's tag.
 * show(uid, ...) fills in the user's details and greetings, registers the dialog on the app bus
 * and opens it. A tap in the adapter posts a PaiGreetEvent with that tag. The dialog receives the
 * event too and dismisses itself, and dismiss unregisters it from the bus.
 */
package com.pelmevex.app268747.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.entity.pai.PaiHiEntity;
import com.pelmevex.app268747.wedgit.adapter.PaiGreetAdpater;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;

import common.util.DensityUtil;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Say hi to a dating user: a bottom sheet with the user (avatar, name, VIP badge) and the
 * greetings that may be sent. A picked greeting goes out as a PaiGreetEvent tagged with tag, and
 * the sheet closes.
 */
public class HiUserDialog extends Dialog {

    private final String tag;
    private final PaiGreetAdpater adapter;
    private final ImageView avatarView;
    private final TextView nameView;
    private final ImageView vipView;

    public HiUserDialog(Context context, String tag) {
        super(context, R.style.DialogTheme);
        this.tag = tag;
        // The view is inflated without a parent because the dialog's window becomes its container
        // through setContentView.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_hi_user, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // The sheet spans the screen's width; -2 is WRAP_CONTENT, so its height follows the
        // greeting list.
        window.setLayout(DensityUtil.getScreenWidth(context), -2);
        avatarView = contentView.findViewById(R.id.iv_avatar_hi_user);
        nameView = contentView.findViewById(R.id.tv_name_hi_user);
        vipView = contentView.findViewById(R.id.iv_vip_hi_user);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_hi_user);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter fills this empty list in place, and it posts every greeting under this
        // dialog's tag, which onEvent then matches.
        adapter = new PaiGreetAdpater(context, new ArrayList<PaiHiEntity.PaiHiData>(), tag);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the greetings that may be sent to user uid.
     */
    public void show(int uid, List<PaiHiEntity.PaiHiData> list, String avatar, String username, boolean vip) {
        ImageLoader.INSTANCE.loadImage(avatarView, avatar == null ? "" : avatar, ImageOptions.builder()
                .placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
        nameView.setText(username);
        vipView.setVisibility(vip ? View.VISIBLE : View.GONE);
        adapter.setUser(uid, list);
        // The check lets show be called again while the dialog is already registered, for example
        // to refresh it while it is open.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        show();
    }

    @Override
    public void dismiss() {
        // Unregistering before closing stops an event for a closed dialog from reaching onEvent.
        MyApplication.getBus().unregister(this);
        super.dismiss();
    }

    /**
     * A greeting picked here: the sheet's job is done.
     */
    public void onEvent(PaiGreetEvent event) {
        // Matching the tag ignores greetings picked from other sheets, and isShowing avoids
        // closing a sheet twice.
        if (tag.equals(event.getTag()) && isShowing()) {
            dismiss();
        }
    }
}
