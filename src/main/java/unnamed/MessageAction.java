package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.extend.HandleException;
import com.jalnezo.widget.check.in.activity.CheckInManagerActivity;
import com.jalnezo.widget.interesting.feature.KaoGongTip1Feature;
import com.jalnezo.widget.text.dialog.QuickEditContextFragment;

import java.io.IOException;

import okhttp3.Response;

/**
 * The action value chooses the dialog button behaviour in onClick. apply unwraps API responses.
 */
public final class MessageAction implements CommAlertDialog.ButtonClickListener, Function {
    public final int action;

    public MessageAction(int action) {
        this.action = action;
    }

    @Override
    public final Object apply(Object input) throws IOException {
        BaseResp baseResp;
        retrofit2.Response apiResponse = (retrofit2.Response) input;
        int classInit = PurchaseActivity.$r8$clinit;
        Response response = apiResponse.raw();
        Object body = apiResponse.body();
        // Success needs HTTP 200, a non-null body and a body code of 0. A nonzero code throws with
        // the server's message. Anything else throws HandleException carrying the error info.
        if (response.code() == 200 && body != null) {
            baseResp = (BaseResp) body;
            if (baseResp.getCode() != 0) {
                throw new RuntimeException(baseResp.getMsg());
            }
            return baseResp;
        }
        throw new HandleException(apiResponse.errorBody());
    }

    @Override
    public final void onClick(CommAlertDialog receiver, View view) {
        // Actions 2 and 4 and every unlisted action only dismiss the dialog. Actions 3, 9 and 14
        // hand the dialog and the clicked view to the screen's own handler.
        switch (this.action) {
            case 2: {
                int classInit = BaseAccountActivity.$r8$clinit;
                receiver.dismiss();
                return;
            }
            case 3:
                CheckInManagerActivity.showDelCheckInDialog$lambda9(receiver, view);
                return;
            case 4:
                receiver.dismiss();
                return;
            case 9:
                KaoGongTip1Feature.showChangeTimeDialog$lambda1(receiver, view);
                return;
            case 14:
                QuickEditContextFragment.seekBarChoice$lambda3(receiver, view);
                return;
            default: {
                int classInit = WidgetDesignActivity.$r8$clinit;
                receiver.dismiss();
                return;
            }
        }
    }
}
