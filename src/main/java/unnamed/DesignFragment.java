package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.dalsatec.core.BaseApplication;
import com.google.android.material.tabs.TabLayout;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.comm.widget.global.databinding.CommWidgetDesignDefaultBinding;
import com.jalnezo.comm.widget.global.databinding.CommWidgetDesignFragmentBinding;
import com.jalnezo.comm.widget.global.databinding.CommWidgetTabDesignWidgetLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The design screen's fragment (tag "design"): one tab per page, each page a column of features.
 * Features read the widget being designed through state/host and write through viewModel.style.
 */
public abstract class DesignFragment extends Fragment implements StyleResetter {

    public final List<WidgetDesign.PageBuilder> pages = new ArrayList<>();

    public CommDesignViewModel viewModel;

    /** The resources of the widget being designed, renewed with each style. */
    public WidgetResources state;
    public WidgetResources host;

    public CommWidgetDesignDefaultBinding vb;

    private int savedTab;

    /** Builds the pages, through addPage. */
    public abstract void onCreateFragment();

    public boolean needLoginTips() {
        return false;
    }

    public void onCustomSaveState(Bundle bundle) {
        if (vb != null) {
            savedTab = vb.viewPager.getCurrentItem();
            bundle.putInt("design_tab", savedTab);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseApplication app = (BaseApplication) requireContext().getApplicationContext();
        viewModel = new ViewModelProvider(app, ViewModelProvider.AndroidViewModelFactory.getInstance(app))
                .get(CommDesignViewModel.class);
        renewResources();
        pages.clear();
        onCreateFragment();

        WidgetStyle style = viewModel.style.getValue();
        List<View> pageViews = new ArrayList<>();
        for (WidgetDesign.PageBuilder page : pages) {
            CommWidgetDesignFragmentBinding pageVb = CommWidgetDesignFragmentBinding.inflate(inflater);
            for (BaseFeature feature : page.features) {
                feature.setFragment(this);
                pageVb.wrap.addView(feature.onCreateView(style));
            }
            pageViews.add(pageVb.getRoot());
        }

        vb = CommWidgetDesignDefaultBinding.inflate(inflater, container, false);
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
        vb.viewPager.setOffscreenPageLimit(Math.max(1, pages.size()));
        vb.tabLayout.setupWithViewPager(vb.viewPager);
        for (int i = 0; i < pages.size(); i++) {
            TabLayout.Tab tab = vb.tabLayout.getTabAt(i);
            CommWidgetTabDesignWidgetLayoutBinding tabVb = CommWidgetTabDesignWidgetLayoutBinding.inflate(inflater);
            tabVb.icon.setImageResource(pages.get(i).iconRes);
            tabVb.title.setText(pages.get(i).title);
            tab.setCustomView(tabVb.getRoot());
        }
        vb.viewPager.setCurrentItem(savedTab);
        return vb.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.style.observe(getViewLifecycleOwner(), style -> {
            if (style == null) {
                return;
            }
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
            savedTab = vb.viewPager.getCurrentItem();
        }
        super.onDestroyView();
    }

    private void renewResources() {
        state = viewModel.newResource(true);
        host = state;
    }

    /** Back to the defaults: an empty style, which every feature and the preview read again. */
    @Override
    public void resetStyle() {
        viewModel.style.setValue(new WidgetStyle());
    }
}
