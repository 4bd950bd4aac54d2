/*
 * Draws a widget made of a background image, a head image and a text, using values that
 * DoraemonWidgetDesign saves into the style. onItemPreviewView inflates the layout directly and
 * hides the square view. onUpdateView reads the style and builds a RemoteContext: it sets the
 * gravity and square visibility, then loads the background through Glide, blocking until done,
 * with a center crop and rounded corners. After that it sets the head image and the text. onClick
 * reads the saved launch command and runs it only when the command is non-empty.
 */
package com.jalnezo.widget.doraemon

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.doraemon.databinding.AppwidgetDoraemonWidgetBinding
import kotlin.math.min
import unnamed.BackgroundDefaults
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.RemoteContext
import unnamed.WidgetDesign2 as WidgetDesignClass
import unnamed.WidgetHelper
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetResources
import unnamed.WidgetView

/**
 * Registers the widget id and search id, a 4 by 2 preview and a 2 by 2 required size, with an
 * empty description; the next annotation binds the design class whose pages write the style keys
 * read below.
 */
@WidgetInfo(widgetId = 19, widgetName = "哆啦A梦", searchId = 1019, previewWidth = 4, previewHeight = 2,
    needWidth = 2, needHeight = 2, widgetDescription = "")
@WidgetDesignClass(DoraemonWidgetDesign::class)
class DoraemonWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * Preview only: it uses the plain inflated layout with no style applied, so the square view is
     * hidden to match the non-square default.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val binding = AppwidgetDoraemonWidgetBinding.inflate(LayoutInflater.from(res.context))
        binding.square.visibility = View.GONE
        return binding.root
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style
        // Each read falls back to a default when the style has no value: the shared default
        // radius, not square, and TOP or LEFT gravity.
        val radius = CommBgRadiusFeature.readRadius(style, BackgroundDefaults.DEFAULT_RADIUS)
        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)
        val view = RemoteContext(res, R.layout.appwidget_doraemon_widget)
        view.setGravity(R.id.wgt_view_layout, gravity)
        view.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)
        // Any exception while loading or processing the bitmap lands in the catch, so the widget
        // still shows the image, just without cropping or rounded corners.
        try {
            //设置背景图
            val radiusPx = WidgetHelper.dpToPx(context, radius)
            // In square mode both sides become the shorter side, so a 400 by 200 px widget loads a
            // 200 by 200 bitmap; otherwise it loads the full 400 by 200.
            val keepSquare = CommSquareFeature.isSquare(style)
            val size = res.widgetSizePx
            val futureTarget =
                Glide.with(context).asBitmap().load(R.drawable.appwidget_doraemon_bg)
                    .override(if (keepSquare) min(size.x, size.y) else size.x,
                        if (keepSquare) min(size.x, size.y) else size.y)
                        //图片处理
                    .transform(CenterCrop(), RoundedCorners(radiusPx))
                    //按原始尺寸加载
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
            // get() blocks the calling thread until Glide finishes, so the update does not return
            // before the bitmap is set.
            view.setImageViewBitmap(R.id.doraem_bg_img, futureTarget.get())
        } catch (e: Exception) {
            //加载失败时使用原图
            view.setImageViewResource(R.id.doraem_bg_img, R.drawable.appwidget_doraemon_bg)
        }
        // The head path comes from the "head" key with a null default; ic_launcher_round is passed
        // as the fallback image.
        view.findImageView(R.id.img_icon).run {
            //设置头像图片
            setImg(style.read(null, String::class.java, "head"), R.drawable.ic_launcher_round)
            // The padding comes from the slider feature set up in the design, with 0 when it was
            // never set.
            setPadding(CommTemplateProgress0Feature.readProgress(style, 0))
        }
        view.findTextView(R.id.content_tv).run {
            //字体大小
            setTextSize(CommFontSizeFeature.getFontSize(style, 26))
            //提醒文字
            setText(style.read(context.getString(R.string.app_name), String::class.java, "text_content"))
            //字体颜色
            setTextColor(Color.BLACK)
        }
        //执行操作
        view.setOnClickListener(R.id.parent_layout, Intent())
        return view
    }

    /**
     * Reads the command from the widget's own style, not from an update's resources.
     * TextUtils.isEmpty treats null and "" alike, so either one makes the click do nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        }
    }
}
