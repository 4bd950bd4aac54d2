/*
 * Builds one remote-view wrapper per resource id of a clock layout and exposes each through a
 * public final field. The constructor walks the ids from the parent layout down to the top frame.
 * The first views come from ViewMapper calls that each receive the previously built view and its
 * id along with the next id. The remaining views are constructed directly and put into an id-keyed
 * map. getContext returns the same context the constructor was given.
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

public final class ClockWidget
        implements
        ContextHolder
    {

    public ClockWidget( final RemoteContext context )
        {
        // Map from layout resource id to its wrapper; it exists only for the duration of the
        // constructor.
        final var hashMap = new HashMap<Integer, IRVView>();

        parentLayout = new RVRelativeLayout( context, R.id.parent_layout );
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout( hashMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout );
        clockBgImg = ViewMapper.registerImageView( hashMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.clock_bg_img );
        weekBg = ViewMapper.registerImageView( hashMap, R.id.clock_bg_img, clockBgImg, context, R.id.week_bg );
        weekWrap = ViewMapper.putLinearLayout( hashMap, R.id.week_bg, weekBg, context, R.id.week_wrap );
        // The ViewMapper chain ends here. The next line puts monthEn into the map under its own
        // id, and the views after it are created directly rather than through ViewMapper.
        monthEn = ViewMapper.putTextViewByView( hashMap, R.id.week_wrap, weekWrap, context, R.id.month_en );
        hashMap.put( R.id.month_en, monthEn );

        // RVTextClock instances are stored in fields of their own type here, but the same class is
        // assignable wherever an RVTextView is expected.
        dayOfMonth = new RVTextClock( context, R.id.day_of_month );
        hashMap.put( R.id.day_of_month, dayOfMonth );

        timeWrap = new RVLinearLayout( context, R.id.time_wrap );
        hashMap.put( R.id.time_wrap, timeWrap );

        hour = new RVTextClock( context, R.id.hour );
        hashMap.put( R.id.hour, hour );

        // splitPointTop is built first so that it and its id can be passed as the parent argument
        // when the bottom split point is created.
        splitPointTop = new RVImageView( context, R.id.split_point_top );
        splitPointBottom = ViewMapper.registerImageView( hashMap, R.id.split_point_top, splitPointTop, context, R.id.split_point_bottom );
        hashMap.put( R.id.split_point_bottom, splitPointBottom );

        minute = new RVTextClock( context, R.id.minute );
        hashMap.put( R.id.minute, minute );

        wgtTopLayout = new RVFrameLayout( context, R.id.wgt_top_layout );
        hashMap.put( R.id.wgt_top_layout, wgtTopLayout );

        this.context = context;
        }

    @Override
    public RemoteContext getContext()
        {
        return context;
        }

    /**
     * The same instance that every wrapper in the constructor was built with.
     */
    public final RemoteContext context;

    public final RVRelativeLayout parentLayout;

    public final RVRelativeLayout wgtViewLayout;

    public final RVImageView clockBgImg;

    public final RVImageView weekBg;

    public final RVLinearLayout weekWrap;

    public final RVTextView monthEn;

    public final RVTextClock dayOfMonth;

    public final RVLinearLayout timeWrap;

    public final RVTextClock hour;

    public final RVImageView splitPointTop;

    public final RVImageView splitPointBottom;

    public final RVTextClock minute;

    public final RVFrameLayout wgtTopLayout;

    }
