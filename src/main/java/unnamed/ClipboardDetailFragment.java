package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.clipboard.ListClipboardWidget;
import com.jalnezo.widget.clipboard.data.ClipboardItem;

/**
 * One entry of the clipboard widget (its id comes with the tap) in an edit dialog;
 * ClipboardEditListener does the work of each button: modify keeps the edited text, delete takes
 * it off the list, copy puts it on the system clipboard.
 */
public class ClipboardDetailFragment extends BaseWidgetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String id = getExtras().get("", String.class, "id");
        ClipboardItem item = ListClipboardWidget.StoreTool.findById(getWidgetStore(), id);
        // An unknown id, for example an entry already removed, closes without showing a dialog.
        if (item == null) {
            requireActivity().finishAndRemoveTask();
            return new View(getContext());
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        builder.params.title = getString(R.string.pasteboard);
        builder.params.neutralButtonText = getString(R.string.copy);
        // Null listeners: each button's work goes through the callback below.
        builder.setPositiveButton(R.string.modify, null);
        builder.setNegativeButton(R.string.delete, null);
        builder.setCallback(new ClipboardEditListener(this, item));
        builder.show();
        return new View(getContext());
    }
}
