/*
 * Shows the background-running settings screen, with cards for battery-optimization exemption,
 * auto-start settings, the core foreground service and a task-lock tip. Each card's click action
 * is wired in initViews. Both status icons are recomputed in onCreate and again in every onResume,
 * so coming back from a system settings page refreshes them. updatePermissionStatus also refreshes
 * the service icon. Both icons follow one scheme: a green check when the condition holds and a red
 * cross otherwise.
 */
package com.example.raccoon.dialogwidget.app.activity.other

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.app.utils.AppCoreServiceUtils
import com.example.raccoon.dialogwidget.databinding.ActivityBgRunBinding
import com.example.raccoon.dialogwidget.databinding.DialogTaskLockTipBinding
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.extend.XXPermissionInterceptor
import com.dalsatec.core.utils.ToastUtils
import unnamed.ActivityEdgeHelper
import unnamed.PermissionResultCallback
import unnamed.PermissionUtils
import unnamed.ShortcutPermissionSettings

/**
 * 后台运行相关界面
 *
 * 功能描述：
 * - 后台应用权限状态展示
 * - 设置系统电池优化白名单
 * - 自启动
 * - 后台锁定
 */
class BgRunActivity : BaseAppActivity<ActivityBgRunBinding?>() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ActivityEdgeHelper.EdgeToEdge.INSTANCE.hookEdgeToEdge(this, true)
    initViews()
    updatePermissionStatus()
  }

  override fun onResume() {
    super.onResume()
    // Checked again on resume because the exemption or the service may have changed while the user
    // was outside this screen.
    updatePermissionStatus()
  }

  /**
   * 初始化视图控件
   */
  private fun initViews() {
    // 工具栏设置
    vb!!.toolbar.setNavigationOnClickListener { finish() }
    // 电池优化设置点击事件
    vb!!.batteryOptimizationCard.setOnClickListener { requestBatteryOptimization() }
    // 自启动设置点击事件
    vb!!.autoStartCard.setOnClickListener { openAutoStartSettings() }
    // 前台服务点击事件
    vb!!.backgroundAppCard.setOnClickListener { startForegroundService() }
    // 后台锁定点击事件
    vb!!.taskLockCard.setOnClickListener { showTaskLockTipDialog() }
  }

  /**
   * 打开自启动设置页面
   */
  fun openAutoStartSettings() {
    // Any exception from opening the settings page is printed and swallowed, so a failed tap shows
    // nothing to the user.
    try {
      ShortcutPermissionSettings.openSettings(this)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }


  /**
   * 请求电池优化豁免权限
   */
  fun requestBatteryOptimization() {
    // 检查是否已经具备忽略电池优化的权限
    if (!PermissionUtils.isGranted(
        this, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
    ) {
      // 使用权限工具类发起权限请求
      val permissionUtils = PermissionUtils(
        this
      )
      // Reached only when the exemption is missing; when it is already granted, tapping the card
      // does nothing.
      permissionUtils.permission(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
      // The interceptor receives the title, the explanation and the two button labels as string
      // resource ids.
      permissionUtils.interceptor =
          XXPermissionInterceptor(
            R.string.tips,
            R.string.list_wgt_bg_run_tip,
            R.string.reject,
            R.string.go_to_close
          )
      // 权限申请回调后更新权限状态
      permissionUtils.request(
          PermissionResultCallback(0) {
            // The icons are re-read from the current permission state rather than taken from
            // anything the callback reports.
            updatePermissionStatus()
          }
        )
    }
  }

  /**
   * 显示任务锁定提示对话框
   *
   * 向用户说明锁定后台任务的作用/影响，提供“我知道了”确认按钮
   */
  fun showTaskLockTipDialog() {
    // The tip body comes from its own inflated layout, and the single button only dismisses the
    // dialog.
    val dialogView: DialogTaskLockTipBinding = DialogTaskLockTipBinding.inflate(LayoutInflater.from(this))
    val dialog = CommAlertDialog(this, false)
    dialog
      .setTitle("锁定后台任务卡片")
      .setContentView(dialogView.root)
      .setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
      .setFirstBtn("我知道了") { tipDialog, _ -> tipDialog.dismiss() }
    dialog.show()
  }

  /**
   * 统一的 Toast 展示封装
   */
  private fun showToast(message: String) {
    ToastUtils.show(message)
  }

  /**
   * 启动前台服务
   *
   * 启动应用核心后台服务，用于保持应用在后台持续运行
   */
  fun startForegroundService() {
    // 检查前台服务是否已经在运行
    if (AppCoreServiceUtils.isAppCoreServiceRunning(this)) {
      // A service that is already running returns early, so no second start is requested.
      showToast("前台服务已经在运行中")
      return
    }

    // 显示启动中的提示信息
    showToast("正在启动前台服务...")

    // 启动前台服务
    val success = AppCoreServiceUtils.ensureAppCoreServiceRunning(this)

    // 延迟1秒后更新服务状态显示
    vb!!.root
      .postDelayed(
        {
          // The service state is re-read after a one-second delay so the service has time to come
          // up before the icon refreshes. The toast uses the result captured before the delay, not
          // this re-check.
          updateForegroundServiceStatus()

          // 根据启动结果显示相应的提示信息
          if (success) {
            showToast("前台服务启动成功")
          } else {
            showToast("前台服务启动失败，请检查权限设置")
          }
        },
        1000
      )
  }

  /**
   * 更新前台服务状态显示
   *
   * 根据服务运行状态更新UI显示，使用彩色图标直观展示服务状态
   * - 服务运行中：绿色勾选图标
   * - 服务未运行：红色叉号图标
   */
  private fun updateForegroundServiceStatus() {
    val isRunning = AppCoreServiceUtils.isAppCoreServiceRunning(this)
    vb!!.backgroundAppStatus.setImageResource(
      if (isRunning) R.drawable.vector_check_circle_24px else R.drawable.vector_cancel_24px)

    // The tint is set apart from the drawable, so the same vector icons can show green or red.
    vb!!.backgroundAppStatus.imageTintList =
      if (isRunning) ColorStateList.valueOf(getColor(R.color.green_500))
      else ColorStateList.valueOf(getColor(R.color.red_500))
  }

  /**
   * 更新权限状态显示
   *
   * 根据电池优化权限授予情况更新UI显示，使用彩色图标直观展示权限状态
   * - 权限已授予：绿色勾选图标
   * - 权限未授予：红色叉号图标
   */
  fun updatePermissionStatus() {
    // 检查电池优化权限状态
    val hasBatteryOptimization = PermissionUtils.isGranted(
      this, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)

    // 根据权限状态设置不同的图标
    vb!!.batteryOptimizationStatus.setImageResource(
      if (hasBatteryOptimization) R.drawable.vector_check_circle_24px
      else R.drawable.vector_cancel_24px)

    // 设置图标颜色：绿色表示正常，红色表示异常
    vb!!.batteryOptimizationStatus.imageTintList =
      if (hasBatteryOptimization) ColorStateList.valueOf(getColor(R.color.green_500))
      else ColorStateList.valueOf(getColor(R.color.red_500))

    // 同时更新服务状态
    updateForegroundServiceStatus()
  }

  companion object {
    /**
     * 启动活动的便捷方法
     *
     * @param context 上下文
     */
    fun start(context: Context) {
      // Takes no extras, because the screen reads all of its state itself when it is created.
      val intent = Intent(context, BgRunActivity::class.java)
      context.startActivity(intent)
    }
  }
}
