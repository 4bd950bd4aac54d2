/*
 * Shows launcher shortcuts in a four-column grid, loading them lazily through AsyncListUtil.
 * ShortcutLoader runs on the loader's background thread: refreshData gathers the shortcut list and
 * reports its size, and fillData fills each requested tile, loading each item's app icon and app
 * name on the spot. ShortcutCallback reports the visible range from the grid's layout manager and
 * redraws rows as data arrives, while the scroll listener tells the loader that the range has
 * moved. ShortcutAdapter reads items from the loader and shows blank rows for those not yet
 * loaded.
 */
package com.jalnezo.comm.widget.global.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.databinding.ActivityPickShortcutLayoutBinding;
import com.jalnezo.comm.widget.global.databinding.ItemPickShortcutLayoutBinding;
import com.jalnezo.comm.widget.global.utils.ShortcutParser;

import java.util.ArrayList;

import unnamed.BindingViewHolder;
import unnamed.GlideUrlModel;
import unnamed.SwitchClickListener2;

/**
 * 快捷键选择
 */
public class PickShortcutActivity extends BaseAppActivity<ActivityPickShortcutLayoutBinding> implements View.OnClickListener {

    /**
     * Shared with ShortcutCallback, which asks it for the visible range.
     */
    public GridLayoutManager layoutManager;
    public AsyncListUtil<ShortcutParser.ShortcutInfo2> dataLoader;
    public ShortcutAdapter adapter;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(vb.toolbar);
        Drawable arrowDrawable = getDrawable(R.drawable.ic_arrow_back_grey600_24dp);
        arrowDrawable.setTint(Color.BLACK);
        vb.toolbar.setNavigationIcon(arrowDrawable);
        vb.toolbar.setNavigationOnClickListener(new SwitchClickListener2(15, this));

        layoutManager = new GridLayoutManager(getContext(), 4);
        vb.recyclerView.setLayoutManager(layoutManager);

        // A tile size of 4 equals the span count, so each tile the loader fetches is exactly one
        // grid row.
        dataLoader = new AsyncListUtil<>(ShortcutParser.ShortcutInfo2.class, 4, new ShortcutLoader(), new ShortcutCallback());
        adapter = new ShortcutAdapter();
        vb.recyclerView.setAdapter(adapter);
        vb.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll makes the loader re-read the visible range and load any tiles it is
                // missing.
                dataLoader.onRangeChanged();
            }
        });
    }

    /**
     * The background side of the loader: fillData indexes into the list that refreshData gathers.
     */
    public final class ShortcutLoader extends AsyncListUtil.DataCallback<ShortcutParser.ShortcutInfo2> {
        public final ArrayList<ShortcutParser.ShortcutInfo2> shortcuts = new ArrayList<>();
        public final PackageManager packageManager = getPackageManager();
        @Override
        public void fillData(ShortcutParser.ShortcutInfo2[] data, int offset, int limit) {
            // Fills data[0..limit) from shortcuts offset..offset+limit-1; for example, offset 8
            // and limit 4 fills items 8 to 11. The icon is fetched at full size and waited on with
            // get(), which blocks this background thread.
            ShortcutParser.ShortcutInfo2 shortcutInfo;
            for(int i=0; i<limit; i++) {
                try {
                    shortcutInfo = shortcuts.get(i + offset);
                    shortcutInfo.iconBitmap = Glide.with(getContext())
                            .asBitmap().load(new GlideUrlModel(shortcutInfo.packageName))
                            .submit(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                            .get();
                    PackageInfo packageInfo = packageManager.getPackageInfo(shortcutInfo.packageName,PackageManager.GET_ACTIVITIES);
                    shortcutInfo.appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                    data[i] = shortcutInfo;
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int refreshData() {
            ArrayList<ShortcutParser.ShortcutInfo2> result = ShortcutParser.getLauncherShortcuts(PickShortcutActivity.this);
            // Results are appended to the held list, and its new size is returned as the item
            // count.
            shortcuts.addAll(result);
            return shortcuts.size();
        }
    }

    public final class ShortcutCallback extends AsyncListUtil.ViewCallback {
        @Override
        public void onDataRefresh() {
            // A refresh redraws every row, since the item count may have changed.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemLoaded(int position) {
            // Each loaded item redraws only its own row.
            adapter.notifyItemChanged(position);
        }

        @Override
        public void getItemRangeInto(int[] outRange) {
            // The visible span, from the first to the last position, is the range the loader keeps
            // loaded.
            outRange[0] = layoutManager.findFirstVisibleItemPosition();
            outRange[1] = layoutManager.findLastVisibleItemPosition();
        }

    }

    public final class ShortcutAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            // The count comes from the loader's last refresh, not from the shortcut list directly.
            return dataLoader.getItemCount();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BindingViewHolder<>(ItemPickShortcutLayoutBinding.inflate(LayoutInflater.from(parent.getContext())));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemPickShortcutLayoutBinding bBinding = ((BindingViewHolder<ItemPickShortcutLayoutBinding>) holder).vb;
            ShortcutParser.ShortcutInfo2 shortcutInfo = dataLoader.getItem(position);
            // An item not loaded yet is null; its row is cleared until the item arrives.
            if(shortcutInfo != null) {
                bBinding.shortcutIconImg.setImageDrawable(shortcutInfo.icon);
                bBinding.appIconImg.setImageBitmap(shortcutInfo.iconBitmap);
                bBinding.titleTv.setText(shortcutInfo.shortcutShortLabel);
                //点击
                bBinding.clickLayout.setOnClickListener(new PickAppConfirmListener(this, shortcutInfo));
            } else {
                bBinding.shortcutIconImg.setImageDrawable(null);
                bBinding.appIconImg.setImageBitmap(null);
                bBinding.titleTv.setText("");
                // Removing the listener stops a recycled row from acting on the shortcut it showed
                // before.
                bBinding.clickLayout.setOnClickListener(null);
            }
        }

    }

    @Override
    public void onClick(View view) {

    }
}
