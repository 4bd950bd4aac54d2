/*
 * Base activity that inflates a binding class for the running subclass, sets its root as the
 * content view, and turns window insets into padding on that view. In onCreate, edge-to-edge mode
 * is enabled before super.onCreate, the binding is loaded, and only then is an insets listener
 * attached to the first child of the content frame. That listener is a MultiActionListener2 built
 * with this activity. The padding is applied in applyEdgeToEdgeInsets, which code outside this
 * class can reach through the static dispatchEdgeToEdgeInsets.
 */
package com.dalsatec.core.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;

import java.util.WeakHashMap;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import unnamed.BindingRoot;
import unnamed.MultiActionListener2;
import unnamed.PinyinHelper;

public class BaseVBActivity<VB extends BindingRoot> extends BaseActivity {
    private static final String TAG = "BaseVBActivity";
    protected VB vb;

    @SuppressWarnings("all")
    public void loadVB() {
        // The binding is looked up from the runtime subclass and inflated with no parent view.
        this.vb = (VB) PinyinHelper.inflateBinding(this.getClass(),
                this.getLayoutInflater(), null);
        this.setContentView(vb.getRoot());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        this.loadVB();
        // This must follow loadVB, because setupEdgeToEdge needs the content frame to already have
        // the binding's root as a child.
        setupEdgeToEdge();
    }

    private WindowInsetsCompat applyEdgeToEdgeInsets(View view, WindowInsetsCompat insets) {
        this.setupEdgeToEdgePadding(view,
                insets.getInsets(2),
                insets.getInsets(7));
        // Returning CONSUMED stops these insets from reaching child views, so they are not padded
        // a second time.
        return WindowInsetsCompat.CONSUMED;
    }

    // Applies the edge-to-edge padding of the given activity to the view.
    public static WindowInsetsCompat dispatchEdgeToEdgeInsets(BaseVBActivity activity, View view, WindowInsetsCompat insets) {
        return activity.applyEdgeToEdgeInsets(view, insets);
    }

    private void setupEdgeToEdge() {
        ViewGroup container = this.findViewById(android.R.id.content);
        // With no child, no listener is attached, but insets are still requested on the container.
        if (container.getChildCount() > 0) {
            View contentView = container.getChildAt(0);
            MultiActionListener2 listener = new MultiActionListener2(2, this);
            ViewCompat.setOnApplyWindowInsetsListener(contentView, listener);
        }
        ViewCompat.requestApplyInsets(container);
    }

    public void setupEdgeToEdgePadding(View view, Insets insets, Insets statusBars) {
        // Left and right padding are kept, top comes from the second Insets and bottom from the
        // first; with top 63 and bottom 48 the padding becomes (left, 63, right, 48), replacing
        // the old values instead of adding to them.
        view.setPadding(view.getPaddingLeft(), statusBars.top,
                view.getPaddingRight(), insets.bottom);
    }
}
