/*
 * A debug screen where each button runs one manual check: crashing the process, requesting garbage
 * collection, toasts, two color pickers, native EGL and flip-clock bitmaps shown in a dialog,
 * music volume steps, requests through the MihoyoApiHolder client, timed solar/lunar conversion,
 * shortcut listing, a screen-size readout, preference resets, and turning an idiom JSON asset into
 * a protobuf file and reading one back. onCreate enables edge-to-edge, logs any launch URI, then
 * calls init, which attaches every listener, so nothing runs until a press. The handlers do not
 * depend on each other; the only field they share is toastCount.
 */
package com.example.raccoon.dialogwidget.app.activity.test

import android.content.Intent
import android.content.pm.LauncherApps
import android.graphics.Bitmap
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.os.UserHandle
import android.view.LayoutInflater
import android.view.View
import com.example.raccoon.dialogwidget.app.activity.design.WidgetChooseActivity
import com.example.raccoon.dialogwidget.databinding.ActivityTestBinding
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.activity.MultipleAppActivity
import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockActivity
import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockView
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureDialogPreviewBinding
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.proto.PbData.IdiomWord
import com.jalnezo.proto.PbData.IdiomWordCollection
import com.jalnezo.widget.mihoyo.activity.MihoyoLoginActivity
import com.jalnezo.widget.sentence.activity.LyricsActivity
import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import org.json.JSONArray
import unnamed.ActivityEdgeHelper
import unnamed.AppPreferences
import unnamed.AssetReader
import unnamed.ColorPickerDialog
import unnamed.DayCounter
import unnamed.DebugTaskRunner
import unnamed.Logger
import unnamed.MdColorPickerDialog
import unnamed.MihoyoApiHolder

class TestActivity : BaseAppActivity<ActivityTestBinding>() {
    /**
     * Counts presses of the toast button for this activity instance and starts again from zero
     * when the activity is recreated.
     */
    private var toastCount = 0

    private fun init() {
        vb.kill.setOnClickListener {
            // Integer division by zero throws ArithmeticException on the main thread; nothing
            // catches it, so the press ends the process.
            val `val` = 1 / 0
        }
        vb.widgetList.setOnClickListener {
            startActivity(WidgetChooseActivity::class.java)
        }
        vb.gc.setOnClickListener {
            // Both calls only ask the runtime to collect; neither waits for memory to be freed.
            System.gc()
            Runtime.getRuntime().gc()
        }
        vb.toast.setOnClickListener {
            // The count goes up before the message is built, so the first press shows "toast 1",
            // the second "toast 2".
            toastCount++
            ToastUtils.show("toast " + toastCount)
        }
        vb.colorPicker.setOnClickListener { showColorPickerDialog() }
        vb.mdColorPicker.setOnClickListener {
            // The chosen color goes to colorChange, which toasts it as hex.
            MdColorPickerDialog(this) { color -> colorChange(color) }.show()
        }
        vb.pickApps.setOnClickListener {
            startActivity(Intent(this, MultipleAppActivity::class.java))
        }
        vb.exportLog.setOnClickListener {
            DebugTaskRunner.exportLogFile()
        }
        vb.egl.setOnClickListener {
            // The elapsed time in milliseconds is logged before the null check, so a failed render
            // is still timed.
            val start = SystemClock.elapsedRealtime()
            val bmp = RaccoonComm.testEgl()
            Logger.log("time=" + (SystemClock.elapsedRealtime() - start))
            // On a null bitmap the handler logs, toasts and returns before showImageDialog.
            if (bmp == null) {
                Logger.log("RaccoonComm.testEgl bitmap null")
                ToastUtils.show("RaccoonComm.testEgl bitmap null")
                return@setOnClickListener
            }
            showImageDialog(bmp)
        }
        vb.volumeUp.setOnClickListener {
            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            // Moves the music stream one step up; FLAG_SHOW_UI shows the system volume panel and
            // FLAG_PLAY_SOUND plays a tone.
            audioManager.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_RAISE,
                AudioManager.FLAG_PLAY_SOUND or AudioManager.FLAG_SHOW_UI
            )
        }
        vb.volumeDown.setOnClickListener {
            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            audioManager.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_LOWER,
                AudioManager.FLAG_PLAY_SOUND or AudioManager.FLAG_SHOW_UI
            )
        }
        vb.mihoyoCommunity.setOnClickListener {
            startActivity(MihoyoLoginActivity::class.java)
        }
        vb.getUserGameRolesByCookie.setOnClickListener {
            // Each of these five buttons builds one request from MihoyoApiHolder.apiClient with
            // fixed arguments and passes its own callback object to enqueue; getUserGameRoles gets
            // null.
            val mihoyoApi = MihoyoApiHolder.apiClient
            mihoyoApi.getUserGameRoles(null)
                .enqueue(TestActivityInitClosure13x1())
        }
        vb.genshinIndex.setOnClickListener {
            val mihoyoApi = MihoyoApiHolder.apiClient
            mihoyoApi.getGenshinIndex("cn_gf01", "100000001")
                .enqueue(TestActivityInitClosure14x1())
        }
        vb.dailyNote.setOnClickListener {
            val mihoyoApi = MihoyoApiHolder.apiClient
            mihoyoApi.getGenshinDailyNote("cn_gf01", "100000001")
                .enqueue(TestActivityInitClosure15x1())
        }
        vb.genshinWidget.setOnClickListener {
            val mihoyoApi = MihoyoApiHolder.apiClient
            mihoyoApi.getGenshinWidget("2")
                .enqueue(TestActivityInitClosure16x1())
        }
        vb.unreadInfo.setOnClickListener {
            val mihoyoApi = MihoyoApiHolder.apiClient
            mihoyoApi.getUnreadInfo()
                .enqueue(TestActivityInitClosure17x1())
        }
        vb.lyrics.setOnClickListener {
            startActivity(LyricsActivity::class.java)
        }
        vb.lunar.setOnClickListener {
            // Calendar.getInstance keeps the current time of day, so only the date fields change;
            // MONTH 1 is February, and 2004 is a leap year, so the 29th is valid.
            var calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = 2004
            calendar[Calendar.MONTH] = 1 // 0-based month
            calendar[Calendar.DAY_OF_MONTH] = 29
            var start = SystemClock.elapsedRealtime()
            // Only the conversion is timed; the result is read back as millis into a fresh
            // Calendar and logged as year-month-day, with month shifted to 1-based.
            var lunarDate = DayCounter.solarToLunar(calendar.getTimeInMillis())
            Logger.log("time=" + (SystemClock.elapsedRealtime() - start))
            calendar = Calendar.getInstance()
            calendar.setTimeInMillis(lunarDate)
            Logger.log("公历 " + calendar[Calendar.YEAR] + "-" + (calendar[Calendar.MONTH] + 1) + "-" + calendar[Calendar.DAY_OF_MONTH])
            calendar = Calendar.getInstance()
            // Second case: MONTH 4 is May, so the input date is 2023-05-04 and the result goes
            // through lunarToSolar.
            calendar[Calendar.YEAR] = 2023
            calendar[Calendar.MONTH] = 4 // 0-based month
            calendar[Calendar.DAY_OF_MONTH] = 4
            start = SystemClock.elapsedRealtime()
            lunarDate = DayCounter.lunarToSolar(calendar.getTimeInMillis())
            Logger.log("time=" + (SystemClock.elapsedRealtime() - start))
            calendar = Calendar.getInstance()
            calendar.setTimeInMillis(lunarDate)
            Logger.log("农历 " + calendar[Calendar.YEAR] + "-" + (calendar[Calendar.MONTH] + 1) + "-" + calendar[Calendar.DAY_OF_MONTH])
        }
        vb.flipClock.setOnClickListener {
            startActivity(FlipClockActivity::class.java)
        }
        vb.flipClockToBitmap.setOnClickListener {
            // now - now % 1000 drops to the start of the current second, then adds 700; for now =
            // 12345 the time passed is 12700.
            val now = System.currentTimeMillis()
            val bmp = FlipClockView.renderFlipBitmap(
                200, 0,
                now - now % 1000 + 700, true, 800
            )
            showImageDialog(bmp)
        }
        vb.shortcutList.setOnClickListener {
            val launcherApps = getSystemService(LAUNCHER_APPS_SERVICE) as LauncherApps
            // getShortcuts throws SecurityException for a caller without shortcut host permission,
            // so the query runs only when this check is true.
            val hasShortcutHostPermission = launcherApps.hasShortcutHostPermission()
            Logger.log("hasShortcutHostPermission=" + launcherApps.hasShortcutHostPermission())
            if (hasShortcutHostPermission) {
                val shortcutInfoList = launcherApps.getShortcuts(
                    LauncherApps.ShortcutQuery(), UserHandle.getUserHandleForUid(Process.myUid()))
                Logger.log("ShortcutInfo list count=" + shortcutInfoList!!.size)
                for (shortcutInfo in shortcutInfoList) {
                    Logger.log("ShortcutInfo $shortcutInfo")
                }
            }
        }
        vb.shortcutList2.setOnClickListener {
            startActivity(TestShortcutActivity::class.java)
        }
        vb.checkVersionUpdate.setOnClickListener {
            val spUtils = AppPreferences.mmkv
            // Gson turns null into the string "null", so REMOTE_CONFIG is stored as that text and
            // not removed.
            spUtils.putString("REMOTE_CONFIG", Gson().toJson(null))
            // created but never subscribed
            ObservableCreate<Any> { emitter -> emitter.onComplete() }
            Logger.log("使用通用版本更新检查")
        }
        vb.displayInfoOut.setOnClickListener {
            val info = StringBuffer("Screen Information:\n")
            info.append("Resolution: ")
            val metrics = resources.displayMetrics
            val width = metrics.widthPixels
            val height = metrics.heightPixels
            val density = metrics.density
            val dpi = metrics.densityDpi
            // Diagonal in inches from pixels over densityDpi: for 1080x2400 at 440, 2.45² + 5.45²
            // ≈ 35.78, whose square root is about 5.98.
            val x = Math.pow((width / dpi.toDouble()), 2.0)
            val y = Math.pow((height / dpi.toDouble()), 2.0)
            val screenInches = Math.sqrt(x + y)
            info.append(width).append("x").append(height).append(" pixels\n")
                .append("Density: ").append(density)
                .append("\nDPI: ").append(dpi).append("\nSize: ")
                .append(String.format("%.2f", screenInches)).append(" inches\n")
            vb.outTv.text = info.toString()
        }
        vb.cleanAppHomeUpdateTime.setOnClickListener {
            AppPreferences.mmkv.putLong("SP_KEY_UPDATE_CONFIG_DATE", 0L)
        }
        vb.hotWordJson2pb.setOnClickListener {
            // The asset must hold a JSON array of objects; getJSONObject throws if an element is
            // not an object.
            val json = AssetReader.readText(getAssets().open("empty.json"))
            val dataArray = JSONArray(json)
            val collectionBuilder = IdiomWordCollection.newBuilder()
            var i = 0
            val count = dataArray.length()
            while (i < count) {
                val dataItem = dataArray.getJSONObject(i)
                val b = IdiomWord.newBuilder()
                // optString gives "" for a missing key, so every field of each IdiomWord is set
                // even when the JSON lacks it.
                b.setWord(dataItem.optString("word", ""))
                b.setAbbreviation(dataItem.optString("abbreviation", ""))
                b.setDerivation(dataItem.optString("derivation", ""))
                b.setExample(dataItem.optString("example", ""))
                b.setExplanation(dataItem.optString("explanation", ""))
                b.setPinyin(dataItem.optString("pinyin", ""))
                b.setWordsex(dataItem.optString("wordsex", ""))
                val item = b.build()
                collectionBuilder.addWords(item)
                i++
            }
            // The output goes to the app's external cache; an existing file is deleted first.
            val pbFile = File(context.externalCacheDir, "pb_iw_data")
            if (pbFile.exists()) {
                pbFile.delete()
            }
            // The whole collection is serialized before the stream is opened, so a failure while
            // opening leaves no new file content.
            val bytes = collectionBuilder.build().toByteArray()
            var fos: FileOutputStream? = null
            // If the file cannot be opened the stack trace is printed and the handler returns
            // without writing.
            fos = try {
                FileOutputStream(pbFile)
            } catch (e: IOException) {
                e.printStackTrace()
                return@setOnClickListener
            }
            try {
                fos.write(bytes)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // The finally block closes the stream whether or not the write succeeded; a close
                // failure is only printed.
                try {
                    if (fos != null) fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        vb.hotWordPb2obj.setOnClickListener {
            val startTime = System.currentTimeMillis()
            // This reads pb_iw_data from the packaged assets, not the cache file written by the
            // button above; the toast shows parse time in milliseconds and the word count.
            val collection = IdiomWordCollection.parseFrom(getAssets().open("pb_iw_data"))
            ToastUtils.show("time:" + (System.currentTimeMillis() - startTime) + " collection size:" + collection.wordsCount)
        }
    }

    fun colorChange(color: Int) {
        // %x prints an Int as unsigned hex and pads with zeros to at least six digits: 0x0000FF
        // gives "0000ff", and an opaque 0xFF212121 gives "ff212121" with the alpha included.
        val hex = String.format("%06x", color)
        toast(hex)
    }

    private fun showImageDialog(bmp: Bitmap) {
        // The bitmap goes into the preview layout, which becomes the dialog's content; the
        // dialog's one button only dismisses it.
        val preViewBlock = CommViewFeatureBgPictureDialogPreviewBinding.inflate(LayoutInflater.from(context))
        preViewBlock.img.setImageBitmap(bmp)
        CommAlertDialog(context, false)
            .setView(preViewBlock.root)
            .setFirstBtn("关闭") { dialog: CommAlertDialog, view: View? -> dialog.dismiss() }
            .show()
    }

    fun showColorPickerDialog() {
        // The picker opens on 0x212121 and toasts the chosen color as hex, formatted the same way
        // as colorChange.
        ColorPickerDialog(this, 0x212121) { color ->
            val hex = String.format("%06x", color)
            toast(hex)
        }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is enabled right after the base onCreate and before any listener is
        // attached.
        ActivityEdgeHelper.EdgeToEdgeHolder.instance.enable(this, true)
        val uri: Uri? = intent.data
        // The URI is logged only when the launching intent carries data, such as a deep link.
        if (uri != null) {
            Logger.log("uri=$uri")
        }
        // init runs once per creation, so each button gets exactly one listener.
        init()
    }

}
