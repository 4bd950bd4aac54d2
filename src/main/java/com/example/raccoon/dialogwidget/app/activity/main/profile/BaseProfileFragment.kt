/*
 * Drives the profile tab: it wires one click handler and one long-click handler to many rows of a
 * view-bound layout, and then changes the header, the membership card and a remote promotion row
 * whenever observed account or remote-config data changes. onInit must run before onObserve,
 * because the observers read the two lateinit view models that onInit assigns. onClick compares
 * the clicked view with binding fields by identity. Most branches open an activity, a link or a
 * dialog. Log export runs on an IO scheduler and hands its file or its error to a separate
 * subscriber object on the main thread.
 */
package com.example.raccoon.dialogwidget.app.activity.main.profile

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity
import com.example.raccoon.dialogwidget.app.activity.other.AboutActivity
import com.example.raccoon.dialogwidget.app.activity.other.BgRunActivity
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity
import com.example.raccoon.dialogwidget.app.activity.setting.SettingsActivity
import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel
import com.example.raccoon.dialogwidget.databinding.FragmentMainProfileBinding
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import unnamed.AccountViewModel
import unnamed.DialogActionListener
import unnamed.AlphaConverter
import unnamed.AppContextHolder
import unnamed.BaseBindingFragment
import unnamed.BrowserLauncher
import unnamed.ContextIntentFactory
import unnamed.DayCounter
import unnamed.DebugTaskRunner
import unnamed.LoadingDialog
import unnamed.Logger
import unnamed.NewVersionChecker
import unnamed.ObserveOnTransformer
import unnamed.WidgetUtils

/**
 * 个人资料控制型fragment
 */
abstract class BaseProfileFragment: BaseBindingFragment<FragmentMainProfileBinding>(), View.OnClickListener, View.OnLongClickListener {
    /**
     * A single checker instance is reused by every check-update click.
     */
    private val newVersionCheck: NewVersionChecker = NewVersionChecker()

    /**
     * Reading either lateinit view model before onInit assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountViewModel: AccountViewModel
    private lateinit var appViewModel: AppViewModel

    override fun onInit() {
        // Both view models come from getApplicationScopeViewModel and are assigned here, so
        // onObserve can read them.
        appViewModel = getApplicationScopeViewModel(AppViewModel::class.java)
        accountViewModel = getApplicationScopeViewModel(AccountViewModel::class.java)

        // The fragment itself is the listener for every row, and onClick tells the rows apart by
        // comparing view identity.
        vb.profileAccountLayout.setOnClickListener(this)
        vb.settingLayout.setOnClickListener(this)
        vb.profileAccountLayout.setOnClickListener(this)
        vb.foreverBootCloseImg.setOnClickListener(this)

        vb.renewalBtn.setOnClickListener(this)
        vb.quickEntryStudy.setOnClickListener(this)
        vb.quickEntryQuestion.setOnClickListener(this)
        vb.shareAppLayout.setOnClickListener(this)
        vb.updateLogLayout.setOnClickListener(this)
        vb.aboutLayout.setOnClickListener(this)
        vb.forceRefreshLayout.setOnClickListener(this)
        vb.bgRunLayout.setOnClickListener(this)
        vb.feedbackQqGroupLayout.setOnClickListener(this)
        vb.feedbackQqLayout.setOnClickListener(this)
        // Only feedbackQqLayout and feedbackXhsLayout also get a long-click listener, which
        // onLongClick uses to copy an id.
        vb.feedbackQqLayout.setOnLongClickListener(this)
        vb.feedbackXhsLayout.setOnClickListener(this)
        vb.feedbackXhsLayout.setOnLongClickListener(this)
        vb.feedbackEmailLayout.setOnClickListener(this)
        vb.wxMpLayout.setOnClickListener(this)
        vb.debugLogLayout.setOnClickListener(this)
        vb.goToSeeSeeBtn.setOnClickListener(this)
        vb.purchaseLayout.setOnClickListener(this)
        vb.foreverBootEntryTv.setOnClickListener(this)
        vb.checkUpdateLayout.setOnClickListener(this)
        // Fills the version format resource with a fixed version string literal.
        vb.versionInfoTv.text = String.format(
            Locale.getDefault(), getString(R.string.cur_version_format), "5.5.1_20251204")
    }

    override fun onObserve() {
        // Both helpers register LiveData observers with this fragment as the lifecycle owner. The
        // account observer is registered first.
        accountObserve()
        remoteConfigObserve()
    }

    /** The log dialog's export button. */
    fun archiveLogClick(dialog: CommAlertDialog) {
        // The prompt is dismissed before the export starts, so it does not stay on screen during
        // the export.
        dialog.dismiss()
        archiveLog()
    }

    private fun archiveLog() {
        // The loading dialog is built here and passed to the subscriber together with this
        // fragment.
        val dialog = LoadingDialog(context, null)
        Single.create<File> { emitter ->
            val file = DebugTaskRunner.exportLogFile()
            // A Single cannot emit null in RxJava 3, so a missing file is turned into an error
            // that carries a localized message.
            if (file == null) {
                emitter.onError(Exception(getString(R.string.log_export_failed)))
                // Returning here keeps onSuccess from also being called after onError.
                return@create
            }
            emitter.onSuccess(file)
        }
            .subscribeOn(ObserveOnTransformer.io) // 在IO线程执行，避免阻塞主线程
            .observeOn(ObserveOnTransformer.mainThread())
            .subscribe(BaseProfileFragmentArchiveLogClosure2(dialog, this))
    }

    private fun checkVersion() {
        // The toast appears at once, while the result arrives later through the callback below.
        ToastUtils.showText(getString(R.string.check_latest_version_ing))
        newVersionCheck.check(object : NewVersionChecker.Callback{
            override fun checkNewVersionResult(hasNewVersion: Boolean, versionInfoData: Any?) {
                if (!hasNewVersion) {
                    // context is null once the fragment is detached, and in that case the result
                    // is dropped without any message.
                    val context = this@BaseProfileFragment.context ?: return
                    // When no new version exists, a dialog shows one vertical solid button that is
                    // handled by DialogActionListener.
                    CommAlertDialog(context, false)
                        .setMsgText("🔍暂未发现新版本哦")
                        .setMsgTextGravity(Gravity.CENTER)
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setBtnLayoutOrientation(LinearLayout.VERTICAL)
                        .setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                        .setFirstBtn("去应用商店看看", DialogActionListener(5, context))
                        .show()
                    return
                }
                val context = this@BaseProfileFragment.context ?: return
                // When a newer version exists, the version data is passed on to showNewVersion.
                NewVersionChecker.showNewVersion(context, versionInfoData)
            }

            // Errors are ignored, so a failed check leaves only the starting toast.
            override fun checkNewVersionError(e: Throwable) {
            }

        })
    }

    /**
     * This method is open so subclasses can replace it. The observer runs on every account
     * emission and rebuilds the whole header each time.
     */
    open fun accountObserve() {
        accountViewModel.accountInfo.observe(this) {
            // A null account means logged out: the not-logged-in layout shows, and the avatar
            // stroke is 4 when logged in and 0 when logged out.
            vb.noLoginLayout.visibility = if(it == null) View.VISIBLE else View.GONE
            vb.loggedLayout.visibility = if(it != null) View.VISIBLE else View.GONE
            vb.headCardView.strokeWidth = if(it != null) 4 else 0
            if (it == null) { // 还未登录
                vb.profileHeadImg.setImageResource(R.drawable.ic_login_head_def)
                vb.bootLayout.visibility = View.VISIBLE
                vb.monthVipLayout.visibility = View.GONE
                vb.foreverVipLayout.visibility = View.GONE

                vb.goToSeeSeeBtn.visibility = View.VISIBLE
                vb.purchaseLayout.visibility = View.GONE
                // The early return leaves the remote row and the membership views as the branch
                // above set them.
                return@observe
            }

            // 已登录
            Glide.with(AppContextHolder.get())
                .load(accountViewModel.avatarUrl())
                .placeholder(R.drawable.ic_login_head_def)
                .into(vb.profileHeadImg)
            // An empty nickname keeps whatever text the name view already had.
            if(!TextUtils.isEmpty(it.strUserNick)){
                vb.profileNameTv.text = String.format(
                    Locale.getDefault(),
                    getString(R.string.profile_nick_format),
                    it.strUserNick
                )
            }

            // The format takes three arguments: the account number, the day count and a title
            // chosen from that day count.
            vb.profileAccountTv.text = String.format(
                getString(R.string.profile_account_days_format),
                it.strUserNum,
                // 天数
                accountViewModel.accountInfo.value?.let {
                    // The count is clamped to at least 1, so an account created today (0 days)
                    // shows 1. If the LiveData value is null, the count is 0.
                    maxOf(1, DayCounter.daysBetween(it.int64CreateTime, System.currentTimeMillis()).toInt())
                } ?: 0,
                accountViewModel.accountInfo.value?.let {
                    // 严格按时间区间映射等级称号
                    val days = maxOf(1, DayCounter.daysBetween(it.int64CreateTime, System.currentTimeMillis()).toInt())
                    // The ranges are checked from the top and the first match wins. For example,
                    // 100 days fails the 90 test and passes the 180 test, giving the fourth title.
                    // A null value falls back to the first title.
                    when {
                        // 新手阶段（1-30天）
                        days <= 7 -> "小组件新星"
                        days <= 30 -> "桌面点缀师"

                        // 进阶阶段（31-180天）
                        days <= 90 -> "趣味玩家"
                        days <= 180 -> "桌面生活家"

                        // 老玩家阶段（181-730天）
                        days <= 365 -> "数字工匠"
                        days <= 730 -> "组件达人"

                        // 资深用户阶段（731-1460天）
                        days <= 1095 -> "桌面巧匠"
                        days <= 1460 -> "创意大师"

                        // 传奇阶段（1461天以上）
                        days <= 1825 -> "数字魔法师"
                        days <= 2190 -> "桌面传奇"
                        else -> "永恒守护者"
                    }
                } ?:"小组件新星"
            )
            val vipState = accountViewModel.vipState()
            if (vipState.isVip) {
                // 月度会员
                vb.remoteItemLayout.visibility = View.GONE
                vb.remoteItemLayout.setOnClickListener(null)

                vb.bootLayout.visibility = View.GONE
                // The month card is shown first, and the forever branch then swaps it for the
                // forever card.
                vb.monthVipLayout.visibility = View.VISIBLE
                if (vipState.isForever) { // 永久会员
                    vb.monthVipLayout.visibility = View.GONE
                    vb.foreverVipLayout.visibility = View.VISIBLE
                    vb.expiryTimeTv.visibility = View.GONE
                    vb.expiryTimeTailTv.visibility = View.GONE

                    // Describes a confetti burst from the centre of the view. It emits up to 100
                    // particles over 100 ms in every direction. It is started again on each
                    // account emission for forever members.
                    val party = Party(
                        speed = 0f,
                        maxSpeed = 30f,
                        damping = 0.9f,
                        spread = 360,
                        colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF),
                        shapes = listOf(Shape.Square, Shape.Circle),
                        size = listOf(Size.SMALL, Size.MEDIUM, Size.LARGE),
                        emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
                        position = Position.Relative(0.5, 0.5),
                        rotation = Rotation()
                    )
                    vb.konfettiView.start(party)

                } else { // 长期会员
                    vb.monthVipLayout.visibility = View.VISIBLE
                    vb.foreverVipLayout.visibility = View.GONE

                    vb.expiryTimeTv.visibility = View.VISIBLE
                    vb.expiryTimeTailTv.visibility = View.VISIBLE
                    // A new formatter is built on each emission and prints the expiry as
                    // year/month/day in the default locale.
                    val format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                    vb.expiryTimeTv.text = format.format(accountViewModel.expiryTime())
                }

            } else { // 非会员
                // Non-members get the reverse of the logged-out buttons: the purchase row shows
                // and goToSeeSeeBtn is hidden.
                vb.bootLayout.visibility = View.VISIBLE
                vb.monthVipLayout.visibility = View.GONE
                vb.foreverVipLayout.visibility = View.GONE

                vb.goToSeeSeeBtn.visibility = View.GONE
                vb.purchaseLayout.visibility = View.VISIBLE
            }
        }
        // refresh runs after the observer is registered, so its result reaches the observer above.
        accountViewModel.refresh(true)
    }

    open fun remoteConfigObserve() {
        appViewModel.remoteConfigViewModelData.observe(this) {
            // Only the first event is used. A null config, a null list or an empty list all give
            // null here and hide the row.
            val event = it?.newEvent?.getOrNull(0)
            if (event == null) {
                vb.remoteItemLayout.visibility = View.GONE
                // The listener is cleared so the hidden row keeps no handler that points to an old
                // event.
                vb.remoteItemLayout.setOnClickListener(null)
                return@observe
            }
            vb.remoteItemLayout.visibility = View.VISIBLE
            vb.remoteItemTitleTv.text = event.title
            vb.remoteItemSubTitleTv.text = event.subTitle
            // Each emission replaces the listener, which captures that emission's event and its
            // viewUrl.
            vb.remoteItemLayout.setOnClickListener {
                BrowserLauncher.openUrl(requireContext(), event.viewUrl, null)
            }
        }
    }

    override fun onClick(v: View) {
        // Every branch returns after it handles its view, so at most one action runs per click.
        if(v === vb.checkUpdateLayout) {
            checkVersion()
            return
        }
        if(v === vb.settingLayout) {
            startActivity(Intent(context, SettingsActivity::class.java))
            return
        }
        if(v === vb.profileAccountLayout) { // 登录或者去账号设置页
            // The login check reads BaseApp.appInstance.isLogin, not the observed account value.
            if(!BaseApp.appInstance.isLogin) {
                startActivity(Intent(context, LoginActivity::class.java))
                return
            }
            startActivity(Intent(context, AccountSettingActivity::class.java))
            return
        }
        if(v === vb.foreverBootCloseImg) { // 长期会员引导关闭按钮
            // The row is only hidden in the current view. The shown code stores nothing, so it
            // reappears when the layout is inflated again.
            vb.foreverBootLayout.visibility = View.GONE
            return
        }

        if(v === vb.renewalBtn) { // 续费
            // renewalBtn, goToSeeSeeBtn, purchaseLayout and foreverBootEntryTv all start the same
            // intent from ContextIntentFactory.
            startActivity(ContextIntentFactory.createIntent(context))
            return
        }
        if(v  === vb.quickEntryStudy) {
            BrowserLauncher.openUrl(getContext(), "https://docs.app.example/#/android/guides/base", null)
            return
        }
        if(v === vb.quickEntryQuestion) {
            BrowserLauncher.openUrl(getContext(), "https://docs.app.example/#/android/questions/list", null)
            return
        }

        if(v === vb.shareAppLayout) {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_txt))
            }
            // A chooser wraps the plain-text send intent, so the user picks the target app.
            val shareIntent = Intent.createChooser(sendIntent, getString(R.string.app_name))
            startActivity(shareIntent)
            return
        }
        if(v === vb.updateLogLayout) {
            BrowserLauncher.openUrl(getContext(), "https://docs.app.example/#/android/logs/release-update-log", null)
            return
        }
        if(v === vb.aboutLayout) {
            startActivity(Intent(getContext(), AboutActivity::class.java))
            return
        }

        if(v === vb.forceRefreshLayout) {
            // Builds a two-button confirmation: the first button only dismisses, and the second
            // runs the refresh.
            CommAlertDialog(requireContext(), false)
                .setTitle(getString(R.string.force_refresh_all_widget))
                .setMessage(R.string.force_refresh_all_widget)
                .setMsgTextGravity(Gravity.START)
                .setFirstBtnOnClickEvent { dialog, _ ->
                    dialog.dismiss()
                }
                .setSecondlyBtnText(getString(R.string.refresh))
                .setSecondlyBtnOnClickEvent { dialog, _ ->
                    try {
                        WidgetUtils.refreshWidget()
                        // The success toast shows only when refreshWidget does not throw.
                        toast(R.string.force_refresh_success_tips)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.error("rebind service err:" + e.message)
                        // After an exception the error is logged and
                        // AppWidgetConfig.notifyAllWidgets runs as a fallback, and the dialog is
                        // still dismissed afterwards.
                        AppWidgetConfig.notifyAllWidgets()
                    }
                    dialog.dismiss()
                }
                .show()
            return
        }
        if(v === vb.bgRunLayout) {
            startActivity(Intent(getContext(), BgRunActivity::class.java))
            return
        }
        if(v === vb.feedbackQqLayout) {
            // The extra text passed to openUrl points the user to the long-press copy that
            // onLongClick handles for this row.
            BrowserLauncher.openUrl(requireContext(), "https://contact.app.example/q/profile", "无法打开QQ，可尝试「长按」复制QQ号手动添加")
            return
        }
        if(v === vb.feedbackXhsLayout) {
            BrowserLauncher.openUrl(requireContext(), "xhsdiscover://user/000000000000000000000000", "无法打开小红书，可尝试「长按」复制小红书号手动添加")
            return
        }
        if(v === vb.feedbackQqGroupLayout) {
            // Builds a dialog whose first button copies the group number and whose second button
            // opens the invite link and then dismisses.
            val commAlertDialog = CommAlertDialog(requireContext(), false)
                .setCancelable(true)
                .setTitleText(R.string.friend_qq_group)
                .setMsgText(getString(R.string.qq_group_welcome_msg))
                .setFirstBtnText(getString(R.string.copy_group_number))
            // The listeners are attached after the builder chain because they refer to the
            // commAlertDialog variable itself.
            commAlertDialog.setFirstBtnOnClickEvent { _, _ ->
                copyQqGroupNumber(commAlertDialog)
            }
            commAlertDialog.setSecondlyBtnText(getString(R.string.jump_to_qq))
                .setSecondlyBtnOnClickEvent { _, _ ->
                    BrowserLauncher.openUrl(getContext(), "https://group.app.example/s/invite", null)
                    commAlertDialog.dismiss()
                }
            commAlertDialog.show()
            return
        }
        if(v === vb.feedbackEmailLayout) {
            // Copies the support address to the clipboard and confirms with a toast.
            AlphaConverter.copyToClipboard(getContext(), "support@app.example")
            ToastUtils.showText(getString(R.string.copied_email))
            return
        }
        if(v === vb.wxMpLayout) {
            AlphaConverter.copyToClipboard(getContext(), getString(R.string.app_name))
            ToastUtils.showText(getString(R.string.copied))
            return
        }

        if(v === vb.debugLogLayout) {
            // The second button leads to archiveLogClick, which dismisses this dialog before the
            // export starts.
            CommAlertDialog(requireContext(), false)
                .setTitle(R.string.tips)
                .setMsgText(R.string.send_log_fix_bug)
                .setMsgTextGravity(Gravity.CENTER)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setSecondlyBtnText(getString(R.string.refresh))
                .setSecondlyBtn(R.string.export_logs) { dialog, _ -> archiveLogClick(dialog) }
                .show()
            return
        }
        if(v === vb.goToSeeSeeBtn) { // 看看会员优势
            startActivity(ContextIntentFactory.createIntent(context))
            return
        }
        if(v === vb.purchaseLayout) {
            startActivity(ContextIntentFactory.createIntent(context))
            return
        }

        // This is the last branch and has no return, because no code follows it.
        if(v === vb.foreverBootEntryTv) {
            startActivity(ContextIntentFactory.createIntent(context))
        }
    }

    override fun onLongClick(v: View): Boolean {
        // Each of the two feedback rows copies its own fixed id and shows the same copied toast.
        if(v === vb.feedbackQqLayout) {
            AlphaConverter.copyToClipboard(requireContext(), "1234567890")
            ToastUtils.showRes(R.string.copied)
        } else if(v === vb.feedbackXhsLayout) {
            AlphaConverter.copyToClipboard(requireContext(), "9876543210")
            ToastUtils.showRes(R.string.copied)
        }
        // Returning true consumes the long press for every view, including views that match
        // neither branch.
        return true
    }

    internal fun handleLogFileDialog(f: File) {
        // Shows the exported file's absolute path with a share button. Back presses and outside
        // touches are disabled.
        val commAlertDialog = CommAlertDialog(requireContext(), false)
            .setTitleText(R.string.export_ok)
            .setMessage(f.absolutePath)
            .setBtnLayoutOrientation(LinearLayout.VERTICAL)
            .setSecondlyBtnText(getString(R.string.share_file))
            .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
            .setSecondlyBtnOnClickEvent { d, _ ->
                shareLogFile(f, d)
            }
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
        // The message is aligned to the start so long paths read from their beginning.
        commAlertDialog.getMsgTextView().setGravity(Gravity.START)
        commAlertDialog.show()
    }

    fun copyQqGroupNumber(commAlertDialog: CommAlertDialog) {
                // Copies the group number from resources, shows a toast, and then closes the
                // dialog that triggered the copy.
                AlphaConverter.copyToClipboard(getContext(), getString(R.string.qq_group))
                ToastUtils.showText(getString(R.string.copied))
                commAlertDialog.dismiss()
    }

    fun shareLogFile(f: File, d: CommAlertDialog) {
                d.dismiss()
                // getContext()!! throws NullPointerException if the fragment is detached when the
                // share button is pressed.
                val context = getContext()!!
                val file = File(f.absolutePath)
                // The file may have been removed since the export, so its existence is checked
                // before a URI is built.
                if(file.exists()) {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    val contentUri =
                        FileProvider.getUriForFile(context, "com.example.raccoon.dialogwidget.fileprovider", file)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareIntent.setType("application/octet-stream")
                    // setFlags replaces all flags set before it, which is why the read-grant flag
                    // is added again on the next line.
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            context.getString(R.string.share_file)
                        )
                    )
                } else {
                    // If the file is missing, no chooser opens, and only a not-exists toast is
                    // shown.
                    ToastUtils.showRes(R.string.share_file_not_exists)
                }
    }
}
