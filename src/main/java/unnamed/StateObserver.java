/*
 * Watches the design data and, for each non-null value while the activity lives, decides whether
 * the fragment tagged "design" can stay. It stays only if its class, its view's parent and its
 * serial id all match. Otherwise a new fragment of the widget's design class is made by its
 * no-argument constructor and swapped in at once.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;

/**
 * Puts the widget's design fragment (tag "design") into the design area once its data is ready; a
 * fragment already showing the same widget in the current views is kept.
 */
public final class StateObserver implements Observer<CommDesignViewModel.Data> {
    public final WidgetDesignActivity activity;

    public StateObserver(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CommDesignViewModel.Data data) {
        if (data == null || activity.isFinishing()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        DesignFragment shown = (DesignFragment) manager.findFragmentByTag("design");
        // All four checks must hold: a fragment of the right class whose view sits in another
        // container, or that shows another serial id, is still replaced.
        if (shown != null && shown.getClass() == data.widget.getDesignClass() && shown.getView() != null
                && shown.getView().getParent() == activity.findViewById(R.id.wrap_design)
                && data.widgetSerialId.equals(shown.serialId)) {
            return;
        }
        DesignFragment fragment;
        try {
            // The design class needs an accessible no-argument constructor; any reflective failure
            // is rethrown unchecked with the class name.
            fragment = data.widget.getDesignClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + data.widget.getDesignClass().getName(), e);
        }
        // commitNowAllowingStateLoss applies the replace immediately, even after state is saved,
        // so the next change already finds the new fragment by its tag.
        manager.beginTransaction().replace(R.id.wrap_design, fragment, "design").commitNowAllowingStateLoss();
    }
}
