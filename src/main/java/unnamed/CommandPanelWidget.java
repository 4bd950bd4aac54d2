/*
 * Builds a typed wrapper for every view id of one widget layout and keeps each as a public final
 * field, so other code can address a view through its field rather than a bare R.id value. The
 * constructor creates the wrappers in one fixed sequence. A few are constructed directly. Every
 * other one comes from a ViewMapper, DialogClickRouter or DialogActionHandler helper, which
 * receives the local map, the id and wrapper made just before it, the shared RemoteContext and the
 * id of the next view. Because each call reads the wrapper assigned on the line above, the lines
 * cannot be reordered.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CommandPanelWidget implements ContextHolder {

    /**
     * The same RemoteContext is handed to every wrapper constructor and helper call below, and
     * getContext returns it to code that sees this class only as a ContextHolder.
     */
    public final RemoteContext context;
    @Override
    public RemoteContext getContext() { return context; }

    public final RVRelativeLayout parentLayout; // parent_layout
    public final RVRelativeLayout wgtViewLayout; // wgt_view_layout
    public final RVImageView square; // square
    public final RVFrameLayout bgLayout; // bg_layout
    public final RVFrameLayout actionLayout; // action_layout
    public final RVImageView actionBgLayout; // action_bg_layout
    public final RVTextView cmd1NameTv; // cmd_1_name_tv
    public final RVTextView cmd1Symbol1Tv; // cmd_1_symbol_1_tv
    public final RVTextView cmd1Symbol2Tv; // cmd_1_symbol_2_tv
    public final RVTextView cmd1CmdTv; // cmd_1_cmd_tv
    public final RVTextView cmd2Tv; // cmd_2_tv
    public final RVTextView cmd3Tv; // cmd_3_tv
    public final RVTextClock cmd4Tv; // cmd_4_tv
    public final RVTextView cmd5Tv; // cmd_5_tv
    public final RVTextView cmd6NameTv; // cmd_6_name_tv
    public final RVTextView cmd6Symbol1Tv; // cmd_6_symbol_1_tv
    public final RVTextView cmd6Symbol2Tv; // cmd_6_symbol_2_tv
    public final RVFrameLayout cmdCursorLayout; // cmd_cursor_layout
    public final RVFrameLayout wgtTopLayout; // wgt_top_layout

    public CommandPanelWidget(RemoteContext context) {
        // No field keeps this map; entries keyed by R.id values reach it through the helper calls
        // and the explicit puts below.
        HashMap parsed = new HashMap<>();
        this.context = context;

        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(parsed, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        // Helpers from three classes are mixed in one chain, but all take (map, previous id,
        // previous wrapper, context, next id) and return the next wrapper, so swapping the helper
        // on one line does not change its neighbours' arguments.
        square = DialogClickRouter.registerImageView(parsed, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
        bgLayout = ViewMapper.putFrameLayoutByView(parsed, R.id.square, square, context, R.id.bg_layout);
        actionLayout = DialogActionHandler.putFrameLayout(parsed, R.id.bg_layout, bgLayout, context, R.id.action_layout);
        actionBgLayout = ViewMapper.putAndCreateImageView(parsed, R.id.action_layout, actionLayout, context, R.id.action_bg_layout);
        cmd1NameTv = ViewMapper.putAndCreateTextView(parsed, R.id.action_bg_layout, actionBgLayout, context, R.id.cmd_1_name_tv);
        cmd1Symbol1Tv = ViewMapper.putTextViewByView(parsed, R.id.cmd_1_name_tv, cmd1NameTv, context, R.id.cmd_1_symbol_1_tv);
        cmd1Symbol2Tv = ViewMapper.putTextViewByView(parsed, R.id.cmd_1_symbol_1_tv, cmd1Symbol1Tv, context, R.id.cmd_1_symbol_2_tv);
        cmd1CmdTv = ViewMapper.putTextViewByView(parsed, R.id.cmd_1_symbol_2_tv, cmd1Symbol2Tv, context, R.id.cmd_1_cmd_tv);
        cmd2Tv = ViewMapper.putTextViewByView(parsed, R.id.cmd_1_cmd_tv, cmd1CmdTv, context, R.id.cmd_2_tv);
        cmd3Tv = ViewMapper.putTextViewByView(parsed, R.id.cmd_2_tv, cmd2Tv, context, R.id.cmd_3_tv);
        // The first chain stops at cmd_3_tv: no later call takes cmd3Tv as its previous wrapper,
        // so it is put into the map here under its own id.
        parsed.put(R.id.cmd_3_tv, cmd3Tv);

        // cmd_4_tv is an RVTextClock built from just the context and its id and put into the map
        // at once, since it feeds no following helper call.
        cmd4Tv = new RVTextClock(context, R.id.cmd_4_tv);
        parsed.put(R.id.cmd_4_tv, cmd4Tv);

        // cmd5Tv starts a second chain; unlike cmd4Tv it is not put here but handed to the next
        // call together with R.id.cmd_5_tv.
        cmd5Tv = new RVTextView(context, R.id.cmd_5_tv);
        cmd6NameTv = ViewMapper.putTextViewByView(parsed, R.id.cmd_5_tv, cmd5Tv, context, R.id.cmd_6_name_tv);
        cmd6Symbol1Tv = ViewMapper.putTextViewByView(parsed, R.id.cmd_6_name_tv, cmd6NameTv, context, R.id.cmd_6_symbol_1_tv);
        cmd6Symbol2Tv = ViewMapper.putTextViewByView(parsed, R.id.cmd_6_symbol_1_tv, cmd6Symbol1Tv, context, R.id.cmd_6_symbol_2_tv);
        cmdCursorLayout = ViewMapper.putAndCreateFrameLayout(parsed, R.id.cmd_6_symbol_2_tv, cmd6Symbol2Tv, context, R.id.cmd_cursor_layout);
        wgtTopLayout = DialogActionHandler.putFrameLayout(parsed, R.id.cmd_cursor_layout, cmdCursorLayout, context, R.id.wgt_top_layout);
        // wgt_top_layout closes the second chain, so it is added to the map directly, like cmd3Tv
        // and cmd4Tv above.
        parsed.put(R.id.wgt_top_layout, wgtTopLayout);

    }
}
