package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.todo.QuadrantWidget;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoMiuiViewEditTodoBinding;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantSpinnerItemBinding;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.feature.QuadrantFeature;

/**
 * 四象限添加待办：点哪个象限就默认加到哪个象限，点加号时自己选
 */
public class TodoAddFragment extends BaseWidgetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WidgetStyle style = getStyle();
        AppwidgetTodoMiuiViewEditTodoBinding binding = AppwidgetTodoMiuiViewEditTodoBinding.inflate(LayoutInflater.from(getContext()));
        binding.txtEt.setSingleLine(true);
        // The shared edit layout's copy button is only wired on the edit screen, so it is hidden
        // when adding.
        binding.copy.setVisibility(View.GONE);
        Spinner spinner = new Spinner(getContext());
        spinner.setAdapter(new QuadrantAdapter(style));
        // 点的是屏幕上的位置（0 右上，1 左上，2 左下，3 右下），按排序换成它显示的象限
        int position = (int) getExtras().get(-1, int.class, "quadrant");
        // A missing extra gives -1, and any value outside 0..3 leaves the spinner on its first
        // item, quadrant 0.
        if (position >= 0 && position < 4) {
            spinner.setSelection(QuadrantWidget.getSortIndex(style)[position]);
        }
        ((ViewGroup) binding.getRoot()).addView(spinner, 0);
        CommAlertDialog dialog = new CommAlertDialog(getContext(), false);
        dialog.setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setTitle(R.string.add_todo)
                .setView(binding.getRoot())
                .setOnDismissListener(new TodoDialogDismissListener(this))
                .setFirstBtn(R.string.cancel, (d, v) -> d.dismiss())
                .setSecondlyBtn(R.string.add, (d, v) -> save(d, binding.txtEt.getText().toString(), spinner.getSelectedItemPosition()))
                .show();
        // The dialog is its own window, so the fragment's view is an empty placeholder.
        return new View(getContext());
    }

    private void save(CommAlertDialog dialog, String title, int quadrant) {
        // Whitespace-only text is rejected and the dialog stays open. A title that passes is saved
        // untrimmed, so " milk " keeps its spaces.
        if (TextUtils.isEmpty(title.trim())) {
            toast(R.string.please_input_context);
            return;
        }
        QuadrantItem item = new QuadrantItem();
        item.id = IdGenerator.nextId();
        item.widgetSerialId = getWidgetSerialId();
        item.title = title;
        item.createTime = System.currentTimeMillis();
        // The spinner position is stored directly as the quadrant, because adapter position n
        // shows quadrant n's title.
        item.quadrant = quadrant;
        WidgetTodoDatabase.getInstance().quadrantTodoDao().insert(item);
        toast(R.string.save_success);
        notifyWidget();
        dialog.dismiss();
    }

    /** 四个象限，依次是象限 0 到 3，标题用各自的颜色 */
    static final class QuadrantAdapter extends BaseAdapter {
        private final String[] titles;

        QuadrantAdapter(WidgetStyle style) {
            titles = new String[]{QuadrantFeature.getQuadrantTitle0(style), QuadrantFeature.getQuadrantTitle1(style),
                    QuadrantFeature.getQuadrantTitle2(style), QuadrantFeature.getQuadrantTitle3(style)};
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Object getItem(int position) {
            return titles[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on each call. BaseAdapter's getDropDownView also delegates
            // here, so both the closed spinner and its list show colored titles.
            AppwidgetTodoQuadrantSpinnerItemBinding item = AppwidgetTodoQuadrantSpinnerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            item.title.setText(titles[position]);
            // The color is picked by position, which is also the quadrant number stored on save.
            item.title.setTextColor(QuadrantWidget.getColor(position));
            return item.getRoot();
        }
    }
}
