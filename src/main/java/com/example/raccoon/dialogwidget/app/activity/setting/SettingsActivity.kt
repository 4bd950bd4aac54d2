/*
 * Builds the settings screen from stored preferences and pushes every change back to those
 * preferences and to the widgets. onCreate restores the switch states and the orientation label
 * before it attaches listeners. onResume re-reads the device-admin state from the system each time
 * the screen returns. Switch changes go through onCheckedChanged, and taps go through onClick. The
 * orientation row opens showPopup, whose selection flows through a Mapper into
 * onOrientationSelected. Both onCreate and the popup read the shared "widget_orientation" key,
 * where 0, 1 and 2 index into R.array.widget_orientation_arr.
 */
package com.example.raccoon.dialogwidget.app.activity.setting

import android.app.AlertDialog
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig
import com.example.raccoon.dialogwidget.databinding.ActivitySettingsBinding
import com.example.raccoon.dialogwidget.databinding.ActivitySettingsPopopListBinding
import com.example.raccoon.dialogwidget.databinding.ActivitySettingsPopopListItemBinding
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.receiver.DeviceReceiver
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.dalsatec.core.utils.ToastUtils
import unnamed.ActivityEdgeHelper
import unnamed.AppContextHolder
import unnamed.AppPreferences2
import unnamed.BackgroundDefaults
import unnamed.Mapper
import unnamed.SimpleBindingAdapter

class SettingsActivity : BaseAppActivity<ActivitySettingsBinding>(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityEdgeHelper.Holder.instance.enableEdgeToEdge(this, true)
        val mmkv = AppPreferences2.editor

        vb.apply {
            darkModeRb.isChecked = mmkv.getBoolean("enable_dark_mode", false)
            // The extra-widget switch falls back to AppWidgetConfig.isSpecialManufacturer() only
            // when the key has never been stored, so the device type sets the first-run default.
            extraWidgetRb.isChecked = mmkv.getBoolean("enable_oppo_wgt", AppWidgetConfig.isSpecialManufacturer())
            vibrateRb.isChecked = mmkv.getBoolean("enable_vibrator", false)

            backImg.setOnClickListener(this@SettingsActivity)
            cleanCacheLayout.setOnClickListener(this@SettingsActivity)

            // The listeners are attached only after the restored isChecked values are set, so
            // restoring state does not fire onCheckedChanged and rewrite the preferences.
            darkModeRb.setOnCheckedChangeListener(this@SettingsActivity)
            extraWidgetRb.setOnCheckedChangeListener(this@SettingsActivity)
            vibrateRb.setOnCheckedChangeListener(this@SettingsActivity)
            nightColorLayout.setOnClickListener(this@SettingsActivity)
            widgetOrientation.setOnClickListener(this@SettingsActivity)

            val arr = resources.getStringArray(R.array.widget_orientation_arr)
            // Stored values 1 and 2 pick their own label, and anything else falls to arr[0],
            // including a missing key (default 0) or an out-of-range value such as 5.
            when (mmkv.getInt("widget_orientation", 0)) {
                1 -> widgetOrientationDisplayTv.text = arr[1]
                2 -> widgetOrientationDisplayTv.text = arr[2]
                else -> widgetOrientationDisplayTv.text = arr[0]
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is detached while the switch is set from system state; otherwise setting
        // isChecked would run onCheckedChanged and either open admin settings or remove the admin.
        vb.deviceManagerRb.setOnCheckedChangeListener(null)
        val dpm = getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        // This is the same component that the deviceManagerRb branch passes to removeActiveAdmin,
        // so both places refer to one admin receiver.
        val cn = ComponentName(AppContextHolder.get(), DeviceReceiver::class.java)
        val active = dpm.isAdminActive(cn)
        vb.deviceManagerRb.isChecked = active
        vb.deviceManagerRb.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        vb.apply {
            when (buttonView) {
                darkModeRb -> {
                    AppPreferences2.editor.putBoolean("enable_dark_mode", isChecked)
                    if (isChecked) {
                        // When dark mode is enabled, nightMode copies only the night bits of the
                        // current uiMode: 0x20 when the system is in night mode and 0x10 when it
                        // is not. Turning it off stores 0.
                        BackgroundDefaults.nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                    } else {
                        BackgroundDefaults.nightMode = 0
                    }
                    // The widgets are refreshed so they redraw with the new nightMode value.
                    AppWidgetConfig.notifyAllWidgets()
                }

                extraWidgetRb -> {
                    AppPreferences2.editor.putBoolean("enable_oppo_wgt", isChecked)
                    if (isChecked) {
                        AppWidgetConfig.setWidgetsEnabled(true)
                    } else {
                        // When a widget is still installed, disabling is refused: a toast is shown
                        // and the widgets stay enabled, even though the preference above was
                        // already written as false.
                        if (AppWidgetConfig.hasWidgetInstalled()) {
                            ToastUtils.show(getString(R.string.disable_extra_widget_error_msg))
                        } else {
                            AppWidgetConfig.setWidgetsEnabled(false)
                        }
                    }
                }

                        vibrateRb -> {
                    val mmkv = AppPreferences2.editor
                    mmkv.putBoolean("enable_vibrator", isChecked)
                    mmkv.apply()
                    // The widget center gets the new value directly, so click vibration changes
                    // without waiting for widgets to reload the preference.
                    AppWidgetCenter.get().enableClickVibrator(isChecked)
                }

                deviceManagerRb -> {
                    // Checking the switch does not activate the admin. It opens the system
                    // device-admin screen, and onResume later resets the switch to the real state
                    // when the user returns.
                    if (isChecked) {
                        val componentName = ComponentName("com.android.settings", "com.android.settings.DeviceAdminSettings")
                        val intent = Intent()
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.component = componentName
                        startActivity(intent)
                    } else {
                        //移除管理员
                        val mDPM = getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                        val cn = ComponentName(AppContextHolder.get(), DeviceReceiver::class.java)
                        mDPM.removeActiveAdmin(cn)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        vb.apply {
            when (v) {
                backImg -> finish()
                cleanCacheLayout -> {
                    // 清理缓存
                    val packageURI: Uri = Uri.fromParts("package", AppContextHolder.get().packageName, null)
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(packageURI)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }

                nightColorLayout -> startActivity(Intent(this@SettingsActivity, DarkSettingActivity::class.java))
                widgetOrientation -> {
                    val widgetOrientationAry = resources.getStringArray(R.array.widget_orientation_arr)
                    // The Mapper adapts the popup's item click into onOrientationSelected and
                    // passes along the label array so the displayed text can be updated.
                    val listener = Mapper<String> { s, view, index -> onOrientationSelected(widgetOrientationAry, view, s, index) }
                    // This picks the row to highlight. Stored 0 and 1 map directly, and any other
                    // value highlights row 2, whereas onCreate shows row 0's label for
                    // out-of-range values.
                    when (AppPreferences2.editor.getInt("widget_orientation", 0)) {
                        0 -> showPopup(widgetOrientationAry, 0, listener)
                        1 -> showPopup(widgetOrientationAry, 1, listener)
                        else -> showPopup(widgetOrientationAry, 2, listener)
                    }
                }
            }
        }
    }

    /**
     * Shows a cancelable dialog listing the entries in list, with the row at index select
     * highlighted. A tap forwards the item, view and position to listener, then dismisses the
     * dialog.
     */
    private fun showPopup(list: Array<String>, select: Int, listener: Mapper<String>) {
        val dialog: AlertDialog = AlertDialog.Builder(getContext()).create()
        val layout = ActivitySettingsPopopListBinding.inflate(layoutInflater)
        val adapter: SimpleBindingAdapter<String, ActivitySettingsPopopListItemBinding> = object : SimpleBindingAdapter<String, ActivitySettingsPopopListItemBinding>() {
            override fun assign(pos: Int, item: String, itemBinding: ActivitySettingsPopopListItemBinding) {
                itemBinding.title.text = item
                val color: Int
                // The selected row gets the accent colour and a visible check. Other rows are
                // black, and their check is INVISIBLE rather than GONE, so it still takes space
                // and all titles stay aligned.
                if (select == pos) {
                    color = getColor(R.color.colorAccent)
                    itemBinding.title.setTextColor(color)
                    itemBinding.check.setVisibility(View.VISIBLE)
                } else {
                    color = getColor(R.color.black)
                    itemBinding.title.setTextColor(color)
                    itemBinding.check.setVisibility(View.INVISIBLE)
                }
                // The check icon is tinted with the same colour as its title.
                itemBinding.check.setImageTintList(ColorStateList.valueOf(color))
            }
        }
        layout.listView.setAdapter(adapter)
        layout.listView.setOnItemClickListener(
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                listener.onItemClick(adapter.getItem(position), view, position)
                dialog.dismiss()
            })
        // The array is copied into a MutableList because initList takes one.
        val list1: MutableList<String> = list.toMutableList()
        adapter.initList(list1)
        // create() has already built the dialog, so getWindow is available before show. The
        // transparent background leaves the inflated layout's own background visible.
        val window = dialog.getWindow()!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setView(layout.getRoot())
        // Cancelling by a back press or an outside tap never calls the listener, so the stored
        // orientation stays unchanged.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        dialog.show()
    }

    /**
     * Maps index to a stored orientation: 0 to 0, 1 to 1, and anything else to 2. It saves the
     * value, updates the label, tells the widget center and then notifies all widgets. The notify
     * step comes last, after both the preference and the widget center hold the new value.
     */
    fun onOrientationSelected(array: Array<String>, view: View?, str: String, index: Int) {
        val e = AppPreferences2.editor
        val orientation: Int
        when (index) {
            0 -> orientation = 0
            1 -> orientation = 1
            else -> orientation = 2
        }
        e.putInt("widget_orientation", orientation)
        vb.widgetOrientationDisplayTv.text = array[index]
        AppWidgetCenter.get()
            .widgetOrientation(orientation)
        AppWidgetConfig.notifyAllWidgets()
    }
}
