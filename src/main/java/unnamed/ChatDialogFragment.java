package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;

/**
 * The chat widget's input: a line to send, with send, clear and cancel; ChatInputDialogListener
 * does the work of each button.
 */
public class ChatDialogFragment extends BaseWidgetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ChatInputDialogListener listener = new ChatInputDialogListener(this);
        EditText editText = new EditText(requireContext());
        editText.setHint(R.string.chat_input_hint);
        listener.onInit(editText);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.chat_input_title)
                .setView(editText)
                .setPositiveButton(R.string.chat_send, null)
                .setNeutralButton(R.string.chat_clear, null)
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(listener::onDismiss)
                .create();
        dialog.show();
        // The buttons are set after show, so that send and clear leave the dialog open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> listener.onPositiveBtn(dialog, editText));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> listener.onNeutralBtn(dialog, editText));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> listener.onNegativeBtn(dialog, editText));
        return new View(requireContext());
    }
}
