/*
 * A subclass fills pages in onCreateFragment. onCreateView turns each page's features into a
 * column inside a ViewPager, with one custom tab per page. The view model comes from an
 * application-scoped provider, so its style and data outlive this fragment. Each non-null style
 * the view model emits renews the resource fields and is passed to every feature's onStyleChange.
 * startForResult registers a one-shot launcher under a fresh key per request. The selected tab is
 * kept across view rebuilds.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.dalsatec.core.BaseApplication;
import com.example.raccoon.dialogwidget.R;
import com.google.android.material.tabs.TabLayout;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.comm.widget.global.databinding.CommWidgetDesignDefaultBinding;
import com.jalnezo.comm.widget.global.databinding.CommWidgetDesignFragmentBinding;
import com.jalnezo.comm.widget.global.databinding.CommWidgetTabDesignWidgetLayoutBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The design screen's fragment (tag "design"): one tab per page, each page a column of features.
 * Features read the widget being designed through state/host and write through viewModel.style.
 */
public abstract class DesignFragment extends Fragment implements StyleResetter {

    /**
     * Cleared and refilled on every onCreateView, so features from an earlier view are not carried
     * over.
     */
    public final List<WidgetDesign.PageBuilder> pages = new ArrayList<>();

    public CommDesignViewModel viewModel;

    /** The resources of the widget being designed, renewed with each style. */
    public WidgetResources state;
    /**
     * After each renewResources, host, widget, widgetContext, widgetResources and fileHost all
     * point to the same object as state.
     */
    public WidgetResources host;

    public CommWidgetDesignDefaultBinding vb;

    /** The same resources under the names that features read. */
    public WidgetResources widget;
    public WidgetResources widgetContext;
    public WidgetResources widgetResources;
    public WidgetResources fileHost;
    /** The folder of the designed widget's own files (chosen pictures). */
    public java.io.File rootDir;

    /** The widget being designed: its serial id, and its launcher slot (-1 for none). */
    public String serialId;
    /**
     * These ids keep their previous values when the view model's data is still null at renewal.
     */
    public String widgetSerialId;
    public int systemWidgetId = -1;

    /** The screen's content, as features measure it. */
    public View contentView;

    /**
     * Shared by every instance, so each registry key is unique in the process, for example
     * design_result_1, then design_result_2.
     */
    private static final AtomicInteger RESULT_KEYS = new AtomicInteger();

    /**
     * Captured in onDestroyView and onCustomSaveState and applied at the end of onCreateView, so a
     * rebuilt view reopens the same tab. It starts at 0.
     */
    private int savedTab;

    /** Builds the pages, through addPage. */
    public abstract void onCreateFragment();

    public boolean needLoginTips() {
        return false;
    }

    public void onCustomSaveState(Bundle bundle) {
        // vb is null before the first view exists, so no tab is saved then.
        if (vb != null) {
            savedTab = vb.viewPager.getCurrentItem();
            bundle.putInt("design_tab", savedTab);
        }
    }

    /**
     * A view model kept by the application, the same instance the design screen and the app share.
     */
    public <T extends ViewModel> T getApplicationScopeViewModel(Class<T> vmClass) {
        BaseApplication app = (BaseApplication) requireContext().getApplicationContext();
        // The application is the store owner, so each class yields one instance for the life of
        // the process.
        return new ViewModelProvider(app, ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(vmClass);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseApplication app = (BaseApplication) requireContext().getApplicationContext();
        viewModel = new ViewModelProvider(app, ViewModelProvider.AndroidViewModelFactory.getInstance(app))
                .get(CommDesignViewModel.class);
        // Resources and ids are renewed before onCreateFragment, so pages and features built there
        // can read them.
        renewResources();
        pages.clear();
        onCreateFragment();

        // May be null; it is passed unchanged to each feature's onCreateView.
        WidgetStyle style = viewModel.style.getValue();
        List<View> pageViews = new ArrayList<>();
        for (WidgetDesign.PageBuilder page : pages) {
            CommWidgetDesignFragmentBinding pageVb = CommWidgetDesignFragmentBinding.inflate(inflater);
            for (BaseFeature feature : page.features) {
                // The fragment is set before onCreateView, so a feature can reach it while
                // building its view.
                feature.setFragment(this);
                pageVb.wrap.addView(feature.onCreateView(style));
            }
            // Pages with resetOption get a plain text button at the end of their column that
            // resets the style.
            if (page.resetOption) {
                TextView reset = new TextView(requireContext());
                reset.setText(R.string.design_reset);
                reset.setOnClickListener(v -> resetStyle());
                pageVb.wrap.addView(reset);
            }
            pageViews.add(pageVb.getRoot());
        }

        vb = CommWidgetDesignDefaultBinding.inflate(inflater, container, false);
        // Page views are all built in advance; instantiateItem only attaches the prebuilt view and
        // destroyItem only detaches it.
        vb.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup parent, int position) {
                View view = pageViews.get(position);
                parent.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup parent, int position, @NonNull Object object) {
                parent.removeView((View) object);
            }
        });
        // Keeps at least as many pages alive as there are, so feature views are not torn down on
        // swipe. For example, 3 pages give 3, and 0 pages still give 1.
        vb.viewPager.setOffscreenPageLimit(Math.max(1, pages.size()));
        // Creates one tab per adapter page, so getTabAt(i) returns a tab for each i below
        // pages.size().
        vb.tabLayout.setupWithViewPager(vb.viewPager);
        for (int i = 0; i < pages.size(); i++) {
            TabLayout.Tab tab = vb.tabLayout.getTabAt(i);
            CommWidgetTabDesignWidgetLayoutBinding tabVb = CommWidgetTabDesignWidgetLayoutBinding.inflate(inflater);
            tabVb.icon.setImageResource(pages.get(i).iconRes);
            tabVb.title.setText(pages.get(i).title);
            tab.setCustomView(tabVb.getRoot());
        }
        vb.viewPager.setCurrentItem(savedTab);
        contentView = vb.getRoot();
        return vb.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is tied to the view lifecycle, so it stops at onDestroyView. Null emissions
        // are skipped.
        viewModel.style.observe(getViewLifecycleOwner(), style -> {
            if (style == null) {
                return;
            }
            // Resources are renewed before the features are told, so onStyleChange reads the
            // resources for the new style.
            renewResources();
            for (WidgetDesign.PageBuilder page : pages) {
                for (BaseFeature feature : page.features) {
                    feature.onStyleChange(style);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (vb != null) {
            // Records the visible tab before the pager is destroyed.
            savedTab = vb.viewPager.getCurrentItem();
        }
        super.onDestroyView();
    }

    private void renewResources() {
        state = viewModel.newResource(true);
        host = state;
        widget = state;
        widgetContext = state;
        widgetResources = state;
        fileHost = state;
        rootDir = state.getWidgetFilesDir();
        CommDesignViewModel.Data data = viewModel.data.getValue();
        // With no data yet, serialId, widgetSerialId and systemWidgetId keep their earlier values.
        if (data != null) {
            serialId = data.widgetSerialId;
            widgetSerialId = serialId;
            systemWidgetId = data.systemWidgetId;
        }
    }

    /** Starts a screen; its result code and intent go to the callback. */
    public void startForResult(Intent intent, ResultCallback<Integer, Intent> callback) {
        // A one-element array lets the callback reach the launcher, which is only assigned after
        // register returns.
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = requireActivity().getActivityResultRegistry().register(
                "design_result_" + RESULT_KEYS.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // Unregisters on the first result, so each key is used once and the registry
                    // does not keep the callback.
                    launcher[0].unregister();
                    callback.onActivityResult(result.getResultCode(), result.getData());
                });
        launcher[0].launch(intent);
    }

    /**
     * The next three methods are aliases that all delegate to startForResult.
     */
    public void launchForResult(Intent intent, ResultCallback<Integer, Intent> callback) {
        startForResult(intent, callback);
    }

    public void startActivityForResult(Intent intent, ResultCallback<Integer, Intent> callback) {
        startForResult(intent, callback);
    }

    public void launch(Intent intent, ResultCallback<Integer, Intent> callback) {
        startForResult(intent, callback);
    }

    /** Back to the defaults: an empty style, which every feature and the preview read again. */
    @Override
    public void resetStyle() {
        // The new empty style goes through the observer in onViewCreated, which renews resources
        // and calls onStyleChange on every feature.
        viewModel.style.setValue(new WidgetStyle());
    }
}
