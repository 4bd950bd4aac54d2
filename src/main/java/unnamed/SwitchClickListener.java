package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.other.BgRunActivity;
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.DarkSettingActivity;
import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureMoreBottomsheetBinding;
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
import com.dalsatec.core.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Click dispatcher keyed by caseId; the default case treats target as a PopupWindow, so an unknown
 * id with any other target throws ClassCastException.
 */
public final class SwitchClickListener implements View.OnClickListener {

	public final int caseId;
	public final Object target;

	public SwitchClickListener(int caseId, Object target) {
		this.caseId = caseId;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		Object t = target;
		switch (caseId) {
			case 0:
				BgRunActivity.onBatteryOptimizationClick((BgRunActivity) t, v);
				break;
			case 1: {
				CommBgPictureFeature feature = (CommBgPictureFeature) t;
				int height = feature.getSuperFragment().contentView.getHeight();
				Context context = feature.getContext();
				boolean restrict = feature.restrictPictures;
				PictureBottomSheetDialog dialog = new PictureBottomSheetDialog(context, R.style.BottomSheetDialogTheme);
				// restrictedPictures is a static set shared by every dialog, so it is cleared and
				// refilled on each open; otherwise entries left over from an earlier restricted
				// feature would carry into this one.
				HashSet set = PictureBottomSheetDialog.restrictedPictures;
				set.clear();
				if (restrict) {
					set.add("pic/blob-scatter-haikei-1.png");
					set.add("pic/blob-scatter-haikei-2.png");
					set.add("pic/blob-scatter-haikei-3.png");
					set.add("pic/emoji-bg-1.png");
					set.add("pic/emoji-bg-2.png");
					set.add("pic/emoji-bg-3.png");
					set.add("pic/layered-waves-haikei-1.png");
					set.add("pic/layered-waves-haikei-2.png");
					set.add("pic/layered-waves-haikei-3.png");
					set.add("pic/stacked-steps-haikei-1.png");
					set.add("pic/stacked-steps-haikei-2.png");
					set.add("pic/blurry_gradient_haikei_1.png");
					set.add("pic/blurry_gradient_haikei_2.png");
					set.add("pic/blurry_gradient_haikei_3.png");
				}
				CommViewFeatureBgPictureMoreBottomsheetBinding binding = CommViewFeatureBgPictureMoreBottomsheetBinding.inflate(LayoutInflater.from(context));
				binding.close.setOnClickListener(new IndexedClickListener(7, dialog));
				BaseListAdapter adapter = new PictureGridAdapter(dialog, context, context);
				adapter.setOnBaseItemClickListener(new IndexedItemClickListener(4, dialog));
				// Columns of about 110dp, at least 3
				int spanCount = Math.max((int) ((context.getResources().getDisplayMetrics().widthPixels
						- UiUtils.dp2px(context, 40.0F)) / UiUtils.dp2px(context, 110.0F)), 3);
				binding.recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
				binding.recyclerView.setAdapter(adapter);
				try {
					// Lists the entries under the assets folder "pic", each prefixed with its
					// folder so it matches the paths in restrictedPictures.
					String[] names = context.getAssets().list("pic");
					ArrayList list = new ArrayList<>(names.length);
					for (int i = 0; i < names.length; i++) {
						list.add("pic/" + names[i]);
					}
					adapter.initList(list);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The content view's height can be 0 before layout; in that case the sheet falls
				// back to the default content sizing.
				if (height > 0) {
					int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
					ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(widthPixels, height);
					dialog.setContentView(binding.getRoot(), params);
				} else {
					dialog.setContentView(binding.getRoot());
				}
				dialog.pickListener = new IndexedCallback(3, feature);
				dialog.getBehavior().Ԕ(height);
				dialog.show();
				break;
			}
			case 2: {
				// The image picker opens only once the read-media permission has been granted.
				BaseFeature feature = (CommHeadPictureFeature) t;
				feature.requestReadMediaImagesPermissions(new IndexedGrantCallback(4, feature));
				break;
			}
			case 3: {
				CommLaunchAppFeature feature = (CommLaunchAppFeature) t;
				Context context = feature.getContext();
				Intent intent = new Intent(context, AppListActivity.class);
				feature.getSuperFragment().launchForResult(intent, new ActivityResultHandler(feature, 1));
				break;
			}
			case 4: {
				CommPickBluetoothFeature feature = (CommPickBluetoothFeature) t;
				// Without the Bluetooth permission a toast is shown instead, and no adapter query
				// is made.
				if (!CommPickBluetoothFeature.hasBluetoothPermission(feature.getContext())) {
					ToastUtils.show(R.string.no_bluetooth_access);
				} else {
					BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
					// A null adapter means the device has no Bluetooth; it is treated the same as
					// Bluetooth being off.
					if (defaultAdapter != null && defaultAdapter.isEnabled()) {
						feature.pickDevice();
					} else {
						// Bluetooth is off: offer to turn it on
						Context context = feature.getContext();
						CommAlertDialog dialog = new CommAlertDialog(context, false);
						dialog.setCancelable(true);
						dialog.setCanceledOnTouchOutside(true);
						dialog.setMessage(R.string.disable_bluetooth_no_pick_tip);
						dialog.setFirstBtn(R.string.cancel, new DialogDismissListener(9));
						dialog.setSecondlyBtn(R.string.go_to_open, new IndexedDialogAction(2, feature));
						dialog.show();
					}
				}
				break;
			}
			case 5: {
				BaseFeature feature = (CommTemplateColor0Feature) t;
				Context context = feature.getContext();
				IndexedCallback callback = new IndexedCallback(4, feature);
				new ColorPickerDialog(context, callback).show();
				break;
			}
			case 6:
				((CommTemplateColor1Feature) t).applyColor(16777215);
				break;
			case 7: {
				BaseFeature feature = (CommTemplateColor3Feature) t;
				// Removing both the color key and the alpha key resets the template color to its
				// default before the style is notified.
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
				dialog.getEditText()
						.setText(((Float) feature.getStyle().get(feature.defaultValue, Float.class, "float_1")).toString());
				dialog.setFirstBtn(R.string.cancel, new DialogDismissListener(10));
				dialog.setSecondlyBtn(R.string.done, new EditDoneAction(feature, dialog, 4));
				dialog.show();
				// Decimal number input
				dialog.getEditText().setInputType(8194);
				UiUtils.showSoftInput(dialog.getEditText());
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
				dialog.getEditText().setText(feature.text);
				dialog.setFirstBtn(R.string.cancel, new DialogDismissListener(11));
				dialog.setSecondlyBtn(R.string.done, new EditDoneAction(feature, dialog, 5));
				dialog.show();
				UiUtils.showSoftInput(dialog.getEditText());
				break;
			}
			case 10: {
				ControlSeekbar seekbar = (ControlSeekbar) t;
				if (seekbar.listener != null) {
					// Steps down by one, but never below min; the button does nothing while no
					// listener is set.
					int progress = seekbar.binding.indicatorSeekBar.getProgress() - 1;
					if (progress >= seekbar.min) {
						seekbar.binding.indicatorSeekBar.setProgress(progress);
						ValueCallback<Integer> pending = seekbar.pendingTask;
						if (pending != null) {
							BaseApplication.removeCallbacks(pending);
						}
						Integer value = progress;
						// Debounce the change notification
						BaseApplication.postDelayed(seekbar.pendingTask = new ControlSeekbarClosure2(seekbar, value), 334L);
					}
				}
				break;
			}
			case 11:
				DarkSettingActivity.onBgColorLibClick((DarkSettingActivity) t, v);
				break;
			case 12:
				DiscoverFragment.onViewClick((DiscoverFragment) t, v);
				break;
			case 13:
				HotWordEditFragment.finishClick((HotWordEditFragment) t, v);
				break;
			case 14:
				MihoyoLoginActivity.closeOnClick((MihoyoLoginActivity) t, v);
				break;
			case 15:
				MihoyoLoginFeature.onAccountClick((MihoyoLoginFeature) t, v);
				break;
			case 16:
				((MusicAppFeature) t).notifyStyle("launch_app_package_name", "");
				break;
			case 17:
				SearchActivity.cancelSearch((SearchActivity) t, v);
				break;
			case 18:
				SeniverseFeature.onShowKeyDialogClick((SeniverseFeature) t, v);
				break;
			case 19: {
				DateAwareFragment fragment = (DateAwareFragment) t;
				FragmentActivity activity = fragment.getActivity();
				// Ask for confirmation before clearing the progress
				androidx.appcompat.app.u373.u370 builder = new androidx.appcompat.app.u373.u370(activity);
				builder.Ͱ.ͷ = "\u6e05\u7a7a\u8fdb\u5ea6\u540e\u6570\u636e\u65e0\u6cd5\u6062\u590d\uff0c\u8bf7\u786e\u8ba4\uff01";
				builder.ͱ("\u53d6\u6d88", new CancelClickListener());
				builder.Ͳ("\u6e05\u7a7a", new ClearProgressClickListener(fragment));
				builder.ͳ();
				break;
			}
			default: {
				PopupWindow popupWindow = (PopupWindow) t;
				popupWindow.dismiss();
				break;
			}
		}
	}
}
