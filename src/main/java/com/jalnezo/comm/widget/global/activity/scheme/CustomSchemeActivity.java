/*
 * Shows URL schemes in a grouped list with a letter side bar, and lets the user add, edit, delete,
 * try or pick one. onCreate sorts the built-in schemes into sections by the first letter of their
 * converted names. loadSchemes then puts the user's saved schemes from the key-value store into an
 * '@' section at the top. The adapter and the side bar both read the shared sections list, so each
 * change to it needs refreshSideBar and adapter.notifyDataChanged. showSchemeDialog writes to the
 * store and reloads, while onSchemeClick hands the chosen scheme to the two button listeners.
 */
package com.jalnezo.comm.widget.global.activity.scheme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.databinding.ActivityCustomSchemeBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAddCustomSchemeBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentCustomSchemeItemBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentCustomSchemeItemTitleBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.tencent.mmkv.MMKV;
import com.dalsatec.core.activity.BaseVBActivity;
import com.dalsatec.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import unnamed.ActivityEdgeHelper;
import unnamed.ArrayUtils;
import unnamed.GroupedAdapter;
import unnamed.InitialComparator;
import unnamed.PinyinHelper;
import unnamed.SchemeStore;
import unnamed.TextViewHolder;
import unnamed.SwitchClickListener2;

public class CustomSchemeActivity extends BaseVBActivity<ActivityCustomSchemeBinding> {

    public SchemeAdapter adapter;
    /**
     * Sections in display order. SchemeAdapter holds this same list, and side bar index i names
     * section i.
     */
    public final ArrayList sections = new ArrayList<>();


    public static final int NO_RESULT_CODE = 0;

    /**
     * Turns a side bar index into the flat list position of that section's header. It adds one
     * header row plus the children of each earlier section. With sections of 2 and 3 items, index
     * 2 gives (2+1)+(3+1) = 7.
     */
    public static void scrollToSection(CustomSchemeActivity activity, int sectionIndex) {
        SchemeAdapter adapter = activity.adapter;
        int position = 0;
        for (int i = 0; i < sectionIndex; i++) {
            // every section takes one header row plus its children
            position += adapter.groups.get(i).items.size() + 1;
        }
        ((LinearLayoutManager) activity.vb.recyclerView.getLayoutManager())
                .scrollToPositionWithOffset(position, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityEdgeHelper.Holder.INSTANCE.enable(this, true);

        setSupportActionBar(vb.toolbar);
        Drawable drawable = getDrawable(R.drawable.ic_arrow_back_grey600_24dp);
        drawable.setTint(Color.BLACK);
        vb.toolbar.setNavigationIcon(drawable);
        vb.toolbar.setNavigationOnClickListener(new SwitchClickListener2(8, this));

        LinkedList<SchemeStore.CustomScheme> builtinSchemes = ArrayUtils.builtinSchemes;
        ArrayList<SchemeStore.CustomScheme> list = new ArrayList<>(builtinSchemes.size());
        list.addAll(builtinSchemes);

        ArrayList<SchemeItem> items = new ArrayList<>(list.size());
        for (int i = 0, size = list.size(); i < size; i++) {
            SchemeItem item = new SchemeItem();
            item.scheme = list.get(i);
            // Each item is filed under the first character of its name's converted text, which
            // therefore must not be empty. Anything outside 'A'–'Z', such as a digit or a
            // lowercase letter, falls into '#'.
            String pinyin = PinyinHelper.toPinyin(item.scheme.name);
            char initial = pinyin.charAt(0);
            if (initial < 'A' || initial > 'Z') {
                initial = '#';
            }
            item.initial = initial;
            items.add(item);
        }
        // Sorting must come first. The loop below opens a new section whenever the initial
        // changes, so the comparator has to place equal initials next to each other.
        Collections.sort(items, new InitialComparator());

        ArrayList<SchemeItem> subList = new ArrayList<>();
        // ' ' never matches a real initial, which is always 'A'–'Z' or '#', so the first item
        // always opens a section. For sorted initials A, A, B this yields section A with two items
        // and section B with one.
        char initial = ' ';
        for (int i = 0, size = items.size(); i < size; i++) {
            SchemeItem item = items.get(i);
            if (item.initial != initial) {
                initial = item.initial;
                subList = new ArrayList<>();
                SchemeSection group = new SchemeSection();
                group.letter = item.initial;
                group.items = subList;
                sections.add(group);
            }
            subList.add(item);
        }

        // Runs after the built-in sections exist, so the saved section can be inserted before them
        // at index 0.
        loadSchemes();

        adapter = new SchemeAdapter(getContext(), sections);
        adapter.setOnChildClickListener(this::onSchemeClick);
        // Only saved items carry a name, which is their store key. Built-in items leave it null
        // and are refused. A saved item opens the editor under its existing key, so saving
        // overwrites that entry.
        adapter.setOnChildLongClickListener((groupPosition, childPosition) -> {
            SchemeItem item = (SchemeItem) ((SchemeSection) sections.get(groupPosition)).items.get(childPosition);
            if (TextUtils.isEmpty(item.name)) {
                ToastUtils.show("内置提供的小程序无法修改");
                return;
            }
            showSchemeDialog(item.name, item.scheme);
        });
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        vb.recyclerView.setAdapter(adapter);

        // Labels are built in section order, so the index the side bar passes back is also a
        // section index for scrollToSection.
        String[] highlights = new String[sections.size()];
        for (int i = 0; i < sections.size(); i++) {
            char letter = ((SchemeSection) sections.get(i)).letter;
            highlights[i] = String.valueOf(letter);
        }

        vb.sideBar.setDataResource(highlights);
        vb.sideBar.setOnStrSelectCallBack((index, letter) -> scrollToSection(this, index));

        // A null key and a null scheme put the dialog in add mode.
        vb.wrapInputAppid.setOnClickListener(v -> showSchemeDialog(null, null));
    }

    /**
     * A tapped scheme can be tried out, or chosen and handed back to the asker.
     */
    public final void onSchemeClick(int groupPosition, int childPosition) {
        SchemeItem item = (SchemeItem) ((SchemeSection) sections.get(groupPosition)).items.get(childPosition);
        new CommAlertDialog(getContext(), false).setTitle(item.scheme.name)
                .setFirstBtn(R.string.scheme_test, new CustomSchemeActivityClosure2(this, item.scheme))
                .setSecondlyBtn(R.string.scheme_use, new CustomSchemeActivityClosure(this, item.scheme))
                .show();
    }

    /**
     * Rebuilds the '@' section at the top from the schemes saved by the user.
     */
    public final void loadSchemes() {
        // Dropping an existing '@' section first keeps repeated reloads from stacking duplicates.
        // Built-in sections never use '@' because their initials are only 'A'–'Z' or '#'.
        if (!sections.isEmpty() && ((SchemeSection) sections.get(0)).letter == '@') {
            sections.remove(0);
        }
        ArrayList<SchemeItem> items = null;
        MMKV mmkv = SchemeStore.store;
        String[] keys = mmkv.allKeys();
        // Each store key becomes one saved item, and a missing or empty value is kept with a null
        // scheme. Because a HashMap is used, saved items have no fixed order.
        HashMap<String, SchemeStore.CustomScheme> map = new HashMap<>();
        if (keys != null) {
            for (String key : keys) {
                SchemeStore.CustomScheme scheme = null;
                String json = mmkv.getString(key, null);
                if (!TextUtils.isEmpty(json)) {
                    scheme = (SchemeStore.CustomScheme) new Gson().fromJson(json, SchemeStore.CustomScheme.class);
                }
                map.put(key, scheme);
            }
        }
        // With no saved entries no '@' section is added, and the list starts at the first built-in
        // section.
        if (map.size() != 0) {
            items = new ArrayList<>();
            SchemeSection group = new SchemeSection();
            group.letter = '@';
            group.items = items;
            sections.add(0, group);
            for (String name : map.keySet()) {
                SchemeItem item = new SchemeItem();
                item.name = name;
                item.scheme = map.get(name);
                items.add(item);
            }
        }
        // The section count changes when the '@' section appears or goes, so the side bar labels
        // are rebuilt here.
        refreshSideBar();
    }

    private void refreshSideBar() {
        String[] highlights = new String[sections.size()];
        for (int i = 0; i < sections.size(); i++) {
            highlights[i] = String.valueOf(((SchemeSection) sections.get(i)).letter);
        }
        vb.sideBar.setDataResource(highlights);
    }

    /**
     * Opens the add or edit form. A null key becomes "id_" followed by the current millisecond
     * count. A null scheme means add mode with blank fields. In edit mode, saving writes into the
     * given scheme object itself.
     */
    public void showSchemeDialog(String key, SchemeStore.CustomScheme scheme) {
        SchemeStore.CustomScheme target = scheme;
        if (key == null) {
            key = "id_" + System.currentTimeMillis();
        }
        if (target == null) {
            target = new SchemeStore.CustomScheme("", "");
        }
        ActivityQuickStartFragmentAddCustomSchemeBinding binding = ActivityQuickStartFragmentAddCustomSchemeBinding.inflate(LayoutInflater.from(getContext()));
        binding.linkTv.setText(getHtmlString(R.string.anywhere_tips));
        binding.linkTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.nameEt.setText(target.name);
        binding.schemeEt.setText(target.scheme);
        CommAlertDialog dialog = new CommAlertDialog(getContext(), false);
        // Add mode offers cancel. Edit mode is cancelable and offers delete, which removes the
        // entry under the original key and reloads the list.
        if (scheme == null) {
            dialog.setTitle("新增").setFirstBtn(R.string.cancel, (dialog1, view) -> dialog1.dismiss());
        } else {
            String deleteKey = key;
            dialog.setCancelable(true).setTitle("编辑").setFirstBtn(R.string.delete, (dialog1, view) -> {
                dialog1.dismiss();
                SchemeStore.store.remove(deleteKey);
                if (adapter != null) {
                    loadSchemes();
                    adapter.notifyDataChanged();
                }
            });
        }
        // Copies for the lambdas below, which can only capture effectively final values.
        SchemeStore.CustomScheme finalTarget = target;
        String saveKey = key;
        dialog.setContentView(binding.getRoot())
                .setSecondlyBtn(R.string.save, (dialog12, view) -> {
                    // Both fields must be non-empty. An empty field shows a toast, takes focus and
                    // leaves the dialog open.
                    if (binding.nameEt.getText().length() == 0) {
                        ToastUtils.show("请输入名称");
                        binding.nameEt.requestFocus();
                        return;
                    }
                    if (binding.schemeEt.getText().length() == 0) {
                        ToastUtils.show("请输入URL Scheme");
                        binding.schemeEt.requestFocus();
                        return;
                    }
                    finalTarget.name = binding.nameEt.getText().toString();
                    finalTarget.scheme = binding.schemeEt.getText().toString();
                    // Stored as JSON under saveKey, so an edit replaces its entry and loadSchemes
                    // parses it back later.
                    SchemeStore.store.encode(saveKey, new Gson().toJson(finalTarget));
                    dialog12.dismiss();
                    // adapter is null until onCreate sets it. Reloading before notifying keeps the
                    // side bar and the list in step.
                    if (adapter != null) {
                        loadSchemes();
                        adapter.notifyDataChanged();
                    }
                }).show();
    }

    /**
     * One list group: the header letter and its SchemeItem children, with '@' marking the saved
     * group.
     */
    public static final class SchemeSection {

        public char letter;


        public ArrayList items;
    }


    /**
     * initial is set only for built-in items. name is set only for saved items and equals their
     * store key, which is how the long-click handler tells the two kinds apart.
     */
    public static final class SchemeItem {

        public char initial;

        public String name;

        public SchemeStore.CustomScheme scheme;
    }


    /**
     * Each group has one header and no footer, so flat positions run header, children, next
     * header. scrollToSection relies on this layout.
     */
    public static final class SchemeAdapter extends GroupedAdapter {

        /**
         * The same list object as the activity's sections, so changes there show up after
         * notifyDataChanged.
         */
        public final List<SchemeSection> groups;

        public final Context context;

        public SchemeAdapter(Activity context, ArrayList groups) {
            this.context = context;
            this.groups = groups;
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groups.get(groupPosition).items.size();
        }

        @Override
        public boolean hasHeader(int groupPosition) {
            return true;
        }

        @Override
        public boolean hasFooter(int groupPosition) {
            return false;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeadViewHolder(int viewType) {
            ActivityQuickStartFragmentCustomSchemeItemTitleBinding titleBinding = ActivityQuickStartFragmentCustomSchemeItemTitleBinding.inflate(LayoutInflater.from(context));
            TextViewHolder viewHolder = new TextViewHolder(titleBinding.getRoot());
            return viewHolder;
        }

        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(int viewType) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateChildViewHolder(int viewType) {
            ActivityQuickStartFragmentCustomSchemeItemBinding itemBinding = ActivityQuickStartFragmentCustomSchemeItemBinding.inflate(LayoutInflater.from(context));
            TextViewHolder viewHolder = new TextViewHolder(itemBinding.getRoot());
            return viewHolder;
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
            SchemeSection group = groups.get(groupPosition);
            TextViewHolder viewHolder = (TextViewHolder) holder;
            viewHolder.setText(R.id.section, String.valueOf(group.letter));
        }

        @Override
        public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        }

        @Override
        public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
            // Rows show the scheme's own name, not the store key.
            SchemeItem item = (SchemeItem) groups.get(groupPosition).items.get(childPosition);
            TextViewHolder viewHolder = (TextViewHolder) holder;
            viewHolder.setText(R.id.name, item.scheme.name);
        }
    }

}
