/*
 * Holds the state for a sentence list screen as LiveData: the category list, the chosen category
 * and the sentences in it. Most database reads and writes run through
 * BaseApplication.postBackground and publish with postValue, so observers see results later. Two
 * sentinel categories are built in code, id "-1" for all sentences and "-2" for uncategorized
 * ones, and runRefreshSentenceList maps those ids onto the matching DAO queries. Category edits
 * reload the category list and then refresh the sentences or reset the chosen category.
 */
package com.jalnezo.widget.sentence.activity

import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.db.AppDatabase
import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto
import com.dalsatec.core.BaseApplication
import unnamed.AppContextHolder
import unnamed.BaseViewModel
import unnamed.CategoryEntity
import unnamed.IdGenerator
import androidx.lifecycle.MutableLiveData
import unnamed.Logger
import unnamed.Sentence

class LyricsViewModel : BaseViewModel() {

    var categoryList = MutableLiveData<List<SentenceCategoryDto>>()

    /**
     * Holds the chosen category DTO; setChooseCategory and setChooseCategoryAll update it.
     */
    var chooseCategoryIndex = MutableLiveData<SentenceCategoryDto>()

    var sentenceList = MutableLiveData<List<SentenceItem>>()


    /**
     * Wraps a sentence with a selection flag; every refresh creates new items with select set to
     * false.
     */
    class SentenceItem {
        var sentence: Sentence? = null
        var select: Boolean = false
    }

    /**
     * Uses the chosen category's current value, so a null value falls through to all sentences.
     */
    fun refreshSentenceList() {
        val categoryEntity: SentenceCategoryDto? = chooseCategoryIndex.value
        refreshSentenceList(categoryEntity)
    }

    private fun refreshSentenceList(categoryEntity: SentenceCategoryDto?) {
        BaseApplication.postBackground { runRefreshSentenceList(categoryEntity) }
    }


    /**
     * A null category or id "-1" loads every sentence, "-2" loads those without a category, and
     * any other id loads that category's sentences.
     */
    fun runRefreshSentenceList(categoryEntity: SentenceCategoryDto?) {
        val list:ArrayList<Sentence>;
        if ( categoryEntity==null|| categoryEntity.id == "-1") {
            list= AppDatabase.getInstance().sentenceCategoryDao().all
        } else if (categoryEntity.id == "-2") {
            list=AppDatabase.getInstance().sentenceCategoryDao().allUncategorized
        } else {
            list=AppDatabase.getInstance().sentenceCategoryDao()
                .getAllByCategory(categoryEntity.id)
        }
        val sentences = ArrayList<SentenceItem>()
        for (i in list) {
            val sentenceItem = SentenceItem()
            sentenceItem.sentence = i
            sentenceItem.select = false
            sentences.add(sentenceItem)
        }
        // postValue lets this run on the background thread that refreshSentenceList uses.
        sentenceList.postValue(sentences)
    }

    /**
     * Runs its database work on the calling thread; only the category reload is posted to the
     * background. Nothing happens when the id is not found.
     */
    fun modifyCategory(entity: SentenceCategoryDto) {
        val categoryEntity = AppDatabase.getInstance().idiomWordDao().getById(entity.id)
        if (categoryEntity != null) {
            categoryEntity.title = entity.title
            categoryEntity.updateTime =System. currentTimeMillis()
            AppDatabase.getInstance().idiomWordDao().save(categoryEntity)
            loadCategory()
        }
    }

    /**
     * Removes the category and either deletes its sentences or clears their category, depending on
     * delSentence. If the removed category was the chosen one, the choice falls back to all;
     * otherwise the current list is refreshed.
     */
    fun deleteCategory(entity: SentenceCategoryDto, delSentence: Boolean) {
        AppDatabase.getInstance().idiomWordDao().deleteById(entity.id)
        if (delSentence) {
            AppDatabase.getInstance().sentenceCategoryDao().deleteByCategory(entity.id)
        } else {
            AppDatabase.getInstance().sentenceCategoryDao().clearCategory(entity.id)
        }
        loadCategory()
        val categoryEntity = chooseCategoryIndex.value

        if (categoryEntity != null && categoryEntity.id == entity.id) {
            setChooseCategoryAll()
            return
        }
        refreshSentenceList()
    }

    fun createCategory(text: String?) {
        BaseApplication.postBackground { runCreateCategory(text) }
        loadCategory()
    }

    /**
     * The DTO mirrors the saved entity's fields, so the new category can be chosen at once without
     * reading it back.
     */
    private fun runCreateCategory(title: String?) {
        val categoryEntity = CategoryEntity()
        categoryEntity.id = IdGenerator.newId()
        categoryEntity.createTime = System.currentTimeMillis()
        categoryEntity.updateTime = categoryEntity.createTime
        categoryEntity.title = title!!
        AppDatabase.getInstance().idiomWordDao().save(categoryEntity)
        val categoryDto = SentenceCategoryDto();
        categoryDto.id = categoryEntity.id
        categoryDto.createTime = categoryEntity.createTime
        categoryDto.updateTime = categoryEntity.updateTime
        categoryDto.title = categoryEntity.title
        setChooseCategory(categoryDto)
    }



    /**
     * Prepends the two sentinel entries, all at index 0 and uncategorized at index 1, each with
     * its own count, ahead of the stored categories and their counts.
     */
    fun runLoadCategory() {
        val categories = AppDatabase.getInstance().idiomWordDao().allWithCount

// 添加 "全部" 选项
        val allCategory = SentenceCategoryDto()
        allCategory.apply {
            id = "-1"
            title = AppContextHolder.get().getString(R.string.all_category)
            cou = AppDatabase.getInstance().sentenceCategoryDao().countAll()
        }
        categories.add(0, allCategory)

// 添加 "未分类" 选项
        val uncategorized = SentenceCategoryDto()
        uncategorized.apply {
            id = "-2"
            title = AppContextHolder.get().getString(R.string.uncategorized)
            cou = AppDatabase.getInstance().sentenceCategoryDao().uncategorizedCount
        }
        categories.add(1, uncategorized)

        categoryList.postValue(categories)
        for (dto in categories) {
            Logger.log(Gson().toJson(dto))
        }
    }


    fun loadCategory() {
        BaseApplication.postBackground { runLoadCategory() }
    }

    /**
     * Refreshes with the passed entity rather than chooseCategoryIndex.value, since postValue may
     * not have applied yet.
     */
    fun setChooseCategory(entity: SentenceCategoryDto) {
        chooseCategoryIndex.postValue(entity)
        refreshSentenceList(entity)
    }
    /**
     * Uses the same sentinel id "-1" as runLoadCategory's all entry, but takes its title from
     * R.string.all.
     */
    fun setChooseCategoryAll() {
        val value = SentenceCategoryDto().apply {
            id="-1"
            title=AppContextHolder.get().getString(R.string.all)
        }
        chooseCategoryIndex.postValue(value)
        refreshSentenceList(value)
    }

}
