/*
 * Plays one network audio stream at a time through a shared lazily created instance that wraps a
 * single MediaPlayer. playUrl releases any current player, builds a new one with media audio
 * attributes and the last stored volume, and prepares it asynchronously; playback starts from the
 * prepared listener. Completion, a reported error and a setup exception all end in release().
 * release() stops and frees the player, clears the field and fires the onRelease callback of the
 * playback that ended.
 */
package com.jalnezo.comm.widget.global.extend

import android.media.AudioAttributes
import android.media.MediaPlayer
import unnamed.Logger

/**
 * 网络音频播放器包装类
 */
class NetworkAudioPlayer internal constructor() {

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Callback of the current playback, fired once by release() and then cleared.
     */
    private var onRelease: (() -> Unit)? = null
    /**
     * Kept across players so a volume set between tracks still applies to the next one; starts at
     * 0.75.
     */
    private var volume: Float = 0.75f

    companion object {
        private val instance: NetworkAudioPlayer by lazy { NetworkAudioPlayer() }

        fun get(): NetworkAudioPlayer {
            return instance
        }
    }

    /**
     * 播放网络音频
     * @param url 网络音频地址
     * @param onPrepared 准备完成
     * @param onCompletion 播放完成
     * @param onError 播放出错
     */
    fun playUrl(url: String,
                onPrepared: (() -> Unit)? = null,
                onCompletion: (() -> Unit)? = null,
                onError: (() -> Unit)? = null,
                onRelease: (() -> Unit)? = null) {
        try {
            // Must come before onRelease is replaced: release() fires the previous playback's
            // callback, not the new one.
            release()
            this.onRelease = onRelease
            mediaPlayer = MediaPlayer().apply {
                // 设置媒体类型
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )

                // 设置数据源
                setDataSource(url)

                // 设置音量
                setVolume(volume, volume)

                // 设置准备监听器
                setOnPreparedListener {
                    onPrepared?.invoke()
                    // onPrepared runs before start(), so the caller hears about readiness just
                    // before sound begins.
                    start()
                }

                // 设置播放完成监听器
                setOnCompletionListener {
                    onCompletion?.invoke()
                    // Qualified because inside apply a bare release() would resolve to
                    // MediaPlayer.release and skip clearing the field and the callback.
                    this@NetworkAudioPlayer.release()
                }

                // 设置错误监听器
                setOnErrorListener { _, _, _ ->
                    Logger.e("NetworkAudioPlayer play error: $url")
                    onError?.invoke()
                    this@NetworkAudioPlayer.release()
                    // Returning true also keeps MediaPlayer from calling the completion listener,
                    // so release() runs once for the error.
                    true // 返回 true 表示错误已处理
                }

                // 异步准备音频
                prepareAsync()
            }
        } catch (e: Exception) {
            Logger.e("NetworkAudioPlayer exception: ${e.message}")
            onError?.invoke()
            // Outside apply, so this is the wrapper's release(), which also fires and clears
            // onRelease.
            release()
        }
    }

    /**
     * 判断是否在播放
     */
    val isPlaying: Boolean get() {
        try {
            // MediaPlayer.isPlaying can throw IllegalStateException in some player states; that
            // case is reported as not playing.
            return mediaPlayer?.isPlaying ?: false
        } catch (e: Exception) {
            Logger.e("NetworkAudioPlayer isPlaying error: ${e.message}")
            return false
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        mediaPlayer?.apply {
            try {
                // stop() throws IllegalStateException when the player was never prepared or
                // started, so it is guarded and freeing continues.
                stop()
            } catch (e: Exception) {
                Logger.e("NetworkAudioPlayer stop error: ${e.message}")
            }
            // Resolves to MediaPlayer.release because the player is the innermost receiver here.
            release()
        }
        mediaPlayer = null
        onRelease?.invoke()
        onRelease = null
    }

    /**
     * 设置音量
     * @param volume 音量值，范围 0.0f 到 1.0f
     */
    fun setVolume(volume: Float) {
        this.volume = volume
        // With no active player only the stored value changes and is applied by the next playUrl.
        mediaPlayer?.setVolume(volume, volume)
    }
}
