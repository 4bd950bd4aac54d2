/*
 * Fragment base class that locks its activity's screen orientation while attached and runs the
 * subclass's loadData hook once. onAttach records the activity's requested orientation and, only
 * if that was unspecified, pins the current portrait or landscape orientation; onDetach releases
 * the pin under the same condition. onResume removes the fragment unless initialized was set
 * beforehand, and otherwise calls loadData on the first resume only, with dataLoaded blocking
 * repeats.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

public abstract class LoadableFragment
        extends Fragment {
    /**
     * Requested orientation seen at attach; unspecified means this fragment did the locking and
     * must release it on detach.
     */
    public int savedOrientation;
    public boolean dataLoaded;
    public boolean initialized;

    public LoadableFragment() {
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Activity activity;
        // An activity that already asked for a fixed orientation is left alone, so its own choice
        // is kept.
        if ((activity=getActivity()) == null
                || (savedOrientation=activity.getRequestedOrientation())
                != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            return;
        }
        // Lock the activity to its current orientation while attached
        try {
            switch (activity.getResources().getConfiguration().orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    activity.setRequestedOrientation(OrientationUtils.isOrientationReversed(activity)
                            ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                            : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;

                case Configuration.ORIENTATION_LANDSCAPE:
                    activity.setRequestedOrientation(OrientationUtils.isOrientationReversed(activity)
                            ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                            : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        Activity activity;
        if ((activity=getActivity()) != null
                && savedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Nothing has set initialized, so the fragment drops itself instead of loading.
        if (!initialized) {
            removeFragment(getActivity());
            return;
        }
        if (dataLoaded) {
            return;
        }
        dataLoaded = true;
        loadData();
    }

    public final void removeFragment(Activity activity) {
        FragmentManager fragmentManager;
        if ((fragmentManager=activity.getFragmentManager()) == null) {
            return;
        }
        // commitAllowingStateLoss lets the removal go ahead even if the activity state was already
        // saved.
        fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /**
     * Called once, on the first resume after the fragment is initialized.
     */
    public abstract void loadData();

    public LoadableFragment(int i) {
    }
}
