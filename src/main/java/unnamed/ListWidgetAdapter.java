package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list widget's rows in an ordinary ListView or GridView, for the design preview: each row
 * is the RemoteViews that the widget's own RemoteListAdapter builds, applied to a view.
 */
public class ListWidgetAdapter<T> extends BaseAdapter {

    private final WidgetResources res;

    private final RemoteListAdapter<T> adapter;

    /**
     * Never null: setData swaps a null list for an empty one, so getCount and getItem need no null
     * check.
     */
    private List<T> data = new ArrayList<>();

    // the most rows shown; -1 shows all
    private int limit = -1;

    public ListWidgetAdapter(WidgetResources res, RemoteListAdapter<T> adapter) {
        this.res = res;
        this.adapter = adapter;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    // the same cap, under the names the list widgets use (Kotlin's count property)
    public void setPreviewCount(int limit) {
        setLimit(limit);
    }

    public void setPageSize(int limit) {
        setLimit(limit);
    }

    public void setCount(int limit) {
        setLimit(limit);
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Any negative limit shows all rows and zero shows none. For example, limit 3 over 10 rows
        // gives 3, and over 2 rows gives 2.
        return limit < 0 ? data.size() : Math.min(limit, data.size());
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every row is assigned and applied anew on each call.
        WidgetView rv = adapter.assign(res, position, getItem(position));
        return rv.apply(parent.getContext(), parent);
    }
}
