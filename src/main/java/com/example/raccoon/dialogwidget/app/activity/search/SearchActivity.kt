/*
 * Runs a search screen: a query typed into the input, or a tapped history or hot-search word, goes
 * to SearchViewModel.search, and the screen draws whatever searchResult emits. The listeners set
 * up in init read viewModel only when they fire, and observe assigns viewModel later in the same
 * onCreate. A null searchResult hides the result list, the empty box and the clear button, an
 * empty list shows the empty box, and any other list gets a new DiscoverMoreWidgetAdapter. A
 * widget picked from that list reaches sureWidget through mAdapterListener.
 */
package com.example.raccoon.dialogwidget.app.activity.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverMoreWidgetAdapter
import com.example.raccoon.dialogwidget.app.utils.ReportTool
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel
import com.example.raccoon.dialogwidget.databinding.ActivitySearchBinding
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.dalsatec.core.BaseApplication

import unnamed.ReportCallback as IReportTool
import unnamed.KeyboardUtils
import unnamed.Logger as UILog
import com.jalnezo.comm.widget.sdk.WidgetInfo
import unnamed.ActivityEdgeHelper

class SearchActivity : BaseAppActivity<ActivitySearchBinding>() {

    private lateinit var viewModel: SearchViewModel
    private val reportTool: IReportTool = ReportTool()

    private fun init() {
        // The keyboard request is posted to the main thread with a 100 ms delay instead of being
        // made straight away during onCreate.
        BaseApplication.postMainDelayed({
            KeyboardUtils.showInputKeyboard(vb.input)
        }, 100)

        vb.inputClear.setOnClickListener { clearInput() }

        vb.cancel.setOnClickListener {
            KeyboardUtils.hideInputKeyboard(currentFocus, vb.input)
            finishAfterTransition()
        }

        // The listener returns true for every action id, so it consumes non-search actions too. A
        // blank query only shows a toast, and nothing is reported or searched.
        vb.input.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputText = v.text.toString()
                // TextUtils.isEmpty rejects only zero-length text, so a query such as " " is
                // reported and searched.
                if (TextUtils.isEmpty(inputText)) {
                    toast(R.string.please_input_context)
                } else {
                    // 上报
                    reportTool.reportSearchWidgetName(inputText)
                    // 搜索
                    viewModel.search(inputText)
                    // 隐藏输入法
                    KeyboardUtils.hideInputKeyboard(currentFocus, vb.input)
                }
            }
            true
        }

        vb.historyClear.setOnClickListener { clearHistory() }

        vb.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The clear button is not set here: optClearBtn goes through the view model, and the
            // clearBtnVisibility observer applies the result.
            override fun afterTextChanged(s: Editable) {
                // 当输入内容为空时，不显示清除按钮
                viewModel.optClearBtn(!TextUtils.isEmpty(s.toString()))
            }
        })

        vb.recyclerView.setUiContext(getUiContext())
    }

    private fun observe() {
        viewModel = getActivityScopeViewModel(SearchViewModel::class.java)
        viewModel.historyData.observe(this) {
            // The spread operator passes the history array as varargs, and an empty array hides
            // the whole history box.
            vb.historyPool.setWords(*it)
            // 无数据时不用显示
            if (it.isEmpty()) {
                vb.historyBox.visibility = View.GONE
            } else {
                vb.historyBox.visibility = View.VISIBLE
            }

            // The click listener is set again on each history emission. A tapped word is searched
            // without being reported, unlike a query submitted from the keyboard.
            vb.historyPool.setOnWordClickListener {
                UILog.d("select history search word=$it")
                vb.input.setText(it)
                KeyboardUtils.hideInputKeyboard(currentFocus, vb.input)
                // 执行搜索
                viewModel.search(it)
            }
        }
        // 监听搜索结果
        viewModel.searchResult.observe(this) {
            // A null result is what clearInput sets, so it stands for the state where no search
            // has been made.
            if (it == null) {
                vb.recyclerViewWrap?.visibility = View.GONE
                vb.recyclerView.visibility = View.GONE
                vb.emptyBox.visibility = View.GONE
                vb.inputClear.visibility = View.GONE
                return@observe
            }

            vb.inputClear.visibility = View.VISIBLE

            // 隐藏占位布局
            if (it.isEmpty()) {
                vb.recyclerViewWrap?.visibility = View.GONE
                vb.recyclerView.visibility = View.GONE
                vb.emptyBox.visibility = View.VISIBLE
                return@observe
            } else {
                vb.emptyBox.visibility = View.GONE
            }

            // A new adapter is built for each non-empty result, and its layout manager and item
            // decoration below come from that adapter.
            val adapter = DiscoverMoreWidgetAdapter(
                getContext(),
                getUiContext(),
                getWidgetContext(),
                it,
            )

            adapter.setAdapterListener(mAdapterListener)

            vb.recyclerView.layoutManager = adapter.createLayoutManager()

            // 删除所有
            for (i in 0 until vb.recyclerView.itemDecorationCount) {
                vb.recyclerView.removeItemDecorationAt(0)
            }

            vb.recyclerView.addItemDecoration(adapter.createItemDecoration())

            vb.recyclerView.adapter = adapter

            vb.recyclerView.visibility = View.VISIBLE
            vb.recyclerViewWrap?.visibility = View.VISIBLE
        }
        // 监听清除按钮可见性
        viewModel.clearBtnVisibility.observe(this) {
            vb.inputClear.visibility = if (it!!) View.VISIBLE else View.GONE
        }

        // 监听热门搜索
        getApplicationScopeViewModel(AppViewModel::class.java).remoteConfigViewModelData.observe(this) {
            // The hot-search box is hidden both for a missing config and for an empty hot-search
            // array. The word click listener is still set in either case.
            if (it == null || it.hotSearch.isEmpty()) {
                vb.hotSearchBox.visibility = View.GONE
            } else {
                vb.hotPool.setWords(*it.hotSearch)
                vb.hotSearchBox.visibility = View.VISIBLE
            }

            vb.hotPool.setOnWordClickListener {
                UILog.d("select hot search word=$it")
                vb.input.setText(it)
                KeyboardUtils.hideInputKeyboard(currentFocus, vb.input)
                // 执行搜索
                viewModel.search(it)
            }
        }
    }

    /** The search history is cleared. */
    fun clearHistory() {
        viewModel.clearSearchHistory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityEdgeHelper.Holder.instance.apply(this, true)
        init()
        observe()
    }

    /**
     * Back hides the keyboard and finishes with the exit transition, without calling
     * super.onBackPressed.
     */
    override fun onBackPressed() {
        KeyboardUtils.hideInputKeyboard(currentFocus, vb.input)
        finishAfterTransition()
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideInputKeyboard(currentFocus, vb.input)
    }

    /**
     * Property initializers run at construction, before onCreate, so this listener exists before
     * any adapter is built in observe.
     */
    private val mAdapterListener: DiscoverMoreWidgetAdapter.AdapterListener = SearchActivityMAdapterListenerClosure(this)

    /**
     * The widget change and the toast happen even when getActivity returns null. Only the result
     * with "_system_widget_id" and the finishAndRemoveTask call depend on that activity.
     */
    fun sureWidget(widgetInfo: WidgetInfo, systemWidgetId: Int) {
        AppWidgetCenter.get().changeWidget(systemWidgetId, widgetInfo)
        toast(R.string.setting_success)

        val activity = getActivity() ?: return

        UILog.d("finalSystemWidgetId=$systemWidgetId")

        val intent = Intent()
        intent.putExtra("_system_widget_id", systemWidgetId)
        activity.setResult(Activity.RESULT_OK, intent)

        activity.finishAndRemoveTask()
    }

    companion object {
        const val ACTION_SET_WIDGET = "action_set_widget"
    }

    /**
     * Setting searchResult to null lets its observer hide the list and the empty box. The clear
     * button is hidden directly through clearBtnVisibility.
     */
    fun clearInput() {
        vb.input.setText("")
        KeyboardUtils.showInputKeyboard(vb.input)
        viewModel.searchResult.value = null
        viewModel.clearBtnVisibility.value = false
    }
}
