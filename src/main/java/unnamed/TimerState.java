/*
 * Phone sign-in. onInit sends every button to onClick and ties the agreement box to a static flag.
 * Asking for a code disables the resend label until the server answers. On success total takes the
 * server's interval and startCountdown runs the label down, enabling it at zero. Next step checks
 * agreement, phone and code, then passes the phone login and a LoginResult to ListDialog.login.
 */
package unnamed;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.databinding.FragmentLoginPhoneBinding;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 手机号登录：区号、手机号和短信验证码，发送后倒计时 total 秒才可重发
 */
public class TimerState extends BaseBindingFragment<FragmentLoginPhoneBinding> implements View.OnClickListener {

    /** Seconds before another code may be asked for, as the server says. */
    public long total;

    private Disposable countdown;

    @Override
    public void onInit() {
        vb.getCodeTv.setOnClickListener(this);
        vb.nextStepBtn.setOnClickListener(this);
        vb.clearPhoneBtn.setOnClickListener(this);
        vb.wxLoginImg.setOnClickListener(this);
        vb.areaWrap.setOnClickListener(this);
        vb.areaTv.setText("+86");
        // The box starts from, and writes back to, LoginActivity.loginPromptShown, a static flag
        // that outlives this fragment.
        vb.priAgreeCb.setChecked(LoginActivity.loginPromptShown);
        vb.priAgreeCb.setOnCheckedChangeListener((v, isChecked) -> LoginActivity.loginPromptShown = isChecked);
        vb.readPriLoginTv.setText(getHtmlString(R.string.read_pri_login_txt, getString(R.string.privacy_policy_url), getString(R.string.user_agreement_url)));
        // LinkMovementMethod is what lets taps on links in the agreement text open them.
        vb.readPriLoginTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onObserve() {
    }

    private String areaCode() {
        // Drops the plus the label shows, so "+86" is sent as "86".
        return vb.areaTv.getText().toString().replace("+", "");
    }

    @Override
    public void onClick(View v) {
        String phone = vb.phoneEt.getText().toString().trim();
        if (v == vb.clearPhoneBtn) {
            vb.phoneEt.setText("");
        } else if (v == vb.wxLoginImg) {
            // Back to the third-party page, which holds the WeChat entry.
            getParentFragmentManager().beginTransaction().remove(this).commit();
        } else if (v == vb.areaWrap) {
            AllAreaDialog.show(requireContext(), area -> vb.areaTv.setText(area));
        } else if (v == vb.getCodeTv) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(R.string.input_phone_number);
                return;
            }
            // Disabled before sending so repeated taps cannot start several requests; each failure
            // path below enables it again.
            vb.getCodeTv.setEnabled(false);
            MihoyoApiHolder.api.request("login", areaCode(), phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(ObserveOnTransformer.mainThread())
                    .subscribe(resp -> {
                        ToastUtils.show(resp.getMsg());
                        // Code 0 is the only success; the server's message is toasted either way.
                        if (resp.getCode() == 0) {
                            total = resp.getData().getSendInterval();
                            startCountdown();
                        } else {
                            vb.getCodeTv.setEnabled(true);
                        }
                    }, e -> {
                        ToastUtils.show(e.getMessage());
                        vb.getCodeTv.setEnabled(true);
                    });
        } else if (v == vb.nextStepBtn) {
            // Only the first failing check is shown, in this order.
            if (!vb.priAgreeCb.isChecked()) {
                ToastUtils.show(R.string.read_bottom_check_pri_user);
            } else if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(R.string.input_phone_number);
            } else if (TextUtils.isEmpty(vb.codeEt.getText())) {
                ToastUtils.show(R.string.input_sms_code);
            } else {
                ListDialog.login(requireContext(),
                        MihoyoApiHolder.api.loginByPhone(areaCode(), phone, vb.codeEt.getText().toString().trim()),
                        new LoginResult(this));
            }
        }
    }

    /** Counts down from total, one second a step, on the resend label. */
    public void startCountdown() {
        // intervalRange emits 0 to total, the first at once and then one a second. The map turns
        // them into total down to 0: with total 3 the label reads 3, 2, 1, then the get-code text.
        // Ticks run on RxJava's computation scheduler and reach views only after observeOn.
        countdown = Observable.intervalRange(0, total + 1, 0, 1, TimeUnit.SECONDS)
                .map(tick -> total - tick)
                .observeOn(ObserveOnTransformer.mainThread())
                .subscribe(seconds -> {
                    if (seconds > 0) {
                        vb.getCodeTv.setText(String.format(Locale.getDefault(), getString(R.string.resend_code_format), seconds));
                    } else {
                        vb.getCodeTv.setText(R.string.get_code);
                        vb.getCodeTv.setEnabled(true);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // countdown is null if no code was sent; disposing stops ticks after the fragment is
        // destroyed.
        if (countdown != null) {
            countdown.dispose();
        }
    }

    /** A sign-in's outcome: the error is shown, or the account is loaded and the screen closes. */
    public static final class LoginResult implements ListDialog.LoginCallback {
        public final Fragment fragment;
        /**
         * Created in onStart and dismissed in onResult, so onStart must run first.
         */
        private LoadingDialog loadingDialog;

        public LoginResult(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onStart() {
            loadingDialog = new LoadingDialog(fragment.requireContext(), null);
            loadingDialog.show();
        }

        @Override
        public void onResult(Throwable th, String msg) {
            loadingDialog.dismiss();
            if (th != null) {
                ToastUtils.show(th.getMessage());
                return;
            }
            ToastUtils.show(msg);
            // With the fragment detached there is no activity to finish, and the account is not
            // restored either.
            if (fragment.getActivity() == null) {
                return;
            }
            ListDialog.restoreAccount(((BaseFragment) fragment).getApplicationScopeViewModel(AccountViewModel.class));
            fragment.getActivity().finish();
        }
    }
}
