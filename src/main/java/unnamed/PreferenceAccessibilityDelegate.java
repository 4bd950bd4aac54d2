/*
 * RecyclerView accessibility delegate that lets each Preference row add its own details to the
 * accessibility node of its item view. getItemDelegate hands out a wrapper that first fills the
 * node through the base item delegate, then looks up the row's Preference through a
 * PreferenceGroupAdapter and lets it adjust the node; actions go straight to the base delegate.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.RestrictTo;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
@Deprecated
public final class PreferenceAccessibilityDelegate
        extends RecyclerViewAccessibilityDelegate {

    public final RecyclerView recyclerView;
    /**
     * Taken with super so it is the base class's item delegate rather than the wrapper returned by
     * the override below, which would otherwise end up calling itself.
     */
    public final AccessibilityDelegateCompat superDelegate = super.getItemDelegate();
    public final AccessibilityDelegateCompat accessibilityDelegate =
            new AccessibilityDelegateCompat() {
                @Override
                public final void onInitializeAccessibilityNodeInfo(View host,
                        AccessibilityNodeInfoCompat info) {
                    superDelegate.onInitializeAccessibilityNodeInfo(host, info);

                    int position = recyclerView.getChildAdapterPosition(host);
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // Any other adapter leaves the node with only the base information.
                    if (!(adapter instanceof PreferenceGroupAdapter)) {
                        return;
                    }
                    PreferenceGroupAdapter preferenceGroupAdapter =
                            (PreferenceGroupAdapter) adapter;
                    Preference preference = preferenceGroupAdapter.getItem(position);
                    if (preference == null) {
                        return;
                    }

                    preference.onInitializeAccessibilityNodeInfo(info);
                }

                @Override
                public final boolean performAccessibilityAction(View host, int action, Bundle args) {
                    return superDelegate.performAccessibilityAction(host, action, args);
                }
            };

    public PreferenceAccessibilityDelegate(RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final AccessibilityDelegateCompat getItemDelegate() {
        return accessibilityDelegate;
    }
}
