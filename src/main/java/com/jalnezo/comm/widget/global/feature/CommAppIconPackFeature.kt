/*
 * Lets the user pick an icon pack for a widget style and stores the chosen pack's package name
 * under one style key. Tapping the settings row runs an AsyncLoader whose work step builds an
 * IconPackListAdapter, which queries the installed apps that answer the launcher theme intent. The
 * finish step reads the current pack from the style, marks its row and shows the adapter in a
 * single-choice dialog. A tap on a row or its radio button updates the adapter's check array and
 * passes the new package name to notifyStyle. An empty package name means the default icons, which
 * are always row 0.
 */
package com.jalnezo.comm.widget.global.feature

import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureAppIconPackBinding

import java.util.Arrays

import unnamed.AppIconLoader
import unnamed.AsyncLoader
import unnamed.WidgetStyle

class CommAppIconPackFeature : AbsVBFeature<CommViewFeatureAppIconPackBinding>() {

    companion object {
        const val STYLE_KEY = "app_icon_pack"
        const val DEFAULT_VAL = ""

        fun apply(style: WidgetStyle, packName: String?) {
            style.put(STYLE_KEY, packName)
        }

        @JvmStatic
        fun getPackName(style: WidgetStyle): String? {
            return style.getVal(null, String::class.java, STYLE_KEY)
        }
    }

    override fun onInit(style: WidgetStyle) {
        vb.setIconPackLayout.setOnClickListener { v ->
            loadIconPackList()
        }
    }

    override fun onStyleChange(style: WidgetStyle) {

    }

    fun loadIconPackList() {
        val task = AsyncLoader<Void, Void, IconPackListAdapter>()
        task.error = java.lang.Exception("crash")
        task.callback = object : AsyncLoader.Callback<Void, IconPackListAdapter> {

            override fun onStart() {

            }

            // The adapter's constructor does all the package queries, so building it is the
            // loader's work step.
            override fun onRun(vararg t: Void): IconPackListAdapter {
                return IconPackListAdapter()
            }

            override fun onFinish(listAdapter: IconPackListAdapter) {
                // Falls back to DEFAULT_VAL, which getCurrIconPackIndex maps to the default row 0.
                val currIconPack =
                    style.getVal(DEFAULT_VAL, String::class.java, STYLE_KEY)!!
                val currIconPackIndex = listAdapter.getCurrIconPackIndex(currIconPack)
                // Marks the row before the dialog is shown so the radio buttons in the rows start
                // in the right state.
                listAdapter.check(currIconPackIndex)
                AlertDialog.Builder(context)
                    .setTitle(R.string.installed_icon_app)
                    .setSingleChoiceItems(
                        listAdapter,
                        currIconPackIndex,
                        null
                    )
                    .setPositiveButton(R.string.done) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }

            override fun onError(e: Exception) {

            }
        }
        task.execute()
    }

    inner class IconPackListAdapter : BaseAdapter() {
        /**
         * Keyed by package name, so an app with several theme activities appears only once.
         */
        private val map: Map<String, AppIconLoader.IconPackInfo>
        /**
         * One flag per row of iconPackInfoList. After check() runs, exactly one flag is true.
         */
        private val checks: BooleanArray
        private val iconPackInfoList: MutableList<AppIconLoader.IconPackInfo> = mutableListOf()

        /**
         * Returns labels in row order, starting with the default entry.
         */
        fun getIconPackNameArr(): List<String> {
            val list = mutableListOf<String>()
            iconPackInfoList.forEach {
                list.add(it.label)
            }
            return list
        }

        init {
            val packageManager = context.packageManager
            // Packs after row 0 come out in this HashMap's iteration order, not sorted by label.
            val iconPackApps = HashMap<String, AppIconLoader.IconPackInfo>(5)
            // icon packs announce themselves through the ADW launcher theme intent
            for (info in packageManager.queryIntentActivities(
                Intent("org.adw.launcher.THEMES"),
                PackageManager.GET_META_DATA
            )) {
                // An app that can't be found when its label or icon is looked up is logged and
                // left out of the list.
                try {
                    val packageName = info.activityInfo.packageName
                    val label = packageManager.getApplicationLabel(
                        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                    ).toString()
                    iconPackApps[packageName] = AppIconLoader.IconPackInfo(
                        packageName,
                        label,
                        packageManager.getApplicationIcon(packageName)
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            map = iconPackApps
            // Added first so that index 0 is always the default icons, which have no drawable.
            iconPackInfoList.add(
                AppIconLoader.IconPackInfo(
                    DEFAULT_VAL,
                    context.getString(R.string.app_def_icon), null
                )
            )
            map.forEach {
                iconPackInfoList.add(it.value)
            }
            // Created only after every row exists, so its size matches getCount().
            checks = BooleanArray(iconPackInfoList.size)
        }

        /**
         * For example, an empty name gives 0, and a stored pack that is no longer installed also
         * gives 0, so the default row shows as selected.
         */
        fun getCurrIconPackIndex(iconPackPkgName: String): Int {
            if (TextUtils.isEmpty(iconPackPkgName)) {
                //没有选图标包
                return 0
            }
            iconPackInfoList.forEachIndexed { index, iconPackInfo ->
                if (iconPackPkgName == iconPackInfo.iconPkgName) {
                    return index
                }
            }
            return 0
        }

        /**
         * There is no bounds check, so position must be below getCount().
         */
        fun getIconPackPkgName(position: Int): String {
            val pkgName =
                iconPackInfoList[position].iconPkgName
            return pkgName
        }

        /**
         * Clears every flag before setting one, so only one radio button is checked.
         * notifyDataSetChanged redraws the rows.
         */
        fun check(index: Int) {
            Arrays.fill(checks, false)
            checks[index] = true
            notifyDataSetChanged()
        }

        private fun setIconPack(position: Int) {
            val iconPackPkgName: String = getIconPackPkgName(position)
            // Row 0 sends DEFAULT_VAL; any other row sends its package name.
            notifyStyle(
                STYLE_KEY,
                iconPackPkgName
            )
        }

        override fun getCount(): Int {
            return iconPackInfoList.size
        }

        override fun getItem(position: Int): Any {
            return iconPackInfoList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val layout = View.inflate(parent.context, R.layout.dialog_list_icon_pack_layout, null)
            val iconPackInfo = iconPackInfoList[position]
            val iconPackNameTv = layout.findViewById<View>(
                R.id.icon_pack_name_tv
            ) as TextView
            val iconPackImg = layout.findViewById<View>(
                R.id.icon_pack_img
            ) as ImageView
            val rb = layout.findViewById<View>(
                R.id.rb
            ) as RadioButton
            rb.isChecked = checks[position]
            // The radio button and the whole row run the same check-then-store pair, so tapping
            // either one applies the pack right away.
            rb.setOnClickListener {
                check(position)
                setIconPack(position)
            }
            layout.setOnClickListener {
                check(position)
                setIconPack(position)
            }
            iconPackNameTv.text = iconPackInfo.label
            iconPackImg.setImageDrawable(iconPackInfo.icon)
            return layout
        }

    }

}
