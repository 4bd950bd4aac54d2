package unnamed;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ComputableLiveData;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.other.BgRunActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignPreviewLowApiBinding;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.calendar.feature.CalendarPermissionFeature;
import com.jalnezo.widget.interesting.MuYuWidget;
import com.jalnezo.widget.picture.feature.ImageFeature;
import com.jalnezo.widget.picture.feature.NewImageFeature;
import com.dalsatec.core.BaseApplication;
import com.dalsatec.core.widget.FixTextClock;
import com.dalsatec.core.widget.FixTextClockClosure3;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Runs one of several unrelated actions on target, chosen by caseId; target must be an instance of
 * the type that caseId casts to, or run throws ClassCastException.
 */
public final class SwitchRunnable implements Runnable{

	public final int caseId;
	public final Object target;

	public SwitchRunnable(int caseId, Object target) {
		this.caseId = caseId;
		this.target = target;
	}

	@Override
	public final void run() {
		Object t = target;
		switch (caseId) {
			case 0:
				BgRunActivity.onPermissionRequestResult((BgRunActivity) t);
				break;
			case 1:
				CalendarPermissionFeature.onPermissionGranted((CalendarPermissionFeature) t);
				break;
			// Sets up a square, non-draggable crop and sends the picked image to the feature's
			// picture directory under a random file name; 250 is passed through to
			// ImageResultListener.
			case 2: {
				CommTemplateHeadPicture1Feature feature = (CommTemplateHeadPicture1Feature) t;
				// Square crop without dragging the image
				UCrop.Options options = new UCrop.Options();
				options.withAspectRatio(1.0F, 1.0F);
				options.isDragCropImages(false);
				feature.basePictureSelectorModel().setCropEngine(new PictureSelectorUCropEngine(options))
						.forResult(new ImageResultListener(feature.getContext(), 250,
								new File(feature.getPictureDir(), RandomNames.next()),
								new HeadPictureSavedListener(feature)));
				break;
			}
			case 3:
				ComputableLiveData.ͱ((ComputableLiveData) t);
				break;
			case 4: {
				FixTextClock clock = (FixTextClock) t;
				// A Handler built with no arguments binds to the calling thread's Looper, so case
				// 4 has to run on a thread that has one, such as the main thread.
				clock.formatChangeObserver = new FixTextClockClosure3(clock, new Handler());
				break;
			}
			case 5:
				ImageFeature.loadAlbum((ImageFeature) t);
				break;
			case 6:
				MuYuWidget.refreshWidget((MuYuWidget) t);
				break;
			case 7:
				NewImageFeature.pickFolderImage((NewImageFeature) t);
				break;
			case 8: {
				ListSyncHelper helper = (ListSyncHelper) t;
				// Posts the helper's follow-up task to run 300 ms later on the main handler
				// instead of running it right away.
				IndexedRunnable task = new IndexedRunnable(3, helper);
				MainHandler.handler.postDelayed(task, 300L);
				break;
			}
			// The default case covers every caseId other than 0 to 8, so target must then be a
			// WidgetDesignActivity.
			default: {
				WidgetDesignActivity activity = (WidgetDesignActivity) t;
				CommDesignViewModel.Data value = activity.viewModel.data.getValue();
				// When no design data has been loaded yet, nothing is shown.
				if (value != null) {
					// The live preview needs a newer API level than the device offers
					if (Build.VERSION.SDK_INT < value.widgetInfo.minSdkVersion) {
						ActivityDesignPreviewLowApiBinding binding = ActivityDesignPreviewLowApiBinding.inflate(activity.getLayoutInflater());
						BaseApplication.runOnUiThread(new IndexedPairRunnable(4, activity, binding));
					} else {
						// Passing true asks for a resource that may be null; in that case no
						// preview is built.
						WidgetResource resource = activity.viewModel.newResource(true);
						if (resource != null) {
							AppWidgetCenter.get().getComponentAdapter().bindResource(resource);
							View view = value.widgetData.widget.onDesignPreviewView(resource);
							if (view instanceof ViewGroup) {
								// Only ViewGroup results are prepared; a single leaf view goes to
								// the UI thread unchanged.
								ViewTreeUtils.prepare((ViewGroup) view);
							}
							// The view is built on the current thread, but it is attached later on
							// the UI thread.
							BaseApplication.runOnUiThread(new IndexedPairTask(3, activity, view));
						}
					}
				}
				break;
			}
		}
	}
	
	
}
