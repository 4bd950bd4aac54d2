package com.dalsatec.core.databinding;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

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
        GroupAdapterDefaultEmptyViewBinding binding = GroupAdapterDefaultEmptyViewBinding.inflate(
                LayoutInflater.from(context), parent, true);
        assertSame(parent, binding.getRoot().getParent());
        assertSame(binding.getRoot(), GroupAdapterDefaultEmptyViewBinding.bind(binding.getRoot()).getRoot());
    }
}
