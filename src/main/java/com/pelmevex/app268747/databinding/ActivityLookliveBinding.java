/*
 * Holds the views of activity_looklive, whose root is a FrameLayout: a VideoView, two text views,
 * two RecyclerViews and a close Button. inflate just produces the layout and feeds it to bind.
 * bind walks the six ids in order and constructs the object only after all are found. A missing id
 * ends with a NullPointerException naming it.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app268747.R;

/**
 * Binding for activity_looklive.
 */
public final class ActivityLookliveBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can return that type; the cast in bind requires the layout
   * root to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView videoLooklive;
  @NonNull
  public final TextView tvNameLooklive;
  @NonNull
  public final TextView tvLookNumLooklive;
  @NonNull
  public final RecyclerView rvGiftSenderLooklive;
  @NonNull
  public final RecyclerView rvChatLooklive;
  @NonNull
  public final Button ivCloseLooklive;

  private ActivityLookliveBinding(@NonNull FrameLayout rootView, @NonNull VideoView videoLooklive, @NonNull TextView tvNameLooklive, @NonNull TextView tvLookNumLooklive, @NonNull RecyclerView rvGiftSenderLooklive, @NonNull RecyclerView rvChatLooklive, @NonNull Button ivCloseLooklive) {
    this.rootView = rootView;
    this.videoLooklive = videoLooklive;
    this.tvNameLooklive = tvNameLooklive;
    this.tvLookNumLooklive = tvLookNumLooklive;
    this.rvGiftSenderLooklive = rvGiftSenderLooklive;
    this.rvChatLooklive = rvChatLooklive;
    this.ivCloseLooklive = ivCloseLooklive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so inflate returns the layout root itself
    // and addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_looklive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookliveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each findViewById is what lets the error path report exactly which view
      // was absent.
      id = R.id.video_looklive;
      VideoView videoLooklive = (VideoView) rootView.findViewById(id);
      if (videoLooklive == null) {
        break missingId;
      }
      id = R.id.tv_name_looklive;
      TextView tvNameLooklive = (TextView) rootView.findViewById(id);
      if (tvNameLooklive == null) {
        break missingId;
      }
      id = R.id.tv_look_num_looklive;
      TextView tvLookNumLooklive = (TextView) rootView.findViewById(id);
      if (tvLookNumLooklive == null) {
        break missingId;
      }
      // Both RecyclerViews are required; if rv_gift_sender_looklive is missing the walk stops
      // before rv_chat_looklive is ever looked up.
      id = R.id.rv_gift_sender_looklive;
      RecyclerView rvGiftSenderLooklive = (RecyclerView) rootView.findViewById(id);
      if (rvGiftSenderLooklive == null) {
        break missingId;
      }
      id = R.id.rv_chat_looklive;
      RecyclerView rvChatLooklive = (RecyclerView) rootView.findViewById(id);
      if (rvChatLooklive == null) {
        break missingId;
      }
      id = R.id.iv_close_looklive;
      // The view under iv_close_looklive must be a Button or a subclass; another type fails the
      // cast with ClassCastException.
      Button ivCloseLooklive = (Button) rootView.findViewById(id);
      if (ivCloseLooklive == null) {
        break missingId;
      }
      return new ActivityLookliveBinding((FrameLayout) rootView, videoLooklive, tvNameLooklive, tvLookNumLooklive, rvGiftSenderLooklive, rvChatLooklive, ivCloseLooklive);
    }
    // The name is resolved only on failure, so a successful bind never reads resource names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
