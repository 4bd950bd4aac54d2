/*
 * Builds handles for a status-panel layout. Unlike the other widget holders here, it keeps its
 * id-to-view map in a field, so views can also be looked up by id after construction. The
 * constructor runs one long chain in which each ViewMapper or DialogClickRouter call takes the
 * view built just before it. The layout groups a toolbar, a tips area, three data blocks, an
 * expedition info area and five expedition slots of four views each. findViewById reads the map
 * that the constructor filled, while the public fields give typed access to the same views.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class ResinWidget implements ContextHolder {
    /**
     * Raw map keyed by R.id ints boxed to Integer. Within this class it is written only during
     * construction and read only by findViewById.
     */
    public final HashMap viewsById = new HashMap<>();
    public final RemoteContext context;

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVFrameLayout bgLayout;
    public final RVRelativeLayout toolbar;
    public final RVTextView nick;
    public final RVTextView level;
    public final RVLinearLayout refreshBtn;
    public final RVTextView updateTime;
    public final RVImageView refreshIcon;
    public final RVRelativeLayout wrapTips;
    public final RVImageView imgBlockTips;
    public final RVTextView tips;
    public final RVLinearLayout wrapData;
    public final RVImageView imgBlock1;
    public final RVLinearLayout block1;
    public final RVTextView resinName;
    public final RVTextView currentResin;
    public final RVTextView resinSplit;
    public final RVTextView maxResin;
    public final RVTextView resinTime;
    public final RVImageView imgBlock2;
    public final RVLinearLayout block2;
    public final RVTextView homeCoinName;
    public final RVTextView currentHomeCoin;
    public final RVTextView homeCoinSplit;
    public final RVTextView maxHomeCoin;
    public final RVTextView homeCoinTime;
    public final RVImageView imgBlock3;
    public final RVLinearLayout block3;
    public final RVTextView resinDiscountName;
    public final RVTextView resinDiscountDescTv;
    public final RVTextView taskName;
    public final RVTextView taskDescTv;
    public final RVTextView transformerName;
    public final RVTextView transformerDestTv;
    public final RVLinearLayout wrapExpeditionInfo;
    public final RVTextView expeditionName;
    public final RVTextView expeditionDescTv;
    public final RVRelativeLayout wrapExpeditionTips;
    public final RVTextView expeditionTips;
    public final RVLinearLayout wrapExpeditionImages;
    public final RVImageView shape1;
    public final RVImageView expeditionImgBg1;
    public final RVImageView expeditionImg1;
    public final RVTextView expeditionRemainedTime1;
    public final RVImageView shape2;
    public final RVImageView expeditionImgBg2;
    public final RVImageView expeditionImg2;
    public final RVTextView expeditionRemainedTime2;
    public final RVImageView shape3;
    public final RVImageView expeditionImgBg3;
    public final RVImageView expeditionImg3;
    public final RVTextView expeditionRemainedTime3;
    public final RVImageView shape4;
    public final RVImageView expeditionImgBg4;
    public final RVImageView expeditionImg4;
    public final RVTextView expeditionRemainedTime4;
    public final RVImageView shape5;
    public final RVImageView expeditionImgBg5;
    public final RVImageView expeditionImg5;
    public final RVTextView expeditionRemainedTime5;
    public final RVFrameLayout wgtTopLayout;

    /**
     * Field assignments must keep this order, because each call consumes the view returned just
     * before it. To add a view, insert a call whose second and third arguments are the previous
     * view's id and the previous view.
     */
    public ResinWidget(RemoteContext context) {
        this.context = context;
        // The chain's root is created directly, since the first helper call needs a view to start
        // from.
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        // each helper registers the given view under its id and returns the next view
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(viewsById, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        bgLayout = ViewMapper.putFrameLayoutFromRelative(viewsById, R.id.wgt_view_layout, wgtViewLayout, context, R.id.bg_layout);
        // toolbar is built as a relative layout from bgLayout, which is a frame layout.
        toolbar = ViewMapper.putRelativeLayoutByFrame(viewsById, R.id.bg_layout, bgLayout, context, R.id.toolbar);
        // toolbar is put into the map directly because the chain breaks here: nick, on the next
        // line, is a new view and is not built from toolbar.
        viewsById.put(R.id.toolbar, toolbar);
        // nick starts the toolbar's text run, and level is then made from nick with nick's own id
        // passed alongside it.
        nick = new RVTextView(context, R.id.nick);
        level = ViewMapper.putTextViewByView(viewsById, R.id.nick, nick, context, R.id.level);
        // This DialogClickRouter call takes the same argument shape as the ViewMapper calls. It
        // returns the linear layout with id refresh into refreshBtn.
        refreshBtn = DialogClickRouter.registerTextLinearLayout(viewsById, R.id.level, level, context, R.id.refresh);
        updateTime = ViewMapper.putTextView(viewsById, R.id.refresh, refreshBtn, context, R.id.update_time);
        // refreshIcon holds id refresh_btn, while refreshBtn holds id refresh. Keep these pairings
        // as written when editing either one.
        refreshIcon = ViewMapper.putAndCreateImageViewByKey(viewsById, R.id.update_time, updateTime, context, R.id.refresh_btn);
        // refreshIcon is the toolbar's last view, so it is stored directly before the tips area
        // starts a new chain.
        viewsById.put(R.id.refresh_btn, refreshIcon);
        // wrapTips starts a new chain: it is created with new and then handed, with its id, to the
        // next call.
        wrapTips = new RVRelativeLayout(context, R.id.wrap_tips);
        imgBlockTips = DialogClickRouter.registerImageView(viewsById, R.id.wrap_tips, wrapTips, context, R.id.img_block_tips);
        // tips is bound to id tips_tv, the same id that DualViewWidget uses for its text view.
        tips = ViewMapper.putAndCreateTextView(viewsById, R.id.img_block_tips, imgBlockTips, context, R.id.tips_tv);
        wrapData = DialogClickRouter.registerTextLinearLayout(viewsById, R.id.tips_tv, tips, context, R.id.wrap_data);
        // wrapData heads the three data blocks. Each block follows the pattern image, linear
        // layout, then text views. The last text of blocks 1 and 2 leads into the next block's
        // image.
        imgBlock1 = ViewMapper.putImageViewByLayout(viewsById, R.id.wrap_data, wrapData, context, R.id.img_block_1);
        // Each block is a linear layout made from the image before it by
        // registerImageLinearLayout, and blocks 2 and 3 use the same call.
        block1 = DialogClickRouter.registerImageLinearLayout(viewsById, R.id.img_block_1, imgBlock1, context, R.id.block_1);
        // Block 1's texts run in this order: name, current value, split, max value, time. Block 2
        // repeats the same five-text order.
        resinName = ViewMapper.putTextView(viewsById, R.id.block_1, block1, context, R.id.resin_name);
        currentResin = ViewMapper.putTextViewByView(viewsById, R.id.resin_name, resinName, context, R.id.current_resin);
        resinSplit = ViewMapper.putTextViewByView(viewsById, R.id.current_resin, currentResin, context, R.id.resin_split);
        maxResin = ViewMapper.putTextViewByView(viewsById, R.id.resin_split, resinSplit, context, R.id.max_resin);
        resinTime = ViewMapper.putTextViewByView(viewsById, R.id.max_resin, maxResin, context, R.id.resin_time);
        imgBlock2 = ViewMapper.putAndCreateImageViewByKey(viewsById, R.id.resin_time, resinTime, context, R.id.img_block_2);
        block2 = DialogClickRouter.registerImageLinearLayout(viewsById, R.id.img_block_2, imgBlock2, context, R.id.block_2);
        homeCoinName = ViewMapper.putTextView(viewsById, R.id.block_2, block2, context, R.id.home_coin_name);
        currentHomeCoin = ViewMapper.putTextViewByView(viewsById, R.id.home_coin_name, homeCoinName, context, R.id.current_home_coin);
        homeCoinSplit = ViewMapper.putTextViewByView(viewsById, R.id.current_home_coin, currentHomeCoin, context, R.id.home_coin_split);
        maxHomeCoin = ViewMapper.putTextViewByView(viewsById, R.id.home_coin_split, homeCoinSplit, context, R.id.max_home_coin);
        homeCoinTime = ViewMapper.putTextViewByView(viewsById, R.id.max_home_coin, maxHomeCoin, context, R.id.home_coin_time);
        imgBlock3 = ViewMapper.putAndCreateImageViewByKey(viewsById, R.id.home_coin_time, homeCoinTime, context, R.id.img_block_3);
        block3 = DialogClickRouter.registerImageLinearLayout(viewsById, R.id.img_block_3, imgBlock3, context, R.id.block_3);
        // Block 3 holds six texts in three name and description pairs: resin discount, task and
        // transformer.
        resinDiscountName = ViewMapper.putTextView(viewsById, R.id.block_3, block3, context, R.id.resin_discount_name);
        resinDiscountDescTv = ViewMapper.putTextViewByView(viewsById, R.id.resin_discount_name, resinDiscountName, context, R.id.resin_discount_desc_tv);
        taskName = ViewMapper.putTextViewByView(viewsById, R.id.resin_discount_desc_tv, resinDiscountDescTv, context, R.id.task_name);
        taskDescTv = ViewMapper.putTextViewByView(viewsById, R.id.task_name, taskName, context, R.id.task_desc_tv);
        transformerName = ViewMapper.putTextViewByView(viewsById, R.id.task_desc_tv, taskDescTv, context, R.id.transformer_name);
        transformerDestTv = ViewMapper.putTextViewByView(viewsById, R.id.transformer_name, transformerName, context, R.id.transformer_dest_tv);
        // The expedition info area is built from transformerDestTv, the last text of block 3.
        wrapExpeditionInfo = DialogClickRouter.registerTextLinearLayout(viewsById, R.id.transformer_dest_tv, transformerDestTv, context, R.id.wrap_expedition_info);
        expeditionName = ViewMapper.putTextView(viewsById, R.id.wrap_expedition_info, wrapExpeditionInfo, context, R.id.expedition_name);
        expeditionDescTv = ViewMapper.putTextViewByView(viewsById, R.id.expedition_name, expeditionName, context, R.id.expedition_desc_tv);
        wrapExpeditionTips = ViewMapper.putAndCreateRelativeLayout(viewsById, R.id.expedition_desc_tv, expeditionDescTv, context, R.id.wrap_expedition_tips);
        // wrapExpeditionTips ends this run and is stored directly. expeditionTips then starts a
        // fresh chain with new.
        viewsById.put(R.id.wrap_expedition_tips, wrapExpeditionTips);
        expeditionTips = new RVTextView(context, R.id.expedition_tips);
        wrapExpeditionImages = DialogClickRouter.registerTextLinearLayout(viewsById, R.id.expedition_tips, expeditionTips, context, R.id.wrap_expedition_images);
        // Five expedition slots follow, each made of a shape, an image background, an image and a
        // remaining-time text. The time text of one slot leads into the next slot's shape, so the
        // slots must keep this order. Five slots of four views give the 20 fields shape1 through
        // expeditionRemainedTime5.
        shape1 = ViewMapper.putImageViewByLayout(viewsById, R.id.wrap_expedition_images, wrapExpeditionImages, context, R.id.shape1);
        expeditionImgBg1 = ViewMapper.putImageViewByView(viewsById, R.id.shape1, shape1, context, R.id.expedition_img_bg_1);
        expeditionImg1 = ViewMapper.putImageViewByView(viewsById, R.id.expedition_img_bg_1, expeditionImgBg1, context, R.id.expedition_img_1);
        expeditionRemainedTime1 = ViewMapper.putAndCreateTextView(viewsById, R.id.expedition_img_1, expeditionImg1, context, R.id.expedition_remained_time_1);
        // Slot 2 starts from slot 1's time text, and slots 3 to 5 repeat this link.
        shape2 = ViewMapper.putAndCreateImageViewByKey(viewsById, R.id.expedition_remained_time_1, expeditionRemainedTime1, context, R.id.shape2);
        expeditionImgBg2 = ViewMapper.putImageViewByView(viewsById, R.id.shape2, shape2, context, R.id.expedition_img_bg_2);
        expeditionImg2 = ViewMapper.putImageViewByView(viewsById, R.id.expedition_img_bg_2, expeditionImgBg2, context, R.id.expedition_img_2);
        expeditionRemainedTime2 = ViewMapper.putAndCreateTextView(viewsById, R.id.expedition_img_2, expeditionImg2, context, R.id.expedition_remained_time_2);
        shape3 = ViewMapper.putAndCreateImageViewByKey(viewsById, R.id.expedition_remained_time_2, expeditionRemainedTime2, context, R.id.shape3);
        expeditionImgBg3 = ViewMapper.putImageViewByView(viewsById, R.id.shape3, shape3, context, R.id.expedition_img_bg_3);
        expeditionImg3 = ViewMapper.putImageViewByView(viewsById, R.id.expedition_img_bg_3, expeditionImgBg3, context, R.id.expedition_img_3);
        expeditionRemainedTime3 = ViewMapper.putAndCreateTextView(viewsById, R.id.expedition_img_3, expeditionImg3, context, R.id.expedition_remained_time_3);
        shape4 = ViewMapper.putAndCreateImageViewByKey(viewsById, R.id.expedition_remained_time_3, expeditionRemainedTime3, context, R.id.shape4);
        expeditionImgBg4 = ViewMapper.putImageViewByView(viewsById, R.id.shape4, shape4, context, R.id.expedition_img_bg_4);
        expeditionImg4 = ViewMapper.putImageViewByView(viewsById, R.id.expedition_img_bg_4, expeditionImgBg4, context, R.id.expedition_img_4);
        expeditionRemainedTime4 = ViewMapper.putAndCreateTextView(viewsById, R.id.expedition_img_4, expeditionImg4, context, R.id.expedition_remained_time_4);
        shape5 = ViewMapper.putAndCreateImageViewByKey(viewsById, R.id.expedition_remained_time_4, expeditionRemainedTime4, context, R.id.shape5);
        expeditionImgBg5 = ViewMapper.putImageViewByView(viewsById, R.id.shape5, shape5, context, R.id.expedition_img_bg_5);
        expeditionImg5 = ViewMapper.putImageViewByView(viewsById, R.id.expedition_img_bg_5, expeditionImgBg5, context, R.id.expedition_img_5);
        expeditionRemainedTime5 = ViewMapper.putAndCreateTextView(viewsById, R.id.expedition_img_5, expeditionImg5, context, R.id.expedition_remained_time_5);
        // wgtTopLayout is built from the last slot's time text and closes the chain.
        wgtTopLayout = ViewMapper.putFrameLayoutByTextView(viewsById, R.id.expedition_remained_time_5, expeditionRemainedTime5, context, R.id.wgt_top_layout);
        // Stored directly because no later call is handed wgtTopLayout.
        viewsById.put(R.id.wgt_top_layout, wgtTopLayout);
    }

    @Override
    public RemoteContext getContext() {
        return context;
    }

    /** The view of the layout with that id. */
    public RVView findViewById(int id) {
        // HashMap.get autoboxes id to Integer, which matches the Integer keys created when the
        // R.id ints were put. An id that was never stored returns null, and the cast passes that
        // null through.
        return (RVView) viewsById.get(id);
    }
}
