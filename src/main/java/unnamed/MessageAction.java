/*
 * One class serves two roles. As an Rx mapping function it unwraps a Retrofit response into its
 * BaseResp; as a dialog button listener it acts on the action code given at construction.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.extend.HandleException;
import com.jalnezo.widget.text.dialog.QuickEditContextFragment;

import java.io.IOException;

import io.reactivex.rxjava3.functions.Function;

import okhttp3.Response;

public final class MessageAction implements CommAlertDialog.ButtonClickListener, Function {
    public final int action;

    public MessageAction(int action) {
        this.action = action;
    }

    @Override
    public final Object apply(Object input) throws IOException {
        BaseResp baseResp;
        retrofit2.Response apiResponse = (retrofit2.Response) input;
        Response response = apiResponse.raw();
        Object body = apiResponse.body();
        // Only HTTP 200 with a body counts as success. Any other status, even another 2xx, or a
        // missing body throws HandleException built from the error body.
        if (response.code() == 200 && body != null) {
            baseResp = (BaseResp) body;
            // A code other than 0 is a server-side failure, thrown with the server's message so
            // the subscriber's error path receives it.
            if (baseResp.getCode() != 0) {
                throw new RuntimeException(baseResp.getMsg());
            }
            return baseResp;
        }
        throw new HandleException(apiResponse.errorBody());
    }

    @Override
    public final void onClick(CommAlertDialog receiver, View view) {
        switch (this.action) {
            case 2: {
                receiver.dismiss();
                return;
            }
            case 3:
                // The delete dialog's cancel button.
                receiver.dismiss();
                return;
            case 4:
                receiver.dismiss();
                return;
            case 9:
                // The change-time dialog's cancel button.
                receiver.dismiss();
                return;
            // Action 14 hands the dialog and view to
            // QuickEditContextFragment.seekBarChoice$lambda3 instead of dismissing; every other
            // code, listed or not, just dismisses.
            case 14:
                QuickEditContextFragment.seekBarChoice$lambda3(receiver, view);
                return;
            default: {
                receiver.dismiss();
                return;
            }
        }
    }
}
