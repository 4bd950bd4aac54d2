/*
 * Opens an edit dialog for the to-do found by the "id" extra in the widget store, while the
 * fragment itself returns only an empty placeholder view. The dialog content is an inflated
 * binding with the title in a single-line field and a copy button. Delete, edit and dismiss are
 * handled by listeners that receive this fragment, and the buttons also receive the bean and the
 * dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewEditTodoBinding;

public class TodoDetailDialogFragment extends BaseWidgetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String id = (String) getExtras().getValue("", String.class, "id");
        ToDoItemBean bean = ListTodoWidget.TodoStoreTool.findById(getWidgetStore(), id);
        // An unknown id shows an error toast and finishes and removes the host task, yet still
        // returns a blank view so onCreateView hands back a view.
        if (null == bean) {
            toast(R.string.data_exception);
            getActivity().finishAndRemoveTask();
            return new View(getContext());
        }
        CommAlertDialog dialog = new CommAlertDialog(getContext(), false);
        AppwidgetTodoViewEditTodoBinding binding = AppwidgetTodoViewEditTodoBinding.inflate(LayoutInflater.from(getContext()));
        binding.txtEt.setText(bean.getTitle());
        binding.txtEt.setSingleLine(true);
        binding.txtEt.setMaxLines(1);
        // The copy button puts the to-do's text on the clipboard.
        binding.copy.setOnClickListener(v -> ((android.content.ClipboardManager) requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText("todo", binding.txtEt.getText())));
        // Back and an outside touch can both cancel the dialog; the first button gets the delete
        // style.
        dialog.setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setTitle(R.string.edit_todo)
                .setView(binding.getRoot())
                .setOnDismissListener(new TodoDialogDismissListener(this))
                .setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
                .setFirstBtn(R.string.delete, new DeleteTodoClickListener(this, bean, dialog))
                .setSecondlyBtn(R.string.edit, new EditTodoClickListener(this, binding, bean, dialog))
                .show();
        return new View(getContext());
    }
}
