/*
 * Connects the views of DataListFragment's layout to the fragment. The constructor looks each view
 * up by id, stores it in the fragment's field and attaches click listeners that forward to
 * target.onClick; unbind releases all of it. Construction must come first, and unbind may run only
 * once, since a second call finds target already null and throws. The three listener views are
 * also kept in this object's own fields, so unbind can detach them after the fragment's fields are
 * cleared.
 */
package com.pelmevex.app268747.fragment.person;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.wedgit.labelLayout.LabelLayout;

/**
 * Binds the views of DataListFragment's layout into its @BindView fields and its @OnClick methods;
 * unbind() clears them.
 */
public class DataListFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. Null here means the bindings are already gone.
     */
    private DataListFragment target;
    /**
     * Held only so unbind can remove the click listener. It is the same view as target.rl_photo.
     */
    private View view_rl_photo;
    private View view_tv_more;
    private View view_ll_yuyintiao;

    @UiThread
    public DataListFragment_ViewBinding(DataListFragment target, View source) {
        this.target = target;
        // Each findRequiredViewAsType call looks up the id in source and casts the view to the
        // given class. The string names the field in the exception thrown when the view is missing
        // or of another type.
        target.lbl_label = Utils.findRequiredViewAsType(source, R.id.lbl_label, "field 'lbl_label'", LabelLayout.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
        target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
        target.tv_yuyin_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
        target.btn_play_anim = Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
        target.ll_age = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", LinearLayout.class);
        target.ll_jiaoyou_info = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_info, "field 'll_jiaoyou_info'", LinearLayout.class);
        // The divider views are stored as plain View, with no cast.
        target.div_jiaoyou_info = Utils.findRequiredView(source, R.id.div_jiaoyou_info, "field 'div_jiaoyou_info'");
        target.div_jiaoyou_age = Utils.findRequiredView(source, R.id.div_jiaoyou_age, "field 'div_jiaoyou_age'");
        target.div_jiaoyou = Utils.findRequiredView(source, R.id.div_jiaoyou, "field 'div_jiaoyou'");
        target.div_jiaoyou2 = Utils.findRequiredView(source, R.id.div_jiaoyou2, "field 'div_jiaoyou2'");
        target.div_yuyin = Utils.findRequiredView(source, R.id.div_yuyin, "field 'div_yuyin'");
        target.ll_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_photo, "field 'll_jiaoyou_photo'", LinearLayout.class);
        target.rv_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.rv_jiaoyou_photo, "field 'rv_jiaoyou_photo'", RecyclerView.class);
        target.rl_photo = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
        target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
        target.tv_photo_num = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tv_photo_num'", TextView.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        target.tv_declaration = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tv_declaration'", TextView.class);
        target.rl_constellation = Utils.findRequiredViewAsType(source, R.id.rl_constellation, "field 'rl_constellation'", RelativeLayout.class);
        target.rl_jiaoyou = Utils.findRequiredViewAsType(source, R.id.rl_jiaoyou, "field 'rl_jiaoyou'", RelativeLayout.class);
        target.rl_yuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rl_yuyin'", RelativeLayout.class);
        target.ll_tags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
        target.ll_yuyintiao = Utils.findRequiredViewAsType(source, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
        // The field holds the ViewStub itself, bound before anything is inflated from it.
        target.vs_info = Utils.findRequiredViewAsType(source, R.id.vs_info, "field 'vs_info'", ViewStub.class);
        // rl_photo is looked up a second time for its listener, this time described as the onClick
        // method in the error text.
        view_rl_photo = Utils.findRequiredView(source, R.id.rl_photo, "method 'onClick'");
        view_rl_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three views send their clicks to the same target.onClick, which tells them
                // apart by the view passed in.
                target.onClick(v);
            }
        });
        // tv_more is both a bound field and a click source, like rl_photo.
        view_tv_more = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        view_tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        // ll_yuyintiao also forwards its clicks to onClick.
        view_ll_yuyintiao = Utils.findRequiredView(source, R.id.ll_yuyintiao, "method 'onClick'");
        view_ll_yuyintiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local so that it can be nulled first; a second unbind then sees
        // null and throws.
        DataListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every bound field of the fragment goes back to null, so the fragment holds no views once
        // its layout is gone.
        target.lbl_label = null;
        target.tv_gender = null;
        target.tv_age = null;
        target.tv_constellation = null;
        target.iv_loading = null;
        target.tv_yuyin_time = null;
        target.btn_play_anim = null;
        target.ll_age = null;
        target.ll_jiaoyou_info = null;
        target.div_jiaoyou_info = null;
        target.div_jiaoyou_age = null;
        target.div_jiaoyou = null;
        target.div_jiaoyou2 = null;
        target.div_yuyin = null;
        target.ll_jiaoyou_photo = null;
        target.rv_jiaoyou_photo = null;
        target.rl_photo = null;
        target.svRoot = null;
        target.tv_photo_num = null;
        target.tv_more = null;
        target.tv_declaration = null;
        target.rl_constellation = null;
        target.rl_jiaoyou = null;
        target.rl_yuyin = null;
        target.ll_tags = null;
        target.ll_yuyintiao = null;
        target.vs_info = null;
        // Each listener is removed before its reference is dropped, so a late click cannot reach
        // the fragment.
        view_rl_photo.setOnClickListener(null);
        view_rl_photo = null;
        view_tv_more.setOnClickListener(null);
        view_tv_more = null;
        view_ll_yuyintiao.setOnClickListener(null);
        view_ll_yuyintiao = null;
    }
}
