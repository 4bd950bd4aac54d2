package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoMiuiViewEditTodoBinding;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;

/**
 * 四象限点待办：改名、复制或删除
 */
public class TodoEditFragment extends BaseWidgetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        QuadrantTodoDao dao = WidgetTodoDatabase.getInstance().quadrantTodoDao();
        QuadrantItem item = dao.getItemById((String) getExtras().get("", String.class, "id"));
        // A null row ends the activity directly, since no dialog exists whose dismissal would do
        // it.
        if (item == null) {
            toast(R.string.data_exception);
            getActivity().finishAndRemoveTask();
            return new View(getContext());
        }
        AppwidgetTodoMiuiViewEditTodoBinding binding = AppwidgetTodoMiuiViewEditTodoBinding.inflate(LayoutInflater.from(getContext()));
        binding.txtEt.setText(item.title);
        binding.txtEt.setSingleLine(true);
        // Copies the field's current text, including unsaved edits, rather than the stored title.
        binding.copy.setOnClickListener(v -> ((ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("todo", binding.txtEt.getText())));
        CommAlertDialog dialog = new CommAlertDialog(getContext(), false);
        dialog.setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setTitle(R.string.edit_todo)
                .setView(binding.getRoot())
                .setOnDismissListener(new TodoDialogDismissListener(this))
                .setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
                .setFirstBtn(R.string.delete, (d, v) -> {
                    dao.delete(item);
                    toast(R.string.delete_success);
                    notifyWidget();
                    d.dismiss();
                })
                .setSecondlyBtn(R.string.edit, (d, v) -> {
                    String title = binding.txtEt.getText().toString();
                    if (TextUtils.isEmpty(title.trim())) {
                        toast(R.string.please_input_context);
                        return;
                    }
                    // The loaded item is changed in place and then updated, so its other fields
                    // keep their stored values. Text that is empty after trimming leaves the
                    // dialog open.
                    item.title = title;
                    dao.update(item);
                    toast(R.string.save_success);
                    notifyWidget();
                    d.dismiss();
                })
                .show();
        return new View(getContext());
    }
}
