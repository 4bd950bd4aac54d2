/*
 * Forwards each radio selection change to QuadrantAutoDeleteTodoFeature.handleDelModeChange, with
 * the checked id and the feature and style captured at construction.
 */
package unnamed;

import android.widget.RadioGroup;

import com.jalnezo.widget.todo.feature.QuadrantAutoDeleteTodoFeature;

/**
 * 四象限已完成待办的处理方式的选择
 */
public final class QuadrantDelModeListener implements RadioGroup.OnCheckedChangeListener {
    public final QuadrantAutoDeleteTodoFeature feature;
    public final WidgetStyle style;

    public QuadrantDelModeListener(QuadrantAutoDeleteTodoFeature feature, WidgetStyle style) {
        this.feature = feature;
        this.style = style;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id is passed as is, including -1 when the group's selection is cleared.
        QuadrantAutoDeleteTodoFeature.handleDelModeChange(feature, style, checkedId);
    }
}
