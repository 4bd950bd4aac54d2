/*
 * Shows the idiom word list as a paged, filterable and searchable list, and lets the user hide or
 * show words one at a time or all at once. Each page load runs on the io scheduler: it fetches the
 * whole filtered list from HowIdiomWordHelper and cuts out one PAGE_SIZE slice, and the result is
 * handled on the main thread. Paging state lives in currentPage, hasMoreData, isLoading and
 * removedCount, and the refresh methods reset that state before loading again. All subscriptions
 * go into compositeDisposable, which initViews creates and onDestroyView disposes. onResume
 * reloads the list to update the rows on screen after returning from the detail or edit screens.
 */
package com.jalnezo.widget.interesting.fragment

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.extend.HowIdiomWordHelper
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingFragmentHotWordManageBinding
import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.concurrent.Callable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.PermissionUtils
import unnamed.ActivityEdgeHelper
import unnamed.BaseBindingFragment2
import java.util.ArrayList

class HotWordManageFragment : BaseBindingFragment2<AppwidgetInterestingFragmentHotWordManageBinding>(), HotWordManageAdapter.OnItemClickListener, Toolbar.OnMenuItemClickListener {

    /**
     * The filter passed to HowIdiomWordHelper: -1 lists all words, 0 lists shown words and 1 lists
     * hidden words, as refreshFilterText and the menu handlers use it.
     */
    private var filterType = -1

    internal lateinit var adapter: HotWordManageAdapter
    private var currentPage = 0
    private var hasMoreData = true
    private var isLoading = false
    private var searchKeyword = ""
    private var wordTotalCount = 0
    /**
     * Counts rows removed from the adapter since the last refresh because a status change moved
     * them out of the current filter. The reloaded list is shorter by the same amount, so
     * loadMoreData subtracts this count from its start index.
     */
    private var removedCount = 0
    /**
     * Assigned only in initViews, so any load started before initViews would throw.
     */
    private lateinit var compositeDisposable : CompositeDisposable

    private fun hideAllWords() {
        compositeDisposable.add(
            Observable.fromCallable(Callable {
                // The helper's return value is not used; only completion matters.
                HowIdiomWordHelper.hideAllWords()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The list is reloaded from page 0 so every row shows its new status.
                        refreshDataWithFilter()
                        ToastUtils.show(  "已隐藏所有词汇")
                    },
                    HotWordManageFragmentHideAllWordsClosure2
                )
        )
    }

    private fun hideAllWordsConfirmDialog() {
        // The first button only dismisses the dialog. Only the second button changes data.
        CommAlertDialog(requireContext(), true)
            .setTitle("隐藏所有词汇")
            .setMessage("确定要隐藏所有词汇吗？小组件将不再显示任何成语。")
            .setFirstBtnStyle(CommAlertDialog.BtnStyle.STROKE)
            .setFirstBtn(R.string.cancel) { dialog ,_-> dialog.dismiss() }
            .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
            .setSecondlyBtn(R.string.ok) { dialog ,_->
                hideAllWords()
                dialog.dismiss()
            }
            .show()
    }

    private fun initData() {
        // Called before getTotalCount, and both run synchronously on the calling thread.
        HowIdiomWordHelper.init()
        // Set only here, so the count in the header text does not change after later edits.
        wordTotalCount = HowIdiomWordHelper.getTotalCount()
        loadMoreData()
    }

    private fun initViews() {
        // Must exist before loadMoreData or any other method adds a subscription.
        compositeDisposable = CompositeDisposable()
        adapter = HotWordManageAdapter()
        adapter.setOnItemStatusChangeListener(this)
        vb.recyclerView.layoutManager = LinearLayoutManager(context)
        vb.recyclerView.adapter = adapter

        vb.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!isLoading && hasMoreData) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    layoutManager?.let {
                        val visibleItemCount = it.childCount
                        val totalItemCount = it.itemCount
                        val firstVisibleItemPosition = it.findFirstVisibleItemPosition()

                        // Prefetches when the last visible row is within five rows of the end. For
                        // example, with 20 items loaded, the first visible position at 8 and 8
                        // rows visible, 16 >= 15, so the next page loads.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount - 5) {
                            loadMoreData()
                        }
                    }
                }
            }
        })
    }

    private fun loadMoreData() {
        // Stops a second load while one is running, and stops all loads once the data is used up.
        if (isLoading || !hasMoreData) return

        // Set before the async work starts, so later scroll events do nothing until a callback
        // clears it.
        isLoading = true

        compositeDisposable.add(
            Observable.fromCallable(Callable {
                // 使用带筛选的方法获取原始列表
                val allWords = if (searchKeyword.isEmpty()) {
                    HowIdiomWordHelper.getWordsByFilter(filterType)
                } else {
                    HowIdiomWordHelper.searchWordsByFilter(searchKeyword, filterType)
                }

                // Paging slices the full filtered list on every call. With no rows removed, page 2
                // gives startIndex 40 and endIndex min(60, size), so with 47 words it returns items 40..46.
                val startIndex = currentPage * PAGE_SIZE - removedCount
                val endIndex = (startIndex + PAGE_SIZE).coerceAtMost(allWords.size)

                // A start index past the end gives an empty page, and the success path treats that
                // as the end of the data.
                if (startIndex >= allWords.size) {
                    emptyList()
                } else {
                    allWords.subList(startIndex, endIndex)
                }
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { words ->
                        isLoading = false
                        // An empty page ends paging. The empty view appears only when the first
                        // page is empty, so loaded rows stay visible.
                        if (words.isEmpty()) {
                            hasMoreData = false
                            if (currentPage == 0) {
                                updateEmptyViewVisibility(true)
                            }
                        } else {
                            updateEmptyViewVisibility(false)
                            if (currentPage == 0) {
                                // Page 0 replaces the adapter contents, and later pages are
                                // appended.
                                adapter.submitList(words)
                            } else {
                                adapter.addItems(words)
                            }
                            // Advances only after a non-empty page, so the next slice starts
                            // PAGE_SIZE further on.
                            currentPage++
                            // 如果当前加载的数据小于页大小，说明已经没有更多数据了
                            // 但要注意：这个逻辑对 Filter 模式依然成立，因为是在获取全部数据后 subList
                            if (words.size < PAGE_SIZE) {
                                hasMoreData = false
                            }
                        }
                    },
                    {
                        // On failure hasMoreData stays true, so a later scroll can try the load
                        // again.
                        isLoading = false
                        if (currentPage == 0) {
                            updateEmptyViewVisibility(true)
                        }
                        it.printStackTrace()
                    }
                )
        )
    }

    /**
     * Starts a new search. It resets paging, clears the list and loads page 0 for the given
     * keyword under the current filter.
     */
    private fun refreshData(keyword: String) {
        searchKeyword = keyword
        currentPage = 0
        removedCount = 0
        hasMoreData = true
        // Cleared here so the loadMoreData call below is not stopped by the guard.
        isLoading = false
        adapter.submitList(ArrayList())
        updateEmptyViewVisibility(false)
        loadMoreData()
    }

    /**
     * Same reset as refreshData, but it keeps the current search keyword and applies the current
     * filterType.
     */
    private fun refreshDataWithFilter() {
        currentPage = 0
        removedCount = 0
        hasMoreData = true
        isLoading = false
        adapter.submitList(ArrayList())
        updateEmptyViewVisibility(false)
        loadMoreData()
    }

    private fun refreshFilterText(){
        // Any value other than 0 or 1, including -1, shows the text for the full list.
        val filterText = when(filterType){
            0-> "仅显示「显示词汇」"
            1-> "仅显示「隐藏词汇」"
            else -> "显示全部词汇"
        }
        vb.detailInfoTv.text = "共收录${wordTotalCount}个词汇 | $filterText"
    }

    private fun refreshVisibleItems() {
        val layoutManager = vb.recyclerView.layoutManager as LinearLayoutManager?
        layoutManager?.let {
            // Because let is inline, this return leaves refreshVisibleItems. With no rows there is
            // nothing to update.
            if (adapter.itemCount == 0) return

            val firstVisible = it.findFirstVisibleItemPosition()
            val lastVisible = it.findLastVisibleItemPosition()

            // -1 is RecyclerView.NO_POSITION, meaning no row is laid out.
            if (firstVisible == -1 || lastVisible == -1) return

            // The full filtered list is reloaded off the main thread and handed to the closure
            // with the visible range, so returning from the detail or edit screens can update the
            // rows on screen. Errors go to Functions.ON_ERROR_MISSING.
            compositeDisposable.add(
                Observable.fromCallable(Callable {
                    // 使用带筛选的方法刷新
                    if (searchKeyword.isEmpty()) {
                        HowIdiomWordHelper.getWordsByFilter(filterType)
                    } else {
                        HowIdiomWordHelper.searchWordsByFilter(searchKeyword, filterType)
                    }
                })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        HotWordManageFragmentRefreshVisibleItemsClosure(firstVisible, lastVisible, this),
                        Functions.ON_ERROR_MISSING
                    )
            )
        }
    }

    private fun reloadAllData() {
        // Clears the filter and the keyword, so the full list reloads from page 0.
        filterType = -1
        refreshFilterText()
        refreshData("")
    }

    private fun showAllWords() {
        compositeDisposable.add(
            Observable.fromCallable(Callable {
                HowIdiomWordHelper.showAllWords()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        refreshDataWithFilter()
                        ToastUtils.show(  "已显示所有词汇")
                    },
                    HotWordManageFragmentShowAllWordsClosure2
                )
        )
    }

    private fun showAllWordsConfirmDialog() {
        CommAlertDialog(requireContext(), true)
            .setTitle("显示所有词汇")
            .setMessage("确定要显示所有被隐藏的词汇吗？")
            .setFirstBtnStyle(CommAlertDialog.BtnStyle.STROKE)
            .setFirstBtn(R.string.cancel) { dialog ,_-> dialog.dismiss() }
            .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
            .setSecondlyBtn(R.string.ok) { dialog ,_->
                showAllWords()
                dialog.dismiss()
            }
            .show()
    }

    private fun showSearchDialog() {
        CommAlertDialog(requireContext(), true)
            .setTitle("搜索成语")
            .showEditText(true)
            .setEditTextHint("输入成语或拼音")
            .setFirstBtnStyle(CommAlertDialog.BtnStyle.STROKE)
            .setFirstBtn(R.string.cancel) { dialog ,_-> dialog.dismiss() }
            .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
            .setSecondlyBtn(R.string.done) { dialog ,_->
                val editText = dialog.editText
                // Trims characters up to and including space at both ends. A blank entry becomes
                // an empty keyword, which lists every word under the current filter.
                val searchText = editText.text.toString().trim { it <= ' ' }
                refreshData(searchText)
                dialog.dismiss()
            }
            .show()
    }

    private fun updateEmptyViewVisibility(show: Boolean) {
        // The empty view and the list are never visible at the same time.
        vb.emptyView.visibility = if (show) View.VISIBLE else View.GONE
        vb.recyclerView.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels pending loads and bulk updates so their callbacks do not touch views after the
        // view is destroyed.
        compositeDisposable.dispose()
    }

    override fun onEntryDetail(word: String) {
        // Passes the chosen word and the widget ids to the detail screen.
        val cyIntent = CyIntent().apply {
            from = "ui"
            systemWidgetId = this@HotWordManageFragment.getSystemWidgetId()
            widgetSerialId = this@HotWordManageFragment.getWidgetSerialId()
            putExtra("word", word)
        }

        SDKFunctionActivity.launchFragment(requireContext(),cyIntent, HotWordDetailFragment::class.java)
    }

    /**
     * The add menu item calls this with an empty word.
     */
    fun onEntryEdit(word: String) {
        val cyIntent = CyIntent().apply {
            from = "ui"
            systemWidgetId = this@HotWordManageFragment.getSystemWidgetId()
            widgetSerialId = this@HotWordManageFragment.getWidgetSerialId()
            putExtra("word", word)
        }
        SDKFunctionActivity.launchFragment(requireContext(),cyIntent, HotWordEditFragment::class.java)
    }

    override fun onInit() {
        activity?.apply {
            ActivityEdgeHelper.EdgeToEdgeHolder.INSTANCE.setup(this,true)
        }
        // initViews and initData run after the toolbar is set up.
        vb.toolbar.setOnMenuItemClickListener(this)
        vb.toolbar.inflateMenu(R.menu.menu_hot_word)
        vb.toolbar.setNavigationOnClickListener {
            activity?.finishAndRemoveTask()
        }

        // Must run before initData, because initData's first load uses the adapter and
        // compositeDisposable.
        initViews()
        initData()
        refreshFilterText()
    }

    companion object {
        /**
         * The size of each slice cut from the filtered list. A page shorter than this also ends
         * paging.
         */
        private const val PAGE_SIZE = 20
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.add_btn -> {
                onEntryEdit("")
                return true
            }
            R.id.search_btn -> {
                showSearchDialog()
                return true
            }
            R.id.reload_btn -> {
                reloadAllData()
                return true
            }
            R.id.only_show_btn -> {
                // 只显示显示的词汇 (state = 0)
                filterType = 0
                refreshFilterText()
                refreshDataWithFilter()
                return true
            }
            R.id.only_hide_btn -> {
                // 只显示被隐藏的词汇 (state = 1)
                filterType = 1
                refreshFilterText()
                refreshDataWithFilter()
                return true
            }
            R.id.all_show_btn -> {
                // Without a valid VIP status the item is not consumed and no dialog opens. The
                // same check guards the hide-all item.
                if (PermissionUtils.isVipValid(context).not()){
                    return false
                }
                showAllWordsConfirmDialog()
                return true
            }
            R.id.all_hide_btn -> {
                if (PermissionUtils.isVipValid(context).not()){
                    return false
                }
                hideAllWordsConfirmDialog()
                return true
            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first. On the first resume the adapter is usually
        // still empty, so refreshVisibleItems returns early.
        refreshVisibleItems()
    }

    override fun onStatusChanged(word: String, newStatus: Int) {
        // Without a valid VIP status nothing is saved and the row is left unchanged.
        if (PermissionUtils.isVipValid(context).not()){
            return
        }

        // 隐藏词汇时给出提示
        if (newStatus == 1) {
            ToastUtils.show( "小组件不再显示「$word」该词汇")
        }

        // Saved synchronously on the main thread, before the adapter is updated.
        HowIdiomWordHelper.updateWordShowStatus(word, newStatus)

        // In the full list the row stays and only its status changes. Under a filter, a row whose
        // new status leaves the filter is removed and counted. For example, with two pages loaded
        // (currentPage 2) and three words hidden under filter 0, the next start index is 40 - 3 =
        // 37, which is where the first unloaded word now sits.
        when(filterType){
            -1 -> adapter.updateItemStatus(word, newStatus)
            0-> if (newStatus == 1) { adapter.removeItem(word); removedCount++ } else adapter.updateItemStatus(word, newStatus)
            1-> if (newStatus == 0) { adapter.removeItem(word); removedCount++ } else adapter.updateItemStatus(word, newStatus)
        }
    }
}
