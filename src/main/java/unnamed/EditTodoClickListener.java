package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewEditTodoBinding;

/**
 * 保存修改后的待办内容
 */
public final class EditTodoClickListener implements CommAlertDialog.ButtonClickListener {
    public final BaseWidgetDialogFragment host;
    public final AppwidgetTodoViewEditTodoBinding binding;
    public final ToDoItemBean bean;
    /**
     * The dialog this listener closes; onClick dismisses this one, not the dialog it is called
     * with.
     */
    public final CommAlertDialog dialog;

    public EditTodoClickListener(BaseWidgetDialogFragment host, AppwidgetTodoViewEditTodoBinding binding, ToDoItemBean bean, CommAlertDialog dialog) {
        this.host = host;
        this.binding = binding;
        this.bean = bean;
        this.dialog = dialog;
    }

    @Override
    public void onClick(CommAlertDialog customDialog, View button) {
        String title = binding.txtEt.getText().toString();
        // Only an empty field is refused, with a toast and the dialog left open; whitespace-only
        // text passes.
        if (TextUtils.isEmpty(title)) {
            host.toast(R.string.please_input_context);
            return;
        }
        bean.setTitle(title);
        // The store is written before notifyWidget, so the refreshed widget reads the new title.
        ListTodoWidget.TodoStoreTool.update(host.getWidgetStore(), bean);
        host.toast(R.string.save_success);
        host.notifyWidget();
        dialog.dismiss();
    }
}
