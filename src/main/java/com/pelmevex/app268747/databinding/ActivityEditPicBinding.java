/*
 * Exposes the views of the single-picture editor layout as public fields on a data-binding object
 * that has no variables. Only inflate creates an instance. The private constructor resolves each
 * id against the inflated root once, so the fields keep pointing at those views for the binding's
 * life. Every data-binding hook is a no-op that reports nothing handled or pending.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.photo.editpic.view.ColorGroup;
import com.pelmevex.app268747.activity.photo.editpic.view.IMGView;

/**
 * Binding for activity_edit_pic (the single-picture editor); the layout has no variables.
 */
public class ActivityEditPicBinding extends ViewDataBinding {

  @NonNull public final IMGView imgView;
  @NonNull public final TextView ivFinishActivty;
  @NonNull public final TextView tvLastFinish;
  @NonNull public final LinearLayout doodleLayout;
  @NonNull public final ColorGroup colorGroup;
  @NonNull public final ImageView btnUndo;
  @NonNull public final LinearLayout mosaicLayout;
  @NonNull public final TextView tvMskStyleOne;
  @NonNull public final TextView tvMskStyleTwo;
  @NonNull public final ImageView ivMskBack;
  @NonNull public final LinearLayout bottomLayout;
  @NonNull public final TextView tvDoodle;
  @NonNull public final TextView tvClip;
  @NonNull public final TextView tvMask;
  @NonNull public final LinearLayout clipLayout;
  @NonNull public final TextView ivClubCancel;
  @NonNull public final TextView tvOriginal;
  @NonNull public final TextView ivRotate;
  @NonNull public final TextView ivClubFinish;

  private ActivityEditPicBinding(@NonNull View root) {
    // No binding component and zero local fields are registered, so the superclass has nothing to
    // observe or rebind.
    super(null, root, 0);
    imgView = root.findViewById(R.id.img_view);
    ivFinishActivty = root.findViewById(R.id.iv_finish_activty);
    tvLastFinish = root.findViewById(R.id.tv_last_finish);
    doodleLayout = root.findViewById(R.id.doodle_layout);
    colorGroup = root.findViewById(R.id.color_group);
    btnUndo = root.findViewById(R.id.btn_undo);
    mosaicLayout = root.findViewById(R.id.mosaic_layout);
    tvMskStyleOne = root.findViewById(R.id.tv_msk_style_one);
    tvMskStyleTwo = root.findViewById(R.id.tv_msk_style_two);
    ivMskBack = root.findViewById(R.id.iv_msk_back);
    bottomLayout = root.findViewById(R.id.bottom_layout);
    tvDoodle = root.findViewById(R.id.tv_doodle);
    tvClip = root.findViewById(R.id.tv_clip);
    tvMask = root.findViewById(R.id.tv_mask);
    clipLayout = root.findViewById(R.id.clip_layout);
    ivClubCancel = root.findViewById(R.id.iv_club_cancel);
    tvOriginal = root.findViewById(R.id.tv_original);
    ivRotate = root.findViewById(R.id.iv_rotate);
    ivClubFinish = root.findViewById(R.id.iv_club_finish);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching, if asked,
    // happens after, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityEditPicBinding(root);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields there is no change to react to, so false tells the superclass
    // nothing needs rebinding.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so any variableId is reported as not set.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
