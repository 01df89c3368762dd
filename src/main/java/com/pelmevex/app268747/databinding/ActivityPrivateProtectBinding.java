/*
 * Holds the views of the privacy settings layout under a LinearLayout root: entry rows, four
 * ToggleButton switches from the app's wedgit package, a description, a permission title and a
 * permission list. inflate creates the layout and passes it to bind, which resolves the ten ids in
 * declaration order and builds the binding only when all exist. Lookups use generic findViewById
 * with the target type inferred. A view of the wrong type under an id fails with
 * ClassCastException at assignment, while an absent id fails with a NullPointerException that
 * names it.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.wedgit.ToggleButton;

/**
 * Binding for R.layout.activity_private_protect: the privacy settings.
 */
public final class ActivityPrivateProtectBinding implements ViewBinding {
  /**
   * The same object bind was given; getRoot hands it back so it can be placed in a window or
   * parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /** @+id/back_button */
  @NonNull
  public final RelativeLayout backButton;

  /** @+id/person_info_entry */
  @NonNull
  public final RelativeLayout personInfoEntry;

  /** @+id/recommend_toggle */
  @NonNull
  public final ToggleButton recommendToggle;

  /** @+id/recommend_option_layout */
  @NonNull
  public final RelativeLayout recommendOptionLayout;

  /** @+id/recommend_option_description */
  @NonNull
  public final TextView recommendOptionDescription;

  /** @+id/recommend_location_toggle */
  @NonNull
  public final ToggleButton recommendLocationToggle;

  /** @+id/search_history_toggle */
  @NonNull
  public final ToggleButton searchHistoryToggle;

  /** @+id/read_history_toggle */
  @NonNull
  public final ToggleButton readHistoryToggle;

  /** @+id/permission_title */
  @NonNull
  public final TextView permissionTitle;

  /** @+id/permission_recycler */
  @NonNull
  public final RecyclerView permissionRecycler;

  private ActivityPrivateProtectBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout backButton, @NonNull RelativeLayout personInfoEntry, @NonNull ToggleButton recommendToggle, @NonNull RelativeLayout recommendOptionLayout, @NonNull TextView recommendOptionDescription, @NonNull ToggleButton recommendLocationToggle, @NonNull ToggleButton searchHistoryToggle, @NonNull ToggleButton readHistoryToggle, @NonNull TextView permissionTitle, @NonNull RecyclerView permissionRecycler) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.personInfoEntry = personInfoEntry;
    this.recommendToggle = recommendToggle;
    this.recommendOptionLayout = recommendOptionLayout;
    this.recommendOptionDescription = recommendOptionDescription;
    this.recommendLocationToggle = recommendLocationToggle;
    this.searchHistoryToggle = searchHistoryToggle;
    this.readHistoryToggle = readHistoryToggle;
    this.permissionTitle = permissionTitle;
    this.permissionRecycler = permissionRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes inflate return the layout root; parent, if given,
    // supplies layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_private_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateProtectBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere in this block skips the constructor; id then holds the last id
    // assigned, which is the one whose lookup returned null.
    missingId: {
      id = R.id.back_button;
      RelativeLayout backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.person_info_entry;
      RelativeLayout personInfoEntry = rootView.findViewById(id);
      if (personInfoEntry == null) {
        break missingId;
      }
      id = R.id.recommend_toggle;
      // ToggleButton here is com.pelmevex.app268747.wedgit.ToggleButton, not the android.widget
      // class, so the view under this id must be of that custom type.
      ToggleButton recommendToggle = rootView.findViewById(id);
      if (recommendToggle == null) {
        break missingId;
      }
      id = R.id.recommend_option_layout;
      RelativeLayout recommendOptionLayout = rootView.findViewById(id);
      if (recommendOptionLayout == null) {
        break missingId;
      }
      id = R.id.recommend_option_description;
      TextView recommendOptionDescription = rootView.findViewById(id);
      if (recommendOptionDescription == null) {
        break missingId;
      }
      id = R.id.recommend_location_toggle;
      ToggleButton recommendLocationToggle = rootView.findViewById(id);
      if (recommendLocationToggle == null) {
        break missingId;
      }
      id = R.id.search_history_toggle;
      ToggleButton searchHistoryToggle = rootView.findViewById(id);
      if (searchHistoryToggle == null) {
        break missingId;
      }
      // All four switches are required; dropping any of them from the layout, for example
      // read_history_toggle, makes every bind of this layout fail rather than leaving one field
      // unset.
      id = R.id.read_history_toggle;
      ToggleButton readHistoryToggle = rootView.findViewById(id);
      if (readHistoryToggle == null) {
        break missingId;
      }
      id = R.id.permission_title;
      TextView permissionTitle = rootView.findViewById(id);
      if (permissionTitle == null) {
        break missingId;
      }
      id = R.id.permission_recycler;
      RecyclerView permissionRecycler = rootView.findViewById(id);
      if (permissionRecycler == null) {
        break missingId;
      }
      // Reached only after all ten lookups succeed; argument order must match the constructor's
      // parameter order, since several arguments share a type and a swap would still compile.
      return new ActivityPrivateProtectBinding((LinearLayout) rootView, backButton, personInfoEntry, recommendToggle, recommendOptionLayout, recommendOptionDescription, recommendLocationToggle, searchHistoryToggle, readHistoryToggle, permissionTitle, permissionRecycler);
    }
    // For a missing permission_recycler the thrown message is "Missing required view with ID: "
    // followed by a package-qualified name ending in id/permission_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
