/*
 * RecyclerView adapter that lists cities held by a CityList. Each row shows the city, leader and
 * province joined with " - ". A row whose entry is not available shows placeholder text instead. A
 * click on a filled row goes through CityClickListener to the adapter's OnCityClickListener.
 */
package com.jalnezo.widget.weather.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.QueryCityResp;

import unnamed.CityList;

public final class CityListAdapter extends RecyclerView.Adapter {
    public final CityList cityList;
    public final OnCityClickListener listener;

    public interface OnCityClickListener {
        void onGetCity(QueryCityResp.DataBean data);
    }

    public final class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView cityText;

        public CityViewHolder(View itemView) {
            super(itemView);
        }

    }

    public CityListAdapter(CityList cityList, OnCityClickListener listener) {
        this.cityList = cityList;
        this.listener = listener;
    }



    @Override
    public final int getItemCount() {
        // The row count comes from CityList.count, not from the size of any list held here.
        return cityList.count;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_ attributes are not applied
        // against the RecyclerView.
        View item = View.inflate(parent.getContext(), R.layout.appwidget_weather_item_weather_city_layout, null);
        CityViewHolder holder = new CityViewHolder(item);
        // The text view is cached on the holder once, so onBindViewHolder can set text without a
        // fresh lookup.
        holder.cityText = item.findViewById(R.id.city_item_tv);

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // get may return null, and the else branch below handles that case.
        QueryCityResp.DataBean indexValue = cityList.get(position);
        if (indexValue != null) {
            // For example, city "Suzhou", leader "X" and province "Jiangsu" produce "Suzhou - X -
            // Jiangsu".
            StringBuilder sb = new StringBuilder();
            sb.append(indexValue.getCityzh());
            sb.append(" - ");
            sb.append(indexValue.getLeaderzh());
            sb.append(" - ");
            sb.append(indexValue.getProvincezh());
            ((CityViewHolder) holder).cityText.setText(sb.toString());
            // A new listener is made on every bind, so a recycled row always reports the city it
            // currently shows.
            holder.itemView.setOnClickListener(new CityClickListener(this, indexValue));
        } else {
            ((CityViewHolder) holder).cityText.setText("加载中");
        }
    }
}
