package com.jalnezo.widget.todo.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantActivityEditTitleBinding;
import com.jalnezo.widget.todo.feature.QuadrantFeature;

import unnamed.QuadrantTitleMenuListener;
import unnamed.WidgetStyle;

/**
 * 改一个象限的标题（intent 的 index 是象限 0 到 3）；留空保存即恢复默认标题
 */
public class QuadrantTitleEditActivity extends BaseAppActivity<AppwidgetTodoQuadrantActivityEditTitleBinding> {
    /**
     * Used when the intent carries no index, so the screen then edits quadrant 0.
     */
    public static final int DEFAULT_INDEX = 0;

    private CommDesignViewModel viewModel;
    private int index;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        index = getIntent().getIntExtra("index", DEFAULT_INDEX);
        viewModel = getApplicationScopeViewModel(CommDesignViewModel.class);
        vb.toolbar.setTitle(R.string.appwidget_todo_quadrant_edit_title);
        vb.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_grey600_24dp);
        // The arrow leaves without saving.
        vb.toolbar.setNavigationOnClickListener(v -> finish());
        vb.toolbar.inflateMenu(R.menu.appwidget_todo_quadrant_title_menu);
        vb.toolbar.getMenu().findItem(R.id.quadrant_title_save).setOnMenuItemClickListener(new QuadrantTitleMenuListener(this));
        // LiveData delivers its current value when the observer starts, so the box fills as soon
        // as the screen opens.
        viewModel.style.observe(this, style -> updateTitleText(this, style));
    }

    private static String title(WidgetStyle style, int index) {
        // Any index outside 1 to 3, negatives included, falls back to quadrant 0's title.
        switch (index) {
            case 1:
                return QuadrantFeature.getQuadrantTitle1(style);
            case 2:
                return QuadrantFeature.getQuadrantTitle2(style);
            case 3:
                return QuadrantFeature.getQuadrantTitle3(style);
            default:
                return QuadrantFeature.getQuadrantTitle0(style);
        }
    }

    /**
     * 显示这个象限现在的标题
     */
    public static void updateTitleText(QuadrantTitleEditActivity activity, WidgetStyle style) {
        if (style != null) {
            activity.vb.txtEt.setText(title(style, activity.index));
            // Puts the cursor after the last character of the filled text.
            activity.vb.txtEt.setSelection(activity.vb.txtEt.length());
        }
    }

    /**
     * 把输入的标题写回设计页的样式，然后离开
     */
    public static void saveTitle(QuadrantTitleEditActivity activity) {
        WidgetStyle style = activity.viewModel.style.getValue();
        if (style != null) {
            // Trimmed, so a title of only spaces is stored empty; for index 2 the key is
            // quadrant_title_2.
            style.put("quadrant_title_" + activity.index, activity.vb.txtEt.getText().toString().trim());
            activity.viewModel.style.setValue(style);
        }
        // The toast and finish run even when there was no style to save into.
        activity.toast(R.string.save_success);
        activity.finish();
    }
}
