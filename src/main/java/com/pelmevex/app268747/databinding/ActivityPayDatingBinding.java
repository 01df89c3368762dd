/*
 * Binds the views of the activity_pay_dating layout to typed final fields, so callers reach each
 * view without doing their own id lookups. Both inflate methods build the view tree and pass its
 * root to bind. bind resolves 45 ids one after another. If all are found, it casts the root to
 * FrameLayout and hands everything to the constructor. If any lookup returns null, bind stops at
 * that id and throws a NullPointerException naming it, so bind never returns a partly filled
 * binding. An instance holds nothing but these references, and getRoot returns the same root that
 * bind was given.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app268747.R;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

public final class ActivityPayDatingBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to FrameLayout, and getRoot returns this
   * reference.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from R.id.iv_avatar_pay_dating; a failed bind names that id, not this field.
   */
  @NonNull
  public final RImageView avatarImage;

  /**
   * Bound from R.id.iv_openpay_dating.
   */
  @NonNull
  public final ImageView openPayImage;

  /**
   * Bound from R.id.iv_timevip_pay_dating.
   */
  @NonNull
  public final ImageView timeVipPayImage;

  /**
   * Bound from R.id.iv_yearvip_pay_dating.
   */
  @NonNull
  public final ImageView yearVipPayImage;

  /**
   * Bound from R.id.ll_des_timevip, an RLinearLayout from the qfui library.
   */
  @NonNull
  public final RLinearLayout timeVipDescLayout;

  /**
   * Bound from R.id.ll_des_yearvip.
   */
  @NonNull
  public final RLinearLayout yearVipDescLayout;

  /**
   * Bound from R.id.ll_menu_pay_dating.
   */
  @NonNull
  public final LinearLayout menuPayLayout;

  /**
   * Bound from R.id.ll_timevip_pay_dating.
   */
  @NonNull
  public final LinearLayout timeVipPayLayout;

  /**
   * Bound from R.id.ll_timevip_price_dating.
   */
  @NonNull
  public final LinearLayout timeVipPriceLayout;

  /**
   * Bound from R.id.ll_vip_pay_dating.
   */
  @NonNull
  public final LinearLayout vipPayLayout;

  /**
   * Bound from R.id.ll_yearvip_pay_dating.
   */
  @NonNull
  public final LinearLayout yearVipPayLayout;

  /**
   * Bound from R.id.ll_yearvip_price_dating.
   */
  @NonNull
  public final LinearLayout yearVipPriceLayout;

  /**
   * Bound from R.id.rl_back_pay_dating.
   */
  @NonNull
  public final RelativeLayout backPayLayout;

  /**
   * Bound from R.id.rl_month_card.
   */
  @NonNull
  public final RelativeLayout monthCardLayout;

  /**
   * Bound from R.id.rl_quarter_card.
   */
  @NonNull
  public final RelativeLayout quarterCardLayout;

  /**
   * Bound from R.id.rl_time10_card.
   */
  @NonNull
  public final RelativeLayout time10CardLayout;

  /**
   * Bound from R.id.rl_time5_card.
   */
  @NonNull
  public final RelativeLayout time5CardLayout;

  /**
   * Bound from R.id.rl_time_card.
   */
  @NonNull
  public final RelativeLayout timeCardLayout;

  /**
   * Bound from R.id.rl_year_card.
   */
  @NonNull
  public final RelativeLayout yearCardLayout;

  /**
   * Bound from R.id.rv_yearvip_detail. It is typed as the base library's CustomRecyclerView, so
   * the view in the layout must be that class.
   */
  @NonNull
  public final CustomRecyclerView yearVipDetailList;

  /**
   * Bound from R.id.title_pay_dating, the only TextView id here without the tv_ prefix.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound from R.id.tv_agreement_vip.
   */
  @NonNull
  public final TextView agreementVipText;

  /**
   * Bound from R.id.tv_current_validity_time.
   */
  @NonNull
  public final TextView currentValidityTimeText;

  /**
   * Bound from R.id.tv_monthCard_monthlyAverage_price, whose id uses camel case, unlike the name
   * id below.
   */
  @NonNull
  public final TextView monthCardMonthlyAveragePriceText;

  /**
   * Bound from R.id.tv_month_card_name, with underscores rather than monthCard.
   */
  @NonNull
  public final TextView monthCardNameText;

  /**
   * Bound from R.id.tv_monthCard_price.
   */
  @NonNull
  public final TextView monthCardPriceText;

  /**
   * Bound from R.id.tv_name_pay_dating.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Bound from R.id.tv_num_card_pay_privileges.
   */
  @NonNull
  public final TextView numCardPayPrivilegesText;

  /**
   * Bound from R.id.tv_quarterCard_monthlyAverage_price.
   */
  @NonNull
  public final TextView quarterCardMonthlyAveragePriceText;

  /**
   * Bound from R.id.tv_quarter_card_name.
   */
  @NonNull
  public final TextView quarterCardNameText;

  /**
   * Bound from R.id.tv_quarterCard_price.
   */
  @NonNull
  public final TextView quarterCardPriceText;

  /**
   * Bound from R.id.tv_time10_average_price.
   */
  @NonNull
  public final TextView time10AveragePriceText;

  /**
   * Bound from R.id.tv_time10_card_name.
   */
  @NonNull
  public final TextView time10CardNameText;

  /**
   * Bound from R.id.tv_time10_price.
   */
  @NonNull
  public final TextView time10PriceText;

  /**
   * Bound from R.id.tv_time5_average_price.
   */
  @NonNull
  public final TextView time5AveragePriceText;

  /**
   * Bound from R.id.tv_time5_card_name.
   */
  @NonNull
  public final TextView time5CardNameText;

  /**
   * Bound from R.id.tv_time5_price.
   */
  @NonNull
  public final TextView time5PriceText;

  /**
   * Bound from R.id.tv_time_average_price.
   */
  @NonNull
  public final TextView timeAveragePriceText;

  /**
   * Bound from R.id.tv_time_card_name.
   */
  @NonNull
  public final TextView timeCardNameText;

  /**
   * Bound from R.id.tv_time_price.
   */
  @NonNull
  public final TextView timePriceText;

  /**
   * Bound from R.id.tv_timevip_pay_dating.
   */
  @NonNull
  public final TextView timeVipPayText;

  /**
   * Bound from R.id.tv_yearCard_monthlyAverage_price.
   */
  @NonNull
  public final TextView yearCardMonthlyAveragePriceText;

  /**
   * Bound from R.id.tv_year_card_name.
   */
  @NonNull
  public final TextView yearCardNameText;

  /**
   * Bound from R.id.tv_yearCard_price.
   */
  @NonNull
  public final TextView yearCardPriceText;

  /**
   * Bound from R.id.tv_yearvip_pay_dating, the last id bind looks up.
   */
  @NonNull
  public final TextView yearVipPayText;

  public ActivityPayDatingBinding(@NonNull FrameLayout rootView, @NonNull RImageView avatarImage,
      @NonNull ImageView openPayImage, @NonNull ImageView timeVipPayImage,
      @NonNull ImageView yearVipPayImage, @NonNull RLinearLayout timeVipDescLayout,
      @NonNull RLinearLayout yearVipDescLayout, @NonNull LinearLayout menuPayLayout,
      @NonNull LinearLayout timeVipPayLayout, @NonNull LinearLayout timeVipPriceLayout,
      @NonNull LinearLayout vipPayLayout, @NonNull LinearLayout yearVipPayLayout,
      @NonNull LinearLayout yearVipPriceLayout, @NonNull RelativeLayout backPayLayout,
      @NonNull RelativeLayout monthCardLayout, @NonNull RelativeLayout quarterCardLayout,
      @NonNull RelativeLayout time10CardLayout, @NonNull RelativeLayout time5CardLayout,
      @NonNull RelativeLayout timeCardLayout, @NonNull RelativeLayout yearCardLayout,
      @NonNull CustomRecyclerView yearVipDetailList, @NonNull TextView titleText,
      @NonNull TextView agreementVipText, @NonNull TextView currentValidityTimeText,
      @NonNull TextView monthCardMonthlyAveragePriceText, @NonNull TextView monthCardNameText,
      @NonNull TextView monthCardPriceText, @NonNull TextView nameText,
      @NonNull TextView numCardPayPrivilegesText,
      @NonNull TextView quarterCardMonthlyAveragePriceText, @NonNull TextView quarterCardNameText,
      @NonNull TextView quarterCardPriceText, @NonNull TextView time10AveragePriceText,
      @NonNull TextView time10CardNameText, @NonNull TextView time10PriceText,
      @NonNull TextView time5AveragePriceText, @NonNull TextView time5CardNameText,
      @NonNull TextView time5PriceText, @NonNull TextView timeAveragePriceText,
      @NonNull TextView timeCardNameText, @NonNull TextView timePriceText,
      @NonNull TextView timeVipPayText, @NonNull TextView yearCardMonthlyAveragePriceText,
      @NonNull TextView yearCardNameText, @NonNull TextView yearCardPriceText,
      @NonNull TextView yearVipPayText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.openPayImage = openPayImage;
    this.timeVipPayImage = timeVipPayImage;
    this.yearVipPayImage = yearVipPayImage;
    this.timeVipDescLayout = timeVipDescLayout;
    this.yearVipDescLayout = yearVipDescLayout;
    this.menuPayLayout = menuPayLayout;
    this.timeVipPayLayout = timeVipPayLayout;
    this.timeVipPriceLayout = timeVipPriceLayout;
    this.vipPayLayout = vipPayLayout;
    this.yearVipPayLayout = yearVipPayLayout;
    this.yearVipPriceLayout = yearVipPriceLayout;
    this.backPayLayout = backPayLayout;
    this.monthCardLayout = monthCardLayout;
    this.quarterCardLayout = quarterCardLayout;
    this.time10CardLayout = time10CardLayout;
    this.time5CardLayout = time5CardLayout;
    this.timeCardLayout = timeCardLayout;
    this.yearCardLayout = yearCardLayout;
    this.yearVipDetailList = yearVipDetailList;
    this.titleText = titleText;
    this.agreementVipText = agreementVipText;
    this.currentValidityTimeText = currentValidityTimeText;
    this.monthCardMonthlyAveragePriceText = monthCardMonthlyAveragePriceText;
    this.monthCardNameText = monthCardNameText;
    this.monthCardPriceText = monthCardPriceText;
    this.nameText = nameText;
    this.numCardPayPrivilegesText = numCardPayPrivilegesText;
    this.quarterCardMonthlyAveragePriceText = quarterCardMonthlyAveragePriceText;
    this.quarterCardNameText = quarterCardNameText;
    this.quarterCardPriceText = quarterCardPriceText;
    this.time10AveragePriceText = time10AveragePriceText;
    this.time10CardNameText = time10CardNameText;
    this.time10PriceText = time10PriceText;
    this.time5AveragePriceText = time5AveragePriceText;
    this.time5CardNameText = time5CardNameText;
    this.time5PriceText = time5PriceText;
    this.timeAveragePriceText = timeAveragePriceText;
    this.timeCardNameText = timeCardNameText;
    this.timePriceText = timePriceText;
    this.timeVipPayText = timeVipPayText;
    this.yearCardMonthlyAveragePriceText = yearCardMonthlyAveragePriceText;
    this.yearCardNameText = yearCardNameText;
    this.yearCardPriceText = yearCardPriceText;
    this.yearVipPayText = yearVipPayText;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and no attach. The root element's layout_ attributes then have no
   * parent to build layout params from.
   */
  @NonNull
  public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_pay_dating and binds the result. parent may be null only when attachToParent
   * is false, because otherwise parent.addView is called on it.
   */
  @NonNull
  public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than parent. A
    // non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_pay_dating, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if an id is missing, the exception is thrown after
      // the view is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree, inflated here or elsewhere, as long as rootView is a FrameLayout holding
   * all 45 ids. Lookups run in a fixed order, so only the first missing id is reported even when
   * several are absent.
   */
  @NonNull
  public static ActivityPayDatingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break skips the return and falls through to the code after the block. That code therefore
    // runs only on failure, since the block's one normal exit is the return.
    missingId: {
      id = R.id.iv_avatar_pay_dating;
      // The generic result is assigned to an RImageView variable, so a view of another class under
      // this id fails with ClassCastException here instead of reaching the null check.
      RImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_openpay_dating;
      ImageView openPayImage = ViewBindings.findChildViewById(rootView, id);
      if (openPayImage == null) {
        break missingId;
      }

      id = R.id.iv_timevip_pay_dating;
      ImageView timeVipPayImage = ViewBindings.findChildViewById(rootView, id);
      if (timeVipPayImage == null) {
        break missingId;
      }

      id = R.id.iv_yearvip_pay_dating;
      ImageView yearVipPayImage = ViewBindings.findChildViewById(rootView, id);
      if (yearVipPayImage == null) {
        break missingId;
      }

      id = R.id.ll_des_timevip;
      RLinearLayout timeVipDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeVipDescLayout == null) {
        break missingId;
      }

      id = R.id.ll_des_yearvip;
      RLinearLayout yearVipDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearVipDescLayout == null) {
        break missingId;
      }

      id = R.id.ll_menu_pay_dating;
      LinearLayout menuPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuPayLayout == null) {
        break missingId;
      }

      id = R.id.ll_timevip_pay_dating;
      LinearLayout timeVipPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeVipPayLayout == null) {
        break missingId;
      }

      id = R.id.ll_timevip_price_dating;
      LinearLayout timeVipPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeVipPriceLayout == null) {
        break missingId;
      }

      id = R.id.ll_vip_pay_dating;
      LinearLayout vipPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipPayLayout == null) {
        break missingId;
      }

      id = R.id.ll_yearvip_pay_dating;
      LinearLayout yearVipPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearVipPayLayout == null) {
        break missingId;
      }

      id = R.id.ll_yearvip_price_dating;
      LinearLayout yearVipPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearVipPriceLayout == null) {
        break missingId;
      }

      id = R.id.rl_back_pay_dating;
      RelativeLayout backPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (backPayLayout == null) {
        break missingId;
      }

      // Example: if only rl_month_card were absent, the first thirteen lookups succeed. The
      // fourteenth breaks with id holding R.id.rl_month_card, and the message ends with that id's
      // full resource name.
      id = R.id.rl_month_card;
      RelativeLayout monthCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthCardLayout == null) {
        break missingId;
      }

      id = R.id.rl_quarter_card;
      RelativeLayout quarterCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardLayout == null) {
        break missingId;
      }

      id = R.id.rl_time10_card;
      RelativeLayout time10CardLayout = ViewBindings.findChildViewById(rootView, id);
      if (time10CardLayout == null) {
        break missingId;
      }

      id = R.id.rl_time5_card;
      RelativeLayout time5CardLayout = ViewBindings.findChildViewById(rootView, id);
      if (time5CardLayout == null) {
        break missingId;
      }

      id = R.id.rl_time_card;
      RelativeLayout timeCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeCardLayout == null) {
        break missingId;
      }

      id = R.id.rl_year_card;
      RelativeLayout yearCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearCardLayout == null) {
        break missingId;
      }

      // Only presence and class are checked here. Nothing about the list's contents or setup is
      // touched by the binding.
      id = R.id.rv_yearvip_detail;
      CustomRecyclerView yearVipDetailList = ViewBindings.findChildViewById(rootView, id);
      if (yearVipDetailList == null) {
        break missingId;
      }

      id = R.id.title_pay_dating;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_agreement_vip;
      TextView agreementVipText = ViewBindings.findChildViewById(rootView, id);
      if (agreementVipText == null) {
        break missingId;
      }

      id = R.id.tv_current_validity_time;
      TextView currentValidityTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentValidityTimeText == null) {
        break missingId;
      }

      // Ids mix naming styles (monthCard_ here, month_card_ for the name), so the spelling used in
      // each lookup, not the field name, must match the layout.
      id = R.id.tv_monthCard_monthlyAverage_price;
      TextView monthCardMonthlyAveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (monthCardMonthlyAveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_month_card_name;
      TextView monthCardNameText = ViewBindings.findChildViewById(rootView, id);
      if (monthCardNameText == null) {
        break missingId;
      }

      id = R.id.tv_monthCard_price;
      TextView monthCardPriceText = ViewBindings.findChildViewById(rootView, id);
      if (monthCardPriceText == null) {
        break missingId;
      }

      id = R.id.tv_name_pay_dating;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_num_card_pay_privileges;
      TextView numCardPayPrivilegesText = ViewBindings.findChildViewById(rootView, id);
      if (numCardPayPrivilegesText == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_monthlyAverage_price;
      TextView quarterCardMonthlyAveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardMonthlyAveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_quarter_card_name;
      TextView quarterCardNameText = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardNameText == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_price;
      TextView quarterCardPriceText = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardPriceText == null) {
        break missingId;
      }

      id = R.id.tv_time10_average_price;
      TextView time10AveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (time10AveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_time10_card_name;
      TextView time10CardNameText = ViewBindings.findChildViewById(rootView, id);
      if (time10CardNameText == null) {
        break missingId;
      }

      id = R.id.tv_time10_price;
      TextView time10PriceText = ViewBindings.findChildViewById(rootView, id);
      if (time10PriceText == null) {
        break missingId;
      }

      id = R.id.tv_time5_average_price;
      TextView time5AveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (time5AveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_time5_card_name;
      TextView time5CardNameText = ViewBindings.findChildViewById(rootView, id);
      if (time5CardNameText == null) {
        break missingId;
      }

      id = R.id.tv_time5_price;
      TextView time5PriceText = ViewBindings.findChildViewById(rootView, id);
      if (time5PriceText == null) {
        break missingId;
      }

      id = R.id.tv_time_average_price;
      TextView timeAveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (timeAveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_time_card_name;
      TextView timeCardNameText = ViewBindings.findChildViewById(rootView, id);
      if (timeCardNameText == null) {
        break missingId;
      }

      id = R.id.tv_time_price;
      TextView timePriceText = ViewBindings.findChildViewById(rootView, id);
      if (timePriceText == null) {
        break missingId;
      }

      id = R.id.tv_timevip_pay_dating;
      TextView timeVipPayText = ViewBindings.findChildViewById(rootView, id);
      if (timeVipPayText == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_monthlyAverage_price;
      TextView yearCardMonthlyAveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (yearCardMonthlyAveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_year_card_name;
      TextView yearCardNameText = ViewBindings.findChildViewById(rootView, id);
      if (yearCardNameText == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_price;
      TextView yearCardPriceText = ViewBindings.findChildViewById(rootView, id);
      if (yearCardPriceText == null) {
        break missingId;
      }

      id = R.id.tv_yearvip_pay_dating;
      TextView yearVipPayText = ViewBindings.findChildViewById(rootView, id);
      if (yearVipPayText == null) {
        break missingId;
      }

      // Reached only when all 45 lookups returned views. The FrameLayout cast also happens only
      // now, so a missing id is reported before a wrong root type would be.
      return new ActivityPayDatingBinding((FrameLayout) rootView, avatarImage, openPayImage,
          timeVipPayImage, yearVipPayImage, timeVipDescLayout, yearVipDescLayout, menuPayLayout,
          timeVipPayLayout, timeVipPriceLayout, vipPayLayout, yearVipPayLayout, yearVipPriceLayout,
          backPayLayout, monthCardLayout, quarterCardLayout, time10CardLayout, time5CardLayout,
          timeCardLayout, yearCardLayout, yearVipDetailList, titleText, agreementVipText,
          currentValidityTimeText, monthCardMonthlyAveragePriceText, monthCardNameText,
          monthCardPriceText, nameText, numCardPayPrivilegesText,
          quarterCardMonthlyAveragePriceText, quarterCardNameText, quarterCardPriceText,
          time10AveragePriceText, time10CardNameText, time10PriceText, time5AveragePriceText,
          time5CardNameText, time5PriceText, timeAveragePriceText, timeCardNameText, timePriceText,
          timeVipPayText, yearCardMonthlyAveragePriceText, yearCardNameText, yearCardPriceText,
          yearVipPayText);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists in this case. Callers of either inflate get this exception in place
    // of a result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
