package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * A widget's "log in first" prompt, shown through SDKFunctionActivity; closing it closes that
 * screen.
 */
public class LoginDialogFragment extends BaseWidgetDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The prompt is a dialog of its own, so this fragment shows no dialog.
        setShowsDialog(false);
        // requireActivity throws if the fragment is detached; in onCreate it is attached.
        CommAlertDialog dialog = LoginDialogFactory.create(requireActivity());
        dialog.setOnDismissListener(d -> {
            // The dismiss can come after the fragment has left its activity; then getActivity is
            // null and nothing is finished.
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        dialog.show();
    }
}
