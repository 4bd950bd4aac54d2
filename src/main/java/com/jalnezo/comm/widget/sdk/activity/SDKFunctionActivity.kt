/*
 * Placeholder activity that either hosts a BaseWidgetDialogFragment named in its intent or passes
 * the intent to AppWidgetCenter.invoke and then finishes. The two launch helpers stamp the intent
 * with an action, this activity as its target and the fragment's class name. onCreate reads these
 * back, builds the fragment by reflection and picks its theme before super.onCreate. The private
 * launchFragment then packs the system widget id, the serial id and every extra as JSON into the
 * fragment's arguments and shows it. When the fragment cannot be built, the widget is refreshed
 * through notifyWidget instead.
 */
package com.jalnezo.comm.widget.sdk.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.databinding.ActivityWidgetDialogBinding as CommWidgetSdkActivityFunctionBinding
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.dalsatec.core.activity.BaseVBActivity

import unnamed.ActivityStack
import unnamed.AppContextHolder
import unnamed.BaseWidgetDialogFragment
import unnamed.Logger
import unnamed.WidgetStyle

/**
 * 说明：使用 Placeholder activity 实现，可以启动 Fragment
 */
class SDKFunctionActivity : BaseVBActivity<CommWidgetSdkActivityFunctionBinding>() {

    companion object {
        const val ACTION_LAUNCH_DIALOG_FRAGMENT = "action_launch_dialog_fragment"
        const val ACTION_LAUNCH_FRAGMENT = "action_launch_fragment"
        const val ACTION_NULL_EVENT = "action_null_event"

        /**
         * Mutates and starts the caller's intent. It differs from launchFragment only in the
         * action, which makes onCreate fall back to the dialog theme rather than the no-title app
         * theme.
         */
        fun launchDialogFragment(
            context: Context,
            intent: CyIntent,
            clazz: Class<out BaseWidgetDialogFragment>
        ) {
            intent.action = ACTION_LAUNCH_DIALOG_FRAGMENT
            intent.setClass(AppContextHolder.get(), SDKFunctionActivity::class.java)
            // Must be a fully qualified class name, since onCreate resolves it with Class.forName.
            intent.putExtra("_class_name", clazz.name)
            // the tap arrives in the core service, which starts the activity in a task of its own
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun launchFragment(
            context: Context,
            intent: CyIntent,
            clazz: Class<out BaseWidgetDialogFragment?>
        ) {
            intent.action = ACTION_LAUNCH_FRAGMENT
            intent.setClass(AppContextHolder.get(), SDKFunctionActivity::class.java)
            intent.putExtra("_class_name", clazz.name)
            // the tap arrives in the core service, which starts the activity in a task of its own
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }

    /**
     * @return null： 失败
     */
    private fun createDialogFragment(className: String): BaseWidgetDialogFragment? {
        return try {
            // Needs a public no-argument constructor. A missing class, a failed construction or a
            // class that is not a BaseWidgetDialogFragment all end in null.
            Class.forName(className).newInstance() as BaseWidgetDialogFragment
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e("create BaseDialogFragment error $e.message")
            null
        }
    }

    private fun launchFragment(fragment: BaseWidgetDialogFragment?) {
        val intent = CyIntent(intent)
        val from: String? = intent.from
        val className = intent.getStringExtra("_class_name")
        val systemWidgetId = intent.systemWidgetId
        val serialId = intent.widgetSerialId
        Logger.d("from=$from,className=$className,systemWidgetId=$systemWidgetId,serialId=$serialId")
        if (fragment == null) {
            AppWidgetCenter.get().notifyWidget(systemWidgetId)
            return
        }
        try {
            val style = WidgetStyle()
            // Every extra, including the class name, is copied into the style, so the fragment
            // receives the whole intent payload as one JSON string under _extras.
            intent.extras?.let { bundle -> // Bundle
                for (key in bundle.keySet()) {
                    style.put(key, bundle[key])
                }
            }
            Logger.d("extra json=$style")
            val arguments = Bundle()
            arguments.putInt("_system_widget_id", systemWidgetId)
            arguments.putString("_widget_serial_id", serialId)
            arguments.putString("_extras", style.json.toString())
            fragment.arguments = arguments
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_layout, fragment, null)
                .commit()
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.e("show BaseDialogFragment error " + e.message)
        }
    }

    // 转发结果给 Fragment，所以 Fragment 中也能用 startActivityForResult(Intent, int)
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments
        for (f in fragments) {
            f.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = CyIntent(intent)
        val from: String? = intent.from
        val action = intent.action
        val className = intent.getStringExtra("_class_name")
        Logger.d("sdk function activity from=$from action=$action className=$className")
        var fragment: BaseWidgetDialogFragment? = null
        // A start that comes from a widget tap closes each activity listed by ActivityStack and
        // triggers the click vibration before any fragment is shown.
        if (from == "PendingIntent") {
            for (activity in ActivityStack.activities) {
                activity.finish()
            }
            AppWidgetCenter.get().widgetClickVibrator(this)
        }
        // The theme is chosen here because it has to be set before super.onCreate to take effect.
        // A fragment theme of 0 selects the SDK default; any other value is used as the fragment's
        // own theme.
        when (action) {
            ACTION_LAUNCH_DIALOG_FRAGMENT -> {
                // The class name extra is required for both fragment actions; without it the !!
                // throws.
                fragment = createDialogFragment(className!!)
                if (fragment != null) {
                    val themeResId = fragment.theme
                    if (themeResId == 0) setTheme(R.style.CommWidgetSDK_DialogActivity)
                    else setTheme(themeResId)
                }
            }
            ACTION_LAUNCH_FRAGMENT -> {
                fragment = createDialogFragment(className!!)
                if (fragment != null) {
                    val themeResId = fragment.theme
                    if (themeResId == 0) setTheme(R.style.CommWidgetSDK_AppTheme_NoTitle)
                    else setTheme(themeResId)
                }
            }
        }
        super.onCreate(savedInstanceState)
        if (ACTION_LAUNCH_DIALOG_FRAGMENT == action) {
            launchFragment(fragment)
            return
        }
        if (ACTION_LAUNCH_FRAGMENT == action) {
            launchFragment(fragment)
            return
        }
        // Any other action, including none, goes to AppWidgetCenter.invoke, and the activity then
        // finishes.
        AppWidgetCenter.get().invoke(this, intent)
        finish()
    }

    override fun startActivity(intent: Intent) {
        // Every start from this activity gets the new task flag. A failure is logged and rethrown
        // wrapped in a RuntimeException, so callers still see it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val action = intent.action
        val className = intent.component?.className
        val uri = intent.data?.toString()
        Logger.d("sdk function will startActivity action=$action,class=$className,uri=$uri")
        try {
            super.startActivity(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.e("SDKFunctionActivity.startActivity error $e.message")
            throw RuntimeException(e)
        }
    }

}
