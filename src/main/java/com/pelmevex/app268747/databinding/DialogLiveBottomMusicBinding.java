/*
 * Wraps the dialog_live_bottom_music layout: its LinearLayout root and two SeekBars are looked up
 * once and kept as typed, final fields, so callers skip repeated findViewById calls. Both inflate
 * overloads end in bind, which either resolves every required view or throws. Once built, the
 * binding never changes, and getRoot hands back the exact view bind was given.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app268747.R;

/**
 * Binding for dialog_live_bottom_music.
 */
public final class DialogLiveBottomMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBarMDialogLiveBottomMusic;
  @NonNull
  public final SeekBar seekBarPDialogLiveBottomMusic;

  private DialogLiveBottomMusicBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBarMDialogLiveBottomMusic, @NonNull SeekBar seekBarPDialogLiveBottomMusic) {
    this.rootView = rootView;
    this.seekBarMDialogLiveBottomMusic = seekBarMDialogLiveBottomMusic;
    this.seekBarPDialogLiveBottomMusic = seekBarPDialogLiveBottomMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBottomMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so the caller must add it to
    // a hierarchy and size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBottomMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because inflate returns the parent, not the new root, when
    // attaching. Attaching separately with addView lets bind receive the layout's own root in both
    // cases.
    View root = inflater.inflate(R.layout.dialog_live_bottom_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBottomMusicBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. Views
    // after that one are never searched.
    missingId: {
      id = R.id.seekBarM_dialog_live_bottom_music;
      SeekBar seekBarMDialogLiveBottomMusic = (SeekBar) rootView.findViewById(id);
      if (seekBarMDialogLiveBottomMusic == null) {
        break missingId;
      }
      id = R.id.seekBarP_dialog_live_bottom_music;
      SeekBar seekBarPDialogLiveBottomMusic = (SeekBar) rootView.findViewById(id);
      if (seekBarPDialogLiveBottomMusic == null) {
        break missingId;
      }
      // If the view handed to bind is not a LinearLayout, this cast throws ClassCastException.
      return new DialogLiveBottomMusicBinding((LinearLayout) rootView, seekBarMDialogLiveBottomMusic, seekBarPDialogLiveBottomMusic);
    }
    // getResourceName turns the numeric id into its readable "package:type/name" form, which goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
