/*
 * Lets the user reorder a set of apps in a grid whose column count the caller passes. onCreate
 * reads the package list and column count from the intent, looks up each app's label and icon,
 * sorts the apps with AppOrderComparator and shows them. Dragging in any direction swaps apps. A
 * tap on the title view returns the packages in their new order as "apps" and closes the screen.
 */
package com.jalnezo.comm.widget.global.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.databinding.ActivitySortMultipleAppLayoutBinding;
import com.jalnezo.comm.widget.global.databinding.ItemSortMultipleAppListLayoutBinding;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppOrderComparator;

/**
 * 多选app排序：按桌面网格的列数排列，拖动调整顺序，完成后以 "apps" 返回
 */
public class SortMultipleAppActivity extends BaseAppActivity<ActivitySortMultipleAppLayoutBinding> {

    /** The order the apps came in; AppOrderComparator sorts by it. */
    public final ArrayList<String> appPackages = new ArrayList<>();
    /**
     * Holds the display order; drags change it and save reads it.
     */
    public final ArrayList<AppItem> apps = new ArrayList<>();
    public final AppAdapter adapter = new AppAdapter();

    /**
     * All four directions are allowed because in a grid a neighbour can sit beside the dragged app
     * as well as above or below it.
     */
    public final ItemTouchHelper.Callback touchCallback = new ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
            int fromPos = from.getAdapterPosition();
            int toPos = to.getAdapterPosition();
            Collections.swap(apps, fromPos, toPos);
            adapter.notifyItemMoved(fromPos, toPos);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(vb.toolbar);
        vb.toolbar.setNavigationOnClickListener(v -> finish());
        ArrayList<String> given = getIntent().getStringArrayListExtra("apps");
        // With no "apps" extra the list stays empty, and saving then returns an empty list.
        if (given != null) {
            appPackages.addAll(given);
        }
        // The column count defaults to 4, and any value below 1 becomes 1, since a grid needs at
        // least one column; a caller passing 0 gets a single column.
        int col = Math.max(1, getIntent().getIntExtra("col", 4));
        PackageManager pm = getPackageManager();
        for (String pkg : appPackages) {
            AppItem item = new AppItem();
            item.packageName = pkg;
            try {
                ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                item.name = info.loadLabel(pm).toString();
                item.icon = info.loadIcon(pm);
            } catch (PackageManager.NameNotFoundException e) {
                // An uninstalled app keeps its place, shown by its package name.
                item.name = pkg;
            }
            apps.add(item);
        }
        // Sorting happens once, here, before the adapter is attached; after that only drags change
        // the order.
        Collections.sort(apps, new AppOrderComparator(this));
        vb.appListView.setLayoutManager(new GridLayoutManager(this, col));
        vb.appListView.setAdapter(adapter);
        new ItemTouchHelper(touchCallback).attachToRecyclerView(vb.appListView);
        vb.featureTitleTv.setOnClickListener(v -> save());
    }

    public final void save() {
        // Only package names go back, read from apps in their current on-screen order.
        ArrayList<String> sorted = new ArrayList<>(apps.size());
        for (AppItem item : apps) {
            sorted.add(item.packageName);
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("apps", sorted);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    public static final class AppItem {
        public String packageName;
        public String name;
        public Drawable icon;
    }

    public final class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(ItemSortMultipleAppListLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemSortMultipleAppListLayoutBinding item = ItemSortMultipleAppListLayoutBinding.bind(holder.itemView);
            AppItem app = apps.get(position);
            item.appTitleTv.setText(app.name);
            // The icon is set on every bind, even when it is null for an app that was not found,
            // so a recycled cell never keeps another app's icon.
            item.appIconImg.setImageDrawable(app.icon);
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }
}
