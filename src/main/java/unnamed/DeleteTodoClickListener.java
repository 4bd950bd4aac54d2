/*
 * Confirm-button handler for deleting one list to-do. It removes the bean from the host widget's
 * store, shows a success toast, asks the host to redraw the widget and then closes the dialog. The
 * store is changed before notifyWidget, so the redraw no longer includes the item.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;

/**
 * 删除这个待办
 */
public final class DeleteTodoClickListener implements CommAlertDialog.ButtonClickListener {
    public final BaseWidgetDialogFragment host;
    public final ToDoItemBean bean;
    public final CommAlertDialog dialog;

    public DeleteTodoClickListener(BaseWidgetDialogFragment host, ToDoItemBean bean, CommAlertDialog dialog) {
        this.host = host;
        this.bean = bean;
        this.dialog = dialog;
    }

    @Override
    public void onClick(CommAlertDialog customDialog, View button) {
        ListTodoWidget.TodoStoreTool.delete(host.getWidgetStore(), bean);
        host.toast(R.string.delete_success);
        host.notifyWidget();
        // Closes the dialog captured at construction, not the customDialog argument passed to
        // onClick.
        dialog.dismiss();
    }
}
