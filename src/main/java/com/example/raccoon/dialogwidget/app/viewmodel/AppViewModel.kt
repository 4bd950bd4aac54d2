/*
 * Publishes RemoteConfig through LiveData from two sources: the local config first, then a fetched
 * one if there is one. Both sources share the REMOTE_CONFIG preference entry. The local path reads
 * that entry or seeds it from the bundled asset, and the network path overwrites it. The fetch
 * runs at most once per calendar day.
 */
package com.example.raccoon.dialogwidget.app.viewmodel

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import unnamed.AppContextHolder
import unnamed.AppPreferences
import unnamed.ObserveOnTransformer as AppSchedulers
import unnamed.AssetReader
import unnamed.Logger
import unnamed.MihoyoApiHolder
import unnamed.ObserveOnTransformer

class AppViewModel : ViewModel() {
    @JvmField
    var remoteConfigViewModelData = MutableLiveData<RemoteConfig>(null)
    private var reqRemoteConfigObservable: Observable<RemoteConfig> = Observable.create<RemoteConfig> { emitter ->
        requestRemoteConfig(emitter)
    }
    private var localRemoteConfigObservable: Observable<RemoteConfig> = Observable.create<RemoteConfig> { emitter ->
        loadLocalRemoteConfig(emitter)
    }

    fun init() {
    }

    fun loadRemoteConfig() {
        // concat subscribes to the request only after the local source completes, so an error
        // while loading locally ends the stream before any fetch.
        Observable
            .concat(localRemoteConfigObservable, reqRemoteConfigObservable)
            .subscribeOn(AppSchedulers.io)
            .observeOn(ObserveOnTransformer.mainThread())
            .subscribe(
                {
                    remoteConfigViewModelData.postValue(it)
                }, {
                    it.printStackTrace()
                    Logger.error("subscribe", it.localizedMessage)
                }
            )
    }

    companion object {
        /** Fetches the remote config at most once a day, caches it and emits it. */
        @JvmStatic
        fun requestRemoteConfig(emitter: io.reactivex.rxjava3.core.ObservableEmitter<RemoteConfig>) {
            val mmkvKey = "SP_KEY_UPDATE_CONFIG_DATE"
            // A missing key yields 0L, which is not today, so the first run fetches. A timestamp
            // from earlier the same day completes the stream without emitting.
            if (DateUtils.isToday(AppPreferences.mmkv.getLong(mmkvKey, 0L))) {
                emitter.onComplete()
                return
            }
            // The date is saved before the request, so a failed or empty fetch is not retried
            // until the next day.
            AppPreferences.mmkv.putLong(mmkvKey, System.currentTimeMillis())

            val call = MihoyoApiHolder.apiService.fetchRemoteConfig()
            // execute() is synchronous and runs on the io scheduler. A null body or null data
            // emits nothing before completion.
            call.execute().body()?.data?.let { data ->
                AppPreferences.mmkv.putString("REMOTE_CONFIG", Gson().toJson(data))
                emitter.onNext(data)
            }
            emitter.onComplete()
        }

        private const val TAG = "AppViewModel"

        /** Emits the cached remote config, or the bundled asset's when none is cached. */
        @JvmStatic
        fun loadLocalRemoteConfig(emitter: ObservableEmitter<RemoteConfig>) {
            // 先尝试读取 MMKV 中缓存的配置
            var remoteConfig: RemoteConfig? = null
            // A null or malformed cached string leaves remoteConfig null, because Gson returns
            // null for null input and the parse error is swallowed. That null triggers the asset
            // fallback.
            val cached = AppPreferences.mmkv.getString("REMOTE_CONFIG", null)
            try {
                remoteConfig = Gson().fromJson(
                    cached,
                    RemoteConfig::class.java
                )
            } catch (_: Exception) {

            }

            // 如果没有，再读取本地的Assets文件
            if (remoteConfig == null) {
                val open = AppContextHolder.get().assets.open("app_config.json")
                val str = AssetReader.readString(open)
                remoteConfig = Gson().fromJson<RemoteConfig>(str, RemoteConfig::class.java)
                // Writing the asset config back means later loads take the cached path.
                AppPreferences.mmkv.putString("REMOTE_CONFIG", Gson().toJson(remoteConfig))
            }
            // 发布读取到的配置
            emitter.onNext(remoteConfig!!)
            emitter.onComplete()
        }
    }
}
