package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragmentAdapter;
import com.example.raccoon.dialogwidget.app.activity.other.OpenSourceActivity;
import com.jalnezo.comm.widget.global.activity.BuiltInWebActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.dialog.MultilineInputDialog;
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature;
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateTextAndDate1Feature;
import com.jalnezo.widget.check.in.activity.CheckInManagerActivity;
import com.jalnezo.widget.check.in.activity.CheckInManagerActivityOnCreateAdapterClosure;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.chronometer.feature.IconColorFeature;
import com.jalnezo.widget.interesting.feature.KaoGongTip1Feature;
import com.jalnezo.widget.interesting.feature.KaoGongTip3Feature;
import com.jalnezo.widget.random.feature.SetRandomNumFeature;
import com.jalnezo.widget.time.databinding.AppwidgetTimeListActionDialogBinding;
import com.jalnezo.widget.time.fragment.TimeListAddFragment;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;

import java.util.ArrayList;

/** Click listener that runs one of several handlers chosen by {@code kind}. */
public final class ConfirmClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; their types are implied by kind.
     */
    public final int kind; public final Object target; public final Object payload;

    public ConfirmClickListener(int kind, Object target, Object payload) {
        this.kind = kind; this.target = target; this.payload = payload;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
        // Kind 0: target is the launch feature, payload its dialog; the clicked view is passed on.
        case 0: ((AbsCommLaunchFeature) target).onVolumeUpClick((AlertDialog) payload, (View) view); return;
        // Kind 1 passes the check-in screen, the item and the clicked view to its item-click
        // handler.
        case 1: CheckInManagerActivityOnCreateAdapterClosure.onItemClick((CheckInManagerActivity) target, (CheckInItem) payload, (View) view); return;
        // The dialog's third (title) button hands its click to the listener.
        case 2: ((CommAlertDialog.ButtonClickListener) payload).onClick((CommAlertDialog) target, (View) view); return;
        // Kind 3 opens the end-time choice for the given style.
        case 3: ((CommChooseWorkTimeFeature) target).onEndTimeClick((WidgetStyle) payload); return;
        case 4: {
            MultilineInputDialog dialog = (MultilineInputDialog) target;
            SwitchClickListener3 callback = (SwitchClickListener3) payload;
            Button secondly = dialog.binding.secondlyBtn;
            {
                // The callback's two options carry the host fragment that owns the widget store
                // and the dialog whose text is read.
                AddTodoDialogFragment host = (AddTodoDialogFragment) callback.option;
                MultilineInputDialog multilineDialog = (MultilineInputDialog) callback.option2;
                String multiline = multilineDialog.binding.txtEt.getText().toString();
                ArrayList<ToDoItemBean> todos = new ArrayList<>();
                // Every non-empty line becomes a new todo item.
                for (String line : multiline.split("\n")) {
                    if (!TextUtils.isEmpty(line)) {
                        ToDoItemBean item = new ToDoItemBean();
                        item.setTitle(line);
                        // Each item gets a fresh id and the current time as its creation time.
                        item.setId(IdGenerator.nextId());
                        item.setCreateTime(System.currentTimeMillis());
                        todos.add(item);
                    }
                }
                // With no items only a prompt is shown and the dialog stays open.
                if (todos.size() == 0) {
                    host.toast(R.string.please_input_context);
                } else if (todos.size() > 30) {
                    host.toast(R.string.appwidget_todo_multiline_max_tips);
                } else {
                    // The save path inserts, confirms, refreshes the widget and only then
                    // dismisses the dialog.
                    ListTodoWidget.TodoStoreTool.insert(host.getWidgetStore(), todos);
                    host.toast(R.string.save_success);
                    host.notifyWidget();
                    multilineDialog.dialog.dismiss();
                }
            }
            return;
        }
        case 5: { CommTemplateColor1Feature feature = (CommTemplateColor1Feature) target; WidgetStyle style = (WidgetStyle) payload;
            // The stored template color, or 16777215 if none, preselects the picker; the chosen
            // color goes to notifyColor.
            new ColorPickerDialog(feature.getContext(), CommTemplateColor1Feature.getColor(style, 16777215), feature::notifyColor).show();
            return; }
        case 6: { CommTemplateTextAndDate1Feature feature = (CommTemplateTextAndDate1Feature) target; WidgetStyle style = (WidgetStyle) payload;
            // Shows a cancelable text dialog prefilled with the stored "template_t_a_d_text_1"
            // value, falling back to feature.content.
            CommAlertDialog dialog = new CommAlertDialog(feature.getContext(), true);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setTitle(R.string.edit_text);
            dialog.showEditText(true);
            dialog.getEditText().setHint(feature.hint);
            dialog.getEditText().setText((String) style.get(feature.content, String.class, "template_t_a_d_text_1"));
            // Cancel is wired to DialogDispatchAction with 11.
            dialog.setFirstBtn(R.string.cancel, new DialogDispatchAction(11));
            // Done stores the text unless it is empty.
            dialog.setSecondlyBtn(R.string.done, (d, v) -> {
                String input = d.getEditText().getText().toString();
                if (!TextUtils.isEmpty(input)) {
                    d.dismiss();
                    feature.notifyStyle("template_t_a_d_text_1", input);
                }
            });
            dialog.show();
            // The keyboard is requested for the edit text once the dialog is showing.
            ByteFormatter.showSoftKeyboard(dialog.getEditText());
            return; }
        case 7: ((DiscoverFragmentAdapter) target).showMoreClick((DiscoverFragmentAdapter.GroupBean) payload); return;
        case 8: ((IconColorFeature) target).onIconColorClick((WidgetStyle) payload); return;
        case 9: ((KaoGongTip1Feature) target).showAddQuestionDialog((WidgetStyle) payload); return;
        case 10: KaoGongTip3Feature.onToggleQuestion((CheckBox) target, (KaoGongTip3Feature) payload, (View) view); return;
        case 11: BuiltInWebActivity.start((OpenSourceActivity) target, ((OpenSourceActivity.OpenSourceItem) payload).getUrl()); return;
        // Kind 12 passes false where OptionClickListener's kind 7 passes true for the same dialog.
        case 12: ((SetRandomNumFeature) target).showDialog((WidgetStyle) payload, false); return;
        // Kinds outside 0 to 12 land here; target must be the time list fragment and payload its
        // dialog binding.
        default: { TimeListAddFragment fragment = (TimeListAddFragment) target;
            AppwidgetTimeListActionDialogBinding binding = (AppwidgetTimeListActionDialogBinding) payload;
            fragment.pickTargetTime(binding); return; }
        }
    }
}
