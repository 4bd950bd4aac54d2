/*
 * Creates the view handles for a constellation detail layout: an icon, a title and detail text,
 * four repeated groups of title text, progress bar and percentage text (love, work, money,
 * health), then overall, friend, lucky color, lucky number and summary texts, and status and top
 * frames. The constructor runs one ordered chain. Each helper call gets the preceding view, its id
 * and the next id, and returns the next view. The helper used changes with the kind of view passed
 * in: relative layout, frame, linear layout, image or text. Unlike ConstellationLayout, no linear
 * layout wraps the texts after the health group or the summary text.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVProgressBar;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class ConstellationDetailLayout implements ContextHolder {

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVFrameLayout bgLayout;
    public final RVLinearLayout actionLayout;
    public final RVImageView constellationIcon;
    /**
     * The RemoteContext that every view here is built with; getContext returns it unchanged.
     */
    public final RemoteContext context;
    public final RVTextView constellationTitle;
    public final RVTextView detailTv;
    public final RVLinearLayout contentLayout;
    public final RVTextView loveTitle;
    public final RVProgressBar loveProgressBar;
    public final RVTextView lovePerTv;
    public final RVTextView workTitle;
    public final RVProgressBar workProgressBar;
    public final RVTextView workPerTv;
    public final RVTextView moneyTitle;
    public final RVProgressBar moneyProgressBar;
    public final RVTextView moneyPerTv;
    public final RVTextView healthTitle;
    public final RVProgressBar healthProgressBar;
    public final RVTextView healthPerTv;
    public final RVTextView allPerTv;
    public final RVTextView allPerTitle;
    public final RVTextView friendTv;
    public final RVTextView friendTitle;
    public final RVTextView luckyColorTv;
    public final RVTextView luckyColorTitle;
    public final RVTextView luckyNumTv;
    public final RVTextView luckyNumTitle;
    public final RVTextView summaryTv;
    public final RVFrameLayout statusLayout;
    public final RVFrameLayout wgtTopLayout;

    public ConstellationDetailLayout(RemoteContext remoteContext) {
        this.context = remoteContext;

        // Local id-to-view map, filled by the helpers and by the direct put calls, and used only
        // inside the constructor.
        HashMap map = new HashMap<>();
        parentLayout = new RVRelativeLayout(remoteContext, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, parentLayout, remoteContext, R.id.wgt_view_layout);
        // The frame helper that takes a relative layout is used, since wgtViewLayout is the
        // preceding view.
        bgLayout = ViewMapper.putFrameLayoutFromRelative(map, R.id.wgt_view_layout, wgtViewLayout, remoteContext, R.id.bg_layout);
        actionLayout = DialogActionHandler.putLinearLayout(map, R.id.bg_layout, bgLayout, remoteContext, R.id.action_layout);
        constellationIcon = ViewMapper.putImageViewByLayout(map, R.id.action_layout, actionLayout, remoteContext, R.id.constellation_icon);
        // putAndCreateTextView is called only after the icon, to create the title text from the
        // image.
        RVTextView titleView = ViewMapper.putAndCreateTextView(map, R.id.constellation_icon, constellationIcon, remoteContext, R.id.constellation_title);
        constellationTitle = titleView;
        RVTextView detailView = ViewMapper.putTextViewByView(map, R.id.constellation_title, titleView, remoteContext, R.id.detail_tv);
        detailTv = detailView;
        // content_layout is the single linear layout that groups the rows; the DialogActionHandler
        // call after it creates its first child, love_title.
        RVLinearLayout contentView = DialogClickRouter.registerTextLinearLayout(map, R.id.detail_tv, detailView, remoteContext, R.id.content_layout);
        contentLayout = contentView;
        RVTextView loveTitleView = DialogActionHandler.putTextView(map, R.id.content_layout, contentView, remoteContext, R.id.love_title);
        loveTitle = loveTitleView;
        // Each group follows the same steps: the title comes from a helper and is put by hand
        // because the progress bar is then made with new. The bar is put by hand because the
        // percentage text is made with new. The percentage text is not put by hand but passed to
        // the helper for the next title.
        map.put(R.id.love_title, loveTitleView);
        RVProgressBar loveBar = new RVProgressBar(remoteContext, R.id.love_progress_bar);
        loveProgressBar = loveBar;
        map.put(R.id.love_progress_bar, loveBar);
        RVTextView lovePerView = new RVTextView(remoteContext, R.id.love_per_tv);
        lovePerTv = lovePerView;
        // The work group hangs off lovePerView, so the four groups form one unbroken chain in the
        // order love, work, money, health.
        RVTextView workTitleView = ViewMapper.putTextViewByView(map, R.id.love_per_tv, lovePerView, remoteContext, R.id.work_title);
        workTitle = workTitleView;
        map.put(R.id.work_title, workTitleView);
        RVProgressBar workBar = new RVProgressBar(remoteContext, R.id.work_progress_bar);
        workProgressBar = workBar;
        map.put(R.id.work_progress_bar, workBar);
        RVTextView workPerView = new RVTextView(remoteContext, R.id.work_per_tv);
        workPerTv = workPerView;
        RVTextView moneyTitleView = ViewMapper.putTextViewByView(map, R.id.work_per_tv, workPerView, remoteContext, R.id.money_title);
        moneyTitle = moneyTitleView;
        map.put(R.id.money_title, moneyTitleView);
        RVProgressBar moneyBar = new RVProgressBar(remoteContext, R.id.money_progress_bar);
        moneyProgressBar = moneyBar;
        map.put(R.id.money_progress_bar, moneyBar);
        RVTextView moneyPerView = new RVTextView(remoteContext, R.id.money_per_tv);
        moneyPerTv = moneyPerView;
        RVTextView healthTitleView = ViewMapper.putTextViewByView(map, R.id.money_per_tv, moneyPerView, remoteContext, R.id.health_title);
        healthTitle = healthTitleView;
        map.put(R.id.health_title, healthTitleView);
        RVProgressBar healthBar = new RVProgressBar(remoteContext, R.id.health_progress_bar);
        healthProgressBar = healthBar;
        map.put(R.id.health_progress_bar, healthBar);
        RVTextView healthPerView = new RVTextView(remoteContext, R.id.health_per_tv);
        healthPerTv = healthPerView;
        // After healthPerView the chain runs straight into the overall-percentage text with no
        // enclosing linear layout, so all_per_tv is chained from a text view, not a layout.
        RVTextView allPerView = ViewMapper.putTextViewByView(map, R.id.health_per_tv, healthPerView, remoteContext, R.id.all_per_tv);
        allPerTv = allPerView;
        RVTextView allPerTitleView = ViewMapper.putTextViewByView(map, R.id.all_per_tv, allPerView, remoteContext, R.id.all_per_title);
        allPerTitle = allPerTitleView;
        RVTextView friendView = ViewMapper.putTextViewByView(map, R.id.all_per_title, allPerTitleView, remoteContext, R.id.friend_tv);
        friendTv = friendView;
        RVTextView friendTitleView = ViewMapper.putTextViewByView(map, R.id.friend_tv, friendView, remoteContext, R.id.friend_title);
        friendTitle = friendTitleView;
        // The lucky color and lucky number texts pair a value text with its title, each chained
        // from the one before, value first, then title.
        RVTextView luckyColorView = ViewMapper.putTextViewByView(map, R.id.friend_title, friendTitleView, remoteContext, R.id.lucky_color_tv);
        luckyColorTv = luckyColorView;
        RVTextView luckyColorTitleView = ViewMapper.putTextViewByView(map, R.id.lucky_color_tv, luckyColorView, remoteContext, R.id.lucky_color_title);
        luckyColorTitle = luckyColorTitleView;
        RVTextView luckyNumView = ViewMapper.putTextViewByView(map, R.id.lucky_color_title, luckyColorTitleView, remoteContext, R.id.lucky_num_tv);
        luckyNumTv = luckyNumView;
        RVTextView luckyNumTitleView = ViewMapper.putTextViewByView(map, R.id.lucky_num_tv, luckyNumView, remoteContext, R.id.lucky_num_title);
        luckyNumTitle = luckyNumTitleView;
        // The summary text comes straight after luckyNumTitleView, with no summary_layout in
        // between.
        RVTextView summaryTextView = ViewMapper.putTextViewByView(map, R.id.lucky_num_title, luckyNumTitleView, remoteContext, R.id.summary_tv);
        summaryTv = summaryTextView;
        // The frame helper that takes a text view is used because the summary text is the
        // preceding view.
        RVFrameLayout statusView = ViewMapper.putFrameLayoutByText(map, R.id.summary_tv, summaryTextView, remoteContext, R.id.status_layout);
        statusLayout = statusView;
        // The top frame is the last view made; it is put by hand on the next line because nothing
        // follows it.
        RVFrameLayout topLayout = DialogActionHandler.putFrameLayout(map, R.id.status_layout, statusView, remoteContext, R.id.wgt_top_layout);
        wgtTopLayout = topLayout;
        map.put(R.id.wgt_top_layout, topLayout);
    }

    @Override
    public final RemoteContext getContext() {
        return this.context;
    }
}
