/*
 * Runs a phone-binding dialog in which the user enters an area code (prefilled "+86"), a phone
 * number and an SMS code. The get-code button checks the first two fields and sends a request
 * through MihoyoApiHolder.api. The single answer arrives on the main thread and goes to a
 * DialogActionListener built with this dialog. showCountdown relabels the get-code button and,
 * once the count reaches zero, makes it usable again. The bind button hands the bindPhone call and
 * a dismiss action to callback. Dismissing the dialog disposes whatever subscription is stored in
 * disposable.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.FragmentBindPhoneDialogBinding;

import java.util.Locale;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 绑定手机号：区号、手机号和短信验证码；发送后 countdownSeconds 秒内不可重发
 */
public final class CodeCountdownDialog extends Dialog {
    public final FragmentBindPhoneDialogBinding binding;
    public int countdownSeconds = 60;
    public long sendInterval;
    public PhoneBindCallback callback;
    /**
     * Assigned outside this class and may stay null; the dismiss listener disposes it only when it
     * is set.
     */
    public Disposable disposable;

    public CodeCountdownDialog(Context context) {
        super(context);
        binding = FragmentBindPhoneDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.areaTv.setText("+86");
        binding.closeBtn.setOnClickListener(v -> dismiss());
        binding.clearPhoneBtn.setOnClickListener(v -> binding.phoneEt.setText(""));
        binding.getCodeBtn.setOnClickListener(v -> sendCode());
        binding.bindBtn.setOnClickListener(v -> {
            String[] codes = getInputCodes();
            // Only the SMS code is checked here; the area code and phone number go to bindPhone as
            // getInputCodes returns them.
            if (TextUtils.isEmpty(codes[2])) {
                ToastUtils.show(R.string.input_sms_code);
                return;
            }
            // dismiss is handed over rather than called, so whether and when the dialog closes is
            // left to callback.
            callback.bind(MihoyoApiHolder.api.bindPhone(codes[0], codes[1], codes[2]), this::dismiss);
        });
        setOnDismissListener(d -> {
            if (disposable != null) {
                disposable.dispose();
            }
        });
    }

    /** The area code without its "+", the phone and the SMS code, as typed. */
    public String[] getInputCodes() {
        // Index 0 is the area code, 1 the phone number and 2 the SMS code; for example, an area
        // text of "+86 " becomes "86". Because each field is trimmed, a field holding only spaces
        // counts as empty in the TextUtils checks.
        return new String[]{binding.areaTv.getText().toString().replace("+", "").trim(),
                binding.phoneEt.getText().toString().trim(), binding.codeEt.getText().toString().trim()};
    }

    private void sendCode() {
        String[] codes = getInputCodes();
        // The fields are checked in order, area code first and then phone number, so only the
        // first empty one gets a toast.
        if (TextUtils.isEmpty(codes[0])) {
            ToastUtils.show(R.string.please_input_area_code);
        } else if (TextUtils.isEmpty(codes[1])) {
            ToastUtils.show(R.string.input_phone_number);
        } else {
            // The answer's resend interval drives the countdown on the button.
            MihoyoApiHolder.api.request("bind", codes[0], codes[1])
                    .observeOn(ObserveOnTransformer.mainThread())
                    .singleOrError()
                    .subscribe(new DialogActionListener(1, this));
        }
    }

    /**
     * A positive count is filled into resend_code_format, and this branch leaves the button's
     * enabled state unchanged. A count of zero or below restores the get_code label and enables
     * the button.
     */
    void showCountdown(long seconds) {
        if (seconds > 0) {
            binding.getCodeBtn.setText(String.format(Locale.getDefault(), getContext().getString(R.string.resend_code_format), seconds));
        } else {
            binding.getCodeBtn.setText(R.string.get_code);
            binding.getCodeBtn.setEnabled(true);
        }
    }
}
