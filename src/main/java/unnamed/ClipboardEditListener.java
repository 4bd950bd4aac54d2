/*
 * Drives an edit dialog for one clipboard item. The text field starts with the item's content, and
 * the three buttons save, delete or copy it. Saves and deletes are written to the host's widget
 * store and then followed by a widget refresh. Dismissing the dialog, by any path, finishes the
 * host activity and removes its task.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.widget.clipboard.ListClipboardWidget;
import com.jalnezo.widget.clipboard.data.ClipboardItem;

public final class ClipboardEditListener implements AlertDialogBuilder.Callback {
	
	public final ClipboardItem item;
	public final ClipboardDetailFragment host;
	
	public ClipboardEditListener(ClipboardDetailFragment host, ClipboardItem item) {
		this.host = host;
		this.item = item;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		this.host.getActivity().finishAndRemoveTask();
	}
	
	@Override
	public final void onInit(EditText view) {
		view.setText(this.item.getContent());
	}
	
	@Override
	public final void onNegativeBtn(AlertDialog dialog, EditText view) {
		ListClipboardWidget.StoreTool.delete(this.host.getWidgetStore(), this.item);
		this.host.notifyWidget();
		dialog.dismiss();
	}
	
	@Override
	public final void onNeutralBtn(AlertDialog dialog, EditText view) {
		// Copies the field's current text, which can differ from the stored content if the user
		// edited it without saving.
		AlphaConverter.copyToClipboard(this.host.getContext(), view.getText().toString());
		this.host.toast("已复制");
		dialog.dismiss();
	}
	
	@Override
	public final void onPositiveBtn(AlertDialog dialog, EditText view) {
		// Empty input keeps the dialog open and only shows a toast, and nothing is stored.
		if (!TextUtils.isEmpty(view.getText().toString())) {
			this.item.setContent(view.getText().toString());
			ListClipboardWidget.StoreTool.update(this.host.getWidgetStore(), this.item);
			this.host.notifyWidget();
			dialog.dismiss();
			return;
		}
		this.host.toast("请填写输入内容");
	}
}
