/*
 * Renders a home-screen widget that lays out the user's picked apps as a col × row grid of icons
 * and handles taps on those cells. When more apps are picked than there are cells, the last cell
 * becomes a small folder that shows the overflow icons. onUpdateView reads the style, then gets
 * its data from loadItemData. loadItemData keeps the picked apps in pick order and caps them at
 * col*row+3, then passes them to loadAppInfo, which shapes each icon through loadAppIcon. Every
 * cell built in the AppGridView callback carries an Intent with either "pkg" or "pkgs", and
 * onClick reads these back.
 */
package com.jalnezo.widget.app.box

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.app.box.feature.AppShapeFeature
import com.jalnezo.widget.app.box.feature.GridColNumFeature
import com.jalnezo.widget.app.box.feature.GridRowNumFeature
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.ExecutionException
import unnamed.AppGridView
import unnamed.AppIconLoader
import unnamed.AppIconShaper
import unnamed.AppItem
import unnamed.AppListHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.CircleTransform
import unnamed.DialogActionHandler
import unnamed.DrawableUtils
import unnamed.ExpeditionWidgetLayout
import unnamed.Logger
import unnamed.PreviewLayoutHolder
import unnamed.RemoteContext
import unnamed.SimpleWidgetLayout
import unnamed.SquareImageRemoteViews
import unnamed.TailGridDetailFragment
import unnamed.TailGridWidgetLayout
import unnamed.WidgetDesign2 as WidgetDesign
import unnamed.WidgetInfo3 as WidgetInfo
import unnamed.WidgetLayoutBuilder
import unnamed.WidgetResources
import unnamed.WidgetView
import unnamed.WidgetHelper
import unnamed.AppContextHolder
import unnamed.WidgetStyle as StyleState

/**
 * Widget entry point. The class-level annotations register its design class, id, search id, tags
 * and a 2×2 default size with the widget framework; the class itself only overrides click, preview
 * and update hooks of SDKWidget.
 */
@WidgetDesign(GridAppBoxWidgetDesign::class)
    @WidgetInfo(
        widgetId = 65,
        widgetName = "APP文件夹#1",
        widgetDescription = "",
        searchId = 1065,
        tags = arrayOf("大文件夹","盒子"),
        needWidth = 2, needHeight = 2,
        previewWidth = 2, previewHeight = 2)
    class GridAppBoxWidget(context: Context, widgetSerialId: String): SDKWidget(context, widgetSerialId) {

    /**
     * Dispatches on the clicked view id: a plain cell launches one app, while the folder cell
     * opens a detail fragment and forwards the same intent. Clicks on any other view id are
     * ignored.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.cell_parent_layout) {
            val pkg = intent.getStringExtra("pkg")
            // A missing or empty "pkg" extra does nothing, so a cell without a package name cannot
            // trigger a launch.
            if (!TextUtils.isEmpty(pkg)) {
                LaunchUtils.launch(context, pkg)
                return
            }
        } else if (viewId == R.id.tail_grid_parent_layout) {
            // The intent is passed through as is, so the "pkgs" list attached to the folder cell
            // reaches TailGridDetailFragment.
            SDKFunctionActivity.launchFragment(context, intent, TailGridDetailFragment::class.java)
        }
    }

    /**
     * Static picker preview that doesn't depend on any style settings; only the night flag of the
     * resources selects the drawable.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val view = ImageView(AppContextHolder.get())
        view.setImageResource(
            if (res.isNight) R.drawable.appwidget_app_box_1_img_preview_grid_night
            else R.drawable.appwidget_app_box_1_img_preview_grid
        )
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        return view
    }

    override fun onUpdateView(res: WidgetResources): WidgetView {
        val style = res.style

        val col = GridColNumFeature.getColNum(style) // 列
        val row = GridRowNumFeature.getRowNum(style) // 行

        val textColor = WidgetHelper.getChipFontColor(res)
        // Defaults used when the style has no value: 10 dp text and 4 dp cell padding. The padding
        // is converted to pixels once and reused for every cell.
        val fontSizeDp = CommFontSizeFeature.getFontSize(style, 10)
        val paddingDp = CommTemplateProgress0Feature.readProgress(style, 4)
        val padding = WidgetHelper.dpToPx(
            context,
            paddingDp
        )
        // The getter is given false as its default, so the non-null assertion relies on it
        // returning that default when "app_box_show_title" is unset.
        val showTitle: Boolean = style[false, Boolean::class.java, "app_box_show_title"]!!

        val isSquare = CommSquareFeature.isSquareWithDefault(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(style, Gravity.TOP or Gravity.LEFT)
        val isShowClock = CommTemplateBoolean0Feature.isBoolean0Checked(style, false)
        // The header label reuses the generic "string_0" template slot and falls back to the
        // folder text shown here.
        val clockText = style["📂文件夹", String::class.java, "string_0"]
        // *** square bg ***
        val squareView =
            SquareImageRemoteViews(res, false, true).apply {
                imageView.setBackground(res, isSquare)
            }
        // The root layout is configured before the grid is attached: gravity positions the content
        // and squareImage is shown only in square mode.
        val rLayout = WidgetLayoutBuilder(RemoteContext(res, R.layout.appwidget_app_box_grid), 0)
        rLayout.viewLayout.setGravity(gravity)
        rLayout.squareImage.setVisibility(if(isSquare) View.VISIBLE else View.GONE)


        // Clearing bgLayout first keeps exactly one background view in it, even though the layout
        // is rebuilt on every update.
        rLayout.bgLayout.removeAllViews()
        rLayout.bgLayout.addView(squareView)

        // The analogClock view is used here as the header text label. It is drawn 8 dp larger than
        // the cell labels, so the default 10 dp gives an 18 dp header.
        val rv = rLayout.analogClock as RVTextView
        rv.setVisibility(if(isShowClock) View.VISIBLE else View.GONE)
        rv.setText(clockText)
        rv.setTextSizeDp(fontSizeDp + 8)
        rv.setTextColor(textColor)

        // The cap leaves room for the last cell plus three more apps in the folder. For a 3×2 grid
        // that is 6 + 3 = 9 apps at most.
        val dataList = loadItemData(
            context,
            col * row + 3, style)
        Logger.log("data size=" + dataList.size)
        // The callback returns the built layout context for grid position pos, or null when there
        // is no item for it.
        val view = AppGridView<AppItem>(res,  { pos, curAppItem ->
            if (dataList.isEmpty()) {
                val itemLayout = SimpleWidgetLayout(RemoteContext(res, R.layout.appwidget_app_box_grid_cell_unset))
                itemLayout.parentLayout.setOnClickListener(getDesignActivity(res))
                itemLayout.context
            } else {
                if (curAppItem != null) {

                    var pkgName = curAppItem.packageName
                    var icon = curAppItem.icon

                    // Only the last cell turns into a folder, and only when apps overflow the
                    // grid. For a 3×2 grid holding 9 apps, pos 5 qualifies and tailSize is 3. With
                    // exactly 6 apps, pos 5 stays a normal cell.
                    if (pos + 1 == col * row && dataList.size > col * row) { // 大文件夹 #1, #2, #3
                        val tailSize = dataList.size - col * row
                        val pkgs: MutableList<String> = ArrayList<String>()
                        pkgs.add(pkgName)
                        // One overflow app gives a two-icon folder showing dataList[pos] and
                        // dataList[pos+1]. For 7 apps in a 3×2 grid, these are items 5 and 6.
                        if (tailSize == 1) {
                            // | # 1 | # 2 |
                            val tailLayout = TailGridWidgetLayout(RemoteContext(res, R.layout.appwidget_app_box_tail_2))
                            tailLayout.appIcon1.setImageBitmap(icon)
                            tailLayout.tailGridLayout.setPadding(padding)
                            val nextAppItem = dataList[pos + 1]
                            tailLayout.appIcon2.setImageBitmap(nextAppItem.icon)
                            pkgs.add(nextAppItem.packageName)
                            tailLayout.tailGridLayout.setOnClickListener(Intent().apply {
                                putStringArrayListExtra("pkgs", pkgs as ArrayList<String>)
                            })
                            tailLayout.context
                        } else {
                            // | # 1 | # 2 |
                            //        # 3 |
                            val tailLayout = ExpeditionWidgetLayout(RemoteContext(res, R.layout.appwidget_app_box_tail_3), 0)
                            tailLayout.secondIconImage.setImageBitmap(icon)
                            (tailLayout.rootLayout as RVRelativeLayout).setPadding(padding)
                            // 后续加入的包名会随同一列表一起传递
                            val tailGridIntent = Intent().apply {
                                putStringArrayListExtra("pkgs", pkgs as ArrayList<String>)
                            }
                            // Three slots can show the apps after pos. A slot whose index runs
                            // past the list is cleared with a null bitmap, so a folder with two
                            // overflow apps leaves the third slot empty.
                            if(pos + 1 < dataList.size){
                                val appItem = dataList[pos + 1]
                                (tailLayout.titleView as RVImageView).setImageBitmap(appItem.icon)
                                pkgs.add(appItem.packageName)
                            }else{
                                (tailLayout.titleView as RVImageView).setImageBitmap(null)
                            }
                            if(pos + 2 < dataList.size){
                                val appItem = dataList[pos + 2]
                                (tailLayout.remainedTime1 as RVImageView).setImageBitmap(appItem.icon)
                                pkgs.add(appItem.packageName)
                            }else{
                                (tailLayout.remainedTime1 as RVImageView).setImageBitmap(null)
                            }
                            if(pos + 3 < dataList.size){
                                val appItem = dataList[pos + 3]
                                (tailLayout.remainedTime2 as RVImageView).setImageBitmap(appItem.icon)
                                pkgs.add(appItem.packageName)
                            }else{
                                (tailLayout.remainedTime2 as RVImageView).setImageBitmap(null)
                            }
                            (tailLayout.rootLayout as RVRelativeLayout).setOnClickListener(tailGridIntent)
                            tailLayout.context
                        }
                    } else {
                        // An ordinary cell shows the icon and, if showTitle is set, the label in
                        // the shared text colour and size. Its click intent carries only this
                        // cell's package.
                        val gridLayout = PreviewLayoutHolder(RemoteContext(res, R.layout.appwidget_app_box_grid_cell), 0)
                        gridLayout.previewImage.setImageBitmap(icon)
                        (gridLayout.topLayout as RVLinearLayout).setPadding(padding)
                        (gridLayout.bottomLayout as RVTextView).setText(curAppItem.label)
                        (gridLayout.bottomLayout as RVTextView).setTextColor(textColor)
                        (gridLayout.bottomLayout as RVTextView).setTextSize(fontSizeDp)
                        (gridLayout.bottomLayout as RVTextView).setVisibility(if (showTitle) View.VISIBLE else View.GONE)
                        (gridLayout.topLayout as RVLinearLayout).setOnClickListener(
                            Intent().putExtra(
                                "pkg",
                                pkgName
                            )
                        )
                        gridLayout.context
                    }
                }else{
                    // Positions without an item produce no view.
                    null
                }
            }
        }, col, row)
        // Items are handed over only after the callback is set up, since the callback reads
        // dataList itself to reach the overflow items.
        view.setItems(dataList)
        rLayout.analogClockLayout.removeAllViews()
        rLayout.analogClockLayout.addView(view)
        // The root parent layout gets the dialog action intent in addition to the per-cell intents
        // set above.
        DialogActionHandler.setRelativeLayoutIntent(rLayout.parentLayout)
        return rLayout.remoteViews
    }

    /**
     * Builds the app list for the grid: it keeps the picked apps that are currently shown, orders
     * them, caps their number and then loads their icons.
     */
    private fun loadItemData(context: Context, maxNum: Int, style: StyleState): List<AppItem> {
        val pickItem = CommPickMultipleAppFeature.getApp(style)
        // No picked apps means an empty list. onUpdateView turns that into placeholder cells.
        if (pickItem.isEmpty()) return ArrayList()

        val all = AppListHelper.getAllShowAppList(context)
        val pickList: MutableList<ResolveInfo> = ArrayList<ResolveInfo>()
        // Picked packages that aren't in the visible app list are dropped. Every ResolveInfo whose
        // package was picked is kept.
        all.forEach { info ->
            val packageName = info.activityInfo.packageName
            if (pickItem.contains(packageName)) {
                pickList.add(info)
            }
        }
        // Sorts by position in the pick list, so the grid follows the order in which apps were
        // picked.
        Collections.sort(pickList) { o1, o2 ->
            pickItem.indexOf(o1.activityInfo.packageName) - pickItem.indexOf(o2.activityInfo.packageName)
        }


        // Each loop pass removes the last item, and the loop stops once size reaches maxNum+1.
        // With 12 apps and maxNum 9 it runs 3 times and leaves 9. With exactly 9 or fewer apps it
        // never runs.
        val originCount = pickList.size
        var size = originCount
        val removeCount = maxNum + 1
        if (removeCount <= size) {
            while (true) {
                pickList.removeAt(pickList.size - 1)
                if (size == removeCount) break
                size--
            }
        }
        Logger.log("pick app size=" + pickList.size)
        // loadAppInfo can return fewer items than pickList, because icons that fail to render are
        // skipped.
        return loadAppInfo(context, style, pickList)
    }

    companion object {
        /**
         * Turns ResolveInfo entries into AppItems with a name, a package name and a rendered icon,
         * in the same order as the input. It is shared through the companion object so that other
         * callers can reuse it.
         */
        fun loadAppInfo(context: Context, style: StyleState, packageInfoList: List<ResolveInfo>): List<AppItem> {
            val dataList: MutableList<AppItem> = LinkedList<AppItem>()
            val defaultIconSize = 64


            // The icon size defaults to 64 dp and the corner radius, read from "progress_1",
            // defaults to 0 dp. Both are converted to pixels before they reach loadAppIcon.
            val appIconSize = style[defaultIconSize, Int::class.java, "app_icon_size"]!!
            val size = WidgetHelper.dpToPx(
                context,
                appIconSize
            )
            val radius = WidgetHelper.dpToPx(context, style[0, Int::class.java, "progress_1"]!!)

            val appShape = AppShapeFeature.get(style)

            val iconPackName = CommAppIconPackFeature.getPackName(style)
            // Icons for the whole list are resolved in one call, using the chosen icon pack, and
            // then looked up by package name.
            val map = AppIconLoader(context).getAppIcon(iconPackName, packageInfoList)

            for (info in packageInfoList) {
                val packageName = info.activityInfo.applicationInfo.packageName
                val loadedIcon = map[packageName]
                val name = AppListHelper.getAppName(context, packageName)
                // Any exception while rendering an icon is logged and that app is left out, so one
                // bad icon does not stop the rest of the list.
                try {
                    val drawable = loadedIcon?.getDrawable()
                    dataList.add(
                        AppItem(
                            name, packageName, loadAppIcon(context, drawable, appShape, radius, size)
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.error("err " + e.message)
                }
            }
            return dataList
        }



    /**
     * Renders one app icon as a bitmap. Every shape except "block" is drawn through
     * AppIconShaper's layered bitmaps and path. "block" goes through Glide, and its .get() call
     * blocks the calling thread and can throw the declared exceptions.
     */
    @JvmStatic
        @Throws(ExecutionException::class, InterruptedException::class)
        fun loadAppIcon(
            context: Context,
            iconDrawable: Drawable?,
            appIconShape: String,
            iconRadiusPx: Int,
            defIconSize: Int
        ): Bitmap {
            return if ("block" != appIconShape) {
                val shaper = AppIconShaper()
                shaper.setIcon(iconDrawable)
                // Maps shape names to the shaper's shape indices. Any name not listed here falls
                // back to index 2.
                shaper.setShape(
                    when (appIconShape) {
                        "oval" -> 0
                        "squircle" -> 1
                        "square" -> 3
                        "teardrop" -> 4
                        else -> 2
                    })
                val topSize = shaper.size
                val insetFactor = shaper.insetFactor
                // The work canvas is enlarged by 1/insetFactor. For example, a size of 100 with a
                // factor of 0.5 gives a 200 px square.
                val lInsetX: Double = topSize / insetFactor

                val squareLen = lInsetX.toInt()
                val bitmap = Bitmap.createBitmap(squareLen, squareLen, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                // Both layer bitmaps are created lazily from the shaper's drawables the first time
                // they are needed and then cached on the shaper.
                if (shaper.foregroundBitmap == null) {
                    shaper.foregroundBitmap =
                        AppIconShaper.toBitmap(shaper.foregroundDrawable)
                }
                val foregroundBitmap = shaper.foregroundBitmap
                // Each layer is scaled to the canvas height while keeping its aspect ratio. A
                // 100×50 layer on a 200 px canvas becomes 400×200.
                val faultW: Int =
                    (lInsetX / foregroundBitmap.height * foregroundBitmap.width).toInt()
                val foregroundScaledBitmap = Bitmap.createScaledBitmap(foregroundBitmap, faultW, lInsetX.toInt(), true)
                if (shaper.backgroundBitmap == null) {
                    shaper.backgroundBitmap =
                        AppIconShaper.toBitmap(shaper.backgroundDrawable)
                }
                val backgroundBitmap = shaper.backgroundBitmap
                val backW: Int =
                    (lInsetX / backgroundBitmap.height * backgroundBitmap.width).toInt()
                val backgroundScaledBitmap = Bitmap.createScaledBitmap(backgroundBitmap, backW, lInsetX.toInt(), true)
                val matrix = Matrix()
                // Both scaled layers are drawn at the canvas origin with the shaper's paint, which
                // fills the square work bitmap.
                canvas.drawBitmap(foregroundScaledBitmap, matrix, shaper.paint)
                canvas.drawBitmap(backgroundScaledBitmap, matrix, shaper.paint)
                // The centre len×len square is cut back out. With squareLen 200 and a factor of
                // 0.5, len is 100 and the crop starts at offset 50, so len ends up close to the
                // shaper size.
                val len = (insetFactor * squareLen).toInt()
                val shapedBitmap =
                    Bitmap.createBitmap(bitmap, (squareLen - len) / 2, (squareLen - len) / 2, len, len)

                // 将形状路径缩放到裁剪后位图的大小
                val path = shaper.path
                val bound = shaper.bounds
                val src = Rect(0, 0, shapedBitmap.width, shapedBitmap.height)
                // The shaper's path is given in its own bounds, so it is scaled separately along x
                // and y to match the cropped bitmap before it is used as a mask.
                val xScaleFactor = (src.right - src.left).toFloat() / (bound.right - bound.left)
                val yScaleFactor = (src.bottom - src.top).toFloat() / (bound.bottom - bound.top)
                val matrix2 = Matrix()
                matrix2.postScale(xScaleFactor, yScaleFactor)
                val scaledPath = Path()
                path.transform(matrix2, scaledPath)


                val p = Paint()
                p.isAntiAlias = true

                // Painting through a BitmapShader fills the path with the cropped icon pixels.
                // REPEAT tiles the pixels if the path reaches past the bitmap.
                p.shader = BitmapShader(
                    shapedBitmap,
                    Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT
                )


                // The output is shaper.size square, so on this path defIconSize and iconRadiusPx
                // have no effect.
                val iconBitmap = Bitmap.createBitmap(topSize, topSize, Bitmap.Config.ARGB_8888)
                val canvas2 = Canvas(iconBitmap)
                canvas2.drawPath(scaledPath, p)
                iconBitmap
            } else {
                // The "block" shape skips the shaper: the drawable is turned into a bitmap and
                // passed to Glide.
                val iconBitmap = DrawableUtils.drawable2Bitmap(iconDrawable)
                // Applies CircleTransform with the pixel radius and then CenterCrop at
                // defIconSize. It bypasses the memory cache, and Int.MIN_VALUE is Glide's
                // original-size target value.
                val loadBitmap =
                    Glide.with(context).asBitmap().load(
                        iconBitmap
                    )
                        .transform(CircleTransform(iconRadiusPx), CenterCrop())
                        .override(defIconSize).skipMemoryCache(true).diskCacheStrategy(
                            DiskCacheStrategy.ALL).submit(Int.MIN_VALUE,
                            Int.MIN_VALUE)
                        .get()


                loadBitmap
            }
        }
    }
}
