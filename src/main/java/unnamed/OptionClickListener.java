/*
 * Dispatches view clicks by an int kind to feature, dialog, adapter and activity handlers, casting
 * the stored target and payload per branch. Kind 1 has no case, so it falls to the last branch,
 * which writes a text view's text into a feature style. Kind 6 launches an editor screen and
 * writes its result back into the style, and kind 9 saves the design and closes the screen as an
 * add-to-favorite result. Wrong object types for a kind fail with ClassCastException at click
 * time.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragmentAdapter;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverMoreWidgetAdapter;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature;
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature;
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding;
import com.jalnezo.widget.interesting.feature.KaoGongTip1Feature;
import com.jalnezo.widget.interesting.feature.ZiTie4NumFeature;
import com.jalnezo.widget.quick.start.activity.QuickStartEditActivity;
import com.jalnezo.widget.quick.start.feature.QuickSortFeature;
import com.jalnezo.widget.random.feature.SetRandomNumFeature;
import com.jalnezo.widget.time.feature.TargetDateFeature;

/** Click listener that runs one of several handlers chosen by {@code kind}. */
public final class OptionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; types follow from kind.
     */
    public final int kind; public final Object target; public final Object payload;

    public OptionClickListener(int kind, Object target, Object payload) {
        this.kind = kind; this.target = target; this.payload = payload;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
        // Kind 0: target is the launch feature, payload its dialog.
        case 0: ((AbsCommLaunchFeature) target).onLockScreenClick((AlertDialog) payload, (View) view); return;
        // (Its merged check-in calendar day click stays in CheckInDetailAdapter, whose package `2`
        // Java cannot name.)
        case 2: if (payload != null) ((CommAlertDialog.ButtonClickListener) payload).onClick((CommAlertDialog) target, view); return;
        case 3: ((CommChooseWorkTimeFeature) target).onStartTimeClick((WidgetStyle) payload); return;
        // Nothing happens without an adapter listener.
        case 4: { DiscoverFragmentAdapter.AdapterListener listener = ((DiscoverFragmentAdapter) target).getMAdapterListener(); if (listener != null) listener.onPickWidget(((DiscoverMoreWidgetAdapter.WidgetPreviewBean) payload).getWidgetEnumInterface()); return; }
        case 5: ((KaoGongTip1Feature) target).deleteQuestion((AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding) payload); return;
        case 6: { QuickSortFeature feature = (QuickSortFeature) target; WidgetStyle style = (WidgetStyle) payload;
            Intent intent = new Intent(feature.getContext(), QuickStartEditActivity.class);
            // The current ids go to the edit screen; on RESULT_OK with data, its returned "ids"
            // replace "quick_ids", and otherwise the style is left as is.
            intent.putExtra("ids", QuickSortFeature.getQuickIds(style));
            feature.getSuperFragment().startActivityForResult(intent, (code, data) -> {
                if (code == android.app.Activity.RESULT_OK && data != null) {
                    feature.notifyStyle("quick_ids", data.getStringExtra("ids"));
                }
            });
            return; }
        // Passes true; ConfirmClickListener's kind 12 passes false for the same dialog.
        case 7: ((SetRandomNumFeature) target).showDialog((WidgetStyle) payload, true); return;
        case 8: TargetDateFeature.onChooseDateClick((TargetDateFeature) target, (WidgetStyle) payload, (View) view); return;
        case 9: { WidgetDesignActivity activity = (WidgetDesignActivity) target;
            CommDesignViewModel.Data data = (CommDesignViewModel.Data) payload;
            // Unlike the save path in ActionClickListener, the result carries "_type" set to
            // "add_to_fav", and there is no widget redraw or toast.
            activity.designViewModel.saveOrFavorite();
            Intent intent = new Intent(); intent.putExtra("_type", "add_to_fav");
            intent.putExtra("_widget_serial_id", data.widgetSerialId);
            activity.setResult(android.app.Activity.RESULT_OK, intent);
            // The favorite is reported after the task is finished, using the design data's widget
            // id.
            activity.finishAndRemoveTask(); activity.reportTool.reportFavoriteWidgetId(data.widgetInfo.getWidgetId());
            return; }
        // Kind 1 and any kind above 9 end here; the text view's current text is stored under
        // ZiTie4NumFeature.STYLE_KEY.
        default: ((ZiTie4NumFeature) target).notifyStyle(ZiTie4NumFeature.STYLE_KEY, ((TextView) payload).getText().toString()); return;
        }
    }
}
