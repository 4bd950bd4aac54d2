package com.jalnezo.widget.todo.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;

import java.util.Collections;
import java.util.List;

import unnamed.ContextIntentFactory;
import unnamed.WidgetStore;

/**
 * 待办排序（VIP）：拖动排列，离开时按新的顺序重写创建时间，小组件默认的新到旧顺序即为此顺序
 */
public class ToDoSortActivity extends AppCompatActivity {
    private WidgetStore store;
    private List<ToDoItemBean> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        store = AppWidgetCenter.get().getDataStore().getWidgetStore(getIntent().getStringExtra("_widget_serial_id"));
        items = ListTodoWidget.TodoStoreTool.getAllData(store);
        ContextIntentFactory.sort(items, false);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                // Rows are plain TextViews with fixed pixel padding.
                text.setPadding(48, 36, 48, 36);
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position).getTitle());
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                // Only the in-memory list changes during a drag; nothing is written until finish.
                Collections.swap(items, from.getAdapterPosition(), to.getAdapterPosition());
                recyclerView.getAdapter().notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(list);
        setContentView(list);
    }

    @Override
    public void finish() {
        // Each item gets now minus its index, so the first row has the largest time: with three
        // items and now = 1000 they get 1000, 999 and 998, and sorting newest first gives back the
        // dragged order.
        long now = System.currentTimeMillis();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setCreateTime(now - i);
        }
        // Every item is saved whether or not anything moved, so simply opening and leaving still
        // resets all create times.
        ListTodoWidget.TodoStoreTool.saveAll(store, items);
        // RESULT_OK is set on every exit, back key included.
        setResult(RESULT_OK);
        super.finish();
    }
}
