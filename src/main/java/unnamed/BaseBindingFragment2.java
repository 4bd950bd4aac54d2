package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import com.dalsatec.core.utils.ToastUtils;

/**
 * A widget's screen opened through SDKFunctionActivity, with a view binding: the binding type is
 * resolved from the concrete fragment class, and onInit runs once the binding is made.
 */
public abstract class BaseBindingFragment2<VB extends BindingRoot> extends BaseWidgetDialogFragment {

    public VB vb;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept when the view is made again, so onInit runs once per fragment
        // instance.
        if (vb == null) {
            // PinyinHelper.inflate builds the binding for the concrete fragment class.
            vb = (VB) PinyinHelper.inflate(getClass(), inflater, container);
            onInit();
        }
        return vb.getRoot();
    }

    /**
     * Sets up the screen, the first time its view is made.
     */
    public abstract void onInit();

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(@StringRes int resId) {
        ToastUtils.show(resId);
    }
}
