/*
 * Sets up the shared views of the third-party login screen: click handlers for the three login
 * rows and the phone icon, a privacy-consent checkbox tied to a static flag on LoginActivity, and
 * an agreement text with clickable links. Subclasses handle the clicks by overriding onClick,
 * which does nothing here.
 */
package unnamed;

import android.text.method.LinkMovementMethod;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.databinding.FragmentLoginThirdpartyBinding;

/**
 * 第三方登录
 */
public abstract class AbstractLoginThirdpartyFragment extends BaseBindingFragment<FragmentLoginThirdpartyBinding> implements View.OnClickListener {

    /**
     * Final and empty, so no subclass can register observers through this hook.
     */
    @Override
    public final void onObserve() {

    }

    @Override
    public void onInit() {
        vb.wxLoginLayout.setOnClickListener(this);
        vb.wxScanLoginLayout.setOnClickListener(this);
        vb.huaweiLoginLayout.setOnClickListener(this);
        vb.phoneLoginImg.setOnClickListener(this);

        // The flag is static, so the checkbox state outlives this fragment, and the listener
        // writes every change back to it.
        vb.priAgreeCb.setChecked(LoginActivity.loginPromptShown);
        vb.priAgreeCb.setOnCheckedChangeListener((v, isChecked) -> {
            LoginActivity.loginPromptShown = isChecked;
        });

        // The two URLs are filled into the string before HTML parsing, so they become link
        // targets.
        vb.readPriLoginTv.setText(getHtmlString(R.string.read_pri_login_txt, getString(R.string.privacy_policy_url), getString(R.string.user_agreement_url)));
        // Without LinkMovementMethod the links would show but not respond to taps.
        vb.readPriLoginTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
    }

}
