/*
 * Lists the launcher shortcuts returned by ShortcutParser in a vertical RecyclerView and launches
 * one when it is tapped. Each row shows the shortcut's icon and short label, plus the owning app's
 * icon loaded through Glide and the app's label from PackageManager. A tap rebuilds plain Intents
 * from the shortcut's intent entries and starts them together with startActivities. Any launch
 * error is logged and shown in a toast instead of crashing the screen.
 */
package com.example.raccoon.dialogwidget.app.activity.test

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.databinding.ActivityTestShortcutBinding
import com.example.raccoon.dialogwidget.databinding.ActivityTestShortcutItemBinding
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.utils.ShortcutParser
import com.jalnezo.comm.widget.global.utils.ShortcutParser.ShortcutInfo2
import unnamed.ActivityEdgeHelper
import unnamed.BindingAdapter
import unnamed.GlideUrlModel
import unnamed.Logger

class TestShortcutActivity : BaseAppActivity<ActivityTestShortcutBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityEdgeHelper.Holder.instance.enableEdgeToEdge(this, true)
        init()
    }

    private fun init() {
        // The PackageManager is captured once and reused by every row bind to look up app labels.
        val pm = getContext().packageManager
        val adapter: BindingAdapter<ShortcutInfo2, ActivityTestShortcutItemBinding> = object : BindingAdapter<ShortcutInfo2, ActivityTestShortcutItemBinding>(getContext()) {
            override fun assign(pos: Int, itemBinding: ActivityTestShortcutItemBinding, bean: ShortcutInfo2) {
                itemBinding.icon.setImageDrawable(bean.icon)
                itemBinding.title.text = bean.shortcutShortLabel

                // Glide receives a GlideUrlModel built from the package name and loads the result
                // into the row's app icon view.
                Glide.with(this@TestShortcutActivity.getContext()).load(GlideUrlModel(bean.packageName)).into(itemBinding.apkIcon)

                try {
                    // getPackageInfo throws when the package is not installed. The catch then
                    // blanks the label so a recycled row does not keep an older app's name.
                    val info = pm.getPackageInfo(bean.packageName, PackageManager.GET_ACTIVITIES)
                    itemBinding.apkLabel.text = info.applicationInfo?.loadLabel(pm).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    itemBinding.apkLabel.text = ""
                }
            }
        }
        adapter.setOnBaseItemClickListener { shortcut: ShortcutInfo2?, view: View?, pos: Int ->
            startShortcut(
                view,
                shortcut!!,
                pos
            )
        }
        vb.recyclerView.setLayoutManager(LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false))
        vb.recyclerView.setAdapter(adapter)

        // This is an unchecked cast; the list from getLauncherShortcuts is bound as ShortcutInfo2
        // items without any element check.
        val shortcutList = ShortcutParser.getLauncherShortcuts(this) as List<ShortcutInfo2>
        adapter.initList(shortcutList)
    }

    private fun startShortcut(view: View?, shortcutDto: ShortcutInfo2, position: Int) {
        try {
            Logger.info(shortcutDto.toString())

            val intentList: MutableList<Intent> = ArrayList()
            // One Intent is built per intent entry, starting from its action. Data is set only
            // when the data string is non-empty. An explicit component is set only when both the
            // target package and class are present, and otherwise the intent stays implicit.
            for (shortcutIntentInfo in shortcutDto.intentList) {
                val action = shortcutIntentInfo.action
                val intent: Intent = Intent(action)
                if (!TextUtils.isEmpty(shortcutIntentInfo.data)) {
                    val data = Uri.parse(shortcutIntentInfo.data)
                    intent.setData(data)
                }
                if (!TextUtils.isEmpty(shortcutIntentInfo.targetPackage) && !TextUtils.isEmpty(shortcutIntentInfo.targetClass)) {
                    intent.setComponent(ComponentName(shortcutIntentInfo.targetPackage!!, shortcutIntentInfo.targetClass))
                }
                // Every category of the shortcut is added to each of its intents, not just to the
                // first one.
                for (categoryName in shortcutDto.categories) {
                    intent.addCategory(categoryName)
                }
                intentList.add(intent)
            }

            //启动多个界面
            startActivities(intentList.toTypedArray())
        } catch (e: Exception) {
            // Any exception raised while building or starting the intents is caught here, logged
            // and shown in a toast with its message.
            e.printStackTrace()
            Logger.error("start shortcut intent error " + e.message)
            toast("启动失败 " + e.message)
        }
    }
}
