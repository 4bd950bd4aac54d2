/*
 * Edits or creates a single sentence with its author and category, backed by the app database.
 * onCreate loads the sentence named by the sentence_id extra and picks its category, falling back
 * to the category_id extra. init then wires the toolbar, a live character counter and a category
 * spinner whose first entry is an uncategorized item built in code. Leaving through the toolbar
 * arrow or the back key goes through backSave, which lets the screen close only when nothing
 * changed and otherwise asks whether to save. Saving, from the menu or from that prompt, writes
 * the sentence, sets RESULT_OK and finishes.
 */
package com.jalnezo.widget.sentence.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.db.AppDatabase
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsActivityCreateBinding
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsCategorySpinnerItem2Binding
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsCategorySpinnerItemBinding
import unnamed.ActivityEdgeHelper
import unnamed.CategoryEntity
import unnamed.CategorySpinnerAdapter
import unnamed.IdGenerator
import unnamed.Logger
import unnamed.Sentence

class LyricsCreateActivity : BaseAppActivity<AppwidgetSentenceLyricsActivityCreateBinding>() {

    /**
     * The sentence being edited; null means a new sentence is being created, which saveSentence
     * then builds with a fresh id.
     */
    private var mSentenceEntity: Sentence? = null
    /**
     * Current category choice, set in onCreate and replaced by the spinner's onItemSelected; its
     * id is what saveSentence stores.
     */
    private var mCategoryEntity: CategoryEntity? = null

    /**
     * Makes the status and navigation bars translucent and lets the window draw their backgrounds.
     */
    fun hideNavigationBar() {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityEdgeHelper.EdgeToEdgeHolder.enable(this, false)
        setSupportActionBar(vb.toolbar)
        vb.toolbar.title = ""
        title = ""

        // Without this extra, or with an id the lookup doesn't find, mSentenceEntity stays null
        // and the screen acts as a create screen.
        val sentenceId = intent.getStringExtra("sentence_id")
        Logger.log("sentenceId=" + sentenceId)
        mSentenceEntity = AppDatabase.getInstance().sentenceCategoryDao().getById(sentenceId)

        if (mSentenceEntity != null) {
            vb.edittext.setText(mSentenceEntity!!.content)
            vb.edittextFrom.setText(mSentenceEntity!!.author)
            vb.inputInfo.text = (mSentenceEntity!!.content.length.toString() + "/100")
            // Category entities are read through idiomWordDao; the sentence's own category takes
            // priority over the category_id extra below.
            mCategoryEntity =
                AppDatabase.getInstance().idiomWordDao().getById(mSentenceEntity!!.categoryId)
        }
        // Reached for new sentences, or when the stored category id does not resolve to a
        // category.
        if (mCategoryEntity == null) {
            val categoryId = intent.getStringExtra("category_id")
            Logger.log("categoryId=$categoryId")
            mCategoryEntity = AppDatabase.getInstance().idiomWordDao().getById(categoryId)
        }
        // init reads mCategoryEntity to preselect the spinner, so it must run after the lookups
        // above.
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Group, id and order are all 1; onOptionsItemSelected matches on the id 1.
        menu.add(1, 1, 1, R.string.save)
            .setIcon(getTintDrawable(R.drawable.ic_done_white_24dp, R.color.white))
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> {
                saveSentenceWidthTips()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When backSave returns false, a save prompt is now showing and its buttons will finish the
     * activity, so the back press is swallowed.
     */
    override fun onBackPressed() {
        if (!backSave()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * 保存
     */
    private fun backSave():Boolean{
        // Returns true when leaving needs no prompt: a new sentence with empty text, or an
        // existing one whose content, author and category all match. For example, an existing
        // sentence with a null author and an empty author field counts as unchanged, because
        // equalsEmpty treats null and empty alike.
        val text = vb.edittext.text.toString()
        val from = vb.edittextFrom.text.toString()
        if (mSentenceEntity == null && TextUtils.isEmpty(text)) {
            return true
        }
        if (mSentenceEntity != null && mSentenceEntity!!.content == text
            && equalsEmpty(from, mSentenceEntity!!.author)
            && equalsEmpty(mSentenceEntity!!.categoryId, mCategoryEntity!!.id)
        ) {
            //没有更改
            return true;
        }
        // Any other case shows the save prompt and returns false; the caller then stops, and the
        // dialog's buttons decide between finishing and saving.
        val dialog = CommAlertDialog(getContext(), false)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setMessage(R.string.need_save)
        dialog.setFirstBtn(R.string.not_save) { alertDialog, view -> discardFromBackPrompt(alertDialog, view) }
        dialog.setSecondlyBtn(R.string.save) { alertDialog, view -> saveFromBackPrompt(alertDialog, view) }
        dialog.show()
        return false
    }

    /**
     * The not-save button closes the screen with no database write and no result set.
     */
    private fun discardFromBackPrompt(dialog: CommAlertDialog, v: View?) {
        dialog.dismiss()
        finish()
    }

    /**
     * The save button calls saveSentence, which writes the sentence and finishes, so nothing else
     * needs to run here.
     */
    private fun saveFromBackPrompt(dialog: CommAlertDialog, v: View?) {
        dialog.dismiss()
        saveSentence()
    }

    /**
     * Compares two possibly empty strings, counting null and "" as equal. Examples: (null, "")
     * gives true, ("a", null) gives false, and ("a", "a") gives true.
     */
    private fun equalsEmpty(id1: String?, id2: String?): Boolean {
        if (TextUtils.isEmpty(id1) && TextUtils.isEmpty(id2)) {
            return true
        }
        if (TextUtils.isEmpty(id1) && !TextUtils.isEmpty(id2)) {
            return false
        }
        return if (!TextUtils.isEmpty(id1) && TextUtils.isEmpty(id2)) {
            false
        } else id1 == id2
    }

    private fun init() {
        val drawable = getDrawable(R.drawable.ic_setting_back)
        // The back icon is tinted white before being set as the toolbar's navigation icon.
        drawable!!.setTint(getColor(R.color.white))
        vb.toolbar.navigationIcon = drawable
        // The toolbar arrow goes through the same backSave check as the back key.
        vb.toolbar.setNavigationOnClickListener { v -> onNavigateBack(v) }

        vb.edittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Shows the current length over 100, for example 12/100.
                vb.inputInfo.text = (s.length.toString() + "/100")
            }
        })
        //分类
        val categoryEntityList = AppDatabase.getInstance().idiomWordDao().all
        // A local entry for no category, placed at index 0 of the spinner list ahead of the stored
        // categories.
        val uncategorized = CategoryEntity()
        uncategorized.title = getString(R.string.uncategorized)
        categoryEntityList.add(0, uncategorized)
        val categoryAdapter: CategorySpinnerAdapter<CategoryEntity, AppwidgetSentenceLyricsCategorySpinnerItemBinding> =
            object : CategorySpinnerAdapter<CategoryEntity, AppwidgetSentenceLyricsCategorySpinnerItemBinding>() {
                override fun assign(
                    position: Int,
                    item: CategoryEntity,
                    itemBinding: AppwidgetSentenceLyricsCategorySpinnerItemBinding
                ) {
                    itemBinding.title.text = item.title
                }

                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup?
                ): View {
                    // Dropdown rows come from the parent adapter's getView rather than the getView
                    // override below.
                    val view = super.getView(position, convertView, parent)
                    return view
                }

                override fun getView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup?
                ): View {
                    // Reuses convertView when the spinner passes one back, and inflates a new
                    // binding only when none is given.
                    val vb =
                        if (convertView == null) AppwidgetSentenceLyricsCategorySpinnerItem2Binding.inflate(
                            layoutInflater
                        ) else AppwidgetSentenceLyricsCategorySpinnerItem2Binding.bind(convertView)
                    // Reads titles straight from categoryEntityList, the same list passed to
                    // initList.
                    vb.title.text = categoryEntityList[position].title
                    return vb.root
                }
            }
        vb.spinner.adapter = categoryAdapter
        vb.spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Spinner positions map onto categoryEntityList, so index 0 picks the
                // uncategorized entry.
                mCategoryEntity = categoryEntityList[position]
            }
        })
        // Preselects the row whose id matches the loaded category, scanning in order and stopping
        // at the first match; with no id, nothing is preselected here.
        if (mCategoryEntity != null && !TextUtils.isEmpty(mCategoryEntity!!.id)) {
            val count = categoryEntityList.size
            for (i in 0 until count) {
                if (mCategoryEntity!!.id == categoryEntityList[i].id) {
                    vb.spinner.setSelection(i)
                    break
                }
            }
        }
        categoryAdapter.initList(categoryEntityList)
    }

    /**
     * Toolbar arrow handler; finishes only when backSave says no prompt is needed.
     */
    fun onNavigateBack(view: View) {
        if (!backSave()) {
            return
        }
        finish()
    }

    /**
     * 保存句子
     */
    private fun saveSentence() {
        // Text is stored as typed; the whitespace check happens only in saveSentenceWidthTips.
        val text = vb.edittext.text.toString()
        var sentenceEntity: Sentence? = mSentenceEntity
        // A new sentence gets an id and a createTime once; updateTime is refreshed on every save.
        if (sentenceEntity == null) {
            sentenceEntity = Sentence()
            sentenceEntity.id = IdGenerator.newId()
            sentenceEntity.createTime = System.currentTimeMillis()
        }
        sentenceEntity.updateTime = System.currentTimeMillis()
        sentenceEntity.content = text
        sentenceEntity.author = vb.edittextFrom.text.toString()
        // Null when no category was ever resolved.
        sentenceEntity.categoryId = mCategoryEntity?.id
        // The same insert call is used for both new and existing sentences.
        AppDatabase.getInstance().sentenceCategoryDao().insert(sentenceEntity)

        // RESULT_OK tells the caller that something was saved.
        setResult(RESULT_OK)
        finish()
    }

    private fun saveSentenceWidthTips() {
        //判断是否内容是空的,是否全部都是空格
        val sourceStr: CharSequence = vb.edittext.text.toString()
        // Trims characters at or below ' ' from both ends by hand: i walks right to the first
        // visible character, then p walks left to the last. Example: "  ab " ends with i=2 and
        // p=3, giving "ab"; "   " ends with i=3 and p=2, giving an empty string.
        var i = 0
        var p = sourceStr.length - 1
        var startFound = false
        while (i <= p) {
            val spaceCharSource: Boolean =
                sourceStr[if (!startFound) i else p] <= ' '
            if (!startFound) {
                if (!spaceCharSource) {
                    startFound = true
                } else {
                    i++
                }
            } else {
                if (!spaceCharSource) {
                    break
                }
                p--
            }
        }
        val title: CharSequence = sourceStr.subSequence(i, p + 1).toString()
        // Text that is empty or only whitespace is refused with a toast, and nothing is saved.
        if (TextUtils.isEmpty(title)) {
            toast(R.string.please_input_context)
            return
        }
        saveSentence()
    }
}
