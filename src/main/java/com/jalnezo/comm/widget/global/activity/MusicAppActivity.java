/*
 * Lists apps that can open audio files, lets the user narrow them by name, and returns the
 * confirmed app's package to the caller under "pkg". load subscribes the shared observable on an
 * io thread. Each run of loadGroups queries the package manager afresh, so the filterText current
 * at that moment decides which apps appear. The observer builds a new adapter and new side-bar
 * letters from each emitted list on the main thread, and keeps the subscription in disposable for
 * onDestroy. Side-bar taps reach scrollToGroup by group index; blocked packages are dropped, while
 * unsupported ones are listed with a notice in place of their package name.
 */
package com.jalnezo.comm.widget.global.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.databinding.ActivityAppListBinding;
import com.jalnezo.comm.widget.global.databinding.ItemAppListLayoutBinding;
import com.jalnezo.comm.widget.global.databinding.ItemAppListLayoutTitleBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ActivityEdgeHelper;
import unnamed.AppContextHolder;
import unnamed.CancelClickListener;
import unnamed.GlideUrlModel;
import unnamed.GroupedAdapter;
import unnamed.ItemClickListener;
import unnamed.ItemViewHolder;
import unnamed.ObserveOnTransformer;
import unnamed.RenameConfirmListener;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.PinyinHelper;

/**
 * 音乐应用
 *
 */
public class MusicAppActivity extends BaseAppActivity<ActivityAppListBinding> implements Toolbar.OnMenuItemClickListener {

    /**
     * Replaced on every emission from the observer; null until the first load delivers.
     */
    public AppListAdapter adapter;
    /**
     * A case-insensitive substring that app labels must contain; the empty default matches every
     * label.
     */
    public String filterText = "";

    /**
     * 屏蔽的应用程序
     */
    public static final Set<String> blockedApps = new HashSet<String>() {{
        // Packages listed here are skipped by loadGroups before the duplicate check and the name
        // filter.
        add("com.miui.cit");        // 小米CIT测试
        add("cn.wps.moffice_eng");  // WPS
        add("com.UCMobile");        // UCMobile
        add("com.ss.android.article.news");
        add("com.ss.android.ugc.aweme");
        add("com.xiaomi.smarthome");        //米家
        add("com.duokan.reader");
        add("com.miui.fmservice");          //小米电台
        add("tv.danmaku.bili");             //BiliBili
        add("com.duowan.kiwi");             //虎牙
        add("com.mihoyo.hyperion");         //米游社
    }};

    /**
     * Packages in this set stay listed and clickable, but their row shows a red unsupported notice
     * instead of the package name.
     */
    public static final Set<String> unsupportedApps = new HashSet<String>() {{
        add("com.tencent.qqmusicpad");
    }};

    /**
     * Built once; every subscription, including each call to load, runs loadGroups again from the
     * start.
     */
    public final ObservableCreate observable = new ObservableCreate<>(this::loadGroups);
    /**
     * Holds the latest subscription from onSubscribe. A later load replaces it, and onDestroy
     * disposes whichever one is held at that time.
     */
    public Disposable disposable;
    public final Observer<Object> observer = new Observer<Object>() {

        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object o) {
            // The payload is the List<AppLetterGroup> from loadGroups, received as Object because
            // the observable and observer are untyped.
            List appLetterGroups = (List) o;
            adapter = new AppListAdapter(MusicAppActivity.this.getContext(), appLetterGroups);
            vb.appListView.setAdapter(adapter);
            // Letter i matches group i, which lets the side-bar index go straight to
            // scrollToGroup.
            String[] initial = new String[appLetterGroups.size()];
            for (int i = 0; i < appLetterGroups.size(); i++) {
                initial[i] = String.valueOf(((AppLetterGroup) appLetterGroups.get(i)).initial);
            }
            vb.sideBar.setDataResource(initial);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //下沉状态栏和导航栏
        ActivityEdgeHelper.Holder.INSTANCE.apply(this, true);

        setSupportActionBar(vb.toolbar);
        vb.toolbar.setOnMenuItemClickListener(this);
        // Back closes the task without setting a result, so the caller gets
        // Activity.RESULT_CANCELED.
        vb.toolbar.setNavigationOnClickListener(v -> finishAndRemoveTask());
        // The side bar starts with no letters; the observer sets them once the groups arrive.
        vb.sideBar.setDataResource(new String[]{});
        vb.sideBar.setOnStrSelectCallBack((index, letter) -> scrollToGroup(this, index));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        vb.appListView.setLayoutManager(layoutManager);
        // The first load runs with the empty filter, so every audio app that is not blocked is
        // shown.
        load();
    }

    public final void load() {
        observable.subscribeOn(Schedulers.io())
                .observeOn(ObserveOnTransformer.mainThread())
                .subscribe(observer);
    }

    /**
     * Apps that open audio, less the blocked ones and those the search text leaves out, grouped by
     * the initial of their name's pinyin.
     */
    public final void loadGroups(ObservableEmitter<List<AppLetterGroup>> emitter) {
        PackageManager pm = getPackageManager();
        Intent audio = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file:///music.mp3"), "audio/*");
        ArrayList<AppEntry> apps = new ArrayList<>();
        // One package may resolve through several activities; only its first one is kept.
        HashSet<String> seen = new HashSet<>();
        for (ResolveInfo info : pm.queryIntentActivities(audio, 0)) {
            AppEntry app = new AppEntry();
            app.packageName = info.activityInfo.packageName;
            app.label = info.loadLabel(pm).toString().trim();
            // The checks run in order: blocked packages go first, without being recorded as seen,
            // then duplicates, then labels that do not contain filterText regardless of case. A
            // package whose first activity fails the text filter is still marked as seen, so its
            // later activities are skipped too.
            if (blockedApps.contains(app.packageName.toString()) || !seen.add(app.packageName.toString())
                    || !app.label.toString().toLowerCase().contains(filterText.toLowerCase())) {
                continue;
            }
            String pinyin = PinyinHelper.toPinyin(app.label.toString()).toUpperCase();
            char initial = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
            // No pinyin, or a first character outside A–Z, files the app under '#'.
            app.initial = initial >= 'A' && initial <= 'Z' ? initial : '#';
            apps.add(app);
        }
        // Sorts by initial with '#' after every letter, then by label within an initial in String
        // order, which is case-sensitive. Example: initials 'M' and '#' put the M app first, and
        // two M apps labelled "Mb" and "Ma" come out as "Ma", "Mb".
        apps.sort((a, b) -> a.initial == b.initial ? a.label.toString().compareTo(b.label.toString())
                : (a.initial == '#' ? 1 : b.initial == '#' ? -1 : Character.compare(a.initial, b.initial)));
        ArrayList<AppLetterGroup> groups = new ArrayList<>();
        for (AppEntry app : apps) {
            // Apps with the same initial are now adjacent, so one group opens each time the
            // initial changes. If no apps match, an empty list is emitted.
            if (groups.isEmpty() || groups.get(groups.size() - 1).initial != app.initial) {
                AppLetterGroup group = new AppLetterGroup();
                group.initial = app.initial;
                group.apps = new ArrayList();
                groups.add(group);
            }
            groups.get(groups.size() - 1).apps.add(app);
        }
        // Each run emits a single list and then completes.
        emitter.onNext(groups);
        emitter.onComplete();
    }

    /** Asks to confirm the tapped app, then hands its package back as "pkg". */
    public final void confirmApp(AppEntry app) {
        // Only the second button is set. It dismisses the dialog, returns RESULT_OK with the
        // package under "pkg" and closes the task; cancelling the dialog leaves the activity open
        // with no result.
        new CommAlertDialog(getContext(), false).setTitle(app.label)
                .setMessage(getString(R.string.sure_pick_app_format, app.label))
                .setCancelable(true)
                .setSecondlyBtn(R.string.done, (dialog, view) -> {
                    dialog.dismiss();
                    setResult(Activity.RESULT_OK, new Intent().putExtra("pkg", app.packageName.toString()));
                    finishAndRemoveTask();
                }).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_list_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending load from reaching this activity's views after it is
        // destroyed.
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every menu item opens the search dialog, whatever its id; the done button's listener
        // receives this activity.
        new CommAlertDialog(getActivity(), true)
                .setTitle("搜索")
                .showEditText(true)
                .setEditTextHint("输入APP名称")
                .setFirstBtnStyle(CommAlertDialog.BtnStyle.STROKE)
                .setFirstBtn(R.string.cancel, new CancelClickListener())
                .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                .setSecondlyBtn(R.string.done, new RenameConfirmListener(MusicAppActivity.this))
                .show();
        return true;
    }

    /**
     * Two-level list: each group shows one header row with its letter, then one row per app, and
     * there are no footers.
     */
    public final class AppListAdapter extends GroupedAdapter {

        public final Context context;
        private final List<AppLetterGroup> groups;

        /**
         * The group list is held as given, not copied.
         */
        public AppListAdapter(Activity activity, List groups) {
            this.context = activity;
            this.groups = groups;
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public boolean hasHeader(int groupPosition) {
            // Every group having a header is what scrollToGroup's +1 per group counts.
            return true;
        }

        @Override
        public boolean hasFooter(int groupPosition) {
            return false;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groups.get(groupPosition).apps.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeadViewHolder(int viewType) {
            ItemAppListLayoutTitleBinding vb = ItemAppListLayoutTitleBinding.inflate(LayoutInflater.from(context));
            return new ItemViewHolder(vb.getRoot());
        }

        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(int viewType) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateChildViewHolder(int viewType) {
            ItemAppListLayoutBinding vb = ItemAppListLayoutBinding.inflate(LayoutInflater.from(context));
            return new ItemViewHolder(vb.getRoot());
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int groupPosition) {
            final AppLetterGroup group = groups.get(groupPosition);
            TextView title = viewHolder.itemView.findViewById(R.id.section);
            title.setText(String.valueOf(group.initial));
        }

        @Override
        public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {

        }

        @Override
        public void onBindChildViewHolder(RecyclerView.ViewHolder viewHolder, int groupPosition, int childPosition) {
            // Apps are kept in a raw list, so each one is cast back to AppEntry.
            final AppEntry appItem = (AppEntry) groups.get(groupPosition).apps.get(childPosition);
            ItemViewHolder itemViewHolder = ((ItemViewHolder) viewHolder);
            // The view's current drawable is used as the placeholder, so a recycled row shows its
            // previous icon until the new one loads.
            ImageView icon = (ImageView) itemViewHolder.getView(R.id.app_icon_img);
            //加载应用图标
            Glide.with(AppContextHolder.getContext())
                    .load(new GlideUrlModel(appItem.packageName.toString())).placeholder(icon.getDrawable())
                    .into(icon);
            itemViewHolder.setText(R.id.app_name_tv, appItem.label);
            TextView packageTv = viewHolder.itemView.findViewById(R.id.app_package_tv);
            // Unsupported packages still get the click listener below; only the second line of the
            // row changes.
            if (unsupportedApps.contains(appItem.packageName.toString()))        //目前不支持的APP
            {
                packageTv.setText(getString(R.string.current_unsupported));
                packageTv.setTextColor(getColor(R.color.red_700));
            } else  //正常则显示包名
            {
                packageTv.setText(appItem.packageName);
                packageTv.setTextColor(getColor(R.color.grey_500));
            }
            itemViewHolder.getView(R.id.parent_layout).setOnClickListener(new ItemClickListener(8, this, appItem));
        }

    }

    /**
     * One side-bar section: its initial and the AppEntry objects filed under it.
     */
    public static final class AppLetterGroup {
        public char initial;
        public ArrayList apps;
    }

    /**
     * label and packageName are CharSequence, so set lookups and comparisons go through
     * toString().
     */
    public static final class AppEntry {
        public CharSequence label;
        public CharSequence packageName;
        public char initial;
    }

    /**
     * 外部滚动到指定索引的List group
     */
    public static void scrollToGroup(MusicAppActivity context, int index) {

        // Finds the flat position of the header of group `index`: each earlier group adds its
        // children plus one header. Example: with groups of 2 and 4 apps and index 2, the position
        // is (2+1)+(4+1) = 8.
        int group = 0;
        // Needs a finished load so the adapter exists; index comes from the side bar and is at
        // most the group count.
        AppListAdapter mAdapter = (AppListAdapter) context.adapter;
        //计算ItemPosition
        for (int i = 0; i < index; i++) {
            group += mAdapter.getChildrenCount(i) + 1;
        }

        RecyclerView appListView = ((ActivityAppListBinding) context.vb).appListView;

        LinearLayoutManager mLayoutManager =
                (LinearLayoutManager) appListView.getLayoutManager();
        // Offset 0 aligns that header with the top of the list.
        mLayoutManager.scrollToPositionWithOffset(group, 0);

    }

}
