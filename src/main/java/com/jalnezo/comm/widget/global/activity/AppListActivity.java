/*
 * Lists the device's launchable apps alphabetically by the pinyin of their labels, with a header
 * row before each initial. A side bar of those initials scrolls to the matching header. onCreate
 * builds the rows once from the package manager. The adapter draws each row as a header or an app
 * entry according to its type. A tap on an app row returns its package through
 * PickAppConfirmListener.
 */
package com.jalnezo.comm.widget.global.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.databinding.ActivityAppListBinding;
import com.jalnezo.comm.widget.global.databinding.ItemAppListLayoutBinding;
import com.jalnezo.comm.widget.global.databinding.ItemAppListLayoutTitleBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PinyinHelper;

/**
 * 应用列表：按首字母分组，选中的应用包名以 "pkg" 返回
 */
public class AppListActivity extends BaseAppActivity<ActivityAppListBinding> {

    /** Headers (String letters) and apps (AppItem) in the order they are shown. */
    public final ArrayList<Object> rows = new ArrayList<>();
    /**
     * Holds the initials that have a header, in display order; the side bar shows them, and its
     * index lines up with this list.
     */
    public final ArrayList<String> letters = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(vb.toolbar);
        vb.toolbar.setNavigationOnClickListener(v -> finish());

        PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppItem> apps = new ArrayList<>();
        // Every launcher activity yields an entry, so an app with two launcher activities appears
        // twice under the same package.
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            AppItem app = new AppItem();
            app.packageName = info.activityInfo.packageName;
            app.name = info.loadLabel(pm).toString().trim();
            app.icon = info.loadIcon(pm);
            String pinyin = PinyinHelper.toPinyin(app.name).toUpperCase();
            // Any initial outside A–Z falls under '#', and so does an empty pinyin string.
            char initial = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
            app.initial = initial >= 'A' && initial <= 'Z' ? initial : '#';
            // The '~' prefix sorts '#' apps after all letter groups, since '~' is above 'Z'. For
            // example, a label whose pinyin is "12306" gets the key "~12306" and lands after
            // "ZHIHU", whereas "12306" alone would sort before "A".
            app.sortKey = app.initial == '#' ? "~" + pinyin : pinyin;
            apps.add(app);
        }
        Collections.sort(apps, (a, b) -> a.sortKey.compareTo(b.sortKey));
        // Starting from char 0, which no initial equals, makes the first app always open a header.
        // Every letter app's key begins with its initial and every '#' key with '~', so each
        // initial forms one contiguous run and each header appears once.
        char last = 0;
        for (AppItem app : apps) {
            if (app.initial != last) {
                last = app.initial;
                letters.add(String.valueOf(last));
                rows.add(String.valueOf(last));
            }
            rows.add(app);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        vb.appListView.setLayoutManager(layoutManager);
        vb.appListView.setAdapter(new AppAdapter());
        vb.sideBar.setDataResource(letters.toArray(new String[0]));
        // The side bar hands back the letter, and indexOf finds its header because the header row
        // is an equal String. The header is then pinned to the top of the list rather than merely
        // scrolled into view.
        vb.sideBar.setOnStrSelectCallBack((index, letter) ->
                layoutManager.scrollToPositionWithOffset(rows.indexOf(letter), 0));
    }

    public static final class AppItem {
        public String name;
        public String packageName;
        public Drawable icon;
        public char initial;
        public String sortKey;
    }

    public final class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // 0 marks a header row and 1 an app row; onCreateViewHolder and onBindViewHolder tell
            // them apart the same way.
            return rows.get(position) instanceof String ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new RecyclerView.ViewHolder(viewType == 0
                    ? ItemAppListLayoutTitleBinding.inflate(inflater, parent, false).getRoot()
                    : ItemAppListLayoutBinding.inflate(inflater, parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof String) {
                ItemAppListLayoutTitleBinding.bind(holder.itemView).section.setText((String) row);
                return;
            }
            AppItem app = (AppItem) row;
            ItemAppListLayoutBinding item = ItemAppListLayoutBinding.bind(holder.itemView);
            item.appIconImg.setImageDrawable(app.icon);
            item.appNameTv.setText(app.name);
            item.appPackageTv.setText(app.packageName);
            // The listener is set at each bind so that a recycled row returns the package of the
            // app it now shows.
            item.parentLayout.setOnClickListener(new PickAppConfirmListener(this, app.packageName));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
