/*
 * Shows sentences grouped into categories: a drawer lists the categories, and the main list shows
 * the sentences of the chosen one. LyricsViewModel holds the category list, the chosen category
 * and the sentence list as observable data, and the activity feeds each into one of two
 * BindingAdapters. Tapping a category chooses it through the view model, tapping a sentence opens
 * LyricsCreateActivity, and a long press on a sentence starts a multi-select mode that isMultiply
 * tracks. That mode swaps the toolbar icon, title and options menu until exitMultiply resets them.
 * Edits and deletes go through the view model or the database, and an OK result from
 * LyricsCreateActivity reloads both lists.
 */
package com.jalnezo.widget.sentence.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.db.AppDatabase
import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.sentence.activity.LyricsViewModel.SentenceItem
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsActivityBinding
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsActivityItemBinding
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsCategoryItemBinding
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsDialogCategoryFuncBinding
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsDialogDelCategoryBinding
import com.dalsatec.core.BaseApplication
import unnamed.ActivityEdgeHelper
import unnamed.AppContextHolder
import unnamed.BindingAdapter
import unnamed.KeyboardUtils
import unnamed.LoadingDialog
import unnamed.Sentence
import unnamed.ServiceHolder

class LyricsActivity : BaseAppActivity<AppwidgetSentenceLyricsActivityBinding>() {

    companion object {
        /**
         * Request code for both launches of LyricsCreateActivity, editing a sentence and adding
         * one; onActivityResult reloads only when this code comes back with RESULT_OK.
         */
        private const val REQUEST_CODE_CREATE_CATEGORY = 0x1
    }

    /**
     * Assigned in observe(), which runs after init(); adapter callbacks and dialog handlers
     * dereference it with !!, so they rely on observe() having run first.
     */
    private var viewModel: LyricsViewModel? = null
    /**
     * True while the sentence list is in multi-select mode; it decides what a navigation click, a
     * back press, a sentence tap and the options menu do.
     */
    private var isMultiply = false

    /**
     * Adds flags for drawing system bar backgrounds and for translucent status and navigation
     * bars; nothing in this class calls it.
     */
    fun hideNavigationBar() {
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    /**
     * Drawer rows show the category title and its cou value; a row is marked selected when its id
     * equals the chosen category's id.
     */
    private val mCategoryAdapter = object :
        BindingAdapter<SentenceCategoryDto, AppwidgetSentenceLyricsCategoryItemBinding>(this) {
        override fun assign(
            position: Int,
            itemBinding: AppwidgetSentenceLyricsCategoryItemBinding,
            entity: SentenceCategoryDto
        ) {
            itemBinding.title.text = entity.title
            itemBinding.count.text = "${entity.cou}"

            // chooseCategoryIndex holds the chosen category object, not a number; while it is null
            // every row stays unselected.
            val data = viewModel!!.chooseCategoryIndex.value
            itemBinding.root.isSelected = data != null && data!!.id == entity.id
        }

    }
    /**
     * Sentence rows hide the author line when it is empty, and a selected row gets a light grey
     * card instead of white.
     */
    private val mSentenceAdapter = object :
        BindingAdapter<SentenceItem, AppwidgetSentenceLyricsActivityItemBinding>(this) {
        override fun assign(
            position: Int,
            itemBinding: AppwidgetSentenceLyricsActivityItemBinding,
            entity: SentenceItem
        ) {
            itemBinding.title.text = entity.sentence!!.content
            itemBinding.from.text = entity.sentence!!.author
            itemBinding.from.visibility = if (TextUtils.isEmpty(entity.sentence!!.author)) View.GONE else View.VISIBLE
            itemBinding.wrapContent.setCardBackgroundColor(if (entity.select) 0xFFE0E0E0.toInt() else Color.WHITE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init() wires the adapters and listeners before observe() fetches the view model and
        // starts loading, so the first data already lands in attached adapters.
        ActivityEdgeHelper.Holder.instance.setup(this, false)
        setSupportActionBar(vb.app.toolbar)
        init()
        observe()
    }

    private fun observe() {
        viewModel = getActivityScopeViewModel(LyricsViewModel::class.java)
        viewModel?.loadCategory()
        // Loads the categories, then asks the view model for its initial chosen category through
        // setChooseCategoryAll.
        viewModel?.setChooseCategoryAll()
        viewModel?.categoryList?.observe(this){
            mCategoryAdapter.initList(it)
        }
        viewModel?.chooseCategoryIndex?.observe(this){
            vb.app.toolbar.title = it.title
            // A full refresh is needed because the highlight depends on the chosen category rather
            // than on any one row's data.
            mCategoryAdapter.notifyDataSetChanged()
        }
        viewModel?.sentenceList?.observe(this){
            mSentenceAdapter.initList(it)
            // The empty placeholder shows for both a null and an empty list.
            vb.app.wrapEmpty.visibility = if(it == null || it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun onNavigationClick() {
        // In multi-select mode the navigation icon is the back arrow set by enterMultiply, so a
        // click leaves the mode; otherwise the menu icon opens the drawer.
        if(isMultiply){
            exitMultiply()
        } else {
            vb.drawerLayout.setOpen(true)
        }
    }

    private fun init() {
        vb.app.toolbar.setNavigationIcon(getTintDrawable(R.drawable.ic_menu_48dp,R.color.white))
        vb.app.toolbar.setNavigationOnClickListener{ onNavigationClick() }
        vb.nav.recyclerView.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        vb.nav.recyclerView.adapter = mCategoryAdapter
        mCategoryAdapter.setOnBaseItemClickListener { entity, itemBinding, position -> showLyrics(entity) }
        mCategoryAdapter.setOnBaseItemLongClickListener { entity, itemBinding, position ->
            // The first two entries are built-in categories and cannot be edited
            if(position <2)return@setOnBaseItemLongClickListener
            // Multi-select is left first so no sentence stays selected behind the category dialog.
            exitMultiply()
            // A dialog with a transparent window background offers modify and delete; each button
            // dismisses it before opening the next dialog.
            AlertDialog.Builder(getContext()).create().also {
                it.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                val viewBinding = AppwidgetSentenceLyricsDialogCategoryFuncBinding.inflate(LayoutInflater.from(getContext()))
                viewBinding.modify.setOnClickListener { v ->
                    it.dismiss()
                    showModifyCategoryDialog(entity)
                }
                viewBinding.delete.setOnClickListener {v ->
                    it.dismiss()
                    showDeleteCategoryDialog(entity, position)
                }
                it.setView(viewBinding.root)
                it.setCanceledOnTouchOutside(true)
                it.setCancelable(true)
                it.show()
            }
        }
        vb.app.lyricsRecyclerView.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        vb.app.lyricsRecyclerView.adapter = mSentenceAdapter
        mSentenceAdapter.setOnBaseItemClickListener { entity, itemBinding, position -> onSentenceClick(entity, position) }
        mSentenceAdapter.setOnBaseItemLongClickListener { entity, itemBinding, position ->
            if(!isMultiply){
                isMultiply = true
                enterMultiply()
                entity.select = !entity.select
                val selectCount = getSelectCount()
                vb.app.toolbar.title = "$selectCount"
                mSentenceAdapter.notifyItemChanged(position)
            }
        }

        // This add button sits in the drawer's own toolbar, apart from the options menu, and
        // creates a category rather than a sentence.
        vb.nav.toolbar.menu.add("").also {
            it.icon = getTintDrawable(R.drawable.ic_add, R.color.white)
            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            it.setOnMenuItemClickListener {
                exitMultiply()
                showAddCategoryDialog()
                true
            }
        }
    }

    /** A tapped sentence: selected in multi mode, otherwise opened for editing. */
    fun onSentenceClick(entity: SentenceItem, position: Int) {
        // In multi-select a tap toggles the row; with two rows selected, clearing one shows "1",
        // and clearing the last drops the count to 0 and leaves the mode, which restores the
        // category title.
        if(isMultiply){
            entity.select = !entity.select
            mSentenceAdapter.notifyItemChanged(position)
            val selectCount = getSelectCount()
            if (selectCount == 0){
                exitMultiply()
                return
            }
            vb.app.toolbar.title = "$selectCount"
        } else {
            val intent = Intent(getActivity(), LyricsCreateActivity::class.java)
            intent.putExtra("sentence_id", entity.sentence!!.id)
            // The sentence id goes to LyricsCreateActivity, and its OK result reloads categories
            // and sentences in onActivityResult.
            startActivityForResult(intent, REQUEST_CODE_CREATE_CATEGORY)
        }
    }

    /** A tapped category: its sentences are shown. */
    fun showLyrics(entity: SentenceCategoryDto) {
        exitMultiply()
        // Fetches the view model again instead of using the field; setChooseCategory updates
        // chooseCategoryIndex, and the observer in observe() then retitles the toolbar and moves
        // the highlight.
        getActivityScopeViewModel(LyricsViewModel::class.java).setChooseCategory(entity)
        vb.drawerLayout.setOpen(false)
    }

    private fun showModifyCategoryDialog(entity: SentenceCategoryDto){
        val commAlertDialog = CommAlertDialog(getContext(), true)
        commAlertDialog.setTitleText(R.string.edit_category)
        commAlertDialog.showEditText(true)
        commAlertDialog.editText.setText(entity.title)
        commAlertDialog.setFirstBtn(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        commAlertDialog.setSecondlyBtn(R.string.modify) { dialog, _ ->
            val string = commAlertDialog.editText.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(string)) {
                toast(R.string.please_input_context)
                return@setSecondlyBtn
            }
            dialog.dismiss()
            // The title is changed on the entity object itself before it is handed to
            // modifyCategory.
            entity.title = string
            viewModel!!.modifyCategory(entity)
        }
        commAlertDialog.show()
        KeyboardUtils.showSoftInput(commAlertDialog.editText)
    }

    override fun onBackPressed() {
        // Back closes the drawer first, then leaves multi-select, and only then finishes the
        // activity.
        if (vb.drawerLayout.opened) {
            vb.drawerLayout.setOpen(false)
            return
        }
        if(isMultiply){
            exitMultiply()
            return
        }
        super.onBackPressed()
    }

    private fun enterMultiply(){
        isMultiply = true
        // A 50 ms vibration plays only when the service is present and reports a vibrator.
        val vibrator = ServiceHolder.get().vibrator as Vibrator?
        if (vibrator != null) {
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(50L)
            }
        }
        // Rebuilding the menu makes onCreateOptionsMenu show delete and select instead of add.
        supportInvalidateOptionsMenu()
        vb.app.toolbar.setNavigationIcon(getTintDrawable(R.drawable.ic_setting_back, R.color.white))
    }
    private fun exitMultiply(){
        // Does nothing outside multi-select, which lets showLyrics, the long press and the drawer
        // add button call it unconditionally.
        if(isMultiply) {
            isMultiply = false
            mSentenceAdapter.list.forEach {
                it.select = false
            }
            mSentenceAdapter.notifyDataSetChanged()
            supportInvalidateOptionsMenu()
            vb.app.toolbar.setNavigationIcon(getTintDrawable(R.drawable.ic_menu_48dp,R.color.white))

            // The count shown during selection is replaced by the chosen category's title; with no
            // chosen category the count stays.
            val data = viewModel!!.chooseCategoryIndex.value
            if(data != null) {
                vb.app.toolbar.title = data.title
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Each item uses one number as group, id and order: 2 adds, 3 selects all, 4 deletes;
        // onOptionsItemSelected matches on these ids.
        if (isMultiply) {
            menu.add(4, 4, 4, R.string.delete).apply {
                icon = getTintDrawable(R.drawable.ic_delete_white_24dp, R.color.white)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
            menu.add(3, 3, 3, R.string.select).apply {
                icon = getTintDrawable(R.drawable.ic_select_all_white_24dp, R.color.white)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        } else {
            menu.add(2, 2, 2, R.string.add).apply {
                icon = getTintDrawable(R.drawable.ic_add, R.color.white)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 1) {
            toast("1")
        } else if (item.itemId == 2) {
            // Starting a new sentence passes the chosen category's id, null for the built-in ones,
            // and no extra at all when no category is chosen.
            val intent = Intent(getContext(), LyricsCreateActivity::class.java)
            val data = viewModel!!.chooseCategoryIndex.value
            if (data != null) {
                val id = data.id
                // "-1" and "-2" are built-in categories, not real category ids
                intent.putExtra("category_id", if ("-1" == id || "-2" == id) null else id)
            }
            startActivityForResult(intent, REQUEST_CODE_CREATE_CATEGORY)
        } else if (item.itemId == 3) {
            selectAll()
        } else if(item.itemId == 4){
            showDeleteSentenceDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * After marking every row, the title equals the list size, which getSelectCount would also
     * return.
     */
    private fun selectAll(){
        val list = mSentenceAdapter.list
        list.forEach {
            it.select = true
        }
        mSentenceAdapter.notifyDataSetChanged()
        vb.app.toolbar.title = "${list.size}"
    }

    private fun getSelectCount(): Int {
        return mSentenceAdapter.list.count {
            it.select
        }
    }
    /**
     * Selected rows are mapped to their Sentence objects, the form the database delete takes.
     */
    private fun getSelectSentence(): List<Sentence> {
        return mSentenceAdapter.list.filter {
            it.select
        }.map {
            it.sentence!!
        }
    }

    private fun showAddCategoryDialog(){
        val commAlertDialog = CommAlertDialog(getContext(), true)
        commAlertDialog.setTitleText(R.string.add_category)
        commAlertDialog.showEditText(true)
        commAlertDialog.setFirstBtn(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        commAlertDialog.setSecondlyBtn(R.string.done) { dialog, _ ->
            val string = dialog.editText.text.toString()
            if (TextUtils.isEmpty(string)) {
                toast(R.string.please_input_context)
                return@setSecondlyBtn
            }
            createCategory(string)
            dialog.dismiss()
        }
        commAlertDialog.editText.inputType = InputType.TYPE_CLASS_TEXT
        commAlertDialog.editText.maxLines = 1
        commAlertDialog.editText.isSingleLine = true

        commAlertDialog.show()
        KeyboardUtils.showSoftInput(commAlertDialog.editText)
    }
    private fun createCategory(title: String){
        getActivityScopeViewModel(LyricsViewModel::class.java).createCategory(title)
    }

    private fun showDeleteSentenceDialog(){
        // The selection is captured when the dialog opens, and that list is what deleteSentences
        // later receives.
        val selectSentence = getSelectSentence()
        val deleteDialog = CommAlertDialog(getContext(), false)
        deleteDialog.setMessage(R.string.delete_select)
        deleteDialog.setFirstBtn(R.string.cancel) { _, _ -> deleteDialog.dismiss() }
        deleteDialog.setSecondlyBtnStyle(CommAlertDialog.BtnStyle.DELETE)
        deleteDialog.setSecondlyBtn(R.string.delete) { dialog, _ ->
            deleteSentences(selectSentence, dialog)
        }
        deleteDialog.show()
    }

    /**
     * The database delete runs on a background thread; back on the main thread it dismisses the
     * loading dialog, leaves multi-select and reloads categories (whose counts change) and the
     * sentence list.
     */
    fun deleteSentences(selectSentence: List<Sentence>, dialog: CommAlertDialog) {
            dialog.dismiss()
            val loadingDialog = LoadingDialog(getContext(), null)
            BaseApplication.postBackground {
                AppDatabase.getInstance().sentenceCategoryDao().delete(selectSentence)
                BaseApplication.postMain {
                    loadingDialog.dismiss()
                    exitMultiply()
                    viewModel!!.loadCategory()
                    viewModel!!.refreshSentenceList()
                }
            }
    }

    private fun showDeleteCategoryDialog(entity: SentenceCategoryDto, pos: Int) {
        // The dialog view carries a checkbox whose state is passed to deleteCategory as its second
        // argument.
        val viewBinding = AppwidgetSentenceLyricsDialogDelCategoryBinding.inflate(layoutInflater)
        val deleteDialog = CommAlertDialog(getContext(), false)
        deleteDialog.setCancelable(true)
        deleteDialog.setCanceledOnTouchOutside(true)
        // The title is the delete_format string filled with the category title.
        deleteDialog.setTitleText(
            AppContextHolder.get().getString(R.string.delete_format, entity.title)
        )
        deleteDialog.setView(viewBinding.root)
        deleteDialog.setFirstBtn(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        deleteDialog.setSecondlyBtnStyle(CommAlertDialog.BtnStyle.DELETE)
        deleteDialog.setSecondlyBtn(R.string.delete) { dialog, _ ->
            dialog.dismiss()
            viewModel!!.deleteCategory(entity, viewBinding.checkbox.isChecked)
        }
        deleteDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both lists reload because an added or edited sentence can change the category counts as
        // well as the sentence list.
        if (requestCode == REQUEST_CODE_CREATE_CATEGORY && resultCode == Activity.RESULT_OK) {
            viewModel!!.loadCategory()
            viewModel!!.refreshSentenceList()
        }
    }
}
