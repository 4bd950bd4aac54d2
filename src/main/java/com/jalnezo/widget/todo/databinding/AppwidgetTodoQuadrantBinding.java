package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/** Typed references to the quadrant lists of appwidget_todo_quadrant. */
public final class AppwidgetTodoQuadrantBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final ListView rightTopList;
  @NonNull
  public final ListView leftTopList;
  @NonNull
  public final ListView leftBottomList;
  @NonNull
  public final ListView rightBottomList;

  private AppwidgetTodoQuadrantBinding(@NonNull View rootView) {
    // The root must be a RelativeLayout or the cast throws; each of the four ids is looked up
    // once, here.
    this.rootView = (RelativeLayout) rootView;
    this.rightTopList = rootView.findViewById(R.id.right_top_list);
    this.leftTopList = rootView.findViewById(R.id.left_top_list);
    this.leftBottomList = rootView.findViewById(R.id.left_bottom_list);
    this.rightBottomList = rootView.findViewById(R.id.right_bottom_list);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoQuadrantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoQuadrantBinding bind(@NonNull View rootView) {
    return new AppwidgetTodoQuadrantBinding(rootView);
  }
}
