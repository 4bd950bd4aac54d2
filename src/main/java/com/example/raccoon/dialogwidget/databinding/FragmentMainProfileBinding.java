/*
 * Binds the views of the fragment_main_profile layout to typed, final fields so callers can reach
 * each one without repeated lookups. Callers start from one of the two inflate methods, which
 * inflate the layout and hand its root to bind, or call bind directly on a root they already hold.
 * bind looks up each required child by its R.id in a fixed order, casts it to the expected widget
 * type and passes all of them to the private constructor, so an instance exists only when every
 * view was found. When any lookup returns null, bind throws a NullPointerException naming the
 * resource of the first id that failed.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.card.MaterialCardView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

/**
 * Implements BindingRoot through getRoot. All fields are final and there are no setters, so the
 * view references set in bind stay fixed for the life of the instance.
 */
public final class FragmentMainProfileBinding implements BindingRoot {
  /**
   * Held privately and exposed only through getRoot. bind casts the root it receives to
   * RelativeLayout while building the constructor's arguments, so a root of any other type throws
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout aboutLayout;

  @NonNull
  public final ImageView bg1Img;

  @NonNull
  public final LinearLayout bgRunLayout;

  @NonNull
  public final RelativeLayout bootLayout;

  @NonNull
  public final LinearLayout checkUpdateLayout;

  @NonNull
  public final TextView clickLoginTv;

  @NonNull
  public final LinearLayout debugLogLayout;

  /**
   * Typed as plain View rather than a specific widget, so bind stores whatever view carries
   * empty_layout without a cast.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final TextView expiryTimeTailTv;

  @NonNull
  public final TextView expiryTimeTv;

  @NonNull
  public final LinearLayout feedbackEmailLayout;

  @NonNull
  public final LinearLayout feedbackQqGroupLayout;

  @NonNull
  public final LinearLayout feedbackQqLayout;

  @NonNull
  public final LinearLayout feedbackXhsLayout;

  @NonNull
  public final LinearLayout forceRefreshLayout;

  @NonNull
  public final ImageView foreverBootCloseImg;

  @NonNull
  public final TextView foreverBootEntryTv;

  @NonNull
  public final LinearLayout foreverBootLayout;

  @NonNull
  public final ImageView foreverVipInsigniaImg;

  @NonNull
  public final FrameLayout foreverVipLayout;

  @NonNull
  public final TextView foreverVipLevelTitleTv;

  @NonNull
  public final Button goToSeeSeeBtn;

  @NonNull
  public final MaterialCardView headCardView;

  /**
   * Like the other widget fields, this is cast in bind, so the view under konfetti_view must be a
   * KonfettiView or a subclass of it.
   */
  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final LinearLayout loggedLayout;

  @NonNull
  public final TextView memberBenefitsTv;

  @NonNull
  public final FrameLayout monthVipLayout;

  @NonNull
  public final LinearLayout noLoginLayout;

  @NonNull
  public final LinearLayout profileAccountLayout;

  @NonNull
  public final TextView profileAccountTv;

  @NonNull
  public final ImageView profileHeadImg;

  @NonNull
  public final TextView profileNameTv;

  @NonNull
  public final FrameLayout purchaseLayout;

  @NonNull
  public final RelativeLayout quickEntryQuestion;

  @NonNull
  public final RelativeLayout quickEntryStudy;

  @NonNull
  public final LinearLayout remoteItemLayout;

  @NonNull
  public final TextView remoteItemSubTitleTv;

  @NonNull
  public final TextView remoteItemTitleTv;

  @NonNull
  public final TextView renewalBtn;

  @NonNull
  public final FrameLayout settingLayout;

  @NonNull
  public final FrameLayout shareAppLayout;

  @NonNull
  public final FrameLayout topBarLayout;

  @NonNull
  public final LinearLayout topBgLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * tv3 and tv4 are found and null-checked like every other field, so neither may be absent from
   * the layout.
   */
  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final FrameLayout updateLogLayout;

  @NonNull
  public final TextView versionInfoTv;

  @NonNull
  public final FrameLayout vipCardLayout;

  @NonNull
  public final LinearLayout wxMpLayout;

  /**
   * Private so that bind is the only way to build an instance, which ensures every argument has
   * already passed its null check. The parameter order must match the argument list in bind
   * exactly: many neighbouring parameters share a type, so a swap would still compile and silently
   * wire the wrong view to a field.
   */
  private FragmentMainProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout aboutLayout, @NonNull ImageView bg1Img,
      @NonNull LinearLayout bgRunLayout, @NonNull RelativeLayout bootLayout,
      @NonNull LinearLayout checkUpdateLayout, @NonNull TextView clickLoginTv,
      @NonNull LinearLayout debugLogLayout, @NonNull View emptyLayout,
      @NonNull TextView expiryTimeTailTv, @NonNull TextView expiryTimeTv,
      @NonNull LinearLayout feedbackEmailLayout, @NonNull LinearLayout feedbackQqGroupLayout,
      @NonNull LinearLayout feedbackQqLayout, @NonNull LinearLayout feedbackXhsLayout,
      @NonNull LinearLayout forceRefreshLayout, @NonNull ImageView foreverBootCloseImg,
      @NonNull TextView foreverBootEntryTv, @NonNull LinearLayout foreverBootLayout,
      @NonNull ImageView foreverVipInsigniaImg, @NonNull FrameLayout foreverVipLayout,
      @NonNull TextView foreverVipLevelTitleTv, @NonNull Button goToSeeSeeBtn,
      @NonNull MaterialCardView headCardView, @NonNull KonfettiView konfettiView,
      @NonNull LinearLayout loggedLayout, @NonNull TextView memberBenefitsTv,
      @NonNull FrameLayout monthVipLayout, @NonNull LinearLayout noLoginLayout,
      @NonNull LinearLayout profileAccountLayout, @NonNull TextView profileAccountTv,
      @NonNull ImageView profileHeadImg, @NonNull TextView profileNameTv,
      @NonNull FrameLayout purchaseLayout, @NonNull RelativeLayout quickEntryQuestion,
      @NonNull RelativeLayout quickEntryStudy, @NonNull LinearLayout remoteItemLayout,
      @NonNull TextView remoteItemSubTitleTv, @NonNull TextView remoteItemTitleTv,
      @NonNull TextView renewalBtn, @NonNull FrameLayout settingLayout,
      @NonNull FrameLayout shareAppLayout, @NonNull FrameLayout topBarLayout,
      @NonNull LinearLayout topBgLayout, @NonNull LinearLayout topLayout, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull FrameLayout updateLogLayout,
      @NonNull TextView versionInfoTv, @NonNull FrameLayout vipCardLayout,
      @NonNull LinearLayout wxMpLayout) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.bg1Img = bg1Img;
    this.bgRunLayout = bgRunLayout;
    this.bootLayout = bootLayout;
    this.checkUpdateLayout = checkUpdateLayout;
    this.clickLoginTv = clickLoginTv;
    this.debugLogLayout = debugLogLayout;
    this.emptyLayout = emptyLayout;
    this.expiryTimeTailTv = expiryTimeTailTv;
    this.expiryTimeTv = expiryTimeTv;
    this.feedbackEmailLayout = feedbackEmailLayout;
    this.feedbackQqGroupLayout = feedbackQqGroupLayout;
    this.feedbackQqLayout = feedbackQqLayout;
    this.feedbackXhsLayout = feedbackXhsLayout;
    this.forceRefreshLayout = forceRefreshLayout;
    this.foreverBootCloseImg = foreverBootCloseImg;
    this.foreverBootEntryTv = foreverBootEntryTv;
    this.foreverBootLayout = foreverBootLayout;
    this.foreverVipInsigniaImg = foreverVipInsigniaImg;
    this.foreverVipLayout = foreverVipLayout;
    this.foreverVipLevelTitleTv = foreverVipLevelTitleTv;
    this.goToSeeSeeBtn = goToSeeSeeBtn;
    this.headCardView = headCardView;
    this.konfettiView = konfettiView;
    this.loggedLayout = loggedLayout;
    this.memberBenefitsTv = memberBenefitsTv;
    this.monthVipLayout = monthVipLayout;
    this.noLoginLayout = noLoginLayout;
    this.profileAccountLayout = profileAccountLayout;
    this.profileAccountTv = profileAccountTv;
    this.profileHeadImg = profileHeadImg;
    this.profileNameTv = profileNameTv;
    this.purchaseLayout = purchaseLayout;
    this.quickEntryQuestion = quickEntryQuestion;
    this.quickEntryStudy = quickEntryStudy;
    this.remoteItemLayout = remoteItemLayout;
    this.remoteItemSubTitleTv = remoteItemSubTitleTv;
    this.remoteItemTitleTv = remoteItemTitleTv;
    this.renewalBtn = renewalBtn;
    this.settingLayout = settingLayout;
    this.shareAppLayout = shareAppLayout;
    this.topBarLayout = topBarLayout;
    this.topBgLayout = topBgLayout;
    this.topLayout = topLayout;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.updateLogLayout = updateLogLayout;
    this.versionInfoTv = versionInfoTv;
    this.vipCardLayout = vipCardLayout;
    this.wxMpLayout = wxMpLayout;
  }

  /**
   * Uses the narrower RelativeLayout return type, which Java allows in an override, so callers of
   * this class get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root is left detached for the caller to add.
   */
  @NonNull
  public static FragmentMainProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static FragmentMainProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. LayoutInflater then returns the
    // layout's own root rather than the parent, so bind always receives the RelativeLayout, while
    // a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_main_profile, parent, false);
    // Adding the view by hand after inflation attaches it just as the inflater would, while
    // keeping root pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup runs against this root. A missing view makes bind throw, so this method never
    // returns null.
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, as long as it is a RelativeLayout holding
   * every required id. Each call builds a new binding object.
   */
  @NonNull
  public static FragmentMainProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and can be turned into a resource name for the error message.
    int id;
    // Each break missingId leaves this block at once, skipping the remaining lookups and the
    // return, and continues at the throw below. The return is reached only when all fifty lookups
    // succeed.
    missingId: {
      // id is assigned before each lookup so the failing id is the one reported. The lookups run
      // in the order written, so when several views are missing, only the first in this order is
      // named.
      id = R.id.about_layout;
      // A view of a different class under this id throws ClassCastException here rather than the
      // NullPointerException below.
      FrameLayout aboutLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.bg_1_img;
      ImageView bg1Img = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (bg1Img == null) {
        break missingId;
      }

      // Example: if about_layout and bg_1_img are found but this lookup returns null, the break
      // leaves id equal to R.id.bg_run_layout, and the message becomes "Missing required view with
      // ID: " followed by a name of the form package:id/bg_run_layout.
      id = R.id.bg_run_layout;
      LinearLayout bgRunLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (bgRunLayout == null) {
        break missingId;
      }

      id = R.id.boot_layout;
      RelativeLayout bootLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (bootLayout == null) {
        break missingId;
      }

      id = R.id.check_update_layout;
      LinearLayout checkUpdateLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (checkUpdateLayout == null) {
        break missingId;
      }

      id = R.id.click_login_tv;
      TextView clickLoginTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (clickLoginTv == null) {
        break missingId;
      }

      id = R.id.debug_log_layout;
      LinearLayout debugLogLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (debugLogLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // No cast here, matching the View-typed field, so any view class is accepted under
      // empty_layout.
      View emptyLayout = PinyinHelper.findChildViewById(id, rootView);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.expiry_time_tail_tv;
      TextView expiryTimeTailTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (expiryTimeTailTv == null) {
        break missingId;
      }

      id = R.id.expiry_time_tv;
      TextView expiryTimeTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (expiryTimeTv == null) {
        break missingId;
      }

      id = R.id.feedback_email_layout;
      LinearLayout feedbackEmailLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (feedbackEmailLayout == null) {
        break missingId;
      }

      id = R.id.feedback_qq_group_layout;
      LinearLayout feedbackQqGroupLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (feedbackQqGroupLayout == null) {
        break missingId;
      }

      id = R.id.feedback_qq_layout;
      LinearLayout feedbackQqLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (feedbackQqLayout == null) {
        break missingId;
      }

      id = R.id.feedback_xhs_layout;
      LinearLayout feedbackXhsLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (feedbackXhsLayout == null) {
        break missingId;
      }

      id = R.id.force_refresh_layout;
      LinearLayout forceRefreshLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (forceRefreshLayout == null) {
        break missingId;
      }

      id = R.id.forever_boot_close_img;
      ImageView foreverBootCloseImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (foreverBootCloseImg == null) {
        break missingId;
      }

      id = R.id.forever_boot_entry_tv;
      TextView foreverBootEntryTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (foreverBootEntryTv == null) {
        break missingId;
      }

      id = R.id.forever_boot_layout;
      LinearLayout foreverBootLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (foreverBootLayout == null) {
        break missingId;
      }

      id = R.id.forever_vip_insignia_img;
      ImageView foreverVipInsigniaImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (foreverVipInsigniaImg == null) {
        break missingId;
      }

      id = R.id.forever_vip_layout;
      FrameLayout foreverVipLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (foreverVipLayout == null) {
        break missingId;
      }

      id = R.id.forever_vip_level_title_tv;
      TextView foreverVipLevelTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (foreverVipLevelTitleTv == null) {
        break missingId;
      }

      id = R.id.go_to_see_see_btn;
      // Cast to Button, so a view under go_to_see_see_btn that is a plain TextView or any other
      // non-Button class fails this cast.
      Button goToSeeSeeBtn = (Button) PinyinHelper.findChildViewById(id, rootView);
      if (goToSeeSeeBtn == null) {
        break missingId;
      }

      id = R.id.head_card_view;
      MaterialCardView headCardView = (MaterialCardView) PinyinHelper.findChildViewById(id, rootView);
      if (headCardView == null) {
        break missingId;
      }

      id = R.id.konfetti_view;
      // The view declared under konfetti_view must be a KonfettiView or a subclass for this cast
      // to pass.
      KonfettiView konfettiView = (KonfettiView) PinyinHelper.findChildViewById(id, rootView);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.logged_layout;
      LinearLayout loggedLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (loggedLayout == null) {
        break missingId;
      }

      id = R.id.member_benefits_tv;
      TextView memberBenefitsTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (memberBenefitsTv == null) {
        break missingId;
      }

      id = R.id.month_vip_layout;
      FrameLayout monthVipLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (monthVipLayout == null) {
        break missingId;
      }

      id = R.id.no_login_layout;
      LinearLayout noLoginLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (noLoginLayout == null) {
        break missingId;
      }

      id = R.id.profile_account_layout;
      LinearLayout profileAccountLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (profileAccountLayout == null) {
        break missingId;
      }

      id = R.id.profile_account_tv;
      TextView profileAccountTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (profileAccountTv == null) {
        break missingId;
      }

      id = R.id.profile_head_img;
      ImageView profileHeadImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (profileHeadImg == null) {
        break missingId;
      }

      id = R.id.profile_name_tv;
      TextView profileNameTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (profileNameTv == null) {
        break missingId;
      }

      id = R.id.purchase_layout;
      FrameLayout purchaseLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (purchaseLayout == null) {
        break missingId;
      }

      id = R.id.quick_entry_question;
      RelativeLayout quickEntryQuestion = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (quickEntryQuestion == null) {
        break missingId;
      }

      id = R.id.quick_entry_study;
      RelativeLayout quickEntryStudy = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (quickEntryStudy == null) {
        break missingId;
      }

      id = R.id.remote_item_layout;
      LinearLayout remoteItemLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (remoteItemLayout == null) {
        break missingId;
      }

      id = R.id.remote_item_sub_title_tv;
      TextView remoteItemSubTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (remoteItemSubTitleTv == null) {
        break missingId;
      }

      id = R.id.remote_item_title_tv;
      TextView remoteItemTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (remoteItemTitleTv == null) {
        break missingId;
      }

      id = R.id.renewal_btn;
      // Cast to TextView, not Button, so any TextView subclass is accepted under renewal_btn,
      // including Button, since Button extends TextView.
      TextView renewalBtn = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (renewalBtn == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      FrameLayout settingLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.share_app_layout;
      FrameLayout shareAppLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (shareAppLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      FrameLayout topBarLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.top_bg_layout;
      LinearLayout topBgLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (topBgLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.update_log_layout;
      FrameLayout updateLogLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (updateLogLayout == null) {
        break missingId;
      }

      id = R.id.version_info_tv;
      TextView versionInfoTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (versionInfoTv == null) {
        break missingId;
      }

      id = R.id.vip_card_layout;
      FrameLayout vipCardLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (vipCardLayout == null) {
        break missingId;
      }

      id = R.id.wx_mp_layout;
      LinearLayout wxMpLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wxMpLayout == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The argument order mirrors the constructor's
      // parameter list one for one.
      return new FragmentMainProfileBinding((RelativeLayout) rootView, aboutLayout, bg1Img,
          bgRunLayout, bootLayout, checkUpdateLayout, clickLoginTv, debugLogLayout, emptyLayout,
          expiryTimeTailTv, expiryTimeTv, feedbackEmailLayout, feedbackQqGroupLayout,
          feedbackQqLayout, feedbackXhsLayout, forceRefreshLayout, foreverBootCloseImg,
          foreverBootEntryTv, foreverBootLayout, foreverVipInsigniaImg, foreverVipLayout,
          foreverVipLevelTitleTv, goToSeeSeeBtn, headCardView, konfettiView, loggedLayout,
          memberBenefitsTv, monthVipLayout, noLoginLayout, profileAccountLayout, profileAccountTv,
          profileHeadImg, profileNameTv, purchaseLayout, quickEntryQuestion, quickEntryStudy,
          remoteItemLayout, remoteItemSubTitleTv, remoteItemTitleTv, renewalBtn, settingLayout,
          shareAppLayout, topBarLayout, topBgLayout, topLayout, tv3, tv4, updateLogLayout,
          versionInfoTv, vipCardLayout, wxMpLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the error names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract on bind: a caller gets either a fully bound instance or
    // an exception, never a null or partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
