/*
 * Builds remote-view wrappers in two arrangements chosen by layoutType. Value 1 runs a single
 * ViewMapper chain from the parent layout through the square image, background frame, network
 * layout, title, number, unit, up/down info, progress layout and progress image to the top frame.
 * Any other value, 0 included, reuses the ids of a week and time clock layout and creates several
 * views directly. In that default branch most fields hold views unrelated to their names. Each
 * step of a chain receives the view built just before it and that view's id.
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

public final class NetSpeedWidget
        implements
        ContextHolder
    {

    public NetSpeedWidget( final RemoteContext context, final int layoutType )
        {
        this.layoutType = layoutType;

        // Java requires every final field to be assigned once in each branch, so both branches
        // assign all thirteen fields.
        switch ( layoutType )
            {
            default ->
                {
                final var hashMap = new HashMap<Integer, IRVView>();

                parentLayout = new RVRelativeLayout( context, R.id.parent_layout );
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout( hashMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout );
                squareImg = ViewMapper.registerImageView( hashMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.clock_bg_img );
                titleFlagImg = ViewMapper.registerImageView( hashMap, R.id.clock_bg_img, squareImg, context, R.id.week_bg );
                networkLayout = ViewMapper.putLinearLayout( hashMap, R.id.week_bg, titleFlagImg, context, R.id.week_wrap );
                hashMap.put( R.id.week_wrap, networkLayout );

                // In this branch the fields keep their names but hold views for other ids.
                // netNumTv is the text clock for R.id.week, netNumUnitTv the one for R.id.hour,
                // and wgtTopView the one for R.id.minute.
                netNumTv = new RVTextClock( context, R.id.week );
                hashMap.put( R.id.week, netNumTv );

                // titleTv is the R.id.week_en text view, created first so it can be the parent
                // argument for the time wrap layout stored in upDownInfoLayout.
                titleTv = new RVTextView( context, R.id.week_en );
                upDownInfoLayout = ViewMapper.putLinearLayout( hashMap, R.id.week_en, titleTv, context, R.id.time_wrap );
                hashMap.put( R.id.time_wrap, upDownInfoLayout );

                netNumUnitTv = new RVTextClock( context, R.id.hour );
                hashMap.put( R.id.hour, netNumUnitTv );

                // progressImg holds the R.id.split_point_top image and serves as the parent
                // argument for R.id.split_point_bottom, whose view lands in netNumView.
                progressImg = new RVImageView( context, R.id.split_point_top );
                netNumView = ViewMapper.registerImageView( hashMap, R.id.split_point_top, progressImg, context, R.id.split_point_bottom );
                hashMap.put( R.id.split_point_bottom, (RVImageView) netNumView );

                wgtTopView = new RVTextClock( context, R.id.minute );
                hashMap.put( R.id.minute, (RVTextClock) wgtTopView );

                wgtTopLayout = new RVFrameLayout( context, R.id.wgt_top_layout );
                hashMap.put( R.id.wgt_top_layout, wgtTopLayout );

                this.context = context;
                }

            case 1 ->
                {
                final var hashMap = new HashMap<Integer, IRVView>();

                parentLayout = new RVRelativeLayout( context, R.id.parent_layout );
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout( hashMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout );
                squareImg = ViewMapper.registerImageView( hashMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square );
                // Here wgtTopLayout is the background frame R.id.bg_layout; the frame for
                // R.id.wgt_top_layout ends up in wgtTopView at the end of the chain.
                wgtTopLayout = ViewMapper.putFrameLayoutByView( hashMap, R.id.square, squareImg, context, R.id.bg_layout );
                networkLayout = ViewMapper.putLinearLayout( hashMap, R.id.bg_layout, wgtTopLayout, context, R.id.network_layout );
                titleFlagImg = ViewMapper.registerImageView( hashMap, R.id.network_layout, networkLayout, context, R.id.title_flag_img );
                titleTv = ViewMapper.putTextViewByView( hashMap, R.id.title_flag_img, titleFlagImg, context, R.id.title_tv );
                // From here the field names run one id behind. netNumView holds R.id.net_num_tv,
                // netNumTv holds R.id.net_num_unit_tv, netNumUnitTv holds R.id.up_down_info_tv,
                // and upDownInfoLayout holds R.id.progress_layout.
                netNumView = ViewMapper.putTextViewByView( hashMap, R.id.title_tv, titleTv, context, R.id.net_num_tv );
                netNumTv = ViewMapper.putTextViewByView( hashMap, R.id.net_num_tv, (RVTextView) netNumView, context, R.id.net_num_unit_tv );
                netNumUnitTv = ViewMapper.putTextViewByView( hashMap, R.id.net_num_unit_tv, netNumTv, context, R.id.up_down_info_tv );
                upDownInfoLayout = ViewMapper.putLinearLayout( hashMap, R.id.up_down_info_tv, netNumUnitTv, context, R.id.progress_layout );
                progressImg = ViewMapper.registerImageView( hashMap, R.id.progress_layout, upDownInfoLayout, context, R.id.progress_img );
                wgtTopView = ViewMapper.putFrameLayoutByView( hashMap, R.id.progress_img, progressImg, context, R.id.wgt_top_layout );
                hashMap.put( R.id.wgt_top_layout, (RVFrameLayout) wgtTopView );

                this.context = context;
                }
            }
        }

    @Override
    public RemoteContext getContext()
        {
        // Both arms return the same field, so the result is the constructor's context for any
        // layoutType.
        return switch ( layoutType )
                {
                case 0 -> context;

                default -> context;
                };
        }

    public final int layoutType;

    public final RemoteContext context;

    public final RVRelativeLayout parentLayout;

    public final RVRelativeLayout wgtViewLayout;

    public final RVImageView titleFlagImg;

    public final RVTextView titleTv;

    public final RVTextView netNumTv;

    public final RVTextView netNumUnitTv;

    public final RVLinearLayout upDownInfoLayout;

    public final RVImageView progressImg;

    public final RVImageView squareImg;

    public final RVFrameLayout wgtTopLayout;

    public final RVLinearLayout networkLayout;

    /**
     * The R.id.split_point_bottom image in the default branch, and the R.id.net_num_tv text view
     * in layout 1.
     */
    public final IRVView netNumView;

    /**
     * The R.id.minute text clock in the default branch, and the R.id.wgt_top_layout frame in
     * layout 1.
     */
    public final IRVView wgtTopView;

    }
