/*
 * Shows a multiline input dialog in place of a real fragment view and turns each non-empty line
 * into a to-do item in the widget's store. Dismissing the dialog in any way finishes the host
 * activity, so cancel, back and a successful save all close the screen.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.MultilineInputDialog;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;

import java.util.ArrayList;

/**
 * 待办清单的添加按钮打开：一行一个待办，一次最多 30 个
 */
public class AddTodoDialogFragment extends BaseWidgetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MultilineInputDialog input = new MultilineInputDialog(requireContext());
        input.binding.title.setText(R.string.add_todo);
        input.binding.tipsTv.setText(R.string.appwidget_todo_multiline_tips);
        input.binding.firstBtn.setOnClickListener(v -> input.dialog.dismiss());
        input.binding.secondlyBtn.setOnClickListener(v -> save(input));
        input.dialog.setOnDismissListener(d -> getActivity().finish());
        input.dialog.show();
        // The fragment itself shows nothing; this empty view only satisfies onCreateView.
        return new View(getContext());
    }

    private void save(MultilineInputDialog input) {
        ArrayList<ToDoItemBean> todos = new ArrayList<>();
        // 每个非空行是一个新待办
        for (String line : input.binding.txtEt.getText().toString().split("\n")) {
            // Only empty lines are skipped, and a line of spaces still becomes an item: "milk\n\n
            // eggs" gives "milk" and " eggs".
            if (!TextUtils.isEmpty(line)) {
                ToDoItemBean item = new ToDoItemBean();
                item.setTitle(line);
                item.setId(IdGenerator.nextId());
                item.setCreateTime(System.currentTimeMillis());
                todos.add(item);
            }
        }
        if (todos.size() == 0) {
            toast(R.string.please_input_context);
        } else if (todos.size() > 30) {
            toast(R.string.appwidget_todo_multiline_max_tips);
        } else {
            ListTodoWidget.TodoStoreTool.insert(getWidgetStore(), todos);
            toast(R.string.save_success);
            notifyWidget();
            input.dialog.dismiss();
        }
    }
}
