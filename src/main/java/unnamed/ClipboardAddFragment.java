/*
 * Shows an editable dialog prefilled from the system clipboard. Add stores the text in the
 * widget's store as a new clipboard item with a fresh id and the current time, refreshes the
 * widget and closes the dialog. Any dismissal finishes the task, since the fragment's own view is
 * an empty placeholder.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.clipboard.ListClipboardWidget;
import com.jalnezo.widget.clipboard.data.ClipboardItem;

/**
 * The clipboard widget's add dialog: its text starts as what the system clipboard holds, and Add
 * keeps it as a new entry of the widget's list.
 */
public class ClipboardAddFragment extends BaseWidgetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommAlertDialog dialog = new CommAlertDialog(requireContext(), false).setTitle(R.string.clipboard_add_title)
                .showEditText(true);
        // Prefilled with the text of the clipboard's first item, or left empty when there is none.
        dialog.getEditText().setText(currentClip());
        dialog.setCancelable(true);
        dialog.setFirstBtnText(R.string.cancel)
                .setFirstBtnOnClickEvent((d, button) -> d.dismiss())
                .setSecondlyBtnText(R.string.add)
                .setSecondlyBtnOnClickEvent((d, button) -> {
                    String content = d.getEditText().getText().toString();
                    // an empty text keeps the dialog open
                    if (TextUtils.isEmpty(content)) {
                        toast(R.string.please_input_context);
                        return;
                    }
                    ClipboardItem item = new ClipboardItem(content).setId(IdGenerator.nextId())
                            .setCreateTime(System.currentTimeMillis());
                    // The store is written before notifyWidget so that the refreshed widget shows
                    // the new entry.
                    ListClipboardWidget.StoreTool.insert(getWidgetStore(), item);
                    notifyWidget();
                    d.dismiss();
                });
        dialog.setOnDismissListener(d -> requireActivity().finishAndRemoveTask());
        dialog.show();
        return new View(getContext());
    }

    private CharSequence currentClip() {
        ClipboardManager manager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        // Covers three cases: no clip, a clip with no items, and a first item without text. Each
        // yields an empty string.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText();
    }
}
