/*
 * Builds the remote-view wrappers for an item layout in one of two arrangements, chosen by
 * layoutType. A value of 1 selects the arrangement rooted at R.id.zhihu_item_parent_layout; any
 * other value, 0 included, selects the one rooted at R.id.parent_layout. Both branches fill the
 * same public final fields, but the views behind a field differ. For example, numTv is a text
 * clock for R.id.clock_tv in one branch and a plain text view for R.id.num_tv in the other.
 * hotNumView and flagView are typed IRVView because their concrete class changes with the branch.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class ItemWidget
        implements
        ContextHolder
    {

    public ItemWidget( final RemoteContext context, final int layoutType )
        {
        // Stored before the switch so the chosen arrangement stays readable afterwards; getContext
        // switches on it too.
        this.layoutType = layoutType;

        // Java requires each final field to be assigned exactly once on every path, so adding a
        // field or a case means assigning every field in every branch.
        switch ( layoutType )
            {
            default ->
                {
                final var hashMap = new HashMap<Integer, IRVView>();

                parentLayout = new RVRelativeLayout( context, R.id.parent_layout );
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout( hashMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout );
                hashMap.put( R.id.wgt_view_layout, wgtViewLayout );

                // An RVTextClock is stored in an RVTextView field, so the clock class is
                // assignable to RVTextView.
                numTv = new RVTextClock( context, R.id.clock_tv );
                hashMap.put( R.id.clock_tv, numTv );

                titleTv = new RVTextClock( context, R.id.summary_tv );
                hashMap.put( R.id.summary_tv, titleTv );

                flagImg = new RVImageView( context, R.id.l_b_img );
                hotNumView = ViewMapper.registerImageView( hashMap, R.id.l_b_img, flagImg, context, R.id.r_t_img );
                // hotNumView holds the image view just returned, but its declared type is IRVView,
                // so it is cast back to RVImageView to serve as the parent argument.
                flagView = ViewMapper.putFrameLayoutByView( hashMap, R.id.r_t_img, (RVImageView) hotNumView, context, R.id.wgt_top_layout );
                hashMap.put( R.id.wgt_top_layout, (RVFrameLayout) flagView );

                this.context = context;
                }

            case 1 ->
                {
                final var hashMap = new HashMap<Integer, IRVView>();

                parentLayout = new RVRelativeLayout( context, R.id.zhihu_item_parent_layout );
                hashMap.put( R.id.zhihu_item_parent_layout, parentLayout );

                numTv = new RVTextView( context, R.id.num_tv );
                titleTv = ViewMapper.putTextViewByView( hashMap, R.id.num_tv, numTv, context, R.id.title_tv );
                hotNumView = ViewMapper.putTextViewByView( hashMap, R.id.title_tv, titleTv, context, R.id.hot_num_tv );
                // In this arrangement wgtViewLayout holds the view for R.id.flag_layout, chained
                // after the hot-number text view, rather than a layout directly under the parent.
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout( hashMap, R.id.hot_num_tv, (RVTextView) hotNumView, context, R.id.flag_layout );
                flagImg = ViewMapper.registerImageView( hashMap, R.id.flag_layout, wgtViewLayout, context, R.id.flag_img );
                flagView = ViewMapper.putTextViewByView( hashMap, R.id.flag_img, flagImg, context, R.id.flag_tv );
                hashMap.put( R.id.flag_tv, (RVTextView) flagView );

                this.context = context;
                }
            }
        }

    @Override
    public RemoteContext getContext()
        {
        // Both arms return the same field, so the result is the constructor's context whatever
        // layoutType holds.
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

    public final RVImageView flagImg;

    public final RVTextView numTv;

    public final RVTextView titleTv;

    public final IRVView hotNumView;

    public final IRVView flagView;

    }
