/*
 * Wraps the single image view of a network-stats panel cell layout. create builds the
 * RemoteContext for that layout and hands it to the constructor, which binds the image handle.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

import java.util.HashMap;

/**
 * 网络统计面板单元格视图
 * @see <a href="appwidget_system_panel_network_stats_hotli_cell.xml">appwidget_system_panel_network_stats_hotli_cell</a>
 */
public final class HotliCellWidget implements ContextHolder {
    public final RemoteContext root;
    public final RVImageView img;
    
    public HotliCellWidget(RemoteContext root) {
        HashMap map = new HashMap<>();
        this.root = root;
        img = new RVImageView(root, R.id.img);
        map.put(R.id.img, img);
    }
    
    @Override
    public RemoteContext getRoot() {
    return root;
    }

    @Override
    public RemoteContext getContext() {
        return root;
    }
    
    /**
     * The layout id is fixed here, so callers only supply resources. Each call yields a new
     * context and a new widget.
     */
    public static HotliCellWidget create(WidgetResources widgetResources)
    {
        RemoteContext root = new RemoteContext(widgetResources, R.layout.appwidget_system_panel_network_stats_hotli_cell);
        HotliCellWidget w = new HotliCellWidget(root);
        return w;
    }
    
}
