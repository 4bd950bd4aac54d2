/*
 * Builds an AlertDialog around an inflated loading layout whose image spins endlessly and whose
 * text line shows an optional message. The show, dismiss and loading-alias methods all drive that
 * one dialog, and setMessage changes the text of the same binding at any time.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.jalnezo.comm.widget.global.databinding.DialogCommLoadingBinding;

/**
 * 加载对话框
 */
public final class LoadingDialog {

    public final DialogCommLoadingBinding binding;
    public final AlertDialog dialog;

    public LoadingDialog(Context context, String message) {

        // create
        binding = DialogCommLoadingBinding.inflate(LayoutInflater.from(context));
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());

        // image
        final Animation animation =
                new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn about the image centre every 1000 ms, repeated without end; the animation
        // starts here in the constructor, before the dialog is ever shown.
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        binding.progressImg.setAnimation(animation);
        binding.progressImg.startAnimation(animation);

        // A null message hides the text line entirely rather than showing it empty; a later
        // setMessage makes it visible again.
        if (message == null) {

            binding.progressText.setVisibility(View.GONE);
        }
        else {

            binding.progressText.setText(message);
            binding.progressText.setVisibility(View.VISIBLE);
        }

        dialog = builder.create();
        // The transparent window background means only the inflated layout is drawn, not the
        // dialog's default frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void show() {

        dialog.show();
    }

    /** Shows the dialog with the message. */
    public void show(String message) {
        // Setting the message first means the text is visible and current by the time the dialog
        // appears.
        setMessage(message);
        show();
    }

    public void dismiss() {

        dialog.dismiss();
    }

    public void setMessage(String message) {

        binding.progressText.setVisibility(View.VISIBLE);
        binding.progressText.setText(message);
    }

    /** The same as show() and dismiss(), under the names the check-in screens use. */
    public void showLoading() {
        show();
    }

    public void hideLoading() {
        dismiss();
    }
}
