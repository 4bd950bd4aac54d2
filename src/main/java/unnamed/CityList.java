package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.app.bean.QueryCityResp;

import java.util.List;

/**
 * The rows of a city search: the list view and its layout manager with the cities found.
 */
public final class CityList {
    public final RecyclerView listView;
    public final LinearLayoutManager layoutManager;
    public final int count;
    private final List<QueryCityResp.DataBean> cities;

    public CityList(RecyclerView listView, LinearLayoutManager layoutManager, QueryCityResp resp) {
        this.listView = listView;
        this.layoutManager = layoutManager;
        this.cities = resp.getData();
        // Null data gives count 0.
        this.count = cities == null ? 0 : cities.size();
    }

    /**
     * Valid only for 0 ≤ position < count.
     */
    public QueryCityResp.DataBean get(int position) {
        return cities.get(position);
    }
}
