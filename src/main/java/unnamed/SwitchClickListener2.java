/*
 * Routes a click to one of twenty-two branches, chosen by caseId, on a target that is stored as
 * Object and cast in each case. Most cases call one method of an activity, feature, dialog or
 * fragment, and several just finish an activity and remove its task. Case 7 steps a seekbar up one
 * notch with a delayed notification, the counterpart of the step-down case in SwitchClickListener.
 * A caseId above 20 treats the target as a ZiTie4NumDoubleFeature.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.other.BgRunActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.DarkSettingActivity;
import com.jalnezo.comm.widget.global.activity.BuiltInWebActivity;
import com.jalnezo.comm.widget.global.activity.PickShortcutActivity;
import com.jalnezo.comm.widget.global.activity.miniapp.MiniAppActivity;
import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommBluetoothPermissionFeature;
import com.jalnezo.comm.widget.global.feature.CommLaunchAppFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.comm.widget.global.view.ControlSeekbarClosure3;
import com.jalnezo.widget.interesting.feature.ZiTie4NumDoubleFeature;
import com.jalnezo.widget.interesting.fragment.HotWordEditFragment;
import com.jalnezo.widget.mihoyo.feature.MihoyoLoginFeature;
import com.jalnezo.widget.news.feature.RssSubFeature;
import com.jalnezo.widget.system.panel.feat.DynamicIslandEmojiFeature;
import com.jalnezo.widget.todo.activity.QuadrantEditActivity;
import com.jalnezo.widget.weather.feature.SeniverseFeature;
import com.dalsatec.core.BaseApplication;

public final class SwitchClickListener2 implements View.OnClickListener {

	/**
	 * Picks the branch. Values 0 to 20 have their own case, and anything else reaches default.
	 */
	public final int caseId;
	/**
	 * Cast in each case, so a target whose type does not match throws ClassCastException when
	 * clicked.
	 */
	public final Object target;

	public SwitchClickListener2(int caseId, Object target) {
		this.caseId = caseId;
		this.target = target;
	}

	/**
	 * Only cases 10 and 19 read the clicked view v; the other cases ignore it.
	 */
	@Override
	public final void onClick(View v) {
		Object t = target;
		switch (caseId) {
			case 0:
				((BgRunActivity) t).openAutoStartSettings();
				break;
			case 1: {
				Activity activity = (BuiltInWebActivity) t;
				activity.finishAndRemoveTask();
				break;
			}
			case 2: {
				BaseFeature feature = (CommBluetoothPermissionFeature) t;
				// notifyStyle is handed to the Bluetooth connect permission request as its
				// follow-up action.
				feature.requestBluetoothConnectPermissions(feature::notifyStyle);
				break;
			}
			case 3:
				((AllAreaDialog) t).dismiss();
				break;
			case 4:
				((CommLaunchAppFeature) t).notifyStyle("launch_app_package_name", "");
				break;
			case 5:
				((CommTemplateColor0Feature) t).notifyColor(16777215);
				break;
			case 6: {
				CommTemplateHeadPicture1Feature feature = (CommTemplateHeadPicture1Feature) t;
				// The square head-picture crop starts once permission is granted.
				feature.requestReadMediaImagesPermissions(feature::pickHead);
				break;
			}
			case 7: {
				ControlSeekbar seekbar = (ControlSeekbar) t;
				// With no listener set, the bar is not moved at all.
				if (seekbar.listener != null) {
					// Steps one above the current position. At 9 with max 10, the bar moves to 10;
					// at 10, the result 11 exceeds max and the click is ignored.
					int progress = seekbar.binding.indicatorSeekBar.getProgress() + 1;
					if (progress <= seekbar.max) {
						seekbar.binding.indicatorSeekBar.setProgress(progress);
						// Cancelling the pending notification first means only the last click of a
						// burst fires, 334 ms after that click.
						ValueCallback<Integer> pending = seekbar.pendingTask;
						if (pending != null) {
							BaseApplication.removeMainCallbacks(pending);
						}
						// Debounce the change notification
						BaseApplication.postMainDelayed(seekbar.pendingTask = new ControlSeekbarClosure3(seekbar, progress), 334L);
					}
				}
				break;
			}
			case 8: {
				Activity activity = (CustomSchemeActivity) t;
				activity.finishAndRemoveTask();
				break;
			}
			case 9:
				((DarkSettingActivity) t).onBgColorResetClick();
				break;
			case 10:
				((DynamicIslandEmojiFeature) t).onListItemClick(v);
				break;
			case 11:
				((HotWordEditFragment) t).validateAndSaveClick();
				break;
			case 12:
				((CommAlertDialog) t).dismiss();
				break;
			case 13:
				((MihoyoLoginFeature) t).onLoginClick();
				break;
			case 14: {
				Activity activity = (MiniAppActivity) t;
				activity.finishAndRemoveTask();
				break;
			}
			case 15: {
				Activity activity = (PickShortcutActivity) t;
				activity.finishAndRemoveTask();
				break;
			}
			case 16: {
				QuadrantEditActivity activity = (QuadrantEditActivity) t;
				// save runs before finish, so the edits are stored before the activity closes.
				activity.save();
				activity.finish();
				break;
			}
			case 17:
				((RssSubFeature) t).showSubDialog();
				break;
			case 18:
				((SeniverseFeature) t).onProvinceClick();
				break;
			case 19: {
				DateAwareFragment fragment = (DateAwareFragment) t;
				// Swaps the option sheet for the log history sheet, so that only one of them is
				// visible at a time.
				fragment.swap(fragment.optionDialog, fragment.historyDialog(LayoutInflater.from(v.getContext())));
				break;
			}
			case 20:
				// Calls a static helper with the activity, not an instance method.
				WidgetDesignActivity.showPopupMenu((WidgetDesignActivity) t);
				break;
			default:
				((ZiTie4NumDoubleFeature) t).showTextContentEditDialog();
				break;
		}
	}
}
