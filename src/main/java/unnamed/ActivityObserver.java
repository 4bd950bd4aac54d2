/*
 * Passes an observed value to one of three activity updates, chosen by the kind fixed at
 * construction, so one observer class serves several screens. The activity and the value are both
 * cast to the types the chosen branch expects. A kind paired with the wrong activity or value type
 * therefore fails with ClassCastException inside onChanged.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;

public final class ActivityObserver implements Observer {
	
	public final int kind;
	public final BaseAppActivity activity;
	
	public ActivityObserver(BaseAppActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public final void onChanged(Object arg) {
		// Kinds 0 and 1 expect a WidgetDesignActivity, and every other kind falls through to the
		// quadrant title update.
		switch (kind) {
			case 0: {
				WidgetDesignActivity designActivity = (WidgetDesignActivity)activity;
				WidgetStyle style = (WidgetStyle)arg;
				Logger.log(2, "WidgetDesignActivity", "刷新编辑预览 " + style);
				// Re-render the preview off the main thread
				new Thread(new IndexedRunnable(9, designActivity)).start();
				break;
			}
			case 1:
				WidgetDesignActivity.updateLoginTips((WidgetDesignActivity)activity, (PbData.AccountInfo)arg);
				break;
			default:
				QuadrantTitleEditActivity.updateTitleText((QuadrantTitleEditActivity)activity, (WidgetStyle)arg);
		}
	}
}
