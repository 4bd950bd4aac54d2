/*
 * Click handler that validates a dialog's input and saves one log entry for the host's current
 * target item. It fills in a placeholder remark, requires exactly one of the amount and
 * new-progress fields, and requires new progress to exceed the item's current progress. It then
 * inserts a TargetItemLog through TargetWidgetDatabase, notifies the app widget by the host's
 * serial id, and closes the host dialog; a failed check only shows a toast and leaves the dialog
 * open.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItemLog;

import java.util.Date;

/**
 * 负责添加一次目标项日志的点击监听
 */
public final class TargetLogClickListener implements View.OnClickListener {
    public final DateAwareFragment host;
    public final EditText remarkInput;
    public final EditText amountInput;
    public final EditText progressInput;

    public TargetLogClickListener(DateAwareFragment host, EditText remarkInput, EditText amountInput, EditText progressInput) {
        this.host = host;
        this.remarkInput = remarkInput;
        this.amountInput = amountInput;
        this.progressInput = progressInput;
    }

    @Override
    public void onClick(View view) {
        final TargetListItem targetItem = host.targetItem;

        // 日志说明如果为空，那么自动补全为"无备注"
        if (TextUtils.isEmpty(remarkInput.getText().toString())) {
            remarkInput.setText("(无备注)");
        }

        // 无论是添加还是设置，都需要这两者中的一则，不能都为空，或者都不是空
        String amountInputString = amountInput.getText().toString();
        String progressInputString = progressInput.getText().toString();
        if (TextUtils.isEmpty(amountInputString) && TextUtils.isEmpty(progressInputString)) {
            host.toast("请选择其中一种方式，并输入数值");
            return;
        } else if (!TextUtils.isEmpty(amountInputString) && !TextUtils.isEmpty(progressInputString)) {
            host.toast("只能选择其中一种方式");
            return;
        }

        // 不能当前进度比要设置的进度更大
        if (!TextUtils.isEmpty(progressInputString)) {
            final long progress = Long.parseLong(progressInputString);
            if (progress <= targetItem.currentProgress) {
                host.toast("最新进度应该大于当前进度");
                return;
            }
        }

        // 保存一次日志
        String addNumInput = amountInput.getText().toString();
        // This local shadows the progressInput field; it holds the same text that was read during
        // validation.
        String progressInput = this.progressInput.getText().toString();
        long addNum = TextUtils.isEmpty(addNumInput) ? 0 : Long.parseLong(addNumInput);
        // A new progress value is stored as its gain over the current progress: with current 40
        // and input 55, addNum becomes 15, while an amount input such as 5 is stored as 5.
        long progress = TextUtils.isEmpty(progressInput) ? 0
                : (Long.parseLong(progressInput) - targetItem.currentProgress);

        TargetItemLog log = new TargetItemLog();
        log.id = IdGenerator.next();
        log.targetId = host.target.id;
        log.widgetSerialId = host.getWidgetSerialId();
        log.addNum = !TextUtils.isEmpty(addNumInput) ? addNum : progress;
        log.remark = remarkInput.getText().toString();
        // Creation time in epoch milliseconds.
        log.createTime = new Date().getTime();
        TargetWidgetDatabase.getInstance().logDao().insert(log);

        // App Widget 变化通知
        AppWidgetCenter.get().notifyWidget(host.getWidgetSerialId());

        host.toast("添加成功");
        host.dialog.dismiss();
    }
}
