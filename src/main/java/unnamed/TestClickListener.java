/*
 * One listener class serves several test buttons, and the index given at construction picks the
 * action: 0 opens the shortcut test and any other value opens the color picker. Each action is
 * handed the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public final class TestClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final TestActivity activity;

    public TestClickListener(TestActivity testActivity, int i) {
        this.caseIndex = i;
        this.activity = testActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                TestActivity.openShortcutTest(this.activity, view);
                break;
            }
            // Every index other than 0, negative values included, lands here.
            default: {
                TestActivity.showColorPicker(this.activity, view);
                break;
            }
        }
    }
}
