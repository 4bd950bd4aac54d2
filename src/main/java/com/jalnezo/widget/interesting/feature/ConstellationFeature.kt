/*
 * Lets the user pick one constellation from the CheckBox children of a flow layout, whose tags
 * hold the names. Picking a box starts an asynchronous request through requestConstellation while
 * a loading dialog shows. On success, the result is saved as JSON in the widget store and the name
 * is written under STYLE_KEY. On failure, the checks are rebuilt from the stored name. Each
 * programmatic change to a box's checked state is made with its listener removed, so the listener
 * only reacts to user taps.
 */
package com.jalnezo.widget.interesting.feature

import android.widget.CheckBox
import android.widget.CompoundButton
import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.data.Constellation
import com.jalnezo.widget.interesting.data.ConstellationTodayResp
import com.jalnezo.widget.interesting.databinding.AppwidgetConstellationViewFeatureBinding
import com.dalsatec.core.utils.ToastUtils
import retrofit2.Response
import unnamed.ConstellationService
import retrofit2.Call
import unnamed.LoadingDialog
import unnamed.Logger
import retrofit2.Callback
import unnamed.WidgetStore
import unnamed.WidgetStyle

class ConstellationFeature : AbsVBFeature<AppwidgetConstellationViewFeatureBinding>() {

    fun clearAllCheck() {
        // Each listener is removed before unchecking, because the listener's unchecked branch
        // would check the box again.
        for (index in vb.flowLayout.childCount - 1 downTo 0) {
            val child = vb.flowLayout.getChildAt(index)
            if (child is CheckBox) {
                child.setOnCheckedChangeListener(null)
                child.isChecked = false
                child.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }
    }

    /**
     * Returns true at the first checked CheckBox and skips other children. An empty layout gives
     * false.
     */
    fun hasCheck(): Boolean {
        for (index in vb.flowLayout.childCount - 1 downTo 0) {
            val child = vb.flowLayout.getChildAt(index)
            if (child is CheckBox) {
                if (child.isChecked) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Makes the boxes act as a single-choice group: a tap on a checked box cannot clear it, and a
     * new pick goes through the request before the style changes.
     */
    private val onCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            Logger.log("isChecked=$isChecked")

            if (isChecked) {
                // clearAllCheck clears the tapped box too, so the box is checked again here with
                // its listener removed to avoid re-entering this handler.
                clearAllCheck()
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
                // The tag's text is the name that is sent to the service and stored under
                // STYLE_KEY.
                val conName = buttonView.tag.toString()
                val dialog = LoadingDialog(context, null)
                dialog.show()
                // With tip set to true, the user sees a success or failure toast.
                requestConstellation(conName, true, object : OnRequestConstellationDataResultCallback{
                    override fun onRequestConstellationDataResult( result: Boolean, constellation: Constellation?) {
                        dialog.dismiss()

                        // If the request fails, onStyleChange restores the boxes to the stored
                        // name. The tapped box is unchecked again, and no box stays checked if no
                        // name was stored.
                        if (result && constellation != null) {
                            saveConstellationData(store, constellation)
                            notifyStyle(STYLE_KEY, conName)
                        } else {
                            onStyleChange(style)
                        }
                    }
                })
            } else {
                // Unchecking is not allowed; restore the checked state
                buttonView.setOnCheckedChangeListener(null)
                buttonView.isChecked = true
                buttonView.setOnCheckedChangeListener(this)
            }
        }
    }


    override fun onInit(style: WidgetStyle) {
        // With no stored name, this is null and every box starts unchecked.
        val styleConName: String? = getConstellationName(style)

        for (index in vb.flowLayout.childCount - 1 downTo 0) {
            val child = vb.flowLayout.getChildAt(index)
            if (child is CheckBox) {
                // The checked state is set before the listener is attached, so this initial state
                // does not start a request.
                child.isChecked = child.tag.toString() == styleConName
                child.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }
    }

    override fun onStyleChange(style: WidgetStyle) {
        val styleConName: String? = getConstellationName(style)

        for (index in vb.flowLayout.childCount - 1 downTo 0) {
            val child = vb.flowLayout.getChildAt(index)
            if (child is CheckBox) {
                child.setOnCheckedChangeListener(null)
                child.isChecked = child.tag.toString() == styleConName
                child.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }
    }

    interface OnRequestConstellationDataResultCallback {
        fun onRequestConstellationDataResult(result: Boolean, constellation: Constellation?)
    }

    companion object {

        const val STYLE_KEY = "constellation_name"

        @JvmStatic
        fun apply(style: WidgetStyle, constellationName: String?) {
            style.setVal(STYLE_KEY, constellationName)
        }

        @JvmStatic
        fun getConstellationName(style: WidgetStyle): String? {
            return style.getVal(null, String::class.java, STYLE_KEY)
        }

        /**
         * The callback is called exactly once on every path: network failure, null body, nonzero
         * code, thrown exception, or success. Toasts appear only when tip is true.
         */
        fun requestConstellation(conName: String?, tip: Boolean, callback: OnRequestConstellationDataResultCallback) {
            ConstellationService.Holder.api.getConstellation(
                conName, "today"
            ).enqueue(object : Callback<ConstellationTodayResp?> {
                override fun onFailure(call: Call<ConstellationTodayResp?>, t: Throwable) {
                    callback.onRequestConstellationDataResult(false, null)

                    if (tip) {
                        ToastUtils.show(R.string.data_update_fail)
                    }
                }

                override fun onResponse(
                    call: Call<ConstellationTodayResp?>,
                    response: Response<ConstellationTodayResp?>
                ) {
                    try {
                        // A null body reports failure without a toast, unlike the other failure
                        // paths.
                        val body: ConstellationTodayResp? = response.body()
                        if (body == null) {
                            callback.onRequestConstellationDataResult(false, null)
                            return
                        }

                        // Any nonzero code is treated as an error and no data is built.
                        if (body.code != 0) {
                            if (tip) {
                                ToastUtils.show(R.string.data_update_fail)
                            }

                            callback.onRequestConstellationDataResult(false, null)
                            return
                        }


                        // If data is null, the first entity!! throws, and the catch below reports
                        // failure.
                        val entity = body.data
                        val bean = Constellation()
                            .setAll(entity!!.all)
                            .setColor(entity!!.color)
                            .setDate(entity!!.date)
                            .setDatetime(entity!!.datetime)
                            .setHealth(entity!!.health)
                            .setLove(entity!!.love)
                            .setMoney(entity!!.money)
                            .setWork(entity!!.work)
                            .setName(entity!!.name)
                            .setSummary(entity!!.summary)
                            .setNumber(entity!!.number)
                            .setQfriend(entity!!.qfriend)

                        // The success toast is shown before the callback runs.
                        if (tip) {
                            ToastUtils.show(R.string.data_update_success)
                        }

                        callback.onRequestConstellationDataResult(true, bean)
                    } catch (e: java.lang.Exception) {
                        callback.onRequestConstellationDataResult(false, null)

                        e.printStackTrace()
                        if (tip) {
                            ToastUtils.show(R.string.data_update_fail)
                        }
                    }
                }
            })
        }

        fun saveConstellationData(sdkWidgetStore: WidgetStore, bean: Constellation) {
            // The whole bean is stored as JSON under "data". Its date is stored separately as text
            // under "update_date", so a null date is stored as the string "null".
            val json = Gson().toJson(bean)
            sdkWidgetStore.put("data", json)
            sdkWidgetStore.put("update_date", "" + bean.date)
        }
    }
}
