/*
 * Routes taps from many screens and widget settings through one listener. The constructor stores
 * an integer kind and a target, and onClick switches on kind, casts target to the type that kind
 * expects and runs that action. A mismatched kind and target pair fails with a ClassCastException
 * when the view is clicked, not when the listener is built. Most cases pass the tap straight to a
 * method on the target, while a few build dialogs, validate input, start a request or launch an
 * activity for a result. The clicked view is used only by the heat-map case and the log-sheet
 * case.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.other.BgRunActivity;
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.DarkSettingActivity;
import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.activity.MusicAppActivity;
import com.jalnezo.comm.widget.global.activity.TimeZoneListActivity;
import com.jalnezo.comm.widget.global.databinding.CommDialogColorPickerBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommHeatMapChunkColorFeature;
import com.jalnezo.comm.widget.global.feature.CommPickBluetoothFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature;
import com.jalnezo.comm.widget.global.feature.CommVideoFeature;
import com.jalnezo.widget.chronometer.feature.IconColorFeature;
import com.jalnezo.widget.express.feature.ExpressNumFeature;
import com.jalnezo.widget.interesting.fragment.HotWordDetailFragment;
import com.jalnezo.widget.mihoyo.feature.RpgGameRolesFeature;
import com.jalnezo.widget.music.feature.MusicAppFeature;
import com.jalnezo.widget.quick.start.feature.QuickAppLaunchAppFeature;
import com.jalnezo.widget.sentence.feature.HitokotoTypeFeature;
import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;
import com.jalnezo.widget.todo.activity.ToDoSortActivity;
import com.jalnezo.widget.todo.feature.TodoSortFeature;
import com.jalnezo.widget.weather.feature.SeniverseFeature;
import com.dalsatec.core.activity.BaseActivity;
import com.dalsatec.core.utils.ToastUtils;

import java.util.HashMap;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Selects the action in onClick. Values 0 to 20 have their own case, and every other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Object the chosen action runs on. Its runtime type must match what the case for kind casts
     * it to.
     */
    public final Object target;

    public ActionClickListener2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((TimeZoneListActivity) target).applyFilter(null, null);
                return;
            case 1:
                ((BgRunActivity) target).finish();
                return;
            case 2:
                CodeCountdownDialog dialog = (CodeCountdownDialog) target;
                // The first element is read as the area code and the second as the phone number.
                // They are checked in that order, so only the first empty field is reported.
                String[] strArr = dialog.getInputCodes();
                if (TextUtils.isEmpty(strArr[0])) {
                    ToastUtils.show(R.string.please_input_area_code);
                } else if (TextUtils.isEmpty(strArr[1])) {
                    ToastUtils.show(R.string.input_phone_number);
                } else {
                    String areaCode = strArr[0];
                    String phone = strArr[1];
                    DialogActionListener listener = new DialogActionListener(1, dialog);
                    // Plus signs are stripped, so an area code of "+86" is sent as "86".
                    // singleOrError makes the stream a Single, which signals an error if the
                    // source emits nothing or more than one item. The result is observed on the
                    // main thread by a DialogActionListener of kind 1 bound to this dialog.
                    MihoyoApiHolder.api.request("bind", areaCode.replace("+", ""), phone).observeOn(ObserveOnTransformer.mainThread()).singleOrError().subscribe(listener);
                }
                return;
            case 3:
                ColorPickerDialog dialog2 = (ColorPickerDialog) target;
                CommDialogColorPickerBinding binding = dialog2.binding;
                // An empty tips text counts as a valid color code. Any text there blocks the pick
                // and shows a failure toast instead.
                if (TextUtils.isEmpty(binding.tips.getText())) {

                    // Alpha is forced to opaque, so a picker value of 0x00336699 is reported as
                    // 0xFF336699. The dialog is dismissed only after the listener has received the
                    // color.
                    dialog2.listener.onColorPicked(0xFF000000 | binding.colorPicker.getColor());
                    dialog2.dialog.dismiss();
                    return;

                } else {
                    ToastUtils.show(R.string.color_code_fail);
                    return;
                }

            case 4:
                ((CommHeatMapChunkColorFeature) target).onChunkColorClick(view);
                return;
            case 5:
                CommPickBluetoothFeature feature1 = (CommPickBluetoothFeature) target;
                HashMap<String, Object> map1 = new HashMap<>();
                // The bluetooth address and name are both set to empty strings and pushed through
                // notifyStyle in one map.
                map1.put("bluetooth_address", "");
                map1.put("bluetooth_name", "");
                feature1.notifyStyle(map1);
                return;
            case 6:
                CommTemplateInt0Feature feature2 = (CommTemplateInt0Feature) target;
                CommAlertDialog dialog3 = new CommAlertDialog(feature2.getContext(), true);
                dialog3.setCancelable(true);
                dialog3.setCanceledOnTouchOutside(true);
                dialog3.setTitle(R.string.edit_text);
                dialog3.showEditText(true);
                dialog3.getEditText().setHint(feature2.hint);
                // The prefilled number comes from readInt on the current style, with the feature's
                // defaultValue passed as its fallback argument.
                int intValue = CommTemplateInt0Feature.readInt(feature2.getStyle(), feature2.defaultValue);
                dialog3.getEditText().setText("" + intValue);
                // Cancel is wired to a SmsCodeCountdownHandler of kind 6. Done goes to a
                // SwitchClickListener3 of kind 1, which receives both the feature and this dialog.
                dialog3.setFirstBtn(R.string.cancel, new SmsCodeCountdownHandler(6));
                dialog3.setSecondlyBtn(R.string.done, new SwitchClickListener3(1, feature2, dialog3));
                dialog3.show();
                // The keyboard offers digits only. It is set after show().
                dialog3.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                ByteFormatter.showKeyboard(dialog3.getEditText());
                return;
            case 7:
                CommVideoFeature feature3 = (CommVideoFeature) target;
                // The WidgetTaskRunnable of kind 2 is handed to the media-video permission request
                // rather than run here.
                feature3.requestReadMediaVideoPermissions(new WidgetTaskRunnable(2, feature3));
                return;
            case 8:
                ((DarkSettingActivity) target).onBgColorPaletteClick();
                return;
            case 9:
                ((ExpressNumFeature) target).onInputClick();
                return;
            case 10:
                HitokotoTypeFeature.toggleAll((HitokotoTypeFeature) target);
                return;
            case 11:
                ((HotWordDetailFragment) target).onRefreshClick();
                return;
            case 12:
                ((IconColorFeature) target).onColorClick();
                return;

            case 13:
                // The music app list opens; the picked app is stored.
                ((MusicAppFeature) target).pickMusicApp();
                return;
            case 14:
                BaseActivity activity = (QuadrantTitleEditActivity) target;
                int defaultIndex = QuadrantTitleEditActivity.DEFAULT_INDEX;
                // finishAndRemoveTask ends the activity and also removes its whole task from the
                // recent tasks list, not just this screen.
                activity.getActivity().finishAndRemoveTask();
                return;
            case 15:
                // The app list opens; the picked app is stored.
                ((QuickAppLaunchAppFeature) target).pickApp();
                return;
            case 16:
                ((RpgGameRolesFeature) target).onRoleClick();
                return;
            case 17:
                ((SearchActivity) target).clearInput();
                return;
            case 18:
                ((SeniverseFeature) target).onSwitchSourceClick();
                return;
            case 19:
                DateAwareFragment fragment = (DateAwareFragment) target;
                // The add-log sheet is shown before the option sheet is dismissed.
                fragment.swap(fragment.optionDialog, fragment.logDialog(LayoutInflater.from(view.getContext())));
                return;
            case 20:
                TodoSortFeature feature6 = (TodoSortFeature) target;
                // The sort screen opens only when the VIP check passes. Otherwise the click does
                // nothing.
                if (DialogActionHandler.isVipValid(feature6.getContext())) {
                    Intent intent3 = new Intent(feature6.getContext(), ToDoSortActivity.class);
                    // The widget's system id and serial id travel as extras under these two keys.
                    intent3.putExtra("_system_widget_id", feature6.getSuperFragment().systemWidgetId);
                    intent3.putExtra("_widget_serial_id", feature6.getSuperFragment().serialId);
                    // The result callback ignores both the code and the data. It calls notifyStyle
                    // on every return, including a cancelled one.
                    feature6.getSuperFragment().startForResult(intent3, (code, data) -> feature6.notifyStyle());
                    return;
                }
                return;
            default:
                // Any kind outside 0 to 20 reaches this branch. It requests orientation 0, which
                // is the SCREEN_ORIENTATION_LANDSCAPE constant in ActivityInfo.
                Activity activity2 = (WidgetDesignActivity) target;
                int defaultValue = WidgetDesignActivity.defaultValue;
                activity2.setRequestedOrientation(0);
                return;
        }
    }
}
