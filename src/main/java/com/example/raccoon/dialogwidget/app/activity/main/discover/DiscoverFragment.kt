/*
 * Shows the widget catalogue as a grouped grid with a tab strip of group titles, and opens the
 * design screen for a picked widget. The app-scoped remote config is passed into the
 * fragment-scoped view model, and each new listData value rebuilds the tabs and refills mAdapter.
 * A tab tapped while the list is idle scrolls the list to that group. The category popup and the
 * per-group bottom sheet both lead back to tab selection or onPickWidget. Tab and scroll listeners
 * are detached while data is rebuilt and attached again afterwards. onInit must run before
 * onObserve, because the lateinit fields are assigned there.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity
import com.example.raccoon.dialogwidget.app.activity.main.IBackTop
import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel
import com.example.raccoon.dialogwidget.databinding.DialogCommInstallTipBinding
import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverBinding
import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverDialogMoreWidgetBinding
import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverPopupAllCategoryBinding
import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverTabItemBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.IssuedWidget2Bean
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.dalsatec.core.utils.ToastUtils
import unnamed.AppPreferences2
import unnamed.BaseBindingFragment
import unnamed.Logger
import unnamed.NewVersionChecker
import unnamed.WidgetEnumInterface

/**
 * * 首页discover fragment
 *  - 搜索
 *  - 新版本检测
 */


class DiscoverFragment : BaseBindingFragment<FragmentMainDiscoverBinding>(),
    IBackTop,
    DiscoverFragmentAdapter.AdapterListener,
    DiscoverMoreWidgetAdapter.AdapterListener {

    /**
     * Fragment-scoped; assigned in onInit, and its listData drives the tabs and the grid.
     */
    private lateinit var viewModel: DiscoverFragmentViewModel

    /**
     * Application-scoped; only its remote config is read, and it is forwarded to viewModel.
     */
    private lateinit var appViewModel: AppViewModel

    /**
     * Shows a "checking" toast first, then either the checker's update dialog or a "latest
     * version" toast. Errors are ignored, so on failure the user sees only the first toast.
     * Reached only from the error dialog in onPicIssuedWidget.
     */
    private fun checkVersion() {
        ToastUtils.show(getString(R.string.check_latest_version_ing))
        newVersionCheck.checkNewVersion(object : NewVersionChecker.OnCheckListener {
            override fun checkNewVersionError(throwable: Throwable) {
                // nothing to do
            }

            override fun checkNewVersionResult(isUpdate: Boolean, retObj: Any) {
                if (isUpdate) {
                    newVersionCheck.showUpdateDialog(context, retObj)
                } else {
                    ToastUtils.show(getString(R.string.is_the_latest_version))
                }
            }
        })
    }


    /**
     * Built in onInit; scrollListTitle scans its data and maps a group index to an adapter
     * position through getGroupRealPosition.
     */
    lateinit var mAdapter: DiscoverFragmentAdapter

    /**
     * Starts the search screen by class name. When the configuration string contains
     * "hw-magic-windows" it starts plainly; otherwise the search box and icon are shared elements
     * under the names "share_search_box" and "share_search_icon".
     */
    fun startSearchActivity() {
        val intent = Intent().setClassName(requireContext(), "com.example.raccoon.dialogwidget.app.activity.search.SearchActivity")
        // activity!! throws if the fragment is not attached.
        if (activity!!.resources.configuration.toString()
                .contains("hw-magic-windows")
        ) {
            startActivity(intent)
        } else {
            startActivity(
                intent,
                ActivityOptions.makeSceneTransitionAnimation(
                    requireActivity(),
                    Pair.create(vb.searchBox, "share_search_box"),
                    Pair.create(vb.searchIcon, "share_search_icon"),
                ).toBundle()
            )
        }
    }

    companion object {
        private const val TAG = "DiscoverFragment"
        /**
         * Used by both onPickWidget and onPicIssuedWidget; onActivityResult reacts only to this
         * code.
         */
        const val PICK_WIDGET_REQUEST_CODE = 3
        /**
         * Sets an empty arguments bundle; nothing is read from it in this class.
         */
        fun newInstance(): DiscoverFragment {
            val fragment = DiscoverFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Also bound to the logo click in onInit.
     */
    override fun onBackTop() {
        vb.recyclerView.smoothScrollToPosition(0)
    }

    private val newVersionCheck = NewVersionChecker()


    /**
     * Removed and re-added around every programmatic tab change in onObserve, so those changes
     * never move the list.
     */
    val mOnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
            ;
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            // A selection made while the list is dragging or settling does not scroll it; only one
            // made at rest jumps to the group.
            if (vb.recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                return
            }
            // Tabs built in onObserve carry a custom view with an R.id.tv text view, and that text
            // is the group title; a tab without it throws here.
            val customView = tab.customView!!
            val tv = customView.findViewById<TextView>(R.id.tv)!!
            val title = tv.text.toString()
            scrollListTitle(title)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {

        }
    }

    private fun startTestActivity(): Boolean {
        startActivity(Intent().setClassName(requireContext(), "com.example.raccoon.dialogwidget.app.activity.test.TestActivity"))
        return true
    }

    /**
     * Order matters: the adapter must exist before it becomes the RecyclerView's adapter, and the
     * scroll listener is attached last.
     */
    override fun onInit() {
        viewModel = getFragmentScopeViewModel(DiscoverFragmentViewModel::class.java)
        appViewModel = getApplicationScopeViewModel(AppViewModel::class.java)
        vb.logo?.setOnClickListener { onBackTop() }
        vb.moreBtn.setOnClickListener { showAllWidgetCategory() }
        vb.searchBox?.setOnClickListener { startSearchActivity() }
        val mActivity = activity as BaseAppActivity<*>
        vb.discoverStickyHead.setModifyContext(mActivity.getUiContext())
        // Clears tabs before the listener is added; the real tabs come only from listData in
        // onObserve.
        vb.tabLayout.removeAllTabs()
        vb.tabLayout.addOnTabSelectedListener(mOnTabSelectedListener)
        mAdapter = DiscoverFragmentAdapter(
            mActivity, mActivity.getUiContext(),
            mActivity.getWidgetContext()
        )
        mAdapter.setAdapterListener(this)
        // Removes decorations from last to first so each remaining index stays valid, leaving only
        // the decoration added below.
        for (i in vb.recyclerView.itemDecorationCount - 1 downTo 0) {
            vb.recyclerView.removeItemDecorationAt(i)
        }
        vb.recyclerView.setUiContext(mActivity.getUiContext())
        vb.recyclerView.layoutManager = mAdapter.createLayoutManager()
        vb.recyclerView.addItemDecoration(mAdapter.createItemDecoration())
        vb.recyclerView.adapter = mAdapter
        vb.recyclerView.addOnScrollListener(mRecyclerScrollListener)
    }

    /**
     * Remote config flows in, and listData flows out to the tabs and the grid.
     */
    override fun onObserve() {
        appViewModel.remoteConfigViewModelData.observe(this) {
            viewModel.setRemoteConfig(it)
        }
        viewModel.listData.observe(this) { data ->
            val inflater = LayoutInflater.from(activity as BaseAppActivity<*>?)
            // Listeners are detached before the rebuild, because adding the first tab selects it
            // and would otherwise call scrollListTitle.
            vb.recyclerView.removeOnScrollListener(mRecyclerScrollListener)
            vb.tabLayout.clearOnTabSelectedListeners()
            vb.tabLayout.removeAllTabs()
            val size = data.size
            for (i in 0 until size) {
                val titleTabVb = FragmentMainDiscoverTabItemBinding.inflate(
                    inflater
                )
                val title = data[i].widgetGroupEnum.title
                titleTabVb.tv.text = title
                // The second argument is true only when the strip is still empty, so only the
                // first group's tab is selected on creation.
                vb.tabLayout.addTab(
                    vb.tabLayout.newTab().apply {
                        customView = titleTabVb.root
                    },
                    vb.tabLayout.tabCount == 0
                )
            }
            vb.tabLayout.addOnTabSelectedListener(mOnTabSelectedListener)
            if (vb.tabLayout.tabCount > 0) {
                // Posted so it runs after layout. It selects tab 0 with the listener detached if
                // it is not already selected, and resets the strip's scroll to its start.
                vb.tabLayout.post {
                    kotlin.run {
                        val tab = vb.tabLayout.getTabAt(0)
                        if (tab != null && !tab.isSelected) {
                            vb.tabLayout.clearOnTabSelectedListeners()
                            tab.select()
                            vb.tabLayout.addOnTabSelectedListener(mOnTabSelectedListener)
                        }
                        vb.tabLayout.scrollTo(0, 0)
                    }
                }
            }
            // Data is handed to the adapter only after the tabs exist, so tab titles and adapter
            // groups share the same order.
            mAdapter.initData(data)
            // Re-attached in a post so scroll events produced while the new data is laid out do
            // not reach the listener.
            vb.recyclerView.post { vb.recyclerView.addOnScrollListener(mRecyclerScrollListener) }
        }
    }


    private val mRecyclerScrollListener = DiscoverFragmentScrollListener(this)


    /**
     * Counts groups until the title matches. For groups [A, B, C] and title "B", A fails (index
     * 1), then B matches, so the index stays 1. The group index is then converted to an adapter
     * position and scrolled to with offset 0. Nothing happens unless the layout manager is a
     * GridLayoutManager.
     */
    private fun scrollListTitle(title: String) {
        // falls through to the list size when no group has this title
        var firstTitleIndex = 0
        val iterator = mAdapter.data.iterator()
        while (iterator.hasNext() && iterator.next().widgetGroupEnum.title != title) {
            firstTitleIndex++
        }
        if (vb.recyclerView.layoutManager is GridLayoutManager) {
            val mlayoutManager = vb.recyclerView.layoutManager as GridLayoutManager
            mlayoutManager.scrollToPositionWithOffset(
                mAdapter.getGroupRealPosition(firstTitleIndex),
                0
            )
        }
    }

    /**
     * Selects the first tab whose text equals title; a null title does nothing. Selecting fires
     * mOnTabSelectedListener, which scrolls the list if it is idle.
     */
    private fun selectTab(title: String?) {
        if (title == null) {
            return
        }
        for (index in 0 until vb.tabLayout.tabCount) {
            vb.tabLayout.getTabAt(index)?.let { it ->
                val customView = it.customView!!
                val tv = customView.findViewById<TextView>(R.id.tv)!!
                val tabTitle = tv.text.toString()
                val isThisTab = title == tabTitle
                if (isThisTab) {
                    it.select()
                    return
                }
            }
        }
    }

    /**
     * Does nothing until listData has a value. The popup lists every group title, with the current
     * tab's title passed as the highlighted word, and a tapped word dismisses the popup and
     * selects the matching tab.
     */
    private fun showAllWidgetCategory() {
        val listData = viewModel.listData.value ?: return
        val wordList = mutableListOf<String>()
        listData.forEach { groupBean ->
            wordList.add(groupBean.widgetGroupEnum.title)
        }
        val mAllWidgetCategoryView = PopupWindow(context)
        val categoryVb = FragmentMainDiscoverPopupAllCategoryBinding.inflate(
            LayoutInflater.from(
                activity as BaseAppActivity<*>?
            )
        )
        // getTabAt returns null when no tab is selected, and then this line throws.
        val currentTab = vb.tabLayout.getTabAt(vb.tabLayout.selectedTabPosition)!!
        val tv = currentTab.customView!!.findViewById<TextView>(R.id.tv)!!
        categoryVb.wordPool.bindWords(hashSetOf(tv.text.toString()), *wordList.toTypedArray())
        categoryVb.wordPool.setOnWordClickListener { word ->
            mAllWidgetCategoryView.dismiss()
            Logger.info("onWordClickListener click word=$word")
            selectTab(word)
        }
        // Reads the platform "status_bar_height" dimension and falls back to 0 when the resource
        // id is not found. Clipping is disabled and the popup sits at the top, so this padding
        // keeps the word pool below the status bar.
        val statusBarHeight = kotlin.run {
            val mContext = activity!!
            val resourceId =
                mContext.resources.getIdentifier("status_bar_height", "dimen", "android")
            var statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = mContext.resources.getDimensionPixelSize(resourceId)
            }
            return@run statusBarHeight
        }
        categoryVb.statusBarPadding.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight)
        mAllWidgetCategoryView.contentView = categoryVb.root
        mAllWidgetCategoryView.width = WindowManager.LayoutParams.MATCH_PARENT
        mAllWidgetCategoryView.height =
            WindowManager.LayoutParams.WRAP_CONTENT
        mAllWidgetCategoryView.isTouchable = true
        mAllWidgetCategoryView.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mAllWidgetCategoryView.isOutsideTouchable = true
        mAllWidgetCategoryView.isFocusable = true
        mAllWidgetCategoryView.isClippingEnabled = false
        mAllWidgetCategoryView.animationStyle = R.style.DiscoverAllWidgetCategoryStyle
        // Fades the activity window from full alpha to 0.5 over 550 ms. A missing activity skips
        // the frame, so frames arriving after detach do nothing.
        val animator = ValueAnimator.ofFloat(1.0f, 0.5f).apply {
            duration = 550L
            addUpdateListener { animation ->
                val mActivity = activity ?: return@addUpdateListener
                val window = mActivity.window
                val alpha = animation.animatedValue as Float
                val attributes = window.attributes
                attributes.alpha = alpha
                window.attributes = attributes
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        animator.start()
        // Cancels the fade-out if it is still running, then animates alpha from 0.5 back to 1.0
        // over 200 ms.
        mAllWidgetCategoryView.setOnDismissListener {
            if (animator.isRunning) {
                animator.cancel()
            }
            ValueAnimator.ofFloat(0.5f, 1.0f).apply {
                duration = 200L
                addUpdateListener { animation ->
                    val mActivity = activity ?: return@addUpdateListener
                    val window = mActivity.window
                    val alpha = animation.animatedValue as Float
                    val attributes = window.attributes
                    attributes.alpha = alpha
                    window.attributes = attributes
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
                start()
            }
        }
        mAllWidgetCategoryView.showAtLocation(
            vb.root, Gravity.TOP,
            0, 0
        )
    }

    /**
     * Rejects disabled widgets and widgets whose minSdk is above the running SDK, each with its
     * own toast. Otherwise it opens the design screen with the widget id under the "_widgetId"
     * extra.
     */
    override fun onPickWidget(widgetEnumInterface: WidgetEnumInterface) {
        val widgetInfo = AppWidgetCenter.get().getWidgetInfo(widgetEnumInterface.getWidgetClass())
        if (!widgetInfo.isEnabled) {
            toast(R.string.discover_fragment_widget_disable_tips)
            return
        }
        if (Build.VERSION.SDK_INT < widgetInfo.minSdk) {
            toast(R.string.discover_fragment_widget_mini_sdk_unsupport_toast)
            return
        }
        Logger.info( "pic widget " + widgetInfo.widgetName)
        val intent = Intent(context, WidgetDesignActivity::class.java).apply {
            putExtra("_widgetId", widgetInfo.widgetId)
        }
        startActivityForResult(intent, PICK_WIDGET_REQUEST_CODE)
    }

    /*
    * show more widget
    */
    override fun onShowMore(widgetGroupEnum: WidgetGroupEnum) {
        Logger.info( "click more widget " + widgetGroupEnum.title)
        showMoreWidget(widgetGroupEnum)
    }

    /**
     * Only enabled widgets of the group are listed. The bottom sheet fills the screen width and
     * three quarters of its height, and its peek height is set to the same value so it opens
     * fully. The sheet's adapter reports to this fragment, so a pick goes through onPickWidget
     * while the sheet stays open.
     */
    private fun showMoreWidget(widgetGroupEnum: WidgetGroupEnum) {
        val mContext = context ?: return
        val mActivity = activity as BaseAppActivity<*>? ?: return
        val beans: MutableList<DiscoverMoreWidgetAdapter.WidgetPreviewBean> = ArrayList()
        for (enums in WidgetTypeEnumPlus.allByGroup(widgetGroupEnum)) {
            if (!AppWidgetCenter.get().getWidgetInfo(enums.widgetClass).isEnabled) {
                continue
            }
            val previewBean = DiscoverMoreWidgetAdapter.WidgetPreviewBean(enums)
            beans.add(previewBean)
        }
        val dialog = BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme)
        val binding = FragmentMainDiscoverDialogMoreWidgetBinding.inflate(
            LayoutInflater.from(
                mActivity
            )
        )
        binding.recyclerView.setUiContext(mActivity.getUiContext())
        binding.title.text = widgetGroupEnum.title
        binding.close.setOnClickListener { dialog.dismiss() }
        val mAdapter = DiscoverMoreWidgetAdapter(
            mActivity,
            mActivity.getUiContext(),
            mActivity.getWidgetContext(),
            beans
        )
        mAdapter.setAdapterListener(this)
        binding.recyclerView.layoutManager = mAdapter.createLayoutManager()
        binding.recyclerView.addItemDecoration(mAdapter.createItemDecoration())
        binding.recyclerView.adapter = mAdapter
        val view = binding.root
        val width = resources.displayMetrics.widthPixels
        val height = getMoreWidgetDialogHeight()
        val layoutParams = ViewGroup.LayoutParams(width, height)
        dialog.setContentView(view, layoutParams)
        val behavior = dialog.behavior
        behavior.peekHeight = getMoreWidgetDialogHeight()
        dialog.show()
    }

    /**
     * Removes a quarter of the display height using integer division; for a height of 2400 px,
     * 2400 − 600 = 1800.
     */
    private fun getMoreWidgetDialogHeight(): Int {
        val phoneHeight = resources.displayMetrics.heightPixels
        return phoneHeight - phoneHeight / 4
    }


    /**
     * Shown after a successful return from the design screen, unless "tip_install_widget" is
     * false; it defaults to true. "Don't remind" stores false, and "close" only dismisses.
     */
    private fun tryShowInstallTipDialog() {
        if (!AppPreferences2.editor
                .getBoolean("tip_install_widget", true)
        ) {
            return
        }
        val inflater = LayoutInflater.from(context)
        val commInstallTipBinding: DialogCommInstallTipBinding =
            DialogCommInstallTipBinding.inflate(inflater)
        val commAlertDialog =
            CommAlertDialog(requireContext(), false)
        commAlertDialog.setTitle(getString(R.string.discover_install_widget_title))
            .setContentView(commInstallTipBinding.getRoot())
            .setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
            .setFirstBtn(
                getString(R.string.discover_install_widget_dont_remind)
            ) { dialog, _ ->
                AppPreferences2.editor
                    .putBoolean("tip_install_widget", false)
                dialog.dismiss()
            }
            .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.STROKE)
            .setSecondlyBtn(R.string.close) { dialog, _ -> dialog.dismiss() }
        commAlertDialog.show()
    }

    /**
     * Only RESULT_OK for PICK_WIDGET_REQUEST_CODE triggers the tip; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_WIDGET_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                tryShowInstallTipDialog()
            }
        }
    }

    /**
     * Looks the widget up by its issued id. Any exception, including the one from a null lookup
     * hitting !!, shows a dialog whose second button runs checkVersion. A widget that is found but
     * needs a higher SDK only gets a toast.
     */
    override fun onPicIssuedWidget(widgetBean: IssuedWidget2Bean) {
        Logger.info( "onPicIssuedWidget ${Gson().toJson(widgetBean)}")
        try {
            val widgetInfo = AppWidgetCenter.get().getWidgetInfoByWidgetId(widgetBean.widgetId)
            // The lookup result is null-asserted, so an unknown id lands in the catch block rather
            // than in this branch.
            if (Build.VERSION.SDK_INT < widgetInfo!!.minSdk) {
                toast(R.string.discover_fragment_widget_mini_sdk_unsupport_toast)
                return
            }
            Logger.log(Log.DEBUG, TAG, "pic widget " + widgetInfo.widgetName)
            val intent = Intent(context, WidgetDesignActivity::class.java).apply {
                putExtra("_widgetId", widgetInfo.widgetId)
            }
            startActivityForResult(intent, PICK_WIDGET_REQUEST_CODE)
        } catch (e: Exception) {
            CommAlertDialog(requireContext(), false)
                .setMsgText(
                    R.string.version_is_too_low_tip
                )
                .setFirstBtnText(R.string.cancel)
                .setFirstBtnOnClickEvent { dialog, _ -> dialog.dismiss() }
                .setSecondlyBtnText(R.string.check_update)
                .setSecondlyBtnOnClickEvent { dialog, _ ->
                    dialog.dismiss()
                    checkVersion()
                }
                .show()
        }
    }
}
