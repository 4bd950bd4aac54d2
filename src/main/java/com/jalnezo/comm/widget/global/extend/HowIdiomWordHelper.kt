/*
 * Reads and writes idiom-word entries stored as WidgetInfo rows, each call going straight to
 * AppDatabase.getInstance().sentenceDao() with nothing cached here. init reloads the table from a
 * bundled protobuf asset only when the stored "version" string in AppPreferences2 differs from the
 * current one. initDB leaves alone any word whose stored row has extra equal to "modified", so
 * those edits survive a reload. The filter and search helpers turn an integer filterType into the
 * matching DAO query, and show status is an Int where 0 means shown and 1 hidden.
 */
package com.jalnezo.comm.widget.global.extend

import com.jalnezo.comm.widget.global.db.AppDatabase
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.proto.PbData
import unnamed.AppContextHolder
import unnamed.AppPreferences2
import unnamed.Logger
import unnamed.WidgetInfo

/**
 * Holds no state; every member lives in the companion object and is called as
 * HowIdiomWordHelper.name().
 */
class HowIdiomWordHelper {
    companion object {
        /**
         * 获取随机一条成语词语
         */
        fun getRandomWord(): WidgetInfo? {
            return AppDatabase.getInstance().sentenceDao().findRandom()
        }

        /**
         * 根据成语词语获取数据
         */
        fun findByWord(word: String): WidgetInfo? {
            return AppDatabase.getInstance().sentenceDao().findByWord(word)
        }

        /**
         * 保存或更新数据
         */
        fun save(entity: WidgetInfo) {
            AppDatabase.getInstance().sentenceDao().saveWord(entity)
        }

        /**
         * 获取所有可见的成语词语
         */
        fun getAllVisibleWords(): List<WidgetInfo> {
            return AppDatabase.getInstance().sentenceDao().findAllVisible()
        }

        /**
         * 获取所有成语词语（包括隐藏的）
         */
        fun getAllWords(): List<WidgetInfo> {
            return AppDatabase.getInstance().sentenceDao().findAll()
        }

        /**
         * 根据显示状态获取成语词语
         * @param filterType 0: 显示的, 1: 隐藏的, 2: 全部
         */
        fun getWordsByFilter(filterType: Int): List<WidgetInfo> {
            // Any filterType other than 0 or 1, including 2, reaches the else branch and returns
            // every row.
            return when (filterType) {
                0 -> getAllVisibleWords() // 显示的
                // Unlike the other branches this one filters in memory: it loads all rows, then
                // keeps those whose heightCells is 1.
                1 -> getAllWords().filter { it.heightCells == 1 } // 隐藏的
                else -> getAllWords() // 全部
            }
        }

        /**
         * 更新词语的显示状态
         * @param word 词语
         * @param isShow 0: 显示, 1: 隐藏
         */
        fun updateWordShowStatus(word: String, isShow: Int) {
            AppDatabase.getInstance().sentenceDao().updateShowStatus(isShow, word)
        }

        /**
         * 根据关键词搜索成语词语（仅搜索显示的）
         */
        fun searchWords(keyword: String): List<WidgetInfo> {
            // Surrounds the keyword with percent signs before handing it to the DAO, so "abc"
            // becomes "%abc%".
            val searchQuery = "%$keyword%"
            return AppDatabase.getInstance().sentenceDao().searchVisible(searchQuery)
        }

        /**
         * 根据关键词搜索成语词语（按显示状态过滤）
         * @param filterType 0: 显示的, 1: 隐藏的, 2: 全部
         */
        fun searchWordsByFilter(keyword: String, filterType: Int): List<WidgetInfo> {
            val searchQuery = "%$keyword%"
            // Same percent-wrapped pattern for every branch; values other than 0 and 1 fall
            // through to the unfiltered search.
            return when (filterType) {
                0 -> AppDatabase.getInstance().sentenceDao().searchVisible(searchQuery) // 显示的
                1 -> AppDatabase.getInstance().sentenceDao().searchHide(searchQuery) // 隐藏的
                else -> AppDatabase.getInstance().sentenceDao().search(searchQuery) // 全部
            }
        }

        /**
         * 获取成语词语项目总数（包括隐藏的）
         */
        fun getTotalCount(): Int {
            return AppDatabase.getInstance().sentenceDao().countAll()
        }

        /**
         * 获取成语词语项目总数（仅显示的）
         */
        fun getVisibleCount(): Int {
            return AppDatabase.getInstance().sentenceDao().countVisible()
        }

        /**
         * 隐藏所有成语词语
         */
        fun hideAllWords() {
            AppDatabase.getInstance().sentenceDao().updateAllShowStatus(1)
        }

        /**
         * 显示所有成语词语
         */
        fun showAllWords() {
            AppDatabase.getInstance().sentenceDao().updateAllShowStatus(0)
        }

        /**
         * 增加词语展示次数
         */
        fun incrementWordShowCount(word: String) {
            AppDatabase.getInstance().sentenceDao().incrementShowCount(word)
        }

        /**
         * 删除成语词语
         */
        fun delete(word: String) {
            AppDatabase.getInstance().sentenceDao().deleteByWord(word)
        }

        fun init() {
            val mmkv = AppPreferences2.editor
            // A null stored value, as before the first run, also differs from "3" and so triggers
            // the load.
            if ("3" != mmkv.getString("version", null)) {
                Logger.log(
                    3, "HowIdiomWordHelper", "update word db data"
                )
                initDB()
                // Written only after initDB returns, so if parsing or inserting throws, the old
                // version stays stored and the next init tries again.
                mmkv.putString("version", "3")
            }
        }

        /**
         * 初始化数据库成语词语数据
         * 从assets/pb_iw_data文件中读取IdiomWordCollection对象，并保存到数据库中
         */
        fun initDB() {
            // 从assets中读取IdiomWordCollection对象
            val inputStream = AppContextHolder.get().assets.open("pb_iw_data")
            // Parses the whole asset into one in-memory collection before any row is built.
            val idiomWordCollection = PbData.IdiomWordCollection.parseFrom(inputStream)
            // 转换为WidgetInfo列表
            val widgetInfoList = idiomWordCollection.wordsList.map { idiomWord ->
                val old = findByWord(idiomWord.word)
                // A stored row whose extra is "modified" maps to null and is dropped by
                // filterNotNull, so that row keeps its current contents.
                if ("modified" == old?.extra) {
                    return@map null
                }

                val item = WidgetInfo()
                item.title = idiomWord.word
                // Every descriptive field except the word is stored through RaccoonComm.aesEncrypt
                // with a null second argument; title keeps the plain word, the same value
                // findByWord was given above.
                item.imageUrl = RaccoonComm.aesEncrypt(idiomWord.example, null)
                item.link = RaccoonComm.aesEncrypt(idiomWord.pinyin, null)
                item.pubDate = RaccoonComm.aesEncrypt(idiomWord.explanation, null)
                item.description = RaccoonComm.aesEncrypt(idiomWord.derivation, null)
                item.author = RaccoonComm.aesEncrypt(idiomWord.opposite, null)
                item.source = RaccoonComm.aesEncrypt(idiomWord.similar, null)
                item.category = RaccoonComm.aesEncrypt(idiomWord.wordsex, null)
                return@map item
            }.filterNotNull()

            // 保存到数据库
            AppDatabase.getInstance().sentenceDao().insertAll(widgetInfoList)
        }
    }
}
