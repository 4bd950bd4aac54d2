/*
 * Builds view handles for a stats-style layout with several blocks. A toolbar holds the nickname,
 * level and a refresh area. A stamina block holds name, current, split, maximum and time text, and
 * there are also a tips block, a data block with two images, and an expedition block. parentLayout
 * is created directly, then helpers from ViewMapper and DialogClickRouter each take the local map
 * keyed by view id, the previous view's id and object, the context and a new id, returning the
 * next view. The chain breaks twice, after refresh and after refresh_btn: each of those views is
 * put into the map by hand, and the next layout is created with new.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class StaminaWidgetLayout implements ContextHolder {
    /**
     * Context shared by all views and returned by getContext.
     */
    public final RemoteContext widgetContext;
    /**
     * parent layout
     */
    public final RVRelativeLayout parentLayout;

    /**
     * wgt_view_layout
     */
    public final RVRelativeLayout wgtViewLayout;

    /**
     * 形状
     */
    public final RVImageView shapeImage;

    /**
     * Frame with id bg_layout, made from shapeImage and passed on to build the toolbar.
     */
    public final RVFrameLayout bgLayout;

    /**
     * 工具栏
     */
    public final RVLinearLayout toolbarLayout;

    /**
     * 昵称
     */
    public final RVTextView nickText;

    /**
     * 等级
     */
    public final RVTextView levelText;

    /**
     * 刷新
     */
    public final RVRelativeLayout refreshLayout;

    /**
     * 包裹体力
     */
    public final RVLinearLayout staminaWrapLayout;

    /**
     * 体力名字
     */
    public final RVTextView staminaNameText;

    /**
     * 当前体力
     */
    public final RVTextView currentStaminaText;

    /**
     * Text view with id stamina_split, between currentStaminaText and maxStaminaText in the chain.
     */
    public final RVTextView staminaSplitText;

    /**
     * 最大体力
     */
    public final RVTextView maxStaminaText;

    /**
     * 体力时间标签
     */
    public final RVTextView staminaTimeTagText;

    /**
     * 体力时间
     */
    public final RVTextView staminaTimeText;

    /**
     * 刷新图标
     */
    public final RVImageView refreshBtnImage;

    /**
     * 包裹小贴士
     */
    public final RVRelativeLayout wrapTipsLayout;

    /**
     * 小贴士图标
     */
    public final RVImageView imgBlockTipsImage;

    /**
     * 小贴士内容
     */
    public final RVTextView tipsText;

    /**
     * 包裹数据
     */
    public final RVLinearLayout wrapDataLayout;

    /**
     * Image with id img_block_1, the first child built from wrapDataLayout.
     */
    public final RVImageView imgBlock1Image;

    /**
     * Image with id img_block_2, built from imgBlock1Image and passed on to create
     * expeditionNameText.
     */
    public final RVImageView imgBlock2Image;

    /**
     * 探索派遣
     */
    public final RVTextView expeditionNameText;

    /**
     * 探索派遣描述
     */
    public final RVTextView expeditionDescText;

    /**
     * 包裹探索派遣
     */
    public final RVLinearLayout wrapExpeditionLayout;

    /**
     * wgt_top_layout
     */
    public final RVFrameLayout wgtTopLayout;

    public StaminaWidgetLayout(final RemoteContext context) {
        widgetContext = context;
        // The map lives only in this local variable; no field keeps a reference to it.
        HashMap<Integer, Object> container = new HashMap<>();

        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);

        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(container, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        shapeImage = DialogClickRouter.registerImageView(container, R.id.wgt_view_layout, wgtViewLayout, context, R.id.shape);
        bgLayout = ViewMapper.putFrameLayoutByView(container, R.id.shape, shapeImage, context, R.id.bg_layout);
        toolbarLayout = ViewMapper.putLinearLayout(container, R.id.bg_layout, bgLayout, context, R.id.toolbar);
        nickText = ViewMapper.putTextViewByLayout(container, R.id.toolbar, toolbarLayout, context, R.id.nick);
        levelText = ViewMapper.putTextViewByView(container, R.id.nick, nickText, context, R.id.level);
        refreshLayout = ViewMapper.putRelativeLayoutByView(container, R.id.level, levelText, context, R.id.refresh);
        // refreshLayout is not passed to any later call, so it goes into the map here before a new
        // segment starts.
        container.put(R.id.refresh, refreshLayout);
        // Created directly to begin the stamina segment; it then serves as the previous view for
        // stamina_name.
        staminaWrapLayout = new RVLinearLayout(context, R.id.wrap_stamina);
        staminaNameText = ViewMapper.putTextViewByLayout(container, R.id.wrap_stamina, staminaWrapLayout, context, R.id.stamina_name);
        currentStaminaText = ViewMapper.putTextViewByView(container, R.id.stamina_name, staminaNameText, context, R.id.current_stamina);
        staminaSplitText = ViewMapper.putTextViewByView(container, R.id.current_stamina, currentStaminaText, context, R.id.stamina_split);
        maxStaminaText = ViewMapper.putTextViewByView(container, R.id.stamina_split, staminaSplitText, context, R.id.max_stamina);
        staminaTimeTagText = ViewMapper.putTextViewByView(container, R.id.max_stamina, maxStaminaText, context, R.id.stamina_time_tag);
        staminaTimeText = ViewMapper.putTextViewByView(container, R.id.stamina_time_tag, staminaTimeTagText, context, R.id.stamina_time);
        refreshBtnImage = ViewMapper.putImageViewByText(container, R.id.stamina_time, staminaTimeText, context, R.id.refresh_btn);
        // refreshBtnImage ends the stamina segment and feeds no later call, so it is stored in the
        // map by hand.
        container.put(R.id.refresh_btn, refreshBtnImage);
        wrapTipsLayout = new RVRelativeLayout(context, R.id.wrap_tips);
        imgBlockTipsImage = DialogClickRouter.registerImageView(container, R.id.wrap_tips, wrapTipsLayout, context, R.id.img_block_tips);
        tipsText = ViewMapper.putAndCreateTextView(container, R.id.img_block_tips, imgBlockTipsImage, context, R.id.tips_tv);
        wrapDataLayout = DialogClickRouter.registerTextLinearLayout(container, R.id.tips_tv, tipsText, context, R.id.wrap_data);
        imgBlock1Image = ViewMapper.putImageViewByLayout(container, R.id.wrap_data, wrapDataLayout, context, R.id.img_block_1);
        imgBlock2Image = ViewMapper.putImageViewByView(container, R.id.img_block_1, imgBlock1Image, context, R.id.img_block_2);
        expeditionNameText = ViewMapper.putAndCreateTextView(container, R.id.img_block_2, imgBlock2Image, context, R.id.expedition_name);
        expeditionDescText = ViewMapper.putTextViewByView(container, R.id.expedition_name, expeditionNameText, context, R.id.expedition_desc_tv);
        wrapExpeditionLayout = DialogClickRouter.registerTextLinearLayout(container, R.id.expedition_desc_tv, expeditionDescText, context, R.id.wrap_expedition);
        // The last link uses the variant that takes wrapExpeditionLayout, an RVLinearLayout.
        // wgtTopLayout is then put explicitly since nothing consumes it.
        wgtTopLayout = ViewMapper.putFrameLayoutFromLinear(container, R.id.wrap_expedition, wrapExpeditionLayout, context, R.id.wgt_top_layout);
        container.put(R.id.wgt_top_layout, wgtTopLayout);
    }

    @Override
    public final RemoteContext getContext() {
        return widgetContext;
    }

}
