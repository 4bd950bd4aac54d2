/*
 * Finds, caches and controls music for music widgets. getAlbumBitmap tries the in-memory
 * WidgetImageCache, then a PNG in the widget cache dir, then the MediaDescription icon, and last
 * the large icon of the notification held for the player package. cacheAlbumBitmap writes new art
 * to disk and memory, keyed by the file's absolute path. Both sides build that path as
 * FILE_NAME_PREFIX plus the AlphaConverter.hex form of the title's UTF-8 bytes, so the same title
 * always maps to the same file. sendMediaButtonKey turns a 0/1/2 code into a media key sent
 * through CommNotificationListenerService.
 */
package com.jalnezo.widget.music

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaDescription
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.view.KeyEvent
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService
import com.jalnezo.comm.widget.sdk.SDKWidget
import java.io.File
import java.io.FileFilter
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import unnamed.AlphaConverter
import unnamed.DrawableUtils
import unnamed.Logger
import unnamed.RemoteContext
import unnamed.WidgetImageCache
import unnamed.WidgetResources
import unnamed.WidgetView

open class BaseMusicWidget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {
    fun cacheAlbumBitmap(title: String, artBitmap: Bitmap) {
        val hexTitle = AlphaConverter.hex(title.toByteArray(StandardCharsets.UTF_8))
        val dir: File = getWidgetCacheDir()
        dir.mkdirs()
        // 只列出缓存的专辑图文件
        val files = dir.listFiles(FileFilter { pathname: File ->
            pathname.name.startsWith(FILE_NAME_PREFIX)
        })
        // When more than three art files exist, every one of them is deleted from disk and memory
        // before the new file is written. With four files, all four go.
        if (files != null && files.size > 3) {
            for (file in files) {
                Logger.d("清理缓存专辑图：" + file.name)
                file.delete()
                WidgetImageCache.cache.remove(file.absolutePath)
            }
        }
        val file = File(dir, FILE_NAME_PREFIX + hexTitle)
        // An existing file for this title is kept, and the method returns before the memory cache
        // put.
        if (file.exists()) {
            return
        }
        try {
            file.createNewFile()
            val out: OutputStream = FileOutputStream(file)
            // PNG is lossless, so compress ignores the quality value 80.
            artBitmap.compress(Bitmap.CompressFormat.PNG, 80, out)
            out.flush()
            out.close()
            // The same bitmap goes into memory under the file path, the key getAlbumBitmapByCache
            // looks up first.
            WidgetImageCache.cache.put(file.absolutePath, artBitmap)
            Logger.d("缓存专辑图：" + file.name)
        } catch (e: Exception) {
            // Write failures are only logged, and the caller receives no signal.
            Logger.e(e.message)
        }
    }

    /**
     * 通过MediaDescription获取专辑图
     */
    fun getAlbumBitmap(title: String, description: MediaDescription, pkg: String?): Bitmap? {
        // 1、缓存
        var bitmap = getAlbumBitmapByCache(title)
        if (bitmap != null) {
            return bitmap
        }
        // 2、通过描述图标获取内建专辑图片
        bitmap = description.iconBitmap
        // 3、通过通知图标
        if (bitmap == null) {
            bitmap = getAlbumBitmapByNotification(pkg)
        }
        // Art from the description or notification is not stored here; storing it is left to
        // cacheAlbumBitmap.
        return bitmap
    }

    fun getAlbumBitmapByCache(title: String): Bitmap? {
        val hexTitle = AlphaConverter.hex(title.toByteArray(StandardCharsets.UTF_8))
        val file = File(getWidgetCacheDir(), FILE_NAME_PREFIX + hexTitle)
        // 缓存
        val cache = WidgetImageCache.cache
        // A memory hit skips the disk read entirely.
        var bitmap = cache[file.absolutePath]
        if (bitmap != null) {
            return bitmap
        }
        // 本地
        if (file.exists()) {
            bitmap = BitmapFactory.decodeFile(file.absolutePath)
        }
        // 缓存
        if (bitmap != null) {
            // A decoded file is copied into memory so the next call for this title hits the first
            // check.
            cache.put(file.absolutePath, bitmap)
        }
        return bitmap
    }

    private fun getAlbumBitmapByNotification(pkg: String?): Bitmap? {
        // 3、通过通知图标
        val notificationInfo = CommNotificationListenerService.notificationsByPackage[pkg]
        // Returns null when no notification is held for pkg, it has no large icon, or the icon
        // yields no drawable.
        val largeIcon = notificationInfo?.largeIcon
        if (largeIcon != null) {
            val d = largeIcon.loadDrawable(context)
            if (d != null) {
                return DrawableUtils.toBitmap(d)
            }
        }
        return null
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        return RemoteContext(res, R.layout.appwidget_music_default)
    }

    /**
     * 使用MediaController，发送Remote Media Key播放事件
     */
    fun sendMediaButtonKey(mediaController: MediaController, key: Int) {
        Logger.d("sendMediaButtonKey " + mediaController.getPackageName())
        // Codes: 0 is previous, 1 toggles play/pause and 2 is next. Any other value sends nothing.
        when (key) {
            2 -> {
                Logger.d("sendMediaButtonKey KEYCODE_MEDIA_NEXT")
                CommNotificationListenerService.sendMediaButton(mediaController, KeyEvent.KEYCODE_MEDIA_NEXT)
            }

            0 -> {
                Logger.d("sendMediaButtonKey KEYCODE_MEDIA_PREVIOUS")
                CommNotificationListenerService.sendMediaButton(mediaController, KeyEvent.KEYCODE_MEDIA_PREVIOUS)
            }

            // Pause is sent only when the state is STATE_PLAYING. A null state or any other state
            // sends play.
            1 -> if (mediaController.getPlaybackState() != null && mediaController.getPlaybackState()!!.getState() == PlaybackState.STATE_PLAYING) {
                Logger.d("sendMediaButtonKey KEYCODE_MEDIA_PAUSE")
                CommNotificationListenerService.sendMediaButton(mediaController, KeyEvent.KEYCODE_MEDIA_PAUSE)
            } else {
                Logger.d("sendMediaButtonKey KEYCODE_MEDIA_PLAY")
                CommNotificationListenerService.sendMediaButton(mediaController, KeyEvent.KEYCODE_MEDIA_PLAY)
            }
        }
    }

    companion object {
        const val FILE_NAME_PREFIX: String = "music_art_"
        /**
         * Key names for the current track's title and artist, both string values.
         */
        const val CUR_MUSIC_TITLE: String = "current_music_title" // string
        const val CUR_MUSIC_ARTIST: String = "current_music_artist" // string
    }
}
