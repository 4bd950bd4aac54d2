/*
 * Handles the buttons of a text-input dialog that sends one chat message for a chat widget. The
 * positive button checks the text, sends it through the shared API and observes the response on
 * the main thread. On result code 0 it stores the text under the chat widget's right-content key
 * and refreshes the widget. Any dismissal of the dialog, including the one after a completed send,
 * finishes the host activity's task.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.app.bean.ChatSendMsgBody;
import com.jalnezo.widget.chat.ChatWidget;
import com.dalsatec.core.utils.ToastUtils;

import io.reactivex.rxjava3.disposables.Disposable;

public final class ChatInputDialogListener implements AlertDialogBuilder.Callback {
    public final ChatDialogFragment host;

    public ChatInputDialogListener(ChatDialogFragment host) {
        this.host = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.host.getActivity().finishAndRemoveTask();
    }

    @Override
    public final void onInit(EditText editText) {
    }

    @Override
    public final void onNegativeBtn(AlertDialog dialog, EditText editText) {
        dialog.dismiss();
    }

    @Override
    public final void onNeutralBtn(AlertDialog dialog, EditText editText) {
        // The neutral button only clears the input and leaves the dialog open.
        editText.setText("");
    }

    @Override
    public final void onPositiveBtn(AlertDialog dialog, EditText editText) {
        String text = editText.getText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text, so whitespace-only input passes
        // this check and is sent.
        boolean empty = TextUtils.isEmpty(text);
        if (empty) {
            ToastUtils.show("请填写输入内容");
        } else if (text.length() > 32) {
            ToastUtils.show("单条消息文字最大长度为32字符");
        } else {
            // The response is observed on the main scheduler so that the toasts and the widget
            // update run on the UI thread.
            MihoyoApiHolder.api.sendChatMessage(new ChatSendMsgBody().setSelfMsg(text)).map(ResponseMapper.INSTANCE).observeOn(ObserveOnTransformer.mainScheduler()).subscribe(new ResultObserver2() {
                @Override
                public final void onSubscribe(Disposable d) {
                }

                @Override
                public final void onError(Throwable e) {
                    ToastUtils.show("信息发送失败");
                }

                @Override
                public final void onNext(Object o) {
                    retrofit2.Response response = (retrofit2.Response) o;
                    BaseWidgetDialogFragment fragment = ChatInputDialogListener.this.host;
                    BaseResp baseResp = (BaseResp) response.body();
                    // Retrofit gives a null body for an unsuccessful HTTP response, which shows
                    // the send-error toast here.
                    if (baseResp == null) {
                        ToastUtils.show("信息发送异常");
                    } else {
                        if (baseResp.getCode() == 0) {
                            fragment.getWidgetStore().put(ChatWidget.CHAT_RIGHT_CONTENT_KEY, text);
                            fragment.notifyWidget();
                        }

                        // The server's message is shown for every result code, success or not.
                        ToastUtils.show(baseResp.getMsg());
                    }
                }

                @Override
                public final void onComplete() {
                    // The dialog is dismissed only on completion. An error leaves it open, with
                    // its text still there, for another try.
                    dialog.dismiss();
                }
            });
        }
    }

}
