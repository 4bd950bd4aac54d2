package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import com.dalsatec.core.utils.ToastUtils;

/**
 * A widget's dialog (opened through SDKFunctionActivity) drawn from its view binding, whose type is
 * the fragment's type argument. onInit runs once, when the view is first created.
 */
public abstract class BaseBindingFragment2<VB extends BindingRoot> extends BaseWidgetDialogFragment {

    public VB vb;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (vb == null) {
            vb = (VB) PinyinHelper.inflate(getClass(), inflater, container);
            onInit();
        }
        return vb.getRoot();
    }

    public abstract void onInit();

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(@StringRes int resId) {
        ToastUtils.show(resId);
    }
}
