package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.R;

/**
 * The status shown while no one is signed in; a tap on it reaches the widget with no flag, and the
 * widget opens the login dialog.
 */
public class LoginTipsView extends BaseStatusView {

    public LoginTipsView(WidgetResources resource, int fontColor, int orientation) {
        super(resource, fontColor, orientation);
    }

    @Override
    public void onInit(int fontColor) {
        setStatusIcon(R.drawable.ic_login_head_def);
        setStatusText(getContext().getString(R.string.fun_need_login), fontColor);
        // An empty intent carries no flag, and the widget reads that as a request for the login
        // dialog.
        setOnClickListener(R.id.comm_status_layout, new Intent());
    }
}
