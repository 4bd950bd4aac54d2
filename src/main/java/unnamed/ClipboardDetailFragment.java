package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.clipboard.ListClipboardWidget;
import com.jalnezo.widget.clipboard.data.ClipboardItem;

/**
 * One entry of the clipboard widget in full (its id comes with the tap): Copy puts it on the
 * system clipboard, Delete takes it off the list.
 */
public class ClipboardDetailFragment extends BaseWidgetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String id = getExtras().get("", String.class, "id");
        ClipboardItem item = ListClipboardWidget.StoreTool.findById(getWidgetStore(), id);
        if (item == null) {
            requireActivity().finishAndRemoveTask();
            return new View(getContext());
        }
        CommAlertDialog dialog = new CommAlertDialog(requireContext(), false).setTitle(R.string.pasteboard)
                .setMessage(item.content);
        dialog.setCancelable(true);
        dialog.setFirstBtnText(R.string.delete)
                .setFirstBtnOnClickEvent((d, button) -> {
                    ListClipboardWidget.StoreTool.delete(getWidgetStore(), item);
                    notifyWidget();
                    d.dismiss();
                })
                .setSecondlyBtnText(R.string.copy)
                .setSecondlyBtnOnClickEvent((d, button) -> {
                    AlphaConverter.copyToClipboard(requireContext(), item.content);
                    toast(R.string.copied);
                    d.dismiss();
                });
        dialog.setOnDismissListener(d -> requireActivity().finishAndRemoveTask());
        dialog.show();
        return new View(getContext());
    }
}
