/*
 * Lets the user pick and order a set of quick items. The launching intent passes the chosen kinds
 * as an "ids" string. The screen shows those items in one grid and the remaining items from
 * ArrayUtils.getAllQuickItems in a second grid. Tapping a row in either grid moves that item to
 * the other grid through the shared allItems and useItems lists, which the adapters, click
 * listeners and drag callback all read and write. Rows in the chosen grid can be reordered by
 * dragging. Saving returns the chosen kinds, in their current order, under the same "ids" extra
 * and closes the screen.
 */
package com.jalnezo.widget.quick.start.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartActivityEditBinding;
import com.dalsatec.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ArrayUtils;
import unnamed.ContextIntentFactory;
import unnamed.QuickItem;

public class QuickStartEditActivity extends BaseAppActivity<AppwidgetQuickStartActivityEditBinding> implements Toolbar.OnMenuItemClickListener  {
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both grids use four columns and share one row layout through ItemViewHolder.
        vb.quickAllRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        vb.quickUseRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        vb.quickUseRecyclerView.setNestedScrollingEnabled(false);
        vb.quickUseRecyclerView.setItemAnimator(new DefaultItemAnimator());

        setSupportActionBar(vb.toolbar);
        vb.toolbar.setOnMenuItemClickListener(this);

        // Comma-separated kinds of the chosen items; this one string seeds both adapters.
        selectedIds = getIntent().getStringExtra("ids");

        // TextUtils.isEmpty covers both a missing and an empty extra. Either way the screen closes
        // before any adapter is created, so allAdapter and useAdapter stay null.
        if(TextUtils.isEmpty(selectedIds)){
            finishAndRemoveTask();
            return;
        }

        // Each adapter's constructor replaces its list field. allItems receives every item whose
        // kind is absent from selectedIds, and useItems receives the chosen items.
        allAdapter = new QuickAllAdapter(selectedIds);
        vb.quickAllRecyclerView.setAdapter(allAdapter);

        useAdapter = new QuickUseAdapter(selectedIds);
        vb.quickUseRecyclerView.setAdapter(useAdapter);
        // Drag support is attached only to the chosen grid, where ItemTouchCallback reorders
        // useItems.
        new ItemTouchHelper(new ItemTouchCallback()).attachToRecyclerView(vb.quickUseRecyclerView);
    }

    public String selectedIds;

    /**
     * The adapter constructors replace these empty starting lists, so always reach them through
     * the field rather than holding an earlier reference.
     */
    public ArrayList<QuickItem> allItems = new ArrayList<>();
    public ArrayList<QuickItem> useItems = new ArrayList<>();

    /**
     * Shows allItems; each bind gives the row a fresh AllItemClickListener that holds that row's
     * position.
     */
    public final class QuickAllAdapter extends RecyclerView.Adapter{
        // Outer activity, used by the item click listeners.
        final QuickStartEditActivity activity = QuickStartEditActivity.this;

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(View.inflate(parent.getContext(), R.layout.appwidget_auick_start_activity_edit_item , null));
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The item's count field is passed as the drawable resource id for the icon.
            itemHolder.iconImg.setImageResource(allItems.get(position).count);
            itemHolder.nameText.setText(allItems.get(position).title);

            // The position is frozen into the listener. It stays correct only because every move
            // between lists calls notifyDataSetChanged on both adapters, which rebinds all rows.
            itemHolder.itemView.setOnClickListener(new AllItemClickListener(this, position));
        }

        @Override
        public final int getItemCount() {
            return allItems.size();
        }

        public QuickAllAdapter(String selectedIds) {
            // Matching is by exact string: each kind is turned into text and looked up among the
            // split parts. For example, ids "1,3" with items of kind 1, 2, 3 and 4 leaves kinds 2
            // and 4 in this list.
            List<String> selectedList = Arrays.asList(selectedIds.split(","));
            ArrayList<QuickItem> result = new ArrayList<>();
            ArrayList<QuickItem> tempList = ArrayUtils.getAllQuickItems();
            for (QuickItem temp : tempList) {
                if (!selectedList.contains("" +temp.kind)) {
                    result.add(temp);
                }
            }
            // Assigns the activity's field, so later moves change the same list this adapter
            // reads.
            allItems = result;
        }
    }

    /**
     * Shows useItems; each bind gives the row a UseItemClickListener with its current position.
     */
    public final class QuickUseAdapter extends RecyclerView.Adapter {
        // Outer activity, used by the item click listeners.
        final QuickStartEditActivity activity = QuickStartEditActivity.this;

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(View.inflate(parent.getContext(), R.layout.appwidget_auick_start_activity_edit_item , null));
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.iconImg.setImageResource(useItems.get(position).count);
            itemHolder.nameText.setText(useItems.get(position).title);

            itemHolder.itemView.setOnClickListener(new UseItemClickListener(this, position));
        }

        @Override
        public final int getItemCount() {
            return useItems.size();
        }

        public QuickUseAdapter(String selectedIds) {
            // Replaces the activity's useItems with the list that ArrayUtils.asArrayList builds
            // from the split parts.
            useItems = ArrayUtils.asArrayList(selectedIds.split(","));
        }
    }

    public final class ItemTouchCallback extends ItemTouchHelper.Callback {
        @Override
        public final int getMovementFlags(@NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder) {
            // Drag is allowed in all four directions to suit the grid. Swipe flags are 0, so rows
            // cannot be swiped away and onSwiped is never called.
            int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP |
                    ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN; //拖拽
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public final boolean onMove(@NonNull RecyclerView recyclerView,
                              @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {

            int sourcePosition = source.getAdapterPosition();
            int targetPosition = target.getAdapterPosition();
            // Adjacent swaps carry the dragged item one step at a time to the target while keeping
            // the others in order. For example, [A, B, C, D] moved from 1 to 3 swaps 1-2, then
            // 2-3, giving [A, C, D, B].
            if (sourcePosition < targetPosition) {
                for (int i = sourcePosition; i < targetPosition; i++) {
                    Collections.swap(useItems, i, i+1);
                }
            } else {
                for (int i = sourcePosition; i > targetPosition; i--) {
                    Collections.swap(useItems, i, i-1);
                }
            }
            // This is only a move notification, so the rows' click listeners keep their old
            // positions until clearView rebinds them.
            useAdapter.notifyItemMoved(sourcePosition, targetPosition);
            return true;
        }

        @Override
        public final void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {}

        @Override
        public final void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Rebind once the drag ends, so each click listener holds its row's current position.
            useAdapter.notifyItemRangeChanged(0, useItems.size());
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Tints the save icon black.
        getMenuInflater().inflate(R.menu.quick_start_edit_menu , menu);
        menu.findItem(R.id.save_edit).setIconTintList(ColorStateList.valueOf(Color.BLACK));
        return true;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.save_edit){
            // Saving is refused with a toast while no item is chosen, and the screen stays open.
            if(useItems.isEmpty()){
                ToastUtils.show("至少保留一个功能项");
                return true;
            }

            // Kinds are written in useItems order, so dragging decides the saved order.
            ArrayList<String> kinds = new ArrayList<>();
            for (QuickItem temp : useItems){
                kinds.add(temp.kind + "");
            }

            // Returned under the same "ids" key the screen was launched with.
            String ids= ContextIntentFactory.joinWithComma(kinds);
            Intent data = new Intent();
            data.putExtra("ids" , ids);
            setResult(Activity.RESULT_OK , data);

            finishAndRemoveTask();


        }
        // Every menu item is reported as handled, including ones other than save.
        return true;
    }

    /**
     * Set in onCreate; both stay null if the screen closes early for lack of ids.
     */
    public QuickAllAdapter allAdapter;
    public QuickUseAdapter useAdapter;


    /**
     * Holds the icon and name views of one grid cell and serves both adapters.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder{
        public final View itemView;
        public final ImageView iconImg;
        public final TextView nameText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            iconImg = itemView.findViewById(R.id.quick_start_item_icon_img);
            nameText = itemView.findViewById(R.id.quick_start_item_name_tv);
        }
    }

}
