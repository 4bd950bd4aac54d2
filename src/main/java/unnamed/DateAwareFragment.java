/*
 * Runs a Fragment opened from the target widget. It parses the "data" extra into a TargetItem,
 * wraps it in a TargetListItem and shows the options sheet. Each sheet is built by sheet(), and
 * its dismiss listener finishes the activity once no tracked sheet is showing. swap opens the next
 * sheet before closing the previous one, so moving between sheets never ends the flow. Edits,
 * deletions and log clearing go through TargetWidgetDatabase's DAOs and then call notifyWidget.
 * The final dismissal then closes the activity.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jalnezo.widget.target.databinding.AppwidgetTargetBottomSheetTargetActionBinding;
import com.jalnezo.widget.target.databinding.AppwidgetTargetBottomSheetTargetAddTargetItemBinding;
import com.jalnezo.widget.target.databinding.AppwidgetTargetBottomSheetTargetAddTargetItemLogBinding;
import com.jalnezo.widget.target.databinding.AppwidgetTargetBottomSheetTargetAddTargetLogHistoryBinding;
import com.jalnezo.widget.target.databinding.AppwidgetTargetFragmentTargetActionBinding;
import com.jalnezo.widget.target.databinding.AppwidgetTargetItemBSheetTargetHistoryLayoutBinding;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;
import com.jalnezo.widget.target.db.entities.TargetItemLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 目标操作：目标小组件点击一个目标（或添加按钮）后打开。操作面板里可以添加、编辑、删除目标，
 * 添加进度记录，查看和清空记录；所有面板都关闭后结束承载它的 Activity。
 */
public class DateAwareFragment extends BaseWidgetDialogFragment {
    /**
     * 点击的目标，由 "data" 传入的 JSON 得到
     */
    public TargetItem target;
    /**
     * Holds the same target object; computeProgress runs once here, before any sheet is shown.
     */
    public TargetListItem targetItem;
    /**
     * Holds the first sheet. confirm and clearProgress dismiss it, and when nothing else is
     * showing that ends the activity.
     */
    public BottomSheetDialog optionDialog;
    /**
     * 添加进度记录的面板
     */
    public BottomSheetDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String json = getExtras().get(null, String.class, "data");
        target = new Gson().fromJson(json, TargetItem.class);
        // Gson returns null for missing JSON, so an absent "data" extra stops here with a message
        // asking the user to try again.
        if (target == null) {
            throw new RuntimeException("数据传递过程异常，可尝试重新操作！");
        }
        targetItem = new TargetListItem();
        targetItem.target = target;
        targetItem.computeProgress();
        showOptions(inflater);
        // The returned layout is the fragment's own view; the sheets are separate windows on top
        // of it.
        return AppwidgetTargetFragmentTargetActionBinding.inflate(inflater, container, false).getRoot();
    }

    private BottomSheetDialog sheet(View view) {
        BottomSheetDialog sheet = new BottomSheetDialog(requireContext());
        sheet.setContentView(view);
        sheet.setOnDismissListener(d -> {
            // 面板互相切换时总有一个在显示；都关闭了才结束
            if (isAdded() && !anyShowing()) {
                requireActivity().finishAndRemoveTask();
            }
        });
        return sheet;
    }

    /**
     * Every sheet shown by showOptions or swap is added and none is removed; a dismissed sheet
     * simply reports that it is not showing. The AlertDialog in confirm is not tracked.
     */
    private final java.util.ArrayList<Dialog> sheets = new java.util.ArrayList<>();

    private boolean anyShowing() {
        for (Dialog sheet : sheets) {
            if (sheet.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 先显示新面板，再关闭旧面板
     */
    void swap(Dialog oldDialog, Dialog newDialog) {
        // Added before it is shown, so the old sheet's dismiss listener already finds it showing.
        // Dismissing the old sheet first would leave nothing showing and finish the activity
        // mid-switch.
        sheets.add(newDialog);
        newDialog.show();
        oldDialog.dismiss();
    }

    private void showOptions(LayoutInflater inflater) {
        AppwidgetTargetBottomSheetTargetActionBinding vb = AppwidgetTargetBottomSheetTargetActionBinding.inflate(inflater);
        optionDialog = sheet(vb.getRoot());
        vb.actionTitleTv.setText(target.title);
        // A fresh TargetItem is passed, which editDialog treats as new when its id is empty.
        vb.addBtn.setOnClickListener(v -> swap(optionDialog, editDialog(inflater, new TargetItem())));
        // The shared target is edited in place, so later sheets see the saved values.
        vb.editBtn.setOnClickListener(v -> swap(optionDialog, editDialog(inflater, target)));
        vb.addLogBtn.setOnClickListener(v -> swap(optionDialog, logDialog(inflater)));
        vb.logHistoryBtn.setOnClickListener(v -> swap(optionDialog, historyDialog(inflater)));
        vb.delBtn.setOnClickListener(new MultiClickListener2(13, this));
        vb.clearHistoryBtn.setOnClickListener(new SwitchClickListener(19, this));
        vb.closeBtn.setOnClickListener(v -> optionDialog.dismiss());
        if (TextUtils.isEmpty(target.id)) {
            // 添加按钮传来的模板目标还没有保存，只能添加
            for (View action : new View[]{vb.editBtn, vb.addLogBtn, vb.logHistoryBtn, vb.clearHistoryBtn, vb.delBtn}) {
                action.setVisibility(View.GONE);
            }
        }
        // Tracked before it is shown, like the sheets opened by swap.
        sheets.add(optionDialog);
        optionDialog.show();
    }

    /** The target's log is emptied (its progress starts again), once the user has confirmed. */
    public final void clearProgress() {
        // Every log row for this id is removed; the target row itself stays.
        TargetWidgetDatabase.getInstance().logDao().deleteByTargetId(target.id);
        notifyWidget();
        // If no other tracked sheet is showing, this dismissal ends the activity.
        optionDialog.dismiss();
    }

    /**
     * The prompt cannot be cancelled by outside taps. The action button runs work, refreshes the
     * widget and closes the options sheet, while the cancel button closes only the prompt and
     * leaves the options open.
     */
    private void confirm(String message, String action, Runnable work) {
        new AlertDialog.Builder(requireActivity())
                .setTitle("提示")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(action, (d, which) -> {
                    work.run();
                    notifyWidget();
                    optionDialog.dismiss();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Asks first, then deletes the target with its records. */
    public void confirmDelete() {
        confirm("确定删除？", "删除", () -> {
            // The target row is deleted first, then its logs, both matched by the same id.
            TargetWidgetDatabase.getInstance().targetDao().deleteById(target.id);
            TargetWidgetDatabase.getInstance().logDao().deleteByTargetId(target.id);
        });
    }

    /**
     * 添加或编辑目标；id 为空的是新目标
     */
    private BottomSheetDialog editDialog(LayoutInflater inflater, TargetItem item) {
        AppwidgetTargetBottomSheetTargetAddTargetItemBinding vb = AppwidgetTargetBottomSheetTargetAddTargetItemBinding.inflate(inflater);
        BottomSheetDialog editDialog = sheet(vb.getRoot());
        // isNew decides the title, whether the fields are prefilled, and whether the id, widget
        // serial id and creation time are assigned on save.
        boolean isNew = TextUtils.isEmpty(item.id);
        vb.bottomSheetTitle.setText(isNew ? "添加目标" : "编辑目标");
        if (!isNew) {
            vb.targetTitleEt.setText(item.title);
            vb.targetNumEt.setText(String.valueOf(item.targetNum));
            vb.targetUnitEt.setText(item.unit);
            vb.encourageEt.setText(item.encourage);
        }
        vb.addBtn.setOnClickListener(v -> {
            String title = vb.targetTitleEt.getText().toString();
            String num = vb.targetNumEt.getText().toString();
            // An empty title, an empty number, or a number of 0 or below is rejected: "0" and "-3"
            // stop here, while "5" passes.
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(num) || Long.parseLong(num) <= 0) {
                toast("请输入目标名称和大于 0 的目标数量");
                return;
            }
            if (isNew) {
                // Only new items get an id, the hosting widget's serial id and a creation time in
                // epoch milliseconds; edits keep the originals.
                item.id = IdGenerator.next();
                item.widgetSerialId = getWidgetSerialId();
                item.createTime = new Date().getTime();
            }
            item.title = title;
            item.targetNum = Long.parseLong(num);
            item.unit = vb.targetUnitEt.getText().toString();
            item.encourage = vb.encourageEt.getText().toString();
            // The same insert call is used for both new and edited items.
            TargetWidgetDatabase.getInstance().targetDao().insert(item);
            notifyWidget();
            toast("保存成功");
            // The options sheet was already closed by swap, so this dismissal leaves nothing
            // showing and ends the activity.
            editDialog.dismiss();
        });
        return editDialog;
    }

    BottomSheetDialog logDialog(LayoutInflater inflater) {
        AppwidgetTargetBottomSheetTargetAddTargetItemLogBinding vb = AppwidgetTargetBottomSheetTargetAddTargetItemLogBinding.inflate(inflater);
        // The sheet is kept in the public dialog field. The listener receives this fragment along
        // with the remark, number and last-number fields.
        dialog = sheet(vb.getRoot());
        vb.bottomSheetTitle.setText(target.title);
        vb.addBtn.setOnClickListener(new TargetLogClickListener(this, vb.targetRemarkEt, vb.targetNumEt, vb.targetLastNumEt));
        return dialog;
    }

    BottomSheetDialog historyDialog(LayoutInflater inflater) {
        AppwidgetTargetBottomSheetTargetAddTargetLogHistoryBinding vb = AppwidgetTargetBottomSheetTargetAddTargetLogHistoryBinding.inflate(inflater);
        BottomSheetDialog historyDialog = sheet(vb.getRoot());
        vb.bottomSheetTitle.setText(target.title);
        // The logs are read once, when the sheet is built, so the list does not change while it is
        // open.
        List<TargetItemLog> logs = TargetWidgetDatabase.getInstance().logDao().findAllBy(target.id);
        // Times are shown to the minute, in the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        vb.historyList.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return logs.size();
            }

            @Override
            public Object getItem(int position) {
                return logs.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Rows have no id of their own, so the position serves as the id.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                AppwidgetTargetItemBSheetTargetHistoryLayoutBinding item = AppwidgetTargetItemBSheetTargetHistoryLayoutBinding.inflate(inflater, parent, false);
                TargetItemLog log = logs.get(position);
                // An addNum of 3 with unit "km" shows "+3 km"; with no unit it shows "+3 " with a
                // trailing space.
                item.addNumTv.setText("+" + log.addNum + " " + (target.unit == null ? "" : target.unit));
                item.remarkTv.setText(log.remark);
                // createTime is read as epoch milliseconds.
                item.timeTv.setText(format.format(new Date(log.createTime)));
                return item.getRoot();
            }
        });
        // Closing this sheet ends the activity, because the options sheet was dismissed when this
        // one opened.
        vb.closeBtn.setOnClickListener(v -> historyDialog.dismiss());
        return historyDialog;
    }
}
