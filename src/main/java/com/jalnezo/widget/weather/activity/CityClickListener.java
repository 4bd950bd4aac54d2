/*
 * Click handler for one city row that passes the row's city to the adapter's OnCityClickListener.
 */
package com.jalnezo.widget.weather.activity;

import android.view.View;

import com.jalnezo.comm.widget.global.app.bean.QueryCityResp;

public final class CityClickListener implements View.OnClickListener {
    public final CityListAdapter adapter;
    public final QueryCityResp.DataBean city;

    public CityClickListener(CityListAdapter adapter, QueryCityResp.DataBean city) {
        this.adapter = adapter;
        this.city = city;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read through the adapter when the click happens.
        adapter.listener.onGetCity(city);
    }

}
