/*
 * Gives the purchase screen typed, final references to the views of R.layout.activity_purchase, so
 * callers avoid repeated id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind fetches each child view by id in a fixed order and hands them, with the root,
 * to the private constructor. Every field is required: the first lookup that returns null ends
 * bind with a NullPointerException naming that id, so a partly filled binding is never returned.
 * Once built, an instance only exposes views and holds no other state.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.card.MaterialCardView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Every public field is final and set once in the constructor, so each keeps pointing at the view
 * found during bind even if other code later replaces views in the layout; a fresh bind is needed
 * to pick up replaced views.
 */
public final class ActivityPurchaseBinding implements BindingRoot {
  /**
   * Kept private and exposed through getRoot; bind casts the incoming root to LinearLayout, so the
   * layout's root element must be a LinearLayout or bind throws ClassCastException after all child
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aliPayTv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView curGoodsInfoTv;

  @NonNull
  public final TextView curGoodsOriginPriceTv;

  /**
   * Declared as plain View, so any view class under the fits id is accepted, and its cast in bind
   * can never fail, unlike the other fields.
   */
  @NonNull
  public final View fits;

  @NonNull
  public final LinearLayout goodEvaluateLayout;

  @NonNull
  public final TextView goods1DiscountInfoTv;

  @NonNull
  public final TextView goods1InfoTv;

  @NonNull
  public final TextView goods1OriginPriceTv;

  @NonNull
  public final TextView goods1PriceTv;

  @NonNull
  public final TextView goods1TitleTv;

  @NonNull
  public final TextView goods2DiscountInfoTv;

  @NonNull
  public final TextView goods2InfoTv;

  @NonNull
  public final TextView goods2OriginPriceTv;

  @NonNull
  public final TextView goods2PriceTv;

  @NonNull
  public final TextView goods2TitleTv;

  @NonNull
  public final RelativeLayout goodsLayoutForever;

  @NonNull
  public final RelativeLayout goodsLayoutMonth;

  @NonNull
  public final MaterialCardView headCardView;

  @NonNull
  public final TextView levelTipTv;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final RadioGroup payMethodRg;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final ImageView profileHeadImg;

  @NonNull
  public final ImageView profileInsigniaImg;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final TextView profileNameTv;

  @NonNull
  public final TextView readVipFeatDocTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView vipCodeTv;

  @NonNull
  public final TextView vipDetail1Tv;

  @NonNull
  public final TextView vipDetail2Tv;

  @NonNull
  public final TextView vipDetail3Tv;

  @NonNull
  public final TextView vipNotFoundTv;

  @NonNull
  public final TextView wxPayTv;

  /**
   * Private, so bind is the only way to build an instance; it just stores each argument and relies
   * on bind having already rejected null views.
   */
  private ActivityPurchaseBinding(@NonNull LinearLayout rootView, @NonNull TextView aliPayTv, @NonNull ImageView backImg, @NonNull TextView curGoodsInfoTv, @NonNull TextView curGoodsOriginPriceTv, @NonNull View fits, @NonNull LinearLayout goodEvaluateLayout, @NonNull TextView goods1DiscountInfoTv, @NonNull TextView goods1InfoTv, @NonNull TextView goods1OriginPriceTv, @NonNull TextView goods1PriceTv, @NonNull TextView goods1TitleTv, @NonNull TextView goods2DiscountInfoTv, @NonNull TextView goods2InfoTv, @NonNull TextView goods2OriginPriceTv, @NonNull TextView goods2PriceTv, @NonNull TextView goods2TitleTv, @NonNull RelativeLayout goodsLayoutForever, @NonNull RelativeLayout goodsLayoutMonth, @NonNull MaterialCardView headCardView, @NonNull TextView levelTipTv, @NonNull LinearLayout payLayout, @NonNull RadioGroup payMethodRg, @NonNull TextView payTv, @NonNull ImageView profileHeadImg, @NonNull ImageView profileInsigniaImg, @NonNull LinearLayout profileLayout, @NonNull TextView profileNameTv, @NonNull TextView readVipFeatDocTv, @NonNull ScrollView scrollView, @NonNull TextView vipCodeTv, @NonNull TextView vipDetail1Tv, @NonNull TextView vipDetail2Tv, @NonNull TextView vipDetail3Tv, @NonNull TextView vipNotFoundTv, @NonNull TextView wxPayTv) {
    this.rootView = rootView;
    this.aliPayTv = aliPayTv;
    this.backImg = backImg;
    this.curGoodsInfoTv = curGoodsInfoTv;
    this.curGoodsOriginPriceTv = curGoodsOriginPriceTv;
    this.fits = fits;
    this.goodEvaluateLayout = goodEvaluateLayout;
    this.goods1DiscountInfoTv = goods1DiscountInfoTv;
    this.goods1InfoTv = goods1InfoTv;
    this.goods1OriginPriceTv = goods1OriginPriceTv;
    this.goods1PriceTv = goods1PriceTv;
    this.goods1TitleTv = goods1TitleTv;
    this.goods2DiscountInfoTv = goods2DiscountInfoTv;
    this.goods2InfoTv = goods2InfoTv;
    this.goods2OriginPriceTv = goods2OriginPriceTv;
    this.goods2PriceTv = goods2PriceTv;
    this.goods2TitleTv = goods2TitleTv;
    this.goodsLayoutForever = goodsLayoutForever;
    this.goodsLayoutMonth = goodsLayoutMonth;
    this.headCardView = headCardView;
    this.levelTipTv = levelTipTv;
    this.payLayout = payLayout;
    this.payMethodRg = payMethodRg;
    this.payTv = payTv;
    this.profileHeadImg = profileHeadImg;
    this.profileInsigniaImg = profileInsigniaImg;
    this.profileLayout = profileLayout;
    this.profileNameTv = profileNameTv;
    this.readVipFeatDocTv = readVipFeatDocTv;
    this.scrollView = scrollView;
    this.vipCodeTv = vipCodeTv;
    this.vipDetail1Tv = vipDetail1Tv;
    this.vipDetail2Tv = vipDetail2Tv;
    this.vipDetail3Tv = vipDetail3Tv;
    this.vipNotFoundTv = vipNotFoundTv;
    this.wxPayTv = wxPayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that was passed to bind, not a new inflation, so repeated calls
    // give one object.
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false because with true the inflater would return the parent instead of the
    // inflated root, and bind needs the root; parent is still passed so the root's layout params
    // are built for it.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since this step calls
    // parent.addView directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the error message below relies on.
    int id;
    // Labeled block: any null lookup breaks out, skipping the return and falling through to the
    // throw, so control passes the block's end only on failure.
    missingId: {
      id = R.id.ali_pay_tv;
      // A view found under the right id but of a different class throws ClassCastException at the
      // cast, which is separate from the missing-id path; casting a null result succeeds and
      // reaches the null check.
      TextView aliPayTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (aliPayTv == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.cur_goods_info_tv;
      TextView curGoodsInfoTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (curGoodsInfoTv == null) {
        break missingId;
      }

      id = R.id.cur_goods_origin_price_tv;
      TextView curGoodsOriginPriceTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (curGoodsOriginPriceTv == null) {
        break missingId;
      }

      id = R.id.fits;
      // The cast to View is a no-op, so only the null check matters for this entry.
      View fits = (View) PinyinHelper.findChildViewById(id, rootView);
      if (fits == null) {
        break missingId;
      }

      id = R.id.good_evaluate_layout;
      LinearLayout goodEvaluateLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (goodEvaluateLayout == null) {
        break missingId;
      }

      id = R.id.goods1_discount_info_tv;
      TextView goods1DiscountInfoTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (goods1DiscountInfoTv == null) {
        break missingId;
      }

      id = R.id.goods1_info_tv;
      TextView goods1InfoTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (goods1InfoTv == null) {
        break missingId;
      }

      id = R.id.goods1_origin_price_tv;
      TextView goods1OriginPriceTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (goods1OriginPriceTv == null) {
        break missingId;
      }

      id = R.id.goods1_price_tv;
      TextView goods1PriceTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (goods1PriceTv == null) {
        break missingId;
      }

      id = R.id.goods1_title_tv;
      TextView goods1TitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (goods1TitleTv == null) {
        break missingId;
      }

      id = R.id.goods2_discount_info_tv;
      TextView goods2DiscountInfoTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (goods2DiscountInfoTv == null) {
        break missingId;
      }

      id = R.id.goods2_info_tv;
      TextView goods2InfoTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (goods2InfoTv == null) {
        break missingId;
      }

      id = R.id.goods2_origin_price_tv;
      TextView goods2OriginPriceTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (goods2OriginPriceTv == null) {
        break missingId;
      }

      id = R.id.goods2_price_tv;
      TextView goods2PriceTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (goods2PriceTv == null) {
        break missingId;
      }

      id = R.id.goods2_title_tv;
      TextView goods2TitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (goods2TitleTv == null) {
        break missingId;
      }

      id = R.id.goods_layout_forever;
      RelativeLayout goodsLayoutForever = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (goodsLayoutForever == null) {
        break missingId;
      }

      id = R.id.goods_layout_month;
      RelativeLayout goodsLayoutMonth = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (goodsLayoutMonth == null) {
        break missingId;
      }

      id = R.id.head_card_view;
      MaterialCardView headCardView = (MaterialCardView) PinyinHelper.findChildViewById(id, rootView);
      if (headCardView == null) {
        break missingId;
      }

      id = R.id.level_tip_tv;
      TextView levelTipTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (levelTipTv == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      LinearLayout payLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.pay_method_rg;
      RadioGroup payMethodRg = (RadioGroup) PinyinHelper.findChildViewById(id, rootView);
      if (payMethodRg == null) {
        break missingId;
      }

      // Lookups run in field order, so the first missing id in this sequence is the one reported;
      // if both pay_tv and wx_pay_tv are absent, the message names pay_tv because its lookup comes
      // first.
      id = R.id.pay_tv;
      TextView payTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.profile_head_img;
      ImageView profileHeadImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (profileHeadImg == null) {
        break missingId;
      }

      id = R.id.profile_insignia_img;
      ImageView profileInsigniaImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (profileInsigniaImg == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      LinearLayout profileLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profile_name_tv;
      TextView profileNameTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (profileNameTv == null) {
        break missingId;
      }

      id = R.id.read_vip_feat_doc_tv;
      TextView readVipFeatDocTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (readVipFeatDocTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) PinyinHelper.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.vip_code_tv;
      TextView vipCodeTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (vipCodeTv == null) {
        break missingId;
      }

      id = R.id.vip_detail1_tv;
      TextView vipDetail1Tv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (vipDetail1Tv == null) {
        break missingId;
      }

      id = R.id.vip_detail2_tv;
      TextView vipDetail2Tv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (vipDetail2Tv == null) {
        break missingId;
      }

      id = R.id.vip_detail3_tv;
      TextView vipDetail3Tv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (vipDetail3Tv == null) {
        break missingId;
      }

      id = R.id.vip_not_found_tv;
      TextView vipNotFoundTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (vipNotFoundTv == null) {
        break missingId;
      }

      id = R.id.wx_pay_tv;
      TextView wxPayTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (wxPayTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; argument order must match the constructor's
      // parameter order, since many neighbours share a type and a swap would compile but bind the
      // wrong views.
      return new ActivityPurchaseBinding((LinearLayout) rootView, aliPayTv, backImg, curGoodsInfoTv, curGoodsOriginPriceTv, fits, goodEvaluateLayout, goods1DiscountInfoTv, goods1InfoTv, goods1OriginPriceTv, goods1PriceTv, goods1TitleTv, goods2DiscountInfoTv, goods2InfoTv, goods2OriginPriceTv, goods2PriceTv, goods2TitleTv, goodsLayoutForever, goodsLayoutMonth, headCardView, levelTipTv, payLayout, payMethodRg, payTv, profileHeadImg, profileInsigniaImg, profileLayout, profileNameTv, readVipFeatDocTv, scrollView, vipCodeTv, vipDetail1Tv, vipDetail2Tv, vipDetail3Tv, vipNotFoundTv, wxPayTv);
    }
    // getResourceName gives the full package:type/entry name, so a missing pay_tv yields a message
    // ending in :id/pay_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers that use the @NonNull result never have to
    // check it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
