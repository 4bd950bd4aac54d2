/*
 * Renders a string as a black, anti-aliased bitmap in a font loaded through FontManager, for
 * widgets built on SDKWidget. getTextBitmap measures the text, sizes a bitmap to its width and
 * font height, draws the text, then passes the result to addTextPadding, which centres it on a
 * larger transparent bitmap.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.jalnezo.comm.widget.global.extend.FontManager
import com.jalnezo.comm.widget.sdk.SDKWidget

abstract class ZiTieStyleBaseWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * textSize is in pixels; the width is held to at least 1, while the height comes straight from
     * the font metrics.
     */
    fun getTextBitmap(text: String, textSize: Int): Bitmap {
        // 加载字体
        val fangzhengFont = FontManager.getFont(context, "xuandong_kaishu.ttf")

        // 创建画布
        var bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 设置画笔
        val textPaint = Paint().apply {
            this.textSize = textSize.toFloat()
            this.color = Color.BLACK
            this.isAntiAlias = true
            this.style = Paint.Style.FILL
            this.typeface = fangzhengFont
        }

        // 获取文字宽度
        val textWidth = textPaint.measureText(text)
        val fontMetrics = textPaint.fontMetrics
        // Ascent is negative above the baseline, so its absolute value places the baseline low
        // enough to keep glyph tops inside the bitmap.
        val topY = Math.abs(fontMetrics.ascent)
        val buttomY = Math.abs(fontMetrics.descent)

        // 创建适合大小的位图
        bitmap = Bitmap.createBitmap(
            textWidth.toInt().coerceAtLeast(1),
            (topY + buttomY).toInt(),
            Bitmap.Config.ARGB_8888
        )

        // 把文字画上位图
        canvas.setBitmap(bitmap)
        canvas.drawText(text, 0f, topY, textPaint)
        return addTextPadding(bitmap)
    }

    /**
     * 增加边距
     */
    private fun addTextPadding(textBitmap: Bitmap): Bitmap {
        // 创建一个新的位图，比原始位图大
        val newBitmap = Bitmap.createBitmap(
            (textBitmap.width * 1.37931f).toInt(),
            (textBitmap.height * 1.37931f).toInt(),
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(newBitmap)

        // 计算原始位图应该绘制的位置，使其居中
        val left = (newBitmap.width - textBitmap.width) / 2f
        // Each side grows by the same factor, e.g. a 100x40 bitmap becomes 137x55, giving offsets
        // 18.5 and 7.5 so the margin is split evenly.
        val top = (newBitmap.height - textBitmap.height) / 2f

        // 设置画笔
        val textPaint = Paint().apply {
            this.isAntiAlias = true
            this.style = Paint.Style.FILL
        }

        // 绘制原始位图到新位图的中心
        canvas.drawBitmap(textBitmap, left, top, null)

        return newBitmap
    }
}
