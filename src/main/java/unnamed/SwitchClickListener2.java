package unnamed;

import android.app.Activity;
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

/**
 * A second click dispatcher keyed by caseId; the default case expects a ZiTie4NumDoubleFeature
 * target.
 */
public final class SwitchClickListener2 implements View.OnClickListener {

	public final int caseId;
	public final Object target;

	public SwitchClickListener2(int caseId, Object target) {
		this.caseId = caseId;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		Object t = target;
		switch (caseId) {
			case 0:
				BgRunActivity.onAutoStartClick((BgRunActivity) t, v);
				break;
			case 1: {
				Activity activity = (BuiltInWebActivity) t;
				activity.finishAndRemoveTask();
				break;
			}
			case 2: {
				BaseFeature feature = (CommBluetoothPermissionFeature) t;
				feature.requestBluetoothConnectPermissions(new IndexedGrantAction(1, feature));
				break;
			}
			case 3:
				((AllAreaDialog) t).dismiss();
				break;
			case 4:
				((CommLaunchAppFeature) t).notifyStyle("launch_app_package_name", "");
				break;
			case 5:
				((CommTemplateColor0Feature) t).applyColor(16777215);
				break;
			case 6: {
				BaseFeature feature = (CommTemplateHeadPicture1Feature) t;
				// This reuses SwitchRunnable case 2, which starts the square head-picture crop
				// once permission is granted.
				feature.requestReadMediaImagesPermissions(new SwitchRunnable(2, feature));
				break;
			}
			case 7: {
				ControlSeekbar seekbar = (ControlSeekbar) t;
				if (seekbar.listener != null) {
					// Steps up by one, but never above max; it is the counterpart of the minus
					// button in SwitchClickListener case 10.
					int progress = seekbar.binding.indicatorSeekBar.getProgress() + 1;
					if (progress <= seekbar.max) {
						seekbar.binding.indicatorSeekBar.setProgress(progress);
						ValueCallback<Integer> pending = seekbar.pendingTask;
						if (pending != null) {
							BaseApplication.removeCallbacks(pending);
						}
						// Debounce the change notification
						BaseApplication.postDelayed(seekbar.pendingTask = new ControlSeekbarClosure3(seekbar, progress), 334L);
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
				DarkSettingActivity.onBgColorResetClick((DarkSettingActivity) t, v);
				break;
			case 10:
				DynamicIslandEmojiFeature.onListItemClick((DynamicIslandEmojiFeature) t, v);
				break;
			case 11:
				HotWordEditFragment.validateAndSaveClick((HotWordEditFragment) t, v);
				break;
			case 12:
				((CommAlertDialog) t).dismiss();
				break;
			case 13:
				MihoyoLoginFeature.onLoginClick((MihoyoLoginFeature) t, v);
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
				// Saves before finishing so that the edits are written before the activity is torn
				// down.
				activity.save();
				activity.finish();
				break;
			}
			case 17:
				RssSubFeature.onSubLayoutClick((RssSubFeature) t, v);
				break;
			case 18:
				SeniverseFeature.onProvinceClick((SeniverseFeature) t, v);
				break;
			case 19: {
				DateAwareFragment fragment = (DateAwareFragment) t;
				// Swaps the option dialog for the detail dialog, so that only one of them is
				// visible at a time.
				fragment.optionDialog.dismiss();
				fragment.detailDialog.show();
				break;
			}
			case 20:
				WidgetDesignActivity.showMoreMenu((WidgetDesignActivity) t);
				break;
			default:
				ZiTie4NumDoubleFeature.showTextContentEditDialog((ZiTie4NumDoubleFeature) t, v);
				break;
		}
	}
}
