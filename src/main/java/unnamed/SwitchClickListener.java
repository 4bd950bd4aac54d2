/*
 * Dispatches a click to one of twenty-one branches, chosen by caseId, on a target that is stored
 * as Object and cast in each case. Most cases forward to a single method of an activity, fragment
 * or feature. Cases 3, 5, 8, 9, 11, 15 and 19 open a screen or dialog whose callback later writes
 * back through notifyStyle, notifyColor, the view model or clearProgress. Case 10 steps a seekbar
 * down one notch and sends a delayed notification. Any caseId outside 0 to 19 treats the target as
 * a PopupWindow and dismisses it.
 */
package unnamed;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.other.BgRunActivity;
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.DarkSettingActivity;
import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommLaunchAppFeature;
import com.jalnezo.comm.widget.global.feature.CommPickBluetoothFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor3Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString2Feature;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.comm.widget.global.view.ControlSeekbarClosure2;
import com.jalnezo.widget.interesting.fragment.HotWordEditFragment;
import com.jalnezo.widget.mihoyo.activity.MihoyoLoginActivity;
import com.jalnezo.widget.mihoyo.feature.MihoyoLoginFeature;
import com.jalnezo.widget.music.feature.MusicAppFeature;
import com.jalnezo.widget.weather.feature.SeniverseFeature;
import com.dalsatec.core.BaseApplication;

/**
 * Both fields are final, so each instance is fixed to one action on one target for its whole life.
 */
public final class SwitchClickListener implements View.OnClickListener {

	/**
	 * Selects the branch in onClick. Values 0 to 19 have their own case, and every other value
	 * falls to default.
	 */
	public final int caseId;
	/**
	 * Receiver of the action. Its runtime type must match the cast in the chosen case, or the
	 * click throws ClassCastException.
	 */
	public final Object target;

	public SwitchClickListener(int caseId, Object target) {
		this.caseId = caseId;
		this.target = target;
	}

	/**
	 * The clicked view v is never read, so the behaviour depends only on caseId and target.
	 */
	@Override
	public final void onClick(View v) {
		Object t = target;
		switch (caseId) {
			case 0:
				((BgRunActivity) t).requestBatteryOptimization();
				break;
			case 1:
				// The built-in pictures (assets "pic/") in a bottom sheet; a tap uses one.
				((CommBgPictureFeature) t).showBuiltInPictures();
				break;
			case 2: {
				// The permission request is made through the BaseFeature type, and pickHead is
				// handed to it as the follow-up action.
				BaseFeature feature = (CommHeadPictureFeature) t;
				feature.requestReadMediaImagesPermissions(((CommHeadPictureFeature) t)::pickHead);
				break;
			}
			case 3: {
				CommLaunchAppFeature feature = (CommLaunchAppFeature) t;
				Context context = feature.getContext();
				// AppListActivity is started for a result through the hosting fragment rather than
				// the feature itself.
				Intent intent = new Intent(context, AppListActivity.class);
				// The package the app list returns under "pkg" is the app to launch.
				feature.getSuperFragment().launchForResult(intent, (resultCode, data) -> {
					// A cancelled pick, or a result with no data, leaves the stored package name
					// untouched.
					if (resultCode == Activity.RESULT_OK && data != null) {
						feature.notifyStyle("launch_app_package_name", data.getStringExtra("pkg"));
					}
				});
				break;
			}
			case 4:
				// The bonded devices are offered in a dialog (or a toast without the permission).
				((CommPickBluetoothFeature) t).showPickDialog();
				break;
			case 5: {
				CommTemplateColor0Feature feature = (CommTemplateColor0Feature) t;
				Context context = feature.getContext();
				// The picker's chosen color goes straight to notifyColor through the method
				// reference, with no extra conversion here.
				new ColorPickerDialog(context, feature::notifyColor).show();
				break;
			}
			case 6:
				((CommTemplateColor1Feature) t).notifyColor(16777215);
				break;
			case 7: {
				BaseFeature feature = (CommTemplateColor3Feature) t;
				// Both the color key and its alpha key are removed before notifyStyle, so the
				// refresh sees neither of them stored.
				feature.getStyle().remove("template_color_3");
				feature.getStyle().remove("template_color_alpha_3");
				feature.notifyStyle();
				break;
			}
			case 8: {
				CommTemplateFloat1Feature feature = (CommTemplateFloat1Feature) t;
				Context context = feature.getContext();
				CommAlertDialog dialog = new CommAlertDialog(context, true);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				dialog.setTitle(R.string.edit_text);
				dialog.showEditText(true);
				dialog.getEditText().setHint(null);
				// The field is filled with the current float_1, read with feature.defaultValue
				// passed as the first argument. get returns Object, hence the cast and toString; a
				// stored 1.5 shows as "1.5".
				dialog.getEditText()
						.setText(((Float) feature.getStyle().get(feature.defaultValue, Float.class, "float_1")).toString());
				dialog.setFirstBtn(R.string.cancel, new UpdateDialogClickListener(8));
				// Done parses the text first, and dismiss and notifyStyle run only when the parse
				// succeeds. "2.5" stores 2.5f under float_1, while "abc" shows the error toast.
				dialog.setSecondlyBtn(R.string.done, (d, view) -> {
					// Text that is not a number is left out; the dialog stays open.
					try {
						float value = Float.parseFloat(d.getEditText().getText().toString());
						d.dismiss();
						feature.notifyStyle("float_1", value);
					} catch (NumberFormatException e) {
						feature.toast(R.string.input_number_error);
					}
				});
				dialog.show();
				// Decimal number input
				dialog.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				// This runs after show and after the input type is set, so the keyboard opens on
				// the field already set for decimals.
				ByteFormatter.showKeyboard(dialog.getEditText());
				break;
			}
			case 9: {
				CommTemplateString2Feature feature = (CommTemplateString2Feature) t;
				Context context = feature.getContext();
				CommAlertDialog dialog = new CommAlertDialog(context, true);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				dialog.setTitle(R.string.edit_text);
				dialog.showEditText(true);
				dialog.getEditText().setHint(null);
				// The field is seeded with the stored string_2, with feature.content passed as the
				// first argument.
				dialog.getEditText().setText((String) feature.getStyle().get(feature.content, String.class, "string_2"));
				dialog.setFirstBtn(R.string.cancel, new UpdateDialogClickListener(8));
				dialog.setSecondlyBtn(R.string.done, (d, view) -> {
					String input = d.getEditText().getText().toString();
					// Empty input keeps the dialog open and changes nothing.
					if (!TextUtils.isEmpty(input)) {
						d.dismiss();
						// The text is stored exactly as typed. TextUtils.isEmpty is false for " ",
						// so a single space is saved as " ".
						feature.notifyStyle("string_2", input);
					}
				});
				dialog.show();
				ByteFormatter.showKeyboard(dialog.getEditText());
				break;
			}
			case 10: {
				ControlSeekbar seekbar = (ControlSeekbar) t;
				// Without a listener, the click does nothing and the bar does not move.
				if (seekbar.listener != null) {
					// Steps one below the current position. At 5 with min 5, the result 4 is below
					// min and nothing happens; at 6, the bar moves to 5.
					int progress = seekbar.binding.indicatorSeekBar.getProgress() - 1;
					if (progress >= seekbar.min) {
						seekbar.binding.indicatorSeekBar.setProgress(progress);
						// A notification that is still pending is removed first, so a burst of
						// clicks within 334 ms yields one callback carrying the last value.
						ValueCallback<Integer> pending = seekbar.pendingTask;
						if (pending != null) {
							BaseApplication.removeMainCallbacks(pending);
						}
						Integer value = progress;
						// Debounce the change notification
						BaseApplication.postMainDelayed(seekbar.pendingTask = new ControlSeekbarClosure2(seekbar, value), 334L);
					}
				}
				break;
			}
			case 11:
				{
				DarkSettingActivity activity = (DarkSettingActivity) t;
				// The chosen color is passed to the activity's view model as the new background
				// color.
				new AlertDialogWrapper(activity, color -> activity.getViewModel().updateBackgroundColor(color)).show();
				}
				break;
			case 12:
				((DiscoverFragment) t).startSearchActivity();
				break;
			case 13:
				((HotWordEditFragment) t).requireActivity().finishAndRemoveTask();
				break;
			case 14:
				((MihoyoLoginActivity) t).finish();
				break;
			case 15:
				{
				// The login screen opens; the label is refreshed from preferences whatever it returns.
				MihoyoLoginFeature feature = (MihoyoLoginFeature) t;
				feature.getSuperFragment().startForResult(new Intent(feature.getContext(), MihoyoLoginActivity.class),
						(resultCode, data) -> feature.notifyStyle());
				}
				break;
			case 16:
				((MusicAppFeature) t).notifyStyle("launch_app_package_name", "");
				break;
			case 17:
				{
				SearchActivity activity = (SearchActivity) t;
				// The keyboard is hidden from both the focused view and the input field before the
				// activity finishes with its transition.
				KeyboardUtils.hideInputKeyboard(activity.getCurrentFocus(), activity.findViewById(R.id.input));
				activity.finishAfterTransition();
				}
				break;
			case 18:
				((SeniverseFeature) t).showPrivateKeyDialog();
				break;
			case 19: {
				DateAwareFragment fragment = (DateAwareFragment) t;
				FragmentActivity activity = fragment.getActivity();
				// Ask for confirmation before clearing the progress
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage("\u6e05\u7a7a\u8fdb\u5ea6\u540e\u6570\u636e\u65e0\u6cd5\u6062\u590d\uff0c\u8bf7\u786e\u8ba4\uff01");
				builder.setNegativeButton("\u53d6\u6d88", null);
				// Only the positive button clears anything. The negative button has a null
				// listener, so it just closes the dialog.
				builder.setPositiveButton("\u6e05\u7a7a", (dialog, which) -> fragment.clearProgress());
				builder.show();
				break;
			}
			default: {
				// Every caseId without its own case lands here, so the target must then be a
				// PopupWindow.
				PopupWindow popupWindow = (PopupWindow) t;
				popupWindow.dismiss();
				break;
			}
		}
	}
}
