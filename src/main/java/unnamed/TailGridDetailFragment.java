/*
 * Shows the picked apps that the widget's own grid leaves out, as a grid of icons and labels where
 * a tap launches the app. Items load lazily through AsyncListUtil: AppDataSource builds the app
 * list and fills tiles of items off the main thread, PagerCallback reports the visible range and
 * tells the adapter what changed, and AppIconAdapter reads whatever the pager has loaded. onInit
 * must set the icon fields and the layout manager before it creates the pager, because the
 * callbacks read them. A tap on the top area ends the whole task.
 */
package unnamed;

import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature;
import com.jalnezo.comm.widget.global.utils.LaunchUtils;
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature;
import com.jalnezo.widget.app.box.GridAppBoxWidget;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxTailGridDetailBinding;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxTailGridDetailItemBinding;
import com.jalnezo.widget.app.box.feature.AppShapeFeature;
import com.jalnezo.widget.app.box.feature.GridColNumFeature;
import com.jalnezo.widget.app.box.feature.GridRowNumFeature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TailGridDetailFragment extends BaseBindingFragment2<AppwidgetAppBoxTailGridDetailBinding>
        implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Only topLayout is wired to this listener. The null check covers a click that arrives
        // after the fragment has left its activity.
        if (view == vb.topLayout && getActivity() != null){
            getActivity().finishAndRemoveTask();
        }
    }

    public AsyncListUtil<AppItem> pager;
    public AppIconAdapter adapter;
    public GridLayoutManager layoutManager;
    public int iconRadius;
    public String shape;
    public String iconPack;

    @Override
    public final void onInit() {
        if (getActivity() == null || getContext() == null)
            return;

        // A transparent window background means only the inflated layout covers the screen.
        getActivity().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        int gridColNum = (Integer) getStyle().get(5, int.class, "tail_grid_col_num");

        // The style value is in dp; it is converted to pixels here for loadAppIcon.
        iconRadius = WidgetHelper.dpToPx(getContext(),
                ((Integer) getStyle().get(0, int.class, "progress_1")).intValue());
        shape = AppShapeFeature.get(getStyle());
        iconPack = CommAppIconPackFeature.getPackName(getStyle());

        // Must be set before the pager is built, because PagerCallback reads the visible range
        // from it.
        layoutManager = new GridLayoutManager(getContext(), gridColNum);
        vb.recyclerView.setLayoutManager(layoutManager);

        pager = new AsyncListUtil<>(AppItem.class,
                gridColNum,
                new AppDataSource(),
                new PagerCallback());
        adapter = new AppIconAdapter();
        vb.recyclerView.setAdapter(adapter);
        vb.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll makes the pager read the visible range again and load the tiles it
                // lacks.
                pager.onRangeChanged();
            }
        });

        vb.topLayout.setOnClickListener(this);
    }

    public final class AppDataSource extends AsyncListUtil.DataCallback<AppItem> {
        public List<ResolveInfo> apps;
        public HashMap<String, AppIconLoader.LoadedIcon> packConfigs;

        @Override
        public final int refreshData() {
            List<String> pkgNames =
                    CommPickMultipleAppFeature.getSelectedApps(getStyle());

            // With no picked apps the list is empty, and the icon loader below still runs on that
            // empty list.
            if (pkgNames.isEmpty()) {
                apps = new ArrayList<>();
            } else {
                ArrayList<ResolveInfo> selected = new ArrayList<>();
                // Only launcher apps whose package was picked are kept; a picked package that is
                // not installed drops out.
                ArrayList<ResolveInfo> installed = AppListHelper.getLauncherApps(getContext());
                for (ResolveInfo info : installed) {
                    if (pkgNames.contains(info.activityInfo.packageName)) {
                        selected.add(info);
                    }
                }
                // keep the order in which the apps were picked
                Collections.sort(selected, (a, b) -> pkgNames.indexOf(a.activityInfo.packageName) - pkgNames.indexOf(b.activityInfo.packageName));

                // The first rows times columns minus one apps are skipped. With 2 rows and 4
                // columns, 7 are skipped, so 10 picked apps leave indices 7 to 9. min keeps the
                // start in range, so 5 picked apps leave an empty list.
                int gridColNum = GridColNumFeature.getColNum(getStyle());
                int gridRowNum = GridRowNumFeature.getRowNum(getStyle());
                // apps already shown on the widget itself are skipped
                apps = selected.subList(Math.min(gridRowNum * gridColNum - 1, selected.size()), selected.size());
            }
            // Icon data is loaded once per refresh for the whole list, keyed by package name, and
            // read later by fillData.
            packConfigs =
                    new AppIconLoader(getContext()).load(iconPack, apps);
            // This count becomes the pager's item count, which getItemCount reports.
            return apps.size();
        }

        @Override
        public final void fillData(AppItem[] data, int start, int count) {
            // data[i] holds the app at list index start + i.
            for (int i = 0; i < count; i++) {
                // A failure for one app, including a package missing from packConfigs, leaves only
                // that slot null; the adapter shows a null slot as an empty cell.
                try {
                    String pkgName = apps.get(i + start).activityInfo.packageName;
                    AppIconLoader.LoadedIcon config = packConfigs.get(pkgName);
                    Bitmap icon = GridAppBoxWidget.loadAppIcon(getContext(),
                            config.getIcon(), shape, iconRadius, 256);
                    data[i] = new AppItem(
                            AppListHelper.getAppLabel(getContext(), pkgName),
                            pkgName,
                            icon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final class PagerCallback extends AsyncListUtil.ViewCallback {
        @Override
        public final void getItemRangeInto(int[] range) {
            // The range includes both ends and tells the pager which tiles to load first.
            range[0] = layoutManager.findFirstVisibleItemPosition();
            range[1] = layoutManager.findLastVisibleItemPosition();
        }

        @Override
        public final void onDataRefresh() {
            // Called once the pager has a new item count, so every cell is bound again.
            adapter.notifyDataSetChanged();
        }

        @Override
        public final void onItemLoaded(int position) {
            // A cell that was bound while its item was null is bound again here once its tile
            // arrives.
            adapter.notifyItemChanged(position);
        }
    }

    public final class AppIconAdapter extends RecyclerView.Adapter {
        @Override
        public final int getItemCount() {
            // Zero until the first refreshData result reaches the pager.
            return pager.getItemCount();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BindingViewHolder viewHolder = ((BindingViewHolder) holder);
            AppItem appInfo = pager.getItem(position);

            // Items not loaded yet are null; the cell is cleared until onItemLoaded rebinds it.
            if (appInfo != null) {
                ((AppwidgetAppBoxTailGridDetailItemBinding) viewHolder.vb).appIconImg.setImageBitmap(appInfo.icon);
                ((AppwidgetAppBoxTailGridDetailItemBinding) viewHolder.vb).appNameTv.setText(appInfo.appName);
                ((AppwidgetAppBoxTailGridDetailItemBinding) viewHolder.vb).getRoot().setOnClickListener(v -> LaunchUtils.launch(v.getContext(), appInfo.pkg));
            } else {
                ((AppwidgetAppBoxTailGridDetailItemBinding) viewHolder.vb).appIconImg.setImageBitmap(null);
                ((AppwidgetAppBoxTailGridDetailItemBinding) viewHolder.vb).appNameTv.setText("");
                ((AppwidgetAppBoxTailGridDetailItemBinding) viewHolder.vb).getRoot().setOnClickListener(null);
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the item's root takes default layout params from the
            // grid.
            return new BindingViewHolder<>(
                    AppwidgetAppBoxTailGridDetailItemBinding.inflate(
                            LayoutInflater.from(parent.getContext())));
        }
    }
}
