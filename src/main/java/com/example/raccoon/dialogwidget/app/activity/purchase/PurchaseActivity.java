/*
 * Runs the membership purchase page: it shows the signed-in account, product cards, a shuffled row
 * of user reviews and a payment button, and starts an Alipay or WeChat order for the chosen
 * product. onCreate registers observers on pageState and the shared AccountViewModel, then
 * requests the product list. bindGoods fills one card per product present and stores a Bundle on
 * each card. refreshCurrentGoods copies the Bundle of the selected card into the summary line and
 * puts the product type on payLayout. onClick reads that type when payment starts, so nothing can
 * be paid until refreshCurrentGoods has run for a bound card.
 */
package com.example.raccoon.dialogwidget.app.activity.purchase;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.graphics.Insets;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityPurchaseBinding;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.app.bean.GoodsListRespBody;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.config.AvatarResources;
import com.jalnezo.comm.widget.global.databinding.ItemGoodEvaluateLayoutBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.proto.PbData;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

import unnamed.AccountObserver;
import unnamed.AccountViewModel;
import unnamed.AlipayResultObserver;
import unnamed.MihoyoApiHolder;
import unnamed.AppContextHolder;
import unnamed.BrowserLauncher;
import unnamed.DayCounter;
import unnamed.DialogAction;
import unnamed.DialogActionRouter;
import unnamed.LoadingDialog;
import unnamed.ObserveOnTransformer;
import unnamed.PageState;
import unnamed.PageStateLoader;
import unnamed.PageStateObserver;
import unnamed.PayResultFlatMap;
import unnamed.PendingPurchase;
import unnamed.ViewClickDispatcher;
import unnamed.ResponseMapper;
import unnamed.UpdateDialogClickListener;
import unnamed.VideoSelectCallback;
import unnamed.WxPaySubscriber;

public class PurchaseActivity extends BaseAppActivity<ActivityPurchaseBinding> implements View.OnClickListener {
    /**
     * Loading state for the product list; onCreate observes its liveData before the request that
     * feeds it is sent.
     */
    public final PageState pageState = new PageState();
    // A WeChat payment's answer: the server's account then decides whether VIP came with it.
    public final PendingPurchase.PayCallback payCallback = paid -> this.viewModel.setPaid(paid);
    /**
     * Application-scoped, so the account state seen here is shared across screens; null until
     * onCreate assigns it.
     */
    public AccountViewModel viewModel;
    /**
     * Each row is {masked name, review text, date, region and source}, read by index 0, 1 and 2
     * when the review cards are built.
     */
    public final String [][]goodEvaluates = {
            {"晴*","老用户了 一次一次的更新 越来越好 感觉这个软件太棒了","07-15 | 广东 | 来自IQOO U3",},
            {"Sky**********","桌面干净，无广告，功能组件样式多，同步手机上的数据很快，是我目前用过的小组件应用中最舒服的一个，强力推荐","02-03 | 北京 | 来自OPPO应用商店",},
            {"云**","特地来评论，真心不错！推荐。满分💯💯💯💯希望不会倒闭，一定要坚持运营哦，我会充会员的🤣","03-05 | 广东 | 来自OPPO应用商店",},
            {"林间风****","真的很棒，这个软件真的很良心，好吧，可见，开发团队的用心，能打五星的尽量打五星吧，兄弟们力推荐好吧","08-28 | 山东 | 来自OPPO应用商店",},
            {"雨*******","很少在应用app打分，但是这个app简洁，不拖慢系统运行，占内存少，而且可以自定义组件大小等功能确实是精准抓住了我这种目标用户的心，加油，期待做的更好","12-07 | 内蒙古 | 来自华为应用商店",},
            {"月******","真的是很棒的一个app，从来不评论，虽然东西还不够太多，但是已经足够，超级棒，超级好","03-21 | 江苏 | 来自华为应用商店",},
            {"山海*****","自定义插件非常丰富，布局也合理，UI好看动画流畅，占用资源不高，更新频率合理。神中神！平板必装软件之一！","02-10 | 广西 | 来自联想小新Pad Pro 2022",},
            {"叶******","组件很多 无广告真的很舒服 不用点进去就是各种牛皮癣广，组件种类很多但不杂乱 页面无广告很清爽大 部分功能都不用会员很良心的软件。","06-22 | 河南 | 来自一加11",},
            {"m*****猫","不说其他的，我头天反馈的问题开发者第二天晚上就修改了，第一次碰到夜里11点收到反馈还积极修改的开发者，吹爆好吧。","05-04 | 浙江 | 来自小米平板6 Pro",},
    };

    public static final int initialIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observation is tied to this activity's lifecycle, so updates stop once it is destroyed.
        pageState.liveData.observe(this, new PageStateObserver(this, 0));
        viewModel = getApplicationScopeViewModel(AccountViewModel.class);
        viewModel.liveData.observe(this, new AccountObserver(this, 1));

        // The request is asynchronous; its loader is given pageState, whose observer is already
        // registered above.
        MihoyoApiHolder.api.goodsSource().enqueue(new PageStateLoader(pageState));

        vb.profileLayout.setOnClickListener(this);
        vb.backImg.setOnClickListener(this);
        vb.vipCodeTv.setOnClickListener(this);
        vb.readVipFeatDocTv.setOnClickListener(this);
        vb.aliPayTv.setOnClickListener(this);
        vb.wxPayTv.setOnClickListener(this);
        vb.payLayout.setOnClickListener(this);
        vb.vipCodeTv.setOnClickListener(this);
        vb.vipNotFoundTv.setOnClickListener(this);
        String appName = getString(R.string.app_name);
        // 两个时间戳之间的天数，换算为年和天
        long 天数 = DayCounter.daysBetween(1502294400000L, Long.parseLong("1764810680047"));
        String 时长 = "";
        long 年 = 天数 / 365;
        long 日 = 天数 % 365;
        // Worked cases: 800 days gives 2 years and 70 days, shown as "2年70天"; 730 gives "2年"
        // because the remainder is 0; 200 gives "200天".
        if(年 > 0)时长 = 日 > 0 ? String.format("%d年%d天", 年, 日):String.format("%d年", 年);
        else 时长 = String.format("%d天", 日);
        vb.vipDetail1Tv.setText(getString(R.string.vip_detail_v3_1, appName));
        vb.vipDetail2Tv.setText(getString(R.string.vip_detail_v3_2, 时长));
        // Formats the agreement URL into an HTML string resource; the movement method on the next
        // line makes its links tappable.
        vb.vipDetail3Tv.setText(getHtmlString(R.string.vip_detail_v3_3, getString(R.string.user_agreement_url)));
        vb.vipDetail3Tv.setMovementMethod(LinkMovementMethod.getInstance());
        
        // 设置好评列表
        int 卡片宽 = (int) (getResources().getDisplayMetrics().widthPixels * 0.8F);
        // Clears any cards already present, so running this block again does not stack duplicates.
        vb.goodEvaluateLayout.removeAllViews();
        // Arrays.asList is backed by the array, so the shuffle reorders goodEvaluates itself and
        // each onCreate shows a new order.
        var 列表 = Arrays.asList(goodEvaluates);
        Collections.shuffle(列表);
        列表.forEach(infoArr -> {
            ItemGoodEvaluateLayoutBinding itemVb = ItemGoodEvaluateLayoutBinding.inflate(LayoutInflater.from(getContext()));
            View cardView = itemVb.cardLayout;
            cardView.getLayoutParams().width = 卡片宽;
            Random random = new Random();
            // The avatar is drawn at random for each card on its own, so two cards can get the
            // same image.
            int pos = random.nextInt(AvatarResources.Companion.getArr().length);
            itemVb.avatarImg.setImageResource(AvatarResources.Companion.getArr()[pos]);
            itemVb.nameTv.setText(infoArr[0]);
            itemVb.evaluateTv.setText(infoArr[1]);
            itemVb.infoTv.setText(infoArr[2]);
            vb.goodEvaluateLayout.addView(itemVb.getRoot());
        });
    }

    @Override
    public final void setupEdgeToEdgePadding(View rootView, Insets insets, Insets exclusiveCutout) {
        // Only the bottom inset is applied to the root; its other padding is kept, and the top
        // cutout goes to vb.fits instead.
        rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight(), insets.bottom);
        vb.fits.setPadding(0, exclusiveCutout.top, 0, 0);
    }

    // 绑定会员商品信息
    public static void bindGoods(PurchaseActivity activity, GoodsListRespBody.DataDTO goods){
        // With no data the cards keep whatever visibility they already had.
        if(goods == null)return;
        // Both cards are hidden first, so a product absent from the response stays hidden.
        activity.vb.goodsLayoutForever.setVisibility(View.GONE);
        activity.vb.goodsLayoutMonth.setVisibility(View.GONE);
        GoodsListRespBody.DataDTO.MonthDTO month = goods.getMonth();
        if(null != month){
            activity.vb.goodsLayoutMonth.setVisibility(View.VISIBLE);
            // This type tag is replaced by the Bundle that bindGoodsTag sets below;
            // refreshCurrentGoods casts the tag to Bundle.
            activity.vb.goodsLayoutMonth.setTag(month.getType());
            activity.vb.goods1OriginPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Prices arrive as strings; a non-numeric value throws NumberFormatException and a
            // null one throws NullPointerException, which stops the binding partway.
            double origin = Double.parseDouble(month.getOriginalPrice());
            double dis = Double.parseDouble(month.getAmount());
            activity.vb.goods1TitleTv.setText(String.format(Locale.getDefault(), activity.getString(R.string.goods_name_format), month.getTypeName()));
            // A whole price such as 30.0 picks the integer format string; 29.9 picks the decimal
            // one.
            activity.vb.goods1OriginPriceTv.setText(String.format(Locale.getDefault(), origin % 1 == 0 ? activity.getString(R.string.goods_int_origin_price_format) : activity.getString(R.string.goods_float_origin_price_format), origin));
            activity.vb.goods1InfoTv.setText(month.getName());
            // 12.0 shows as "12" and 12.5 shows as "12.50".
            activity.vb.goods1PriceTv.setText(String.format(Locale.getDefault(), dis % 1 == 0 ? "%.0f" : "%.2f", dis));
            // The discount is expressed in tenths: 6 over 10 gives 6.0. An original price of 0
            // makes the ratio infinite or NaN.
            activity.vb.goods1DiscountInfoTv.setText(String.format(Locale.getDefault(), activity.getString(R.string.goods_discount_format), dis / origin * 10));
            bindGoodsTag(activity.vb.goodsLayoutMonth, month.getTypeName(), dis, origin, month.getType());
            // Only the month card's click goes through the dispatcher; the forever card uses
            // selectForever directly.
            activity.vb.goodsLayoutMonth.setOnClickListener(new ViewClickDispatcher(17, activity));
        }
        GoodsListRespBody.DataDTO.ForeverDTO forever = goods.getForever();
        if(null != forever){
            activity.vb.goodsLayoutForever.setVisibility(View.VISIBLE);
            activity.vb.goodsLayoutForever.setTag(forever.getType());
            activity.vb.goods2OriginPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            double origin = Double.parseDouble(forever.getOriginalPrice());
            double price = Double.parseDouble(forever.getAmount());
            activity.vb.goods2TitleTv.setText(String.format(Locale.getDefault(), activity.getString(R.string.goods_name_format), forever.getTypeName()));
            activity.vb.goods2OriginPriceTv.setText(String.format(Locale.getDefault(), origin % 1 == 0 ? activity.getString(R.string.goods_int_origin_price_format) : activity.getString(R.string.goods_float_origin_price_format), origin));
            activity.vb.goods2InfoTv.setText(forever.getName());
            activity.vb.goods2PriceTv.setText(String.format(Locale.getDefault(), price % 1 == 0 ? "%.0f" : "%.2f", price));
            activity.vb.goods2DiscountInfoTv.setText(String.format(Locale.getDefault(), activity.getString(R.string.goods_discount_format), price / origin * 10));
            // The forever card starts selected, and the summary is filled straight away. Without a
            // forever product, bindGoods neither selects a card nor refreshes the summary, so
            // payLayout has no tag until a later refresh.
            activity.vb.goodsLayoutForever.setSelected(true);
            bindGoodsTag(activity.vb.goodsLayoutForever, forever.getTypeName(), price, origin, forever.getType());
            activity.refreshCurrentGoods();
            activity.vb.goodsLayoutForever.setOnClickListener(view -> selectForever(activity));
        }
    }

    // 商品组件上绑定一些数据
    public static void bindGoodsTag(RelativeLayout goodsItemCardview, String goodsName, double price, double originPrice, String type){
        // Keys here must match those read in refreshCurrentGoods; a missing double reads back as
        // 0.0.
        Bundle bundle = new Bundle();
        bundle.putString("goodsName", goodsName);
        bundle.putDouble("price", price);
        bundle.putDouble("originPrice", originPrice);
        bundle.putString("type", type);
        goodsItemCardview.setTag(bundle);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Views are compared by identity against the binding, so only the views given this
        // listener in onCreate reach a branch.
        if(v == vb.backImg){
            finish();
        }
        else if(v == vb.vipCodeTv){
            CommAlertDialog sendKeyCodeDialog = new CommAlertDialog(getContext(), false);
            sendKeyCodeDialog.setCanceledOnTouchOutside(true);
            sendKeyCodeDialog.setTitleText(R.string.input_vip_code);
            sendKeyCodeDialog.showEditText(true);
            sendKeyCodeDialog.setFirstBtnText(R.string.cancel);
            sendKeyCodeDialog.setFirstBtnOnClickEvent(new DialogAction(13));
            sendKeyCodeDialog.setSecondlyBtnText(R.string.activate);
            // The activate button is routed with both this activity and the dialog, so the code
            // typed into the dialog can be read.
            sendKeyCodeDialog.setSecondlyBtnOnClickEvent(new DialogActionRouter(3, this, sendKeyCodeDialog));
            sendKeyCodeDialog.show();
        }
        else if(v == vb.readVipFeatDocTv){
            BrowserLauncher.open(getContext(), "https://help.example/#/android/posts/vip-content", null);
        }
        else if(v == vb.aliPayTv){
            // Changing the method also re-renders the summary and the pay tag for the selected
            // card.
            vb.payMethodRg.check(R.id.ali_btn);
            refreshCurrentGoods();
        }
        else if(v == vb.wxPayTv){
            vb.payMethodRg.check(R.id.wx_btn);
            refreshCurrentGoods();
        }
        else if(v == vb.payLayout){
            // Scrolls to the bottom before the login check, so the scroll happens even when login
            // is shown instead.
            vb.scrollView.fullScroll(View.FOCUS_DOWN);
            if(!BaseApp.accountManager.isLoggedIn()){
                startActivity(LoginActivity.class);
                return;
            }
            Object goodsType = vb.payLayout.getTag();
            // The tag is null until refreshCurrentGoods has run with a bound card; the tap then
            // does nothing.
            if(null == goodsType)return;
            String v1 = goodsType.toString();
            // 调起支付宝或微信支付...
            int checkId = vb.payMethodRg.getCheckedRadioButtonId();
            if(checkId == R.id.ali_btn){
                LoadingDialog loadingDialog = new LoadingDialog(this, null);
                loadingDialog.show();
                // The mapped response moves to the io scheduler before PayResultFlatMap runs, then
                // back to the main thread for the observer, which gets the loading dialog to
                // close.
                MihoyoApiHolder.api.createAliPayOrder(v1)
                        .map(ResponseMapper.INSTANCE)
                        .observeOn(ObserveOnTransformer.io)
                        .flatMap(new PayResultFlatMap(this))
                        .observeOn(ObserveOnTransformer.mainThread())
                        .subscribe(new AlipayResultObserver(this, loadingDialog));
            }
            else if(checkId == R.id.wx_btn){
                LoadingDialog loadingDialog = new LoadingDialog(this, null);
                loadingDialog.show();
                // Unlike the Alipay chain, there is no switch to io before the flatMap; only the
                // result moves to the main thread.
                MihoyoApiHolder.api.createWxPayOrder(v1)
                        .map(ResponseMapper.INSTANCE)
                        .flatMap(new VideoSelectCallback(this))
                        .observeOn(ObserveOnTransformer.mainThread())
                        .subscribe(new WxPaySubscriber(this, loadingDialog));
            }
        }
        else if(v == vb.profileLayout){
            if(!BaseApp.accountManager.isLoggedIn()){
                startActivity(LoginActivity.class);
                return;
            }
            startActivity(AccountSettingActivity.class);
        }
        else if(v == vb.vipNotFoundTv){
            CommAlertDialog commAlertDialog = new CommAlertDialog(getContext(), false);
            commAlertDialog.setCanceledOnTouchOutside(true);
            commAlertDialog.setTitleText(R.string.tips);
            commAlertDialog.setMessage(R.string.payed_vip_no_has_tips);
            commAlertDialog.setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID);
            commAlertDialog.setFirstBtnText(R.string.done);
            commAlertDialog.setFirstBtnOnClickEvent(new UpdateDialogClickListener(22));
            // Messages are aligned to the start edge, overriding the dialog's default gravity.
            commAlertDialog.getMsgTextView().setGravity(Gravity.START);
            commAlertDialog.show();
        }
    }

    // 刷新将要支付的商品
    public final void refreshCurrentGoods(){
        // Falls back to the month card whenever forever is not selected, even if the month card
        // was never bound.
        RelativeLayout goodsLayout = vb.goodsLayoutForever.isSelected() ? vb.goodsLayoutForever : vb.goodsLayoutMonth;
        Bundle bundle = (Bundle) goodsLayout.getTag();
        // A card never filled by bindGoods has no Bundle, so the summary and pay tag keep their
        // previous values.
        if(null == bundle)return;
        String 商品名 = bundle.getString("goodsName");
        double 现价 = bundle.getDouble("price");
        double 原价 = bundle.getDouble("originPrice");
        String 商品编号 = bundle.getString("type");
        vb.curGoodsInfoTv.setText(getString(R.string.cur_goods_name_format, 商品名, 现价));
        vb.curGoodsOriginPriceTv.setText(getString(R.string.cur_goods_origin_price_format, 原价));
        // The original price is drawn with a strike-through, as on the cards.
        vb.curGoodsOriginPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        vb.payTv.setText(R.string.now_pay);
        // This type string is what the payment branch of onClick sends when creating an order.
        vb.payLayout.setTag(商品编号);
    }

    // 设置永久会员
    public static void selectForever(PurchaseActivity activity){
        // Month is cleared first so the two cards never stay selected together, and
        // refreshCurrentGoods then reads the forever card.
        activity.vb.goodsLayoutMonth.setSelected(false);
        activity.vb.goodsLayoutForever.setSelected(true);
        activity.refreshCurrentGoods();
    }

    // 设置月度会员
    public static void selectMonth(PurchaseActivity activity){
        activity.vb.goodsLayoutMonth.setSelected(true);
        activity.vb.goodsLayoutForever.setSelected(false);
        activity.refreshCurrentGoods();
    }

    // 更新头像、昵称、vip标识
    public static void updateProfile(PurchaseActivity activity, PbData.AccountInfo accountInfo){
        // A 4-pixel stroke marks a signed-in avatar; 0 removes it when logged out.
        activity.vb.headCardView.setStrokeWidth(accountInfo == null ? 0 : 4);
        if(null != accountInfo){
            activity.vb.profileInsigniaImg.setVisibility(View.VISIBLE);
            // The avatar URL comes from the view model, not from accountInfo; the placeholder
            // shows until Glide loads it.
            Glide.with(AppContextHolder.get()).load(activity.viewModel.getAvatarUrl()).placeholder(R.drawable.ic_login_head_def).into(activity.vb.profileHeadImg);
            // An empty nickname leaves the name text as it already was.
            if(false == TextUtils.isEmpty(accountInfo.getStrUserNick())){
                activity.vb.profileNameTv.setText(accountInfo.getStrUserNick());
            }
            AccountViewModel.LoginState state = activity.viewModel.getState();
            if(state.isVip){
                if(state.isForever){
                    activity.vb.profileInsigniaImg.setImageResource(R.drawable.ic_forever_vip_insignia);
                    activity.vb.levelTipTv.setText(R.string.yet_vip);
                    // A lifetime member has nothing to buy, so the page closes along with its
                    // task, and the return skips the rest.
                    activity.finishAndRemoveTask();
                    return;
                }
                activity.vb.profileInsigniaImg.setImageResource(R.drawable.ic_month_vip_insignia);
                // The expiry date is formatted as year/month/day in the device locale, e.g.
                // "2025/01/31".
                activity.vb.levelTipTv.setText(String.format(Locale.getDefault(), activity.getString(R.string.expiry_time_format), new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(activity.viewModel.getVipExpireTime())));
            }
            else{
                activity.vb.profileInsigniaImg.setImageResource(R.drawable.ic_normal_vip_insignia);
                activity.vb.levelTipTv.setText(R.string.not_vip_tip);
            }
        }else{
            // Logged out: the name area becomes a login prompt and the insignia is hidden.
            activity.vb.profileNameTv.setText(R.string.channel_click_login_register);
            activity.vb.profileInsigniaImg.setVisibility(View.GONE);
        }
    }

}
