/*
 * Builds remote-view wrappers for an analog clock layout. A ViewMapper chain runs from the parent
 * layout through the square image, the background frame and four padding images, each call given
 * the previous view and its id along with the next id. After the chain, the analog clock, the
 * R.id.hm_tc text clock and the top frame are created directly. Every wrapper is kept in a public
 * final field and also keyed by id in a map local to the constructor. getContext returns the
 * constructor's context.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVAnalogClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;

import java.util.HashMap;

public final class PaddedAnalogClockWidget
        implements
        ContextHolder
    {

    public PaddedAnalogClockWidget( final RemoteContext context )
        {
        final var hashMap = new HashMap<Integer, IRVView>();

        parentLayout = new RVRelativeLayout( context, R.id.parent_layout );
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout( hashMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout );
        squareImg = ViewMapper.registerImageView( hashMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square );
        bgLayout = ViewMapper.putFrameLayoutByView( hashMap, R.id.square, squareImg, context, R.id.bg_layout );
        // The padding images are strictly ordered, since each is built with the one before it as
        // its parent argument, starting from bgLayout. Reordering these lines would pass a field
        // that is not yet assigned.
        imgPadding1 = ViewMapper.registerImageView( hashMap, R.id.bg_layout, bgLayout, context, R.id.img_padding_1 );
        imgPadding2 = ViewMapper.registerImageView( hashMap, R.id.img_padding_1, imgPadding1, context, R.id.img_padding_2 );
        imgPadding3 = ViewMapper.registerImageView( hashMap, R.id.img_padding_2, imgPadding2, context, R.id.img_padding_3 );
        imgPadding4 = ViewMapper.registerImageView( hashMap, R.id.img_padding_3, imgPadding3, context, R.id.img_padding_4 );
        hashMap.put( R.id.img_padding_4, imgPadding4 );

        // The clock and the views after it are not chained, so they have no parent argument and
        // can be created in any order.
        analogClock = new RVAnalogClock( context, R.id.analog_clock );
        hashMap.put( R.id.analog_clock, analogClock );

        hmTc = new RVTextClock( context, R.id.hm_tc );
        hashMap.put( R.id.hm_tc, hmTc );

        wgtTopLayout = new RVFrameLayout( context, R.id.wgt_top_layout );
        hashMap.put( R.id.wgt_top_layout, wgtTopLayout );

        this.context = context;
        }

    @Override
    public RemoteContext getContext()
        {
        return context;
        }

    public final RemoteContext context;

    public final RVRelativeLayout parentLayout;

    public final RVRelativeLayout wgtViewLayout;

    public final RVImageView squareImg;

    public final RVFrameLayout bgLayout;

    public final RVImageView imgPadding1;

    public final RVImageView imgPadding2;

    public final RVImageView imgPadding3;

    public final RVImageView imgPadding4;

    public final RVAnalogClock analogClock;

    public final RVTextClock hmTc;

    public final RVFrameLayout wgtTopLayout;

    }
