/*
 * Routes a view click to one of ten handler paths, chosen by the int passed to the constructor
 * along with two untyped objects. onClick switches on that int, casts target and payload to the
 * types the chosen branch expects, and calls into a widget feature, dialog, adapter, fragment or
 * activity. Every branch returns once it has handled the click. The caller must pair each kind
 * with objects of the matching types, or the casts throw ClassCastException when the view is
 * clicked.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragmentAdapter;
import com.jalnezo.comm.widget.global.app.bean.IssuedWidget2Bean;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature;
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature;
import com.jalnezo.widget.interesting.feature.AirConditionTempFeature;
import com.jalnezo.widget.interesting.feature.KaoGongTip1Feature;
import com.jalnezo.widget.interesting.fragment.HotWordManageAdapter;

/** Click listener that runs one of several handlers chosen by {@code kind}. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; what target and payload hold depends entirely on kind.
     */
    public final int kind; public final Object target; public final Object payload;

    public ActionClickListener(int kind, Object target, Object payload) {
        this.kind = kind; this.target = target; this.payload = payload;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
        // Kind 0: target is the launch feature, payload the dialog the clicked button sits in.
        case 0: ((AbsCommLaunchFeature) target).onFlipClockClick((AlertDialog) payload, (View) view); return;
        case 1: { WidgetStyle style = (WidgetStyle) target; AirConditionTempFeature feature = (AirConditionTempFeature) payload;
            // The up button steps the temperature by 0.5, the down button back.
            float step = view == feature.vb.wrapSeekbarUp ? 0.5f : -0.5f;
            // Reads the stored temperature, adds the step and writes it back, so a stored 24.0
            // becomes 24.5 on up or 23.5 on down.
            AirConditionTempFeature.Companion.apply(style, AirConditionTempFeature.Companion.getStyle(style) + step);
            // Runs after apply so the refresh sees the new temperature.
            feature.notifyStyle();
            return; }
        case 2: ClockTextFormatFeature.Companion.showFormatDialog((ClockTextFormatFeature) target, (WidgetStyle) payload); return;
        // A null payload means no listener was set, and the click is ignored.
        case 3: if (payload != null) ((CommAlertDialog.ButtonClickListener) payload).onClick((CommAlertDialog) target, view); return;
        case 4: { BaseFeature feature = (CommFontColorFeature) target; WidgetStyle style = (WidgetStyle) payload;
            Context context = feature.getContext();
            // The color read here, with 0 as its fallback, preselects the picker; the chosen color
            // goes to applyColor.
            int color = CommFontColorFeature.readColor(style, 0);
            new ColorPickerDialog(context, color, ((CommFontColorFeature) feature)::applyColor).show();
            return; }
        case 5: { BaseFeature feature = (CommTemplateColor2Feature) target; WidgetStyle style = (WidgetStyle) payload;
            Context context = feature.getContext();
            // 16777215 is used when "template_color_2" has no stored value.
            int color = (Integer) style.get(16777215, int.class, "template_color_2");
            new ColorPickerDialog(context, color, ((CommTemplateColor2Feature) feature)::notifyColor).show();
            return; }
        // With no adapter listener attached the click does nothing.
        case 6: { DiscoverFragmentAdapter.AdapterListener listener = ((DiscoverFragmentAdapter) target).getMAdapterListener(); if (listener != null) listener.onPicIssuedWidget((IssuedWidget2Bean) payload); return; }
        case 7: { HotWordManageAdapter.OnItemClickListener listener = ((HotWordManageAdapter) target).getOnItemClickListener(); if (listener != null) listener.onEntryDetail(((WidgetInfo) payload).title); return; }
        case 8: ((KaoGongTip1Feature) payload).toggleQuestion((CheckBox) target); return;
        case 9: { Fragment fragment = (LinkOpenerFragment) target;
            String link = (String) payload;
            Intent intent = new Intent(); intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            fragment.startActivity(intent);
            // The link is launched before the host activity is finished; finish is skipped when
            // the fragment is no longer attached to an activity.
            if (fragment.getActivity() != null) fragment.getActivity().finish();
            return; }
        // Any kind other than 0 to 9 lands here, so target must be the design activity.
        default: { WidgetDesignActivity activity = (WidgetDesignActivity) target;
            CommDesignViewModel.Data data = (CommDesignViewModel.Data) payload;
            // Saves first, then hands the widget serial id back as the result, asks
            // AppWidgetCenter to redraw that widget, and only then closes the task and shows the
            // success toast.
            activity.designViewModel.saveOrFavorite();
            Intent intent = new Intent(); intent.putExtra("_widget_serial_id", data.widgetSerialId);
            activity.setResult(android.app.Activity.RESULT_OK, intent);
            AppWidgetCenter.get().notifyWidget(data.widgetSerialId);
            activity.finishAndRemoveTask();
            activity.toast(R.string.save_success);
            return; }
        }
    }
}
