/*
 * Renders a fixed grid of RemoteViews cells for a widget. The constructor picks a grid layout by
 * column count. fillGrid then clears that layout's grid_layout container and adds exactly columns
 * × rows cells in row-major order. Each cell's view comes from the SelectionListener, which gets
 * the cell index and the matching data item, or null past the end of the list; a null view becomes
 * an empty placeholder cell.
 */
package unnamed;

import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;

import java.util.List;

public final class AppGridView<T> extends RemoteContext {
    public final int columns;
    public final int rows;
    public final SelectionListener<T> itemFactory;

    /**
     * 固定 columns * rows 个格子
     */
    public AppGridView(WidgetResources res, SelectionListener<T> itemFactory, int columns, int rows) {
        super(res, layoutFor(columns));
        this.itemFactory = itemFactory;
        this.columns = columns;
        this.rows = rows;
    }

    /**
     * Counts 2 to 12 map to the layout with the same number; anything else, such as 0, 1 or 13,
     * falls back to layout 01.
     */
    private static int layoutFor(int columns) {
        return switch (columns) {
            case 2 -> R.layout.comm_view_auto_scaling_grid_layout_02;
            case 3 -> R.layout.comm_view_auto_scaling_grid_layout_03;
            case 4 -> R.layout.comm_view_auto_scaling_grid_layout_04;
            case 5 -> R.layout.comm_view_auto_scaling_grid_layout_05;
            case 6 -> R.layout.comm_view_auto_scaling_grid_layout_06;
            case 7 -> R.layout.comm_view_auto_scaling_grid_layout_07;
            case 8 -> R.layout.comm_view_auto_scaling_grid_layout_08;
            case 9 -> R.layout.comm_view_auto_scaling_grid_layout_09;
            case 10 -> R.layout.comm_view_auto_scaling_grid_layout_10;
            case 11 -> R.layout.comm_view_auto_scaling_grid_layout_11;
            case 12 -> R.layout.comm_view_auto_scaling_grid_layout_12;
            default -> R.layout.comm_view_auto_scaling_grid_layout_01;
        };
    }

    public final void fillGrid(List<T> data) {
        // Clearing first keeps a repeated fill from appending a second set of cells.
        removeAllViews(R.id.grid_layout);
        int position = 0;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                // With 3 columns, 2 rows and 4 items, positions 4 and 5 get null, and any item
                // past position 5 is never shown.
                T item = position < data.size() ? data.get(position) : null;
                RemoteViews rv = itemFactory.createItemView(position, item);
                // The placeholder keeps the cell count constant so the grid stays aligned.
                if (rv == null) {
                    rv = new WidgetView(resource, R.layout.comm_view_auto_scaling_grid_layout_empty);
                }
                addView(R.id.grid_layout, rv);
                position++;
            }
        }
    }

    // the same fill, under the name the picture widgets call
    public final void setItems(List<T> data) {
        fillGrid(data);
    }

    public interface SelectionListener<T> {
        /**
         * 创建一个格子的 RemoteViews，若返回 null 则显示空白格子
         *
         * @param index 格子索引（从左到右、从上到下）
         * @param item  与该格子绑定的数据，超出数据范围时为 null
         */
        RemoteViews createItemView(int index, T item);
    }
}
