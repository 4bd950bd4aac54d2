/*
 * Builds a nested widget layout of rows × columns cells: each row is a horizontal container added
 * to the root, and it holds one vertical container per column. Cell content comes from
 * GridQuickStartWidget.buildCellRemoteViews, using the size, gap and corner settings held in the
 * GridCellStyle.
 */
package unnamed;

import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.quick.start.GridQuickStartWidget;

import java.util.ArrayList;
import java.util.List;

public final class GridItemsView<T> extends RemoteContext {
    public final int columns;
    public final int rows;
    public final GridCellStyle config;

    public GridItemsView(
            WidgetResources res,
            GridCellStyle config,
            int columns, int rows
    ) {
        super(res, R.layout.comm_view_auto_scaling_layout);
        this.config = config;
        this.columns = columns;
        this.rows = rows;
    }

    public final void fillLayout(List<T> data) {
        // Nothing is removed first, so each call adds its rows after any already in view_root.
        int position = 0;
        for (int r = 0; r < rows; r++) {
            WidgetView rowView = new WidgetView(resource, R.layout.comm_view_auto_scaling_layout_container_h);
            addView(R.id.view_root, rowView);
            for (int c = 0; c < columns; c++) {
                WidgetView gridViewContainer = new WidgetView(resource, R.layout.comm_view_auto_scaling_layout_container_v);
                rowView.addView(R.id.view_root, gridViewContainer);
                // The list must be an ArrayList whose elements are QuickItem, or the casts throw
                // ClassCastException; positions past its end pass null.
                ArrayList<T> list = (ArrayList<T>) data;
                Object item = position < list.size() ? list.get(position) : null;
                RemoteViews rv = GridQuickStartWidget.buildCellRemoteViews(config.res, config.cellWidth, config.cellHeight,
                        config.cellGap, config.cornerRadius, position, (QuickItem) item);
                // A null cell leaves its container empty but still in place, which keeps the grid
                // shape.
                if (rv != null) {
                    gridViewContainer.addView(R.id.view_root, rv);
                }
                position++;
            }
        }
    }
}
