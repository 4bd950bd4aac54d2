package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;

/**
 * The chat widget's input: a line to send, with send, clear and cancel; ChatInputDialogListener
 * does the work of each button.
 */
public class ChatDialogFragment extends BaseWidgetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        builder.params.title = getString(R.string.chat_input_title);
        builder.params.neutralButtonText = getString(R.string.chat_clear);
        builder.setPositiveButton(R.string.chat_send, null);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setCallback(new ChatInputDialogListener(this));
        builder.show();
        return new View(requireContext());
    }
}
