/*
 * Dispatches view clicks by an int kind, casting the stored target and payload to the types each
 * branch expects before delegating to a feature, dialog listener, adapter listener or check-in
 * screen. Kind 4 has no case of its own, so it and any other unlisted kind reach the music app
 * confirmation branch. Every branch returns after handling the click.
 */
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
import com.jalnezo.widget.check.in.activity.CheckInManagerActivityOnCreateAdapterClosure;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding;
import com.jalnezo.widget.interesting.feature.KaoGongTip10Feature;
import com.jalnezo.widget.interesting.feature.KaoGongTip2Feature;
import com.jalnezo.widget.interesting.feature.KaoGongTip3Feature;

/** Click listener that runs one of several handlers chosen by {@code kind}. */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Assigned once; their meaning depends on kind.
     */
    public final int kind; public final Object target; public final Object payload;

    public ItemClickListener(int kind, Object target, Object payload) {
        this.kind = kind; this.target = target; this.payload = payload;
    }
    @Override
    public final void onClick(View view) {
        // Every handled case returns, and kinds outside 0 to 7 open the music app confirmation
        // default. (The merged grouped-adapter row click copied the grouped RecyclerView library's
        // own, which GroupedAdapter's child listener does.)
        switch (kind) {
        // Kind 0: target is the launch feature, payload its dialog.
        case 0: ((AbsCommLaunchFeature) target).onVolumeDownClick((AlertDialog) payload, (View) view); return;
        case 1: CheckInManagerActivityOnCreateAdapterClosure.Companion.onDeleteClick((CheckInManagerActivity) target, (CheckInItem) payload, (View) view); return;
        // A null payload means no button listener, and the click is ignored.
        case 2: if (payload != null) ((CommAlertDialog.ButtonClickListener) payload).onClick((CommAlertDialog) target, view); return;
        // Nothing happens if the adapter has no listener; otherwise the preview's widget enum is
        // handed on.
        case 3: { DiscoverMoreWidgetAdapter.AdapterListener listener = ((DiscoverMoreWidgetAdapter) target).getMAdapterListener(); if (listener != null) listener.onPickWidget(((DiscoverMoreWidgetAdapter.WidgetPreviewBean) payload).getWidgetEnumInterface()); return; }
        case 5: ((KaoGongTip10Feature) payload).toggleCheckBox((CheckBox) target); return;
        case 6: { CheckBox cb = (CheckBox) target; KaoGongTip2Feature feature = (KaoGongTip2Feature) payload;
            // The box is flipped before the picked indexes are read, so the saved list reflects
            // the new check state.
            cb.setChecked(!cb.isChecked());
            // The picked indexes are joined into one value stored under "pingfang_num_questions".
            feature.notifyStyle("pingfang_num_questions", ContextIntentFactory.join(feature.getPickQuestionIndex()));
            return; }
        case 7: KaoGongTip3Feature.Companion.onDeleteQuestion((KaoGongTip3Feature) target, (AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding) payload, (View) view); return;
        // Reached by kind 4 and any kind not listed, so target must be the app list adapter and
        // payload an app entry.
        default: { MusicAppActivity.AppListAdapter adapter = (MusicAppActivity.AppListAdapter) target;
            MusicAppActivity.AppEntry entry = (MusicAppActivity.AppEntry) payload;
            // The screen asks to confirm the app, then hands its package back.
            ((MusicAppActivity) adapter.context).confirmApp(entry);
            return; }
        }
    }
}
