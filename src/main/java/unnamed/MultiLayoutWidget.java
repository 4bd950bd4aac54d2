/*
 * Builds remote-view wrappers for four arrangements, chosen by layoutType. Value 1 holds
 * R.id.head_img, R.id.content_tv and the up and down buttons. Value 2 holds the R.id.quick_list
 * grid and a refresh button. Value 3 holds R.id.calendar_layout with a bottom info line. Any other
 * value, 0 included, holds an analog clock and the R.id.hm_tc text clock. parentLayout,
 * wgtViewLayout, squareImg and bgLayout have concrete types, while primaryView through
 * quaternaryView are IRVView because each branch stores a different view class in them. Each
 * branch chains ViewMapper calls, passing the previous view and its id with the next id, then
 * creates the rest directly and keys them by id in a local map.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVAnalogClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVButton;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVGridView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageButton;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class MultiLayoutWidget
        implements
        ContextHolder
    {

    public MultiLayoutWidget( final RemoteContext context, final int layoutType )
        {
        this.layoutType = layoutType;

        // Every final field must be assigned exactly once in each branch, including the default,
        // or the class does not compile. A new field or case therefore touches all four branches.
        switch ( layoutType )
            {
            default ->
                {
                final var hashMap = new HashMap<Integer, IRVView>();

                parentLayout = new RVRelativeLayout( context, R.id.parent_layout );
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout( hashMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout );
                squareImg = ViewMapper.registerImageView( hashMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square );
                bgLayout = ViewMapper.putFrameLayoutByView( hashMap, R.id.square, squareImg, context, R.id.bg_layout );
                // The analog clock frame is chained under bgLayout, so bgLayout must exist before
                // this call.
                primaryView = ViewMapper.putFrameLayoutByView( hashMap, R.id.bg_layout, bgLayout, context, R.id.analog_clock_layout );
                hashMap.put( R.id.analog_clock_layout, (RVFrameLayout) primaryView );

                secondaryView = new RVAnalogClock( context, R.id.analog_clock );
                hashMap.put( R.id.analog_clock, (RVAnalogClock) secondaryView );

                tertiaryView = new RVTextClock( context, R.id.hm_tc );
                hashMap.put( R.id.hm_tc, (RVTextClock) tertiaryView );

                quaternaryView = new RVFrameLayout( context, R.id.wgt_top_layout );
                hashMap.put( R.id.wgt_top_layout, (RVFrameLayout) quaternaryView );

                this.context = context;
                }

            case 1 ->
                {
                final var hashMap = new HashMap<Integer, IRVView>();

                parentLayout = new RVRelativeLayout( context, R.id.parent_layout );
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout( hashMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout );
                squareImg = ViewMapper.registerImageView( hashMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.chip_bg_img );
                // In this branch squareImg is the image for R.id.chip_bg_img, and the chain stops
                // there instead of continuing to a background frame.
                hashMap.put( R.id.chip_bg_img, squareImg );

                // Three image buttons fill primaryView, secondaryView and tertiaryView, while
                // quaternaryView receives the content text view.
                primaryView = new RVImageButton( context, R.id.head_img );
                hashMap.put( R.id.head_img, (RVImageButton) primaryView );

                quaternaryView = new RVTextView( context, R.id.content_tv );
                hashMap.put( R.id.content_tv, (RVTextView) quaternaryView );

                secondaryView = new RVImageButton( context, R.id.up_btn );
                hashMap.put( R.id.up_btn, (RVImageButton) secondaryView );

                tertiaryView = new RVImageButton( context, R.id.down_btn );
                hashMap.put( R.id.down_btn, (RVImageButton) tertiaryView );

                // Here bgLayout is the top frame R.id.wgt_top_layout, not a background frame built
                // from squareImg as in the other branches.
                bgLayout = new RVFrameLayout( context, R.id.wgt_top_layout );
                hashMap.put( R.id.wgt_top_layout, bgLayout );

                this.context = context;
                }

            case 2 ->
                {
                final var hashMap = new HashMap<Integer, IRVView>();

                parentLayout = new RVRelativeLayout( context, R.id.parent_layout );
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout( hashMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout );
                squareImg = ViewMapper.registerImageView( hashMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square );
                bgLayout = ViewMapper.putFrameLayoutByView( hashMap, R.id.square, squareImg, context, R.id.bg_layout );
                primaryView = ViewMapper.putFrameLayoutByView( hashMap, R.id.bg_layout, bgLayout, context, R.id.quick_icon_layout );
                hashMap.put( R.id.quick_icon_layout, (RVFrameLayout) primaryView );

                // secondaryView holds a grid view here; no other branch creates one.
                secondaryView = new RVGridView( context, R.id.quick_list );
                hashMap.put( R.id.quick_list, (RVGridView) secondaryView );

                tertiaryView = new RVButton( context, R.id.refresh_btn );
                hashMap.put( R.id.refresh_btn, (RVButton) tertiaryView );

                quaternaryView = new RVFrameLayout( context, R.id.wgt_top_layout );
                hashMap.put( R.id.wgt_top_layout, (RVFrameLayout) quaternaryView );

                this.context = context;
                }

            case 3 ->
                {
                final var hashMap = new HashMap<Integer, IRVView>();

                parentLayout = new RVRelativeLayout( context, R.id.parent_layout );
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout( hashMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout );
                squareImg = ViewMapper.registerImageView( hashMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square );
                bgLayout = ViewMapper.putFrameLayoutByView( hashMap, R.id.square, squareImg, context, R.id.bg_layout );
                // In this branch quaternaryView is filled by the chain and holds the linear layout
                // for R.id.calendar_layout.
                quaternaryView = ViewMapper.putLinearLayout( hashMap, R.id.bg_layout, bgLayout, context, R.id.calendar_layout );
                hashMap.put( R.id.calendar_layout, (RVLinearLayout) quaternaryView );

                // The bottom layout is stored only in secondaryView. It is built first so it can
                // be the parent argument for the info text view, which in turn is the parent for
                // the top frame stored in primaryView.
                secondaryView = new RVLinearLayout( context, R.id.bottom_layout );
                tertiaryView = ViewMapper.putTextViewByView( hashMap, R.id.bottom_layout, (RVLinearLayout) secondaryView, context, R.id.cur_info_tv );
                primaryView = ViewMapper.putFrameLayoutByView( hashMap, R.id.cur_info_tv, (RVTextView) tertiaryView, context, R.id.wgt_top_layout );
                hashMap.put( R.id.wgt_top_layout, (RVFrameLayout) primaryView );

                this.context = context;
                }

            }
        }

    @Override
    public RemoteContext getContext()
        {
        // Every arm returns the same field, so the result does not depend on layoutType.
        return switch ( layoutType )
                {
                case 0 -> context;

                case 1 -> context;

                case 2 -> context;
                default -> context;
                };
        }

    public final int layoutType;

    public final RemoteContext context;

    public final RVRelativeLayout parentLayout;

    public final RVRelativeLayout wgtViewLayout;

    public final RVImageView squareImg;

    public final RVFrameLayout bgLayout;

    /**
     * Holds the top frame in the default branch and in layout 2, the content text view in layout
     * 1, and the calendar layout in layout 3.
     */
    public final IRVView quaternaryView;

    /**
     * Holds the analog clock frame by default, the head image button in layout 1, the quick icon
     * frame in layout 2, and the top frame in layout 3.
     */
    public final IRVView primaryView;

    /**
     * Holds the analog clock by default, the up button in layout 1, the grid in layout 2, and the
     * bottom linear layout in layout 3.
     */
    public final IRVView secondaryView;

    /**
     * Holds the R.id.hm_tc text clock by default, the down button in layout 1, the refresh button
     * in layout 2, and the info text view in layout 3.
     */
    public final IRVView tertiaryView;

    }
