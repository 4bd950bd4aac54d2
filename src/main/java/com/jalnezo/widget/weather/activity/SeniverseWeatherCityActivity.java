/*
 * City search screen backed by the Seniverse weather API. onCreate stores the API key from the
 * "private_key" extra. loadCityData hides the list for an empty query; otherwise it shows a
 * loading dialog and sends an asynchronous searchCity request. An HTTP 200 reply is turned into
 * QueryCityResp entries and shown through a new CityListAdapter, with this activity as the click
 * listener. Other status codes and failures produce a toast, and the dialog is dismissed on every
 * path.
 */
package com.jalnezo.widget.weather.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalnezo.comm.widget.global.app.bean.QueryCityResp;
import com.jalnezo.widget.weather.SeniverseWeatherAPI;
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherActivityWeatherCityBinding;
import com.dalsatec.core.utils.ToastUtils;

import java.util.ArrayList;

import okhttp3.Response;

import unnamed.BindingRoot;
import unnamed.CitySearchResult;
import unnamed.CityList;
import retrofit2.Call;
import unnamed.LoadingDialog;
import retrofit2.Callback;

public class SeniverseWeatherCityActivity extends WeatherCityActivity {
    /**
     * The key is filled in onCreate and is null if the launching Intent lacks "private_key". Every
     * search sends it as is.
     */
    public String apiKey;

    // Accessors for the binding, used by the search callback below
    public static BindingRoot getBindingForGridSource(SeniverseWeatherCityActivity activity) {
        // All five accessors return the same vb; the anonymous callback reaches the binding
        // through them.
        return activity.vb;
    }

    public static BindingRoot getBindingForLayout(SeniverseWeatherCityActivity activity) {
        return activity.vb;
    }

    public static BindingRoot getBindingForAdapter(SeniverseWeatherCityActivity activity) {
        return activity.vb;
    }

    public static BindingRoot getBindingForTipText(SeniverseWeatherCityActivity activity) {
        return activity.vb;
    }

    public static BindingRoot getBindingForCityList(SeniverseWeatherCityActivity activity) {
        return activity.vb;
    }


    @Override
    public final void loadCityData(String key) {
        // TextUtils.isEmpty treats both null and "" as empty. An empty query shows the tip text
        // and hides the list without contacting the API.
        if (TextUtils.isEmpty(key)) {
            vb.tipText.setVisibility(View.VISIBLE);
            vb.cityListView.setVisibility(View.GONE);
            return;
        }
        vb.tipText.setVisibility(View.GONE);
        vb.cityListView.setVisibility(View.VISIBLE);
        LoadingDialog loadingDialog = new LoadingDialog(this, null);
        loadingDialog.show("正在查询相关城市...");
        // The request runs asynchronously. Retrofit on Android delivers these callbacks on the
        // main thread, so they update views directly.
        SeniverseWeatherAPI.Companion.getApi().searchCity(apiKey, key).enqueue(new Callback<CitySearchResult>() {
            @Override
            public final void onResponse(Call<CitySearchResult> call, retrofit2.Response<CitySearchResult> apiResponse) {
                Response response = apiResponse.raw();

                // Only status 200 is treated as success. Any other code, including other 2xx
                // codes, goes to the toast branch with the HTTP reason phrase.
                if (response.code() == 200) {
                    CitySearchResult body = apiResponse.body();
                        ArrayList<QueryCityResp.DataBean> arrayList = new ArrayList<>();
                    QueryCityResp queryCityResp = new QueryCityResp();
                    queryCityResp.setData(arrayList);
                        // Each result becomes one DataBean, in the API's order. After the loop, a
                        // new CityListAdapter over these beans replaces any earlier adapter, so
                        // each search shows only its own results.
                        for (CitySearchResult.CityItem cityItem : body.getResults()) {
                            QueryCityResp.DataBean dataBean = new QueryCityResp.DataBean();
                            dataBean.setId(cityItem.getId());
                            // location is "city,province,country"
                            String[] split  = cityItem.getLocation().split(",");
                            // For example, "Suzhou,Jiangsu,China" gives city Suzhou, province
                            // Jiangsu and country China. "Beijing" alone gives city Beijing, with
                            // empty strings for province and country.
                            dataBean.setCityzh(split[0]);
                            dataBean.setProvincezh(split.length > 1 ? split[1] : "");
                            dataBean.setCountryzh(split.length > 2 ? split[2] : "");
                            arrayList.add(dataBean);
                        }
                        ((AppwidgetWeatherActivityWeatherCityBinding) getBindingForAdapter(SeniverseWeatherCityActivity.this)).cityListView.setAdapter(new CityListAdapter(new CityList(((AppwidgetWeatherActivityWeatherCityBinding) SeniverseWeatherCityActivity.getBindingForGridSource(SeniverseWeatherCityActivity.this)).cityListView, (LinearLayoutManager) ((AppwidgetWeatherActivityWeatherCityBinding) SeniverseWeatherCityActivity.getBindingForLayout(SeniverseWeatherCityActivity.this)).cityListView.getLayoutManager(), queryCityResp), SeniverseWeatherCityActivity.this));
                } else {
                    // On this path the list stays visible and keeps its previous adapter.
                    ToastUtils.show(response.message());
                }
                // The dialog is dismissed after either branch, so it does not stay open after a
                // reply.
                loadingDialog.dismiss();
            }

            @Override
            public final void onFailure(Call<CitySearchResult> call, Throwable th) {
                ((AppwidgetWeatherActivityWeatherCityBinding) getBindingForTipText(SeniverseWeatherCityActivity.this)).tipText.setVisibility(View.VISIBLE);
                ((AppwidgetWeatherActivityWeatherCityBinding) getBindingForCityList(SeniverseWeatherCityActivity.this)).cityListView.setVisibility(View.GONE);
                loadingDialog.dismiss();
                ToastUtils.show(th.toString());
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // loadCityData passes apiKey straight to searchCity, so it must be set here before any
        // search runs.
        apiKey = getIntent().getStringExtra("private_key");
    }

}
