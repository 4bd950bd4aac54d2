/*
 * Shows the login screen: a toolbar whose back arrow closes the activity, a welcome line, and a
 * third-party login fragment in the root view. Activity results are passed on to every attached
 * fragment.
 */
package com.example.raccoon.dialogwidget.app.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivityLoginBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import unnamed.LoginThirdpartyFragment;

public class LoginActivity extends BaseAppActivity<ActivityLoginBinding> {

    public static boolean loginPromptShown;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is static, so resetting it on each creation, recreation included, affects
        // every reader in the process.
        loginPromptShown = false;
        vb.toolbar.getNavigationIcon().setTint(Color.WHITE);
        vb.toolbar.setNavigationOnClickListener(v -> finish());

        // With prefix "Hello" and app name "App", the welcome line is "Hello App".
        String welcome = new StringBuilder(getString(R.string.login_welcome_prefix))
                .append(" ")
                .append(getString(R.string.app_name))
                .toString();

        vb.welcomeTv.setText(welcome);

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.root, new LoginThirdpartyFragment(), null)
                    .commit();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
