package unnamed;

import android.content.DialogInterface;

import com.jalnezo.comm.widget.global.extend.WXAPI;

/** Closing the WeChat scan dialog stops the scan sign-in it started. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Runs on every dismissal, whether by button, back key or a touch outside.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        WXAPI.callDiffDevOAuthDetach();
    }
}
