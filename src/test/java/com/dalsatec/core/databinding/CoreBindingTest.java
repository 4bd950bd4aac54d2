/*
 * Checks two generated view bindings under Robolectric. Inflating with a parent and attachToParent
 * set to true must put the root inside that parent. bind on an existing root must wrap that same
 * view. The binding's fields must be the very objects that findViewById returns for their ids.
 */
package com.dalsatec.core.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreBindingTest {

    @Test
    public void bindingInflatesItsLayoutAndAttachesToParent() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        // With attachToParent true, the inflated root is added to parent, so its getParent is
        // parent itself.
        GroupAdapterDefaultEmptyViewBinding binding = GroupAdapterDefaultEmptyViewBinding.inflate(
                LayoutInflater.from(context), parent, true);
        assertSame(parent, binding.getRoot().getParent());
        // bind wraps an existing view without inflating, so the new binding's root is the same
        // instance as before.
        assertSame(binding.getRoot(), GroupAdapterDefaultEmptyViewBinding.bind(binding.getRoot()).getRoot());
    }

    @Test
    public void bindingFindsItsChildViews() {
        Context context = RuntimeEnvironment.getApplication();
        // Inflated without a parent, so the root is checked only for its type and its children.
        ToastSquareLayoutBinding binding = ToastSquareLayoutBinding.inflate(LayoutInflater.from(context));
        assertTrue(binding.getRoot() instanceof FrameLayout);
        assertSame(binding.getRoot().findViewById(R.id.icon_img), binding.iconImg);
        assertSame(binding.getRoot().findViewById(R.id.title_tv), binding.titleTv);
    }
}
