package unnamed;

import android.widget.RadioGroup;

import com.jalnezo.widget.todo.feature.TodoAutoDeleteTodoFeature;

/**
 * 待办自动处理方式的选择
 */
public final class TodoDelModeListener implements RadioGroup.OnCheckedChangeListener {
    public final TodoAutoDeleteTodoFeature feature;
    public final WidgetStyle style;

    public TodoDelModeListener(TodoAutoDeleteTodoFeature feature, WidgetStyle style) {
        this.feature = feature;
        this.style = style;
    }

    /**
     * Every change of the checked radio button is handed, together with the style being edited, to
     * handleDelModeChange.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        TodoAutoDeleteTodoFeature.handleDelModeChange(feature, style, checkedId);
    }
}
