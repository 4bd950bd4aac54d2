package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * An input dialog: one text field under the title and message. Each button press goes to the
 * Callback with the dialog and the field; the dialog stays open until the callback dismisses it.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {

    /** What the input dialog does: fill the field before showing, each button, and the dismissal. */
    public interface Callback {
        void onInit(EditText editText);

        void onPositiveBtn(AlertDialog dialog, EditText editText);

        void onNegativeBtn(AlertDialog dialog, EditText editText);

        void onNeutralBtn(AlertDialog dialog, EditText editText);

        void onDismiss(DialogInterface dialog);
    }

    /** The texts set on the dialog when it is shown; the neutral button shows only with a text. */
    public static final class Params {
        public CharSequence title;
        public CharSequence message;
        public CharSequence neutralButtonText;
    }

    public final Params params = new Params();
    private Callback callback;

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public AlertDialog show() {
        // A new field is created on each show, so earlier input is not carried over.
        EditText editText = new EditText(getContext());
        setTitle(params.title);
        setMessage(params.message);
        setNeutralButton(params.neutralButtonText, null);
        setView(editText);
        AlertDialog dialog = create();
        // The callback must be set before show; a null callback throws here.
        dialog.setOnDismissListener(callback::onDismiss);
        // onInit runs before the dialog appears, so prefilled text is in place when it first
        // shows.
        callback.onInit(editText);
        dialog.show();
        // Set after show, so that a press leaves the dialog open unless the callback dismisses it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> callback.onPositiveBtn(dialog, editText));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> callback.onNegativeBtn(dialog, editText));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> callback.onNeutralBtn(dialog, editText));
        return dialog;
    }
}
