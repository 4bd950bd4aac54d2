/*
 * Base fragment with helpers for HTML strings, toasts, snackbars and ViewModels. onAttach keeps
 * the host as an AppCompatActivity, and the activity- and application-scoped lookups use it, so
 * they must be called after attach. Each ViewModel scope builds one ViewModelProvider on first use
 * and caches it, so repeated requests for the same class in the same scope return the same
 * instance.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.snackbar.Snackbar;
import com.dalsatec.core.BaseApplication;
import com.dalsatec.core.utils.ToastUtils;

@SuppressLint("ValidFragment")
public class BaseFragment extends Fragment {

    private ViewModelProvider mFragmentProvider;
    private ViewModelProvider mActivityProvider;

    protected AppCompatActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = (AppCompatActivity) context;
    }

    public final CharSequence getHtmlString(@StringRes int strRes) {
        return HtmlCompat.fromHtml(getString(strRes), 0);
    }

    /**
     * The format arguments are substituted before HTML parsing, so they can carry link targets or
     * other markup.
     */
    public final CharSequence getHtmlString(@StringRes int strRes, Object... formatArgs) {
        return HtmlCompat.fromHtml(getString(strRes, formatArgs), 0);
    }

    public void toast(@StringRes int resId) {
        ToastUtils.show(getString(resId));
    }

    public void toast(String string) {
        ToastUtils.show(string);
    }


    /**
     * Unlike the other toast overloads, this shows a short Snackbar anchored on view, with its
     * background taken from the theme attribute custom_snackbar_background.
     */
    public void toast(String string, View view) {
        Snackbar snackbar = Snackbar.make(view, string, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ByteFormatter.getAttrColor(getContext(), R.attr.custom_snackbar_background));
        snackbar.show();
    }


    /**
     * Throws if the given fragment has no host activity.
     */
    private void checkActivity(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
    }

    private Application checkApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }


    /**
     * checkActivity looks at this fragment's own host, not at the activity argument. The factory
     * returned is the application-wide AndroidViewModelFactory.
     */
    private ViewModelProvider.Factory getApplicationFactory(Activity activity) {
        checkActivity(this);
        return ViewModelProvider.AndroidViewModelFactory.getInstance(checkApplication(activity));
    }

    private ViewModelProvider mApplicationProvider;

    public <T extends ViewModel> T getActivityScopeViewModel(@NonNull Class<T> clz) {
        if (mActivityProvider == null) {
            // Scoped to the host activity, so fragments of the same activity get the same instance
            // for a class.
            mActivityProvider = new ViewModelProvider(mActivity);
        }
        return mActivityProvider.get(clz);
    }

    public <T extends ViewModel> T getApplicationScopeViewModel(@NonNull Class<T> clz) {
        if (mApplicationProvider == null) {
            // The owner is the application context cast to BaseApplication, so these ViewModels
            // outlive single activities and are shared by fragments that use this method.
            mApplicationProvider = new ViewModelProvider(((BaseApplication) mActivity.getApplicationContext()), getApplicationFactory(mActivity));
        }
        return mApplicationProvider.get(clz);
    }

    public <T extends ViewModel> T getFragmentScopeViewModel(@NonNull Class<T> clz) {
        if (mFragmentProvider == null) {
            // Scoped to this fragment, so the ViewModel is cleared together with it.
            mFragmentProvider = new ViewModelProvider(this);
        }
        return mFragmentProvider.get(clz);
    }
}
