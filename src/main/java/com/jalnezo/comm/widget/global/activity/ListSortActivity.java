/*
 * A reorder screen for a list that its subclass supplies. loadSortItems fills items when the
 * screen is created, the user drags rows up or down to change their order, and a tap on the title
 * view hands the current order to saveSortItems. What saving does, and whether the screen then
 * closes, is left to the subclass.
 */
package com.jalnezo.comm.widget.global.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.databinding.ActivityListSortBinding;
import com.jalnezo.comm.widget.global.databinding.ItemItemSortLayoutBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.SortItems;

/**
 * 列表排序：拖动调整顺序，点击完成后交给子类保存
 */
public abstract class ListSortActivity extends BaseAppActivity<ActivityListSortBinding> {

    public ArrayList<SortItems.SortItem> items;
    public final SortAdapter adapter = new SortAdapter();

    /** Dragging a row up or down moves it in items. */
    public final ItemTouchHelper.Callback touchCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
            int fromPos = from.getAdapterPosition();
            int toPos = to.getAdapterPosition();
            // ItemTouchHelper calls onMove each time the dragged row passes a neighbour, so a long
            // drag is a chain of neighbour swaps. Dragging row 0 to row 2 first swaps 0 with 1,
            // then 1 with 2, turning A, B, C into B, C, A.
            Collections.swap(items, fromPos, toPos);
            adapter.notifyItemMoved(fromPos, toPos);
            // Returning true accepts the move, so the drag goes on from the new position.
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    };

    public abstract ArrayList<SortItems.SortItem> loadSortItems();

    public abstract void saveSortItems(List<SortItems.SortItem> items);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(vb.toolbar);
        // The arrow leaves without calling saveSortItems, so any drag changes are dropped.
        vb.toolbar.setNavigationOnClickListener(v -> finishAndRemoveTask());
        // items must be set before the adapter is attached, since getItemCount reads items.size()
        // and a null list would throw there.
        items = loadSortItems();
        vb.sortRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        vb.sortRecyclerView.setAdapter(adapter);
        new ItemTouchHelper(touchCallback).attachToRecyclerView(vb.sortRecyclerView);
        vb.featureTitleTv.setOnClickListener(v -> saveSortItems(items));
    }

    public final class SortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(ItemItemSortLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemItemSortLayoutBinding.bind(holder.itemView).title.setText(items.get(position).title);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
