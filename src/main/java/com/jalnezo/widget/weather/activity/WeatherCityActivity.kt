/*
 * Lets the user search for a city by name and returns the chosen city to the caller. onCreate sets
 * up the toolbar and list, then calls loadCityData with null, which only shows the tip text. The
 * toolbar menu opens a search dialog whose done button passes the typed text back into
 * loadCityData. That method queries the city API and shows the results in a list whose adapter
 * calls onGetCity. onGetCity sets the result extras and finishes the activity.
 */
package com.jalnezo.widget.weather.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.QueryCityResp
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.extend.HandleException
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherActivityWeatherCityBinding
import com.dalsatec.core.activity.BaseVBActivity
import com.dalsatec.core.utils.ToastUtils

import io.reactivex.rxjava3.disposables.Disposable

import unnamed.ActivityEdgeHelper
import retrofit2.Response
import unnamed.CityList as CityListData
import unnamed.LoadingDialog
import unnamed.MihoyoApiHolder
import unnamed.ObserveOnTransformer
import unnamed.ResponseMapper
import unnamed.ResultObserver

open class WeatherCityActivity : BaseVBActivity<AppwidgetWeatherActivityWeatherCityBinding>(), Toolbar.OnMenuItemClickListener, CityListAdapter.OnCityClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        ActivityEdgeHelper.EdgeToEdgeUtils.handleEdgeToEdge(this,true)
        setSupportActionBar(vb.toolbar);
        vb.toolbar.setOnMenuItemClickListener(this)
        val layoutManager = LinearLayoutManager(this);
        layoutManager.orientation = LinearLayoutManager.VERTICAL;
        vb.cityListView.layoutManager = layoutManager;
        // A null city shows the tip and hides the list without sending any request.
        loadCityData(null)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.app_list_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }
    /**
     * Every menu item opens the search dialog, whatever item was tapped.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        showDialog()
        return false
    }

    private fun showDialog() {
        CommAlertDialog(context, true)
            .setTitle("搜索")
            .showEditText(true)
            .setEditTextHint("输入城市名")
            .setFirstBtnStyle(CommAlertDialog.BtnStyle.STROKE)
            .setFirstBtn(R.string.cancel) { alertDialog, _ -> alertDialog.dismiss() }
            .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
            .setSecondlyBtn(R.string.done) { alertDialog, _ -> onDialogClick(alertDialog) }
            .show()
    }

    /** The search dialog's done: the typed city is looked up. */
    fun onDialogClick(alertDialog: CommAlertDialog) {
        loadCityData(alertDialog.editText.text.toString())
        alertDialog.dismiss()
    }

     /**
      * Open, so subclasses can replace the lookup. Empty input restores the tip view and returns.
      * Otherwise the list is shown and the query runs on the I/O scheduler, with results delivered
      * on the main thread.
      */
     open fun loadCityData(city: String?) {
        if (TextUtils.isEmpty(city)) {
            vb.tipText.visibility = View.VISIBLE
            vb.cityListView.visibility = View.GONE
            return
        }
        vb.tipText.visibility = View.GONE
        vb.cityListView.visibility = View.VISIBLE
        val progressDialog = LoadingDialog(context, null)
        progressDialog.setMessage("正在查询相关城市...")
         MihoyoApiHolder.instance.queryCity(city)
             .subscribeOn(ResponseMapper.ioScheduler)
            .map { response: Response<QueryCityResp?> ->
                return@map if (response.code() == 200 && response.body() != null) {
                    // A 200 response with a body still fails unless the body's code is 0. Both
                    // kinds of failure throw, so they reach onError rather than onNext.
                    if (response.body()!!.code == 0) {
                        response.body()!!;
                    } else {
                        throw RuntimeException(response.body()!!.msg);
                    }
                } else {
                    throw HandleException(response.errorBody());
                }
            }
            .observeOn(ObserveOnTransformer.mainThread())
            .subscribe(object : ResultObserver<QueryCityResp> {
                // The loading dialog appears on subscribe. onComplete dismisses it on success and
                // onError dismisses it on failure.
                override fun onSubscribe(d: Disposable) {
                    progressDialog.show();
                }
                // Each successful query installs a new adapter, which replaces the previous
                // results.
                override fun onNext(data: QueryCityResp) {
                    val layoutManager = vb.cityListView.layoutManager as LinearLayoutManager;
                    vb.cityListView.adapter = CityListAdapter(CityListData(vb.cityListView,
                        layoutManager, data), this@WeatherCityActivity);
                }
                override fun onComplete() {
                    progressDialog.dismiss();
                }
                // On failure the tip view returns, the list is hidden and the error message is
                // shown as a toast.
                override fun onError(e: Throwable) {
                    vb.tipText.visibility = View.VISIBLE
                    vb.cityListView.visibility = View.GONE
                    e.printStackTrace();
                    ToastUtils.show(e.message);
                    progressDialog.dismiss();
                }
            })
    }

    /**
     * The caller receives the city's id, cityzh and leaderzh under the extras "cityId", "cityName"
     * and "leaderName".
     */
    override fun onGetCity(dataBean: QueryCityResp.DataBean) {
        setResult(Activity.RESULT_OK, Intent().putExtra("cityId", dataBean.id)
            .putExtra("cityName", dataBean.cityzh).putExtra("leaderName", dataBean.leaderzh));
        finish();
    }

    companion object {
        const val ENTRY_WEATHER_CITY = 4231
    }
}
