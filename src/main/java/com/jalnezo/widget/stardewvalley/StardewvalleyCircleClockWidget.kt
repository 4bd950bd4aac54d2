/*
 * A fixed 2x2 clock widget. Its bottom area plays a short frame animation and its top area
 * launches a configured target. onDesignPreviewView and onUpdateView read the same gravity and
 * padding settings, with defaults of center and 10. The first builds the in-app preview view and
 * the second builds the remote view. Tapping the bottom layout sets mJunimoAnimIndex to the last
 * index of several rounds and posts mJunimoAnimRunnable. The runnable counts the index down on the
 * main thread and calls notifyWidget at each step. onUpdateView turns the current index into a
 * frame drawable, or clears the image once the index is negative.
 */
package com.jalnezo.widget.stardewvalley

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.stardewvalley.databinding.AppwidgetStardewvalleyClockCircleFixBinding
import com.dalsatec.core.BaseApplication
import unnamed.AnalogClockJunimoWidget
import unnamed.DialogActionHandler
import unnamed.KeyboardUtils
import unnamed.RemoteContext
import unnamed.WidgetDesign2
import unnamed.WidgetInfo3
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * 星露谷时钟
 */
@WidgetInfo3(
    widgetId = 103,
    widgetName = "星露谷时钟",
    widgetDescription = "",
    canHorResize = false,
    canVerResize = false,
    previewWidth = 2,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2,
    tags = ["星露谷", "星露谷物语", "时间", "时钟"],
    searchId = 1103,
)
@WidgetDesign2(StardewvalleyCircleClockWidgetDesign::class)
class StardewvalleyCircleClockWidget(context: Context, widgetSerialId: String) : SDKWidget(
    context, widgetSerialId
) {

    companion object {
        /**
         * Delay passed to postMainDelayed between frames, both for the first post and for each
         * repost.
         */
        private const val JUNIMO_ANIM_INTERVAL = 150
        /**
         * Rounds per tap: 4 frames times 4 rounds gives a starting index of 15, which counts down
         * to 0.
         */
        private const val JUNIMO_ANIM_REPEAT_COUNT = 4
    }

    /**
     * Listed in reverse because the index counts down. Example: index 14 gives 14 % 4 = 2, which
     * is junimo_2; then 13 gives junimo_3, 12 gives junimo_4 and 11 gives junimo_1.
     */
    private val JUNIMO_RES = intArrayOf(
        R.drawable.appwidget_stardewvalley_junimo_4,
        R.drawable.appwidget_stardewvalley_junimo_3,
        R.drawable.appwidget_stardewvalley_junimo_2,
        R.drawable.appwidget_stardewvalley_junimo_1
    );

    /**
     * -1 means no animation is running, and onUpdateView then shows no frame.
     */
    private var mJunimoAnimIndex: Int = -1;
    private val mJunimoAnimRunnable: Runnable = object : Runnable {
        override fun run() {
            // Decrements before the check and reposts only while the index is still 0 or more.
            // notifyWidget runs on every pass, including the one that reaches -1, so the final
            // update clears the image.
            mJunimoAnimIndex--;
            if (mJunimoAnimIndex >= 0) {
                BaseApplication.postMainDelayed(this, JUNIMO_ANIM_INTERVAL.toLong());
            }
            notifyWidget();
        }
    };

    override fun onDesignPreviewView(res: WidgetResources): View {
        val uiStyle = res.style
        val gravity =
            CommAndroidSquareGravityFeature.readGravity(uiStyle, Gravity.CENTER)
        val padding = CommTemplateProgress0Feature.readProgress(
            uiStyle, 10
        )
        // The stored padding value goes through KeyboardUtils.toPx before being applied to all
        // four sides.
        val paddingPx = KeyboardUtils.toPx(res.context, padding).toInt()
        val layoutInflater = LayoutInflater.from(res.context)

        val vb = AppwidgetStardewvalleyClockCircleFixBinding.inflate(layoutInflater)
        vb.parentLayout.gravity = gravity
        vb.analogClockLayout.run {
            setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        }
        return vb.root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val uiStyle = res.style
        val gravity =
            CommAndroidSquareGravityFeature.readGravity(uiStyle, Gravity.CENTER)
        val padding = CommTemplateProgress0Feature.readProgress(
            uiStyle, 10
        )
        val remoteContext = RemoteContext(res, R.layout.appwidget_stardewvalley_clock_circle)
        val wgtView = AnalogClockJunimoWidget(remoteContext)
        wgtView.wgtViewLayout.setGravity(gravity)
        wgtView.analogClockLayout.setPadding(KeyboardUtils.toPx(res.context, padding).toInt())
        // Read once, so the sign check and the array lookup use the same value.
        val index = mJunimoAnimIndex;
        if (index < 0) {
            // Idle state: the image is cleared instead of keeping the last frame.
            wgtView.junimoImg.setImageBitmap(null)
        } else {
            wgtView.junimoImg.setImageResource(
                JUNIMO_RES[index % JUNIMO_RES.size]
            );
        }
        // Both areas get empty Intents; onClick tells them apart only by viewId.
        wgtView.topLayout.setOnClickListener(Intent())
        wgtView.bottomLayout.setOnClickListener(Intent())
        DialogActionHandler.setRelativeLayoutIntent(wgtView.parentLayout)
        return wgtView.getRemoteViews()
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.bottom_layout) {
            // 重新开始祝尼魔帧动画，倒序播放若干轮
            BaseApplication.removeMainCallbacks(mJunimoAnimRunnable)
            mJunimoAnimIndex = JUNIMO_RES.size * JUNIMO_ANIM_REPEAT_COUNT - 1
            BaseApplication.postMainDelayed(mJunimoAnimRunnable, JUNIMO_ANIM_INTERVAL.toLong())
        } else if (viewId == R.id.top_layout) {
            val launchData = CommLaunchFeature.get(getStyle())
            // A null or empty launch setting makes a top tap do nothing.
            if (!launchData.isNullOrEmpty()) {
                LaunchUtils.launch(context, launchData)
            }
        }
    }
}
