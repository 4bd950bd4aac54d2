package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverMoreWidgetAdapter;
import com.jalnezo.comm.widget.global.activity.MusicAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature;
import com.jalnezo.widget.check.in.activity.CheckInManagerActivity;
import com.jalnezo.widget.check.in.activity.CheckInManagerActivity$onCreate$adapter$1;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding;
import com.jalnezo.widget.interesting.feature.KaoGongTip10Feature;
import com.jalnezo.widget.interesting.feature.KaoGongTip2Feature;
import com.jalnezo.widget.interesting.feature.KaoGongTip3Feature;

/** Click listener that runs one of several handlers chosen by {@code kind}. */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Each kind fixes the runtime types of target and payload; a wrong pair fails only when
     * clicked.
     */
    public final int kind; public final Object target; public final Object payload;

    public ItemClickListener(int kind, Object target, Object payload) {
        this.kind = kind; this.target = target; this.payload = payload;
    }
    @Override
    public final void onClick(View view) {
        // Every handled case returns, and kinds outside 0 to 7 open the music app confirmation
        // default.
        switch (kind) {
        case 0: AbsCommLaunchFeature.onVolumeDownClick((AbsCommLaunchFeature) target, (AlertDialog) payload, (View) view); return;
        case 1: CheckInManagerActivity$onCreate$adapter$1.onDeleteClick((CheckInManagerActivity) target, (CheckInItem) payload, (View) view); return;
        case 2: CommAlertDialog.invokeSecondlyBtnClick2((CommAlertDialog) target, (CommAlertDialog.ButtonClickListener) payload, (View) view); return;
        case 3: DiscoverMoreWidgetAdapter.onBeanClick((DiscoverMoreWidgetAdapter) target, (DiscoverMoreWidgetAdapter.WidgetPreviewBean) payload, (View) view); return;
        case 4: GroupedAdapter.onGroupItemClick((GroupedAdapter) target, (RecyclerView.u517) payload, (View) view); return;
        case 5: KaoGongTip10Feature.toggleCheckBox((CheckBox) target, (KaoGongTip10Feature) payload, (View) view); return;
        case 6: KaoGongTip2Feature.toggleQuestionChecked((CheckBox) target, (KaoGongTip2Feature) payload, (View) view); return;
        case 7: KaoGongTip3Feature.onDeleteQuestion((KaoGongTip3Feature) target, (AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding) payload, (View) view); return;
        default: { MusicAppActivity.AppListAdapter adapter = (MusicAppActivity.AppListAdapter) target;
            MusicAppActivity.AppEntry entry = (MusicAppActivity.AppEntry) payload;
            Context context = adapter.activity;
            CommAlertDialog dialog = new CommAlertDialog(context, false).setTitle(entry.label);
            // The app label fills both the title and the format message; setTypeface(null, 1)
            // renders the message bold.
            dialog.setMessage(String.format(context.getString(R.string.sure_pick_app_format), entry.label)).setCancelable(true).setCanceledOnTouchOutside(true).setSecondlyBtn(R.string.done, new ButtonActionDispatcher(3, context, entry)).show().getMsgTextView().setTypeface(null, 1);
            return; }
        }
    }
}
