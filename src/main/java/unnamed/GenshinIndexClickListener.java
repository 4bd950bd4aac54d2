/*
 * Click listener that passes the clicked view to TestActivity.fetchGameRoles.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public final class GenshinIndexClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        TestActivity.fetchGameRoles(view);
    }
}
