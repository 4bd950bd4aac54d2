/*
 * Builds a calendar widget as a set of RV view objects, each bound to an R.id value and to one
 * shared RemoteContext. The int argument picks one of two layouts. Kind 1 adds yi and ji rows,
 * each made of one image and three text views. Any other kind adds up to three titled items with
 * point images. In both layouts views are created in layout order, each ViewMapper call taking the
 * view built just before it, and the results are kept in final fields; getContext hands back the
 * shared context.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CalendarWidget implements ContextHolder {
    public final RemoteContext context;
    public final RVRelativeLayout rootLayout;
    public final RVRelativeLayout viewLayout;
    public final RVImageView squareView;
    public final RVFrameLayout bgLayout;
    /**
     * Holds the relative layout found under R.id.date_layout when kind is 1 and under
     * R.id.click_layout for every other kind.
     */
    public final RVRelativeLayout dateLayout;
    public final RVTextClock dayOfMonthClock;
    public final RVTextView monthView;
    /**
     * Declared as RVTextView, yet the default branch stores an RVTextClock here, which compiles
     * only because RVTextClock is a subtype of RVTextView.
     */
    public final RVTextView weekView;
    public final RVFrameLayout containerLayout;
    public final RVFrameLayout topLayout;
    /**
     * Layout variant: 1 selects the first branch and any other value, 0 included, selects the
     * default branch; getContext does not depend on it.
     */
    public final int kind;

    /**
     * Every field except kind is final and is assigned inside the switch, so each branch must
     * assign all eleven before its return. A new field has to be set in both branches or the class
     * will not compile.
     */
    public CalendarWidget(RemoteContext context, int i) {
        this.kind = i;
        switch (i) {
            case 1: {
                // Each ViewMapper call is given this local map, the id and view built just before,
                // the context and the next id, and its result becomes the next link, so the order
                // of these calls follows the chain parent_layout, wgt_view_layout, square,
                // bg_layout, date_layout.
                HashMap map = new HashMap<>();
                this.context = context;
                this.rootLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.viewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, this.rootLayout, context, R.id.wgt_view_layout);
                this.squareView = ViewMapper.registerImageView(map, R.id.wgt_view_layout, this.viewLayout, context, R.id.square);
                this.bgLayout = ViewMapper.putFrameLayoutByView(map, R.id.square, this.squareView, context, R.id.bg_layout);
                this.dateLayout = ViewMapper.putRelativeLayoutByFrame(map, R.id.bg_layout, this.bgLayout, context, R.id.date_layout);
                // The date layout is the last link of this chain, so it is put into the map
                // directly; day_of_month and month then start with plain constructors.
                map.put(R.id.date_layout, this.dateLayout);
                this.dayOfMonthClock = new RVTextClock(context, R.id.day_of_month);
                map.put(R.id.day_of_month, this.dayOfMonthClock);
                this.monthView = new RVTextView(context, R.id.month);
                // In this branch week comes from a helper chained after month as a text view,
                // whereas the default branch creates it as a text clock.
                this.weekView = ViewMapper.putTextViewByView(map, R.id.month, this.monthView, context, R.id.week);
                this.containerLayout = ViewMapper.putAndCreateFrameLayout(map, R.id.week, this.weekView, context, R.id.container);
                map.put(R.id.container, this.containerLayout);
                // Second map for the list rows: each of three yi rows and three ji rows is one
                // image followed by three text views, for example yi_img1 then yi_tv1, yi_tv2,
                // yi_tv3.
                HashMap map2 = new HashMap<>();
                map2.put(R.id.parent_layout, new RVLinearLayout(context, R.id.parent_layout));
                RVImageView yiImage1 = new RVImageView(context, R.id.yi_img1);
                RVTextView yiText1 = ViewMapper.registerImageTextView(R.id.yi_img1, map2, yiImage1, context, R.id.yi_tv1);
                RVTextView yiText2 = ViewMapper.putTextViewAt(R.id.yi_tv1, map2, yiText1, context, R.id.yi_tv2);
                // The third text view ends its row's chain, so it is put into map2 directly before
                // the next row's image starts a new chain.
                map2.put(R.id.yi_tv3, ViewMapper.putTextViewAt(R.id.yi_tv2, map2, yiText2, context, R.id.yi_tv3));
                RVImageView yiImage2 = new RVImageView(context, R.id.yi_img2);
                RVTextView yiText4 = ViewMapper.registerImageTextView(R.id.yi_img2, map2, yiImage2, context, R.id.yi_tv4);
                RVTextView yiText5 = ViewMapper.putTextViewAt(R.id.yi_tv4, map2, yiText4, context, R.id.yi_tv5);
                map2.put(R.id.yi_tv6, ViewMapper.putTextViewAt(R.id.yi_tv5, map2, yiText5, context, R.id.yi_tv6));
                RVImageView yiImage3 = new RVImageView(context, R.id.yi_img3);
                RVTextView yiText7 = ViewMapper.registerImageTextView(R.id.yi_img3, map2, yiImage3, context, R.id.yi_tv7);
                RVTextView yiText8 = ViewMapper.putTextViewAt(R.id.yi_tv7, map2, yiText7, context, R.id.yi_tv8);
                map2.put(R.id.yi_tv9, ViewMapper.putTextViewAt(R.id.yi_tv8, map2, yiText8, context, R.id.yi_tv9));
                RVImageView jiImage1 = new RVImageView(context, R.id.ji_img1);
                RVTextView jiText1 = ViewMapper.registerImageTextView(R.id.ji_img1, map2, jiImage1, context, R.id.ji_tv1);
                RVTextView jiText2 = ViewMapper.putTextViewAt(R.id.ji_tv1, map2, jiText1, context, R.id.ji_tv2);
                map2.put(R.id.ji_tv3, ViewMapper.putTextViewAt(R.id.ji_tv2, map2, jiText2, context, R.id.ji_tv3));
                RVImageView jiImage2 = new RVImageView(context, R.id.ji_img2);
                RVTextView jiText4 = ViewMapper.registerImageTextView(R.id.ji_img2, map2, jiImage2, context, R.id.ji_tv4);
                RVTextView jiText5 = ViewMapper.putTextViewAt(R.id.ji_tv4, map2, jiText4, context, R.id.ji_tv5);
                map2.put(R.id.ji_tv6, ViewMapper.putTextViewAt(R.id.ji_tv5, map2, jiText5, context, R.id.ji_tv6));
                RVImageView jiImage3 = new RVImageView(context, R.id.ji_img3);
                RVTextView jiText7 = ViewMapper.registerImageTextView(R.id.ji_img3, map2, jiImage3, context, R.id.ji_tv7);
                RVTextView jiText8 = ViewMapper.putTextViewAt(R.id.ji_tv7, map2, jiText7, context, R.id.ji_tv8);
                map2.put(R.id.ji_tv9, ViewMapper.putTextViewAt(R.id.ji_tv8, map2, jiText8, context, R.id.ji_tv9));
                new RVLinearLayout(context, R.id.item);
                // topLayout is created on its own and goes into the first map, not into map2.
                this.topLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
                map.put(R.id.wgt_top_layout, this.topLayout);
                return;
            }
            // Runs for every kind except 1. It keeps the same outer chain up to bg_layout but
            // looks up click_layout for the date layout and builds month, week and container with
            // plain constructors.
            default: {
                HashMap map = new HashMap<>();
                this.context = context;
                this.rootLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.viewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, this.rootLayout, context, R.id.wgt_view_layout);
                this.squareView = ViewMapper.registerImageView(map, R.id.wgt_view_layout, this.viewLayout, context, R.id.square);
                this.bgLayout = ViewMapper.putFrameLayoutByView(map, R.id.square, this.squareView, context, R.id.bg_layout);
                this.dateLayout = ViewMapper.putRelativeLayoutByFrame(map, R.id.bg_layout, this.bgLayout, context, R.id.click_layout);
                map.put(R.id.click_layout, this.dateLayout);
                this.dayOfMonthClock = new RVTextClock(context, R.id.day_of_month);
                map.put(R.id.day_of_month, this.dayOfMonthClock);
                this.monthView = new RVTextView(context, R.id.month);
                map.put(R.id.month, this.monthView);
                this.weekView = new RVTextClock(context, R.id.week);
                map.put(R.id.week, this.weekView);
                this.containerLayout = new RVFrameLayout(context, R.id.container);
                map.put(R.id.container, this.containerLayout);
                // Item rows for this layout: the first two items have a title, point wrap, point
                // image and time. The third has no time, and its wrap id carries no digit
                // (item_point_wrap).
                HashMap map3 = new HashMap<>();
                map3.put(R.id.parent_layout, new RVLinearLayout(context, R.id.parent_layout));
                RVTextView itemTitle1 = new RVTextView(context, R.id.item_title1);
                map3.put(R.id.item_title1, itemTitle1);
                RVRelativeLayout pointWrap1 = new RVRelativeLayout(context, R.id.item_point_wrap1);
                RVImageView point1 = ViewMapper.putAndCreateImageView(R.id.item_point_wrap1, map3, pointWrap1, context, R.id.item_point1);
                RVTextView time1 = ViewMapper.registerImageTextView(R.id.item_point1, map3, point1, context, R.id.item_time1);
                // Title 2 is chained after time 1, so the first two items form one continuous
                // chain rather than two separate ones.
                RVTextView itemTitle2 = ViewMapper.putTextViewAt(R.id.item_time1, map3, time1, context, R.id.item_title2);
                map3.put(R.id.item_title2, itemTitle2);
                RVRelativeLayout pointWrap2 = new RVRelativeLayout(context, R.id.item_point_wrap2);
                RVImageView point2 = ViewMapper.putAndCreateImageView(R.id.item_point_wrap2, map3, pointWrap2, context, R.id.item_point2);
                RVTextView time2 = ViewMapper.registerImageTextView(R.id.item_point2, map3, point2, context, R.id.item_time2);
                RVTextView itemTitle3 = ViewMapper.putTextViewAt(R.id.item_time2, map3, time2, context, R.id.item_title3);
                map3.put(R.id.item_title3, itemTitle3);
                RVRelativeLayout pointWrap3 = new RVRelativeLayout(context, R.id.item_point_wrap);
                RVImageView point3 = ViewMapper.putAndCreateImageView(R.id.item_point_wrap, map3, pointWrap3, context, R.id.item_point3);
                // point3 ends the item chain, so it is added to map3 directly.
                map3.put(R.id.item_point3, point3);
                new RVLinearLayout(context, R.id.item1);
                this.topLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
                map.put(R.id.wgt_top_layout, this.topLayout);
                return;
            }
        }
    }

    @Override
    public final RemoteContext getContext() {
        // Both cases return the same context, so the result is identical for any kind.
        switch (this.kind) {
            case 0:
                return this.context;
            default:
                return this.context;
        }
    }
}
