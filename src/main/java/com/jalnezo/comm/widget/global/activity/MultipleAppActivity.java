/*
 * Lets the user tick any number of launcher apps and returns their package names to the caller. A
 * caller may pass a starting selection under the "apps" extra. It seeds selectedPackages, which
 * the row checkboxes read while binding and which the save action sends back under the same key.
 * loadGroups runs on an io thread, reads the launcher activities and splits them into letter
 * groups, and its list is delivered on the main thread. showGroups turns such a list into the
 * grouped adapter and the side bar's letters, in the same order, and scrollToGroup maps a side-bar
 * index to a list position, so it needs showGroups to have run first.
 */
package com.jalnezo.comm.widget.global.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.databinding.ActivityMultipleAppLayoutBinding;
import com.jalnezo.comm.widget.global.databinding.ItemMultipleAppListLayoutBinding;
import com.jalnezo.comm.widget.global.databinding.ItemMultipleAppListLayoutTitleBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import unnamed.PinyinHelper;

import unnamed.ChildClickListener;
import unnamed.MultiActionListener2;
import unnamed.GlideUrlModel;
import unnamed.GroupedAdapter;
import unnamed.ItemViewHolder;
import unnamed.Logger;
import unnamed.ObserveOnTransformer;
import unnamed.ActivityEdgeHelper;
import unnamed.AppContextHolder;

/**
 * 多选app
 *
 */
public class MultipleAppActivity extends BaseAppActivity<ActivityMultipleAppLayoutBinding> implements Toolbar.OnMenuItemClickListener {

    /**
     * Package names currently ticked. Each row's checkbox is derived from this list on every bind,
     * so changing the list and then notifying the adapter is how rows update.
     */
    public final ArrayList<String> selectedPackages = new ArrayList<>();
    /**
     * Null until showGroups runs; scrollToGroup and the clear-all action both read it.
     */
    public AppGroupAdapter adapter;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //下沉状态栏和导航栏
        ActivityEdgeHelper.Holder.INSTANCE.apply(this, true);

        setSupportActionBar(vb.toolbar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        vb.appListView.setLayoutManager(layoutManager);
        vb.toolbar.setOnMenuItemClickListener(this);
        // The side bar starts with no letters and gets them from showGroups once the groups are
        // known.
        vb.sideBar.setDataResource(new String[]{});
        // 点击字母的回调
        vb.sideBar.setOnStrSelectCallBack(new MultiActionListener2(10, this));


        // A null or empty extra leaves the selection empty; entries are taken as given, duplicates
        // included.
        List<String> preselected = getIntent().getStringArrayListExtra("apps");
        if (preselected != null && preselected.size() > 0)
            selectedPackages.addAll(preselected);

        /* 解析APP信息 */
        new ObservableCreate<>(this::loadGroups)
                .subscribeOn(Schedulers.io())
                .observeOn(ObserveOnTransformer.mainThread())
                .subscribe(new AppGroupObserver(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_multiple_app, menu);
        // The save icon is tinted black; SRC_ATOP keeps the icon's shape and replaces only its
        // colour.
        menu.findItem(R.id.save_btn)
                .getIcon()
                .setColorFilter(0xFF000000, PorterDuff.Mode.SRC_ATOP);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a live subscription is disposed; a null or already-disposed one is left alone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public Disposable disposable;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Save hands the selection back under "apps", the same key the starting selection is read
        // from, and then closes the activity.
        if (item.getItemId() == R.id.save_btn) {
            Logger.log(Arrays.toString(selectedPackages.toArray()));
            Intent intent = new Intent();
            intent.putStringArrayListExtra("apps", selectedPackages);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }else if (item.getItemId() == R.id.cancel_all_btn){
            // Clearing the list and then redrawing every row unticks all checkboxes, because
            // binding reads the selection. The activity stays open.
            selectedPackages.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        // Every item is reported as handled, including one that matches neither id.
        return true;

    }

    /**
     * Reads the launcher apps and groups them by the initial of their name's pinyin, '#' last.
     */
    public final void loadGroups(ObservableEmitter<List<LetterGroup>> emitter) {
        PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<AppItem> apps = new ArrayList<>();
        // Sort keys are kept per item instance beside the list, not stored on AppItem.
        java.util.IdentityHashMap<AppItem, String> keys = new java.util.IdentityHashMap<>();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            AppItem app = new AppItem();
            app.name = info.loadLabel(pm).toString().trim();
            app.packageName = info.activityInfo.packageName;
            String pinyin = PinyinHelper.toPinyin(app.name).toUpperCase();
            // An empty pinyin, or any first character outside A–Z, files the app under '#'.
            char initial = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
            app.initial = initial >= 'A' && initial <= 'Z' ? initial : '#';
            apps.add(app);
            // The key is an optional "~", then the pinyin, a space and the package. '~' sorts
            // above every letter A–Z, so '#' apps come after all lettered ones, and the package
            // name settles ties between equal pinyin. Example: pinyin "ALPHA" with package "p.a"
            // gives "ALPHA p.a", while an app whose pinyin begins with a digit gets initial '#'
            // and a key starting with "~", so it lands at the end.
            keys.put(app, (app.initial == '#' ? "~" : "") + pinyin + " " + app.packageName);
        }
        ArrayList<AppItem> sorted = new ArrayList<>(apps);
        // Each lettered key starts with its own initial and each '#' key starts with "~", so apps
        // that share an initial end up adjacent; the grouping loop below depends on this.
        sorted.sort((a, b) -> keys.get(a).compareTo(keys.get(b)));
        ArrayList<LetterGroup> groups = new ArrayList<>();
        for (AppItem app : sorted) {
            // A new group opens whenever the initial differs from the previous app's, so each
            // initial yields exactly one group, in sorted order. If there are no launcher apps,
            // the result is an empty list.
            if (groups.isEmpty() || groups.get(groups.size() - 1).initial != app.initial) {
                LetterGroup group = new LetterGroup();
                group.initial = app.initial;
                group.apps = new ArrayList();
                groups.add(group);
            }
            groups.get(groups.size() - 1).apps.add(app);
        }
        // The whole list is emitted once, followed by completion.
        emitter.onNext(groups);
        emitter.onComplete();
    }

    public final void showGroups(List<LetterGroup> groups) {
        // Letter i belongs to group i, so a side-bar index can be passed straight to scrollToGroup
        // as a group index.
        String[] letters = new String[groups.size()];
        for (int i = 0; i < letters.length; i++) {
            letters[i] = String.valueOf(groups.get(i).initial);
        }
        // A fresh adapter replaces any earlier one, and the side bar's letters are replaced to
        // match it.
        adapter = new AppGroupAdapter(this, groups);
        vb.appListView.setAdapter(adapter);
        vb.sideBar.setDataResource(letters);
    }

    /**
     * Flattens the letter groups into rows: each group is one header row showing its letter,
     * followed by one row per app, with no footer.
     */
    public final class AppGroupAdapter extends GroupedAdapter {

        private final Context context;

        private final List<LetterGroup> groups;

        public AppGroupAdapter(Context context, List<LetterGroup> groups) {
            this.context = context;
            this.groups = groups;
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public boolean hasHeader(int groupPosition) {
            // Every group has a header; scrollToGroup's +1 per group counts on this.
            return true;
        }

        @Override
        public boolean hasFooter(int groupPosition) {
            // Because there are no footers, the position arithmetic in scrollToGroup counts only
            // headers and children.
            return false;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groups.get(groupPosition).apps.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeadViewHolder(int viewType) {
            ItemMultipleAppListLayoutTitleBinding vb = ItemMultipleAppListLayoutTitleBinding.inflate(LayoutInflater.from(context));
            return new ItemViewHolder(vb.getRoot());
        }

        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(int viewType) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateChildViewHolder(int viewType) {
            ItemMultipleAppListLayoutBinding vb = ItemMultipleAppListLayoutBinding.inflate(LayoutInflater.from(context));
            return new ItemViewHolder(vb.getRoot());
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int groupPosition) {
            final LetterGroup group = groups.get(groupPosition);
            TextView title = viewHolder.itemView.findViewById(R.id.section);
            title.setText(String.valueOf(group.initial));
        }

        @Override
        public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {

        }

        @Override
        public void onBindChildViewHolder(RecyclerView.ViewHolder viewHolder, int groupPosition, int childPosition) {

            // Apps are kept in a raw list, hence the cast back to AppItem.
            final AppItem appItem = (AppItem) groups.get(groupPosition).apps.get(childPosition);
            ItemViewHolder itemViewHolder = ((ItemViewHolder) viewHolder);
            // The view's current drawable is used as the placeholder below, so a recycled row
            // shows its previous icon until the new one loads.
            ImageView imageView = (ImageView) itemViewHolder.getView(R.id.app_icon_img);
            CheckBox cb = (CheckBox) itemViewHolder.getView(R.id.app_cb);
            //加载应用图标
            Glide.with(AppContextHolder.getContext())
                    .load(new GlideUrlModel(appItem.packageName)).placeholder(imageView.getDrawable())
                    .into(imageView);
            itemViewHolder.setText(R.id.app_name_tv, appItem.name);
            // The checked state is recomputed from selectedPackages on every bind, so a recycled
            // row never keeps another app's tick.
            cb.setChecked(selectedPackages.contains(appItem.packageName));
            itemViewHolder.getView(R.id.parent_layout).setOnClickListener(new ChildClickListener(this, cb, appItem, groupPosition, childPosition));
        }

    }

    /**
     * One side-bar section: an initial in A–Z or '#', and its apps as AppItem objects in a raw
     * list.
     */
    public static final class LetterGroup {
        public char initial;
        public ArrayList apps;
    }

    /**
     * One launcher entry: its trimmed label, its package name, and the initial used for grouping.
     */
    public static final class AppItem {
        public String name;
        public String packageName;
        public char initial;
    }

    /**
     * 外部滚动到指定索引的List group
     */
    public static void scrollToGroup(MultipleAppActivity context, int index) {

        // Finds the flat position of the header of group `index`: each earlier group adds its
        // children plus one header. Example: with groups of 3 and 5 apps and index 2, the position
        // is (3+1)+(5+1) = 10.
        int group = 0;
        // Requires showGroups to have set the adapter, and index must be at most the group count.
        AppGroupAdapter mAdapter = context.adapter;
        //计算ItemPosition
        for (int i = 0; i < index; i++) {
            group += mAdapter.getChildrenCount(i) + 1;
        }

        RecyclerView appListView = ((ActivityMultipleAppLayoutBinding) context.vb).appListView;

        LinearLayoutManager mLayoutManager =
                (LinearLayoutManager) appListView.getLayoutManager();
        // Offset 0 puts that header at the top of the list's visible area.
        mLayoutManager.scrollToPositionWithOffset(group, 0);

    }



}
