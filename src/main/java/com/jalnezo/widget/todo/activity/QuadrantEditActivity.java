package com.jalnezo.widget.todo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.widget.todo.QuadrantWidget;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantActivityEditBinding;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantActivityEditItemBinding;
import com.jalnezo.widget.todo.feature.QuadrantFeature;

import java.util.Arrays;
import java.util.Collections;

import unnamed.WidgetStyle;

/**
 * 四象限的位置与标题：拖动调整象限在小组件上的位置，点标题改名；离开时写回设计页的样式（sort）
 */
public class QuadrantEditActivity extends BaseAppActivity<AppwidgetTodoQuadrantActivityEditBinding> {
    /**
     * Application scoped, so this style LiveData is the same one QuadrantTitleEditActivity reads
     * and writes.
     */
    private CommDesignViewModel viewModel;
    /** 第 i 个位置（右上、左上、左下、右下）显示的象限 */
    private Integer[] sort;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getApplicationScopeViewModel(CommDesignViewModel.class);
        // getSortIndex must return at least four entries; the first four are boxed into an
        // Integer[] so that Arrays.asList can swap them in place later.
        int[] current = QuadrantWidget.getSortIndex(viewModel.style.getValue());
        sort = new Integer[]{current[0], current[1], current[2], current[3]};
        vb.toolbar.setTitle(R.string.appwidget_todo_quadrant_edit);
        vb.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_grey600_24dp);
        // The toolbar arrow saves before leaving, as the back key does in onBackPressed.
        vb.toolbar.setNavigationOnClickListener(v -> {
            save();
            finish();
        });
        String[] positions = getResources().getStringArray(R.array.appwidget_todo_quadrant_positions);
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                // Arrays.asList is backed by sort, so the swap changes the array itself: dragging
                // row 0 onto row 1 turns [0,1,2,3] into [1,0,2,3].
                Collections.swap(Arrays.asList(sort), from.getAdapterPosition(), to.getAdapterPosition());
                // adapter is a field assigned further down; it is set before the list can show
                // rows, so a drag never sees it unset.
                adapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // 位置名跟着行走
                adapter.notifyDataSetChanged();
            }

            // The swipe directions are 0, so no swipe happens and this is left empty.
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                AppwidgetTodoQuadrantActivityEditItemBinding item = AppwidgetTodoQuadrantActivityEditItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item.getRoot()) {
                };
                // The binding is kept in the tag so onBindViewHolder can fetch it back from
                // itemView.
                item.getRoot().setTag(item);
                // A touch down on the sort button starts the drag; returning false lets the
                // button's own touch handling continue.
                item.sortBtn.setOnTouchListener((v, event) -> {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        touchHelper.startDrag(holder);
                    }
                    return false;
                });
                // Passes the quadrant shown in this row, not the row position, so the title editor
                // changes the right quadrant.
                item.titleWrap.setOnClickListener(v -> startActivity(new Intent(QuadrantEditActivity.this, QuadrantTitleEditActivity.class)
                        .putExtra("index", sort[holder.getAdapterPosition()])));
                return holder;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                AppwidgetTodoQuadrantActivityEditItemBinding item = (AppwidgetTodoQuadrantActivityEditItemBinding) holder.itemView.getTag();
                WidgetStyle style = viewModel.style.getValue();
                // position picks the widget slot and sort[position] the quadrant placed there;
                // title and colour follow the quadrant, the subtitle follows the slot.
                int quadrant = sort[position];
                String[] titles = {QuadrantFeature.getQuadrantTitle0(style), QuadrantFeature.getQuadrantTitle1(style),
                        QuadrantFeature.getQuadrantTitle2(style), QuadrantFeature.getQuadrantTitle3(style)};
                item.title.setText(titles[quadrant]);
                item.title.setTextColor(QuadrantWidget.getColor(quadrant));
                item.tag.setColorFilter(QuadrantWidget.getColor(quadrant));
                // The positions array needs an entry for each of the four slots.
                item.subTitle.setText(positions[position]);
            }

            @Override
            public int getItemCount() {
                return sort.length;
            }
        };
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerView.setAdapter(adapter);
        touchHelper.attachToRecyclerView(vb.recyclerView);
        // 改完标题回来时刷新
        viewModel.style.observe(this, style -> adapter.notifyDataSetChanged());
    }

    /**
     * 把当前的位置顺序写回设计页的样式
     */
    public void save() {
        // Nothing is written when the style is null; setValue notifies observers, this screen's
        // own included, so the rows rebind.
        WidgetStyle style = viewModel.style.getValue();
        if (style != null) {
            style.put("sort", new int[]{sort[0], sort[1], sort[2], sort[3]});
            viewModel.style.setValue(style);
        }
    }

    @Override
    public void onBackPressed() {
        // Saving before super, so the new order is written before the activity goes away.
        save();
        super.onBackPressed();
    }
}
