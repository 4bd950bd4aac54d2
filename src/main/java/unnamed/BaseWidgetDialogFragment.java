package unnamed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.dalsatec.core.utils.ToastUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

/**
 * A dialog that a widget opens through SDKFunctionActivity. Its arguments name the widget
 * ("_system_widget_id", "_widget_serial_id") and carry the click's extras as JSON ("_extras").
 */
public class BaseWidgetDialogFragment extends DialogFragment {

    private Bundle args() {
        Bundle arguments = getArguments();
        // Without arguments, an empty bundle stands in, so the getters give their defaults: -1 and
        // null.
        return arguments == null ? Bundle.EMPTY : arguments;
    }

    public int getSystemWidgetId() {
        return args().getInt("_system_widget_id", -1);
    }

    public String getWidgetSerialId() {
        return args().getString("_widget_serial_id");
    }

    public WidgetStyle getExtras() {
        // The string is null when no extras were passed.
        return new WidgetStyle(args().getString("_extras"));
    }

    /** The style of the widget this dialog belongs to. */
    public WidgetStyle getStyle() {
        return AppWidgetCenter.get().getWidgetStyle(getWidgetSerialId());
    }

    public WidgetStore getWidgetStore() {
        return AppWidgetCenter.get().getDataStore().getWidgetStore(getWidgetSerialId());
    }

    /**
     * Redraws the widget this dialog belongs to.
     */
    public void notifyWidget() {
        AppWidgetCenter.get().notifyWidget(getWidgetSerialId());
    }

    public void toast(int resId) {
        ToastUtils.showToast(resId);
    }

    public void toast(CharSequence text) {
        // text must not be null, since toString is called on it.
        ToastUtils.showToast(text.toString());
    }
}
