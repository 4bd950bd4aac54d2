/*
 * Click handler for DarkSettingActivity whose index picks the action: 0 closes the activity, and
 * any other index calls its onFontColorPaletteClick.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.setting.DarkSettingActivity;

public final class IndexedClickListener implements View.OnClickListener {
	
	public final int index;
	public final DarkSettingActivity activity;
	
	public IndexedClickListener(DarkSettingActivity activity, int index) {
		this.index = index;
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		switch (index) {
			case 0:
				activity.finish();
				break;
			default:
				activity.onFontColorPaletteClick();
		}
	}
}
