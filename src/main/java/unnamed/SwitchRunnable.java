package unnamed;

import androidx.lifecycle.ComputableLiveData;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.other.BgRunActivity;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature;
import com.jalnezo.widget.calendar.feature.CalendarPermissionFeature;
import com.jalnezo.widget.interesting.MuYuWidget;
import com.jalnezo.widget.picture.feature.ImageFeature;
import com.jalnezo.widget.picture.feature.NewImageFeature;
import com.dalsatec.core.BaseApplication;
import com.dalsatec.core.widget.FixTextClock;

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
				((BgRunActivity) t).updatePermissionStatus();
				break;
			case 1:
				((CalendarPermissionFeature) t).onPermissionGranted();
				break;
			// The picked image is kept in the feature's head-picture directory and used at once.
			case 2:
				((CommTemplateHeadPicture1Feature) t).pickHead();
				break;
			case 3:
				((ComputableLiveData) t).invalidationRunnable.run();
				break;
			case 4: {
				// FixTextClock is the platform TextClock, which registers its own observer of the
				// 12/24-hour setting when it is attached; nothing is left to do here.
				FixTextClock clock = (FixTextClock) t;
				break;
			}
			case 5:
				((ImageFeature) t).launchPicturePicker();
				break;
			case 6:
				((MuYuWidget) t).notifyWidget();
				break;
			case 7:
				((NewImageFeature) t).pickFolderImage();
				break;
			case 8: {
				// The target is the follow-up task; it runs 300 ms later on the main handler
				// instead of running it right away.
				BaseApplication.postMainDelayed((Runnable) t, 300L);
				break;
			}
			// The default case covers every caseId other than 0 to 8, so target must then be a
			// WidgetDesignActivity.
			default: {
				// The design preview is drawn again with the current style (or the low-version
				// notice shown), as the design screen's style observer does.
				WidgetDesignActivity activity = (WidgetDesignActivity) t;
				new ValueObserver(activity, 0).onChanged(activity.designViewModel.style.getValue());
				break;
			}
		}
	}
	
	
}
