/*
 * Add or edit one word entry, depending on whether a non-empty "word" extra was passed in. onInit
 * sets the mode first, then the views; in EDIT mode the stored WidgetInfo is fetched through
 * HowIdiomWordHelper.findByWord and each field is decrypted into the form. On save, the input is
 * trimmed and validated, and every non-empty field is encrypted into a new WidgetInfo that goes to
 * HowIdiomWordHelper.save. The activity's task is finished only after a successful save.
 * currentMode, editingWord and originalEntity are set during onInit and read again at save time.
 */
package com.jalnezo.widget.interesting.fragment

import android.content.Context
import android.view.inputmethod.InputMethodManager

import com.jalnezo.comm.widget.global.extend.HowIdiomWordHelper
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingFragmentHotWordEditBinding
import com.dalsatec.core.utils.ToastUtils

import unnamed.BaseBindingFragment2
import unnamed.WidgetInfo

class HotWordEditFragment :
    BaseBindingFragment2<AppwidgetInterestingFragmentHotWordEditBinding>() {

    enum class Mode {
        ADD,    // 添加模式
        EDIT    // 编辑模式
    }

    /**
     * Starts as ADD and is replaced by determineMode before any view reads it.
     */
    private var currentMode = Mode.ADD
    private var editingWord: String? = null
    /**
     * Set only in EDIT mode by loadExistingData, and stays null when no stored entry matches the
     * word.
     */
    private var originalEntity: WidgetInfo? = null

    override fun onInit() {
        // The order is required: setupViews branches on currentMode, and loadExistingData reads
        // editingWord, so determineMode must run first.
        determineMode()
        setupViews()
        setupClickListeners()
    }

    /**
     * 确定当前模式（添加/编辑）
     */
    private fun determineMode() {
        // A missing extra and an empty string are treated alike and both select ADD mode.
        editingWord = extras.get(null, String::class.java, "word")

        currentMode = if (editingWord.isNullOrEmpty()) {
            Mode.ADD
        } else {
            Mode.EDIT
        }
    }

    /**
     * 设置视图
     */
    private fun setupViews() {
        // 根据模式设置不同的UI文本
        when (currentMode) {
            Mode.ADD -> {
                vb.titleTextView.text = "添加词语"
                vb.addButton.text = "添加"
                // 在添加模式下，词语输入框可以编辑
                vb.wordEditText.isEnabled = true
            }
            Mode.EDIT -> {
                vb.titleTextView.text = "编辑词语"
                vb.addButton.text = "保存"
                // 在编辑模式下，词语输入框不可编辑
                vb.wordEditText.isEnabled = false
                // 加载原有数据
                loadExistingData()
            }
        }
    }

    /**
     * 加载原有数据（编辑模式）
     */
    private fun loadExistingData() {
        // Runs only in EDIT mode, where editingWord is known to be non-empty.
        editingWord?.let { word ->
            // 查找原有数据
            originalEntity = HowIdiomWordHelper.findByWord(word)

            originalEntity?.let { entity ->
                // 填充数据到输入框
                vb.wordEditText.setText(entity.title)
                // Field mapping kept in step with saveWordToDatabase: link holds pinyin, pubDate
                // the explanation, description the derivation, imageUrl the example and category
                // the word type. Changing one side without the other would show the wrong text.
                vb.pinyinEditText.setText(decryptText(entity.link))
                vb.explanationEditText.setText(decryptText(entity.pubDate))
                vb.derivationEditText.setText(decryptText(entity.description))
                vb.exampleEditText.setText(decryptText(entity.imageUrl))

                // 设置词语性质
                setWordSexSelection(decryptText(entity.category))
            }
        }
    }

    /**
     * 解密文本的辅助方法
     */
    private fun decryptText(encryptedText: String?): String {
        // Empty input skips decryption, and a thrown exception or a null result also gives "", so
        // a bad stored value shows an empty field instead of crashing.
        if (encryptedText.isNullOrEmpty()) {
            return ""
        }

        try {
            return RaccoonComm.aesDecrypt(encryptedText, null) ?: ""
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * 设置词语性质选择
     */
    private fun setWordSexSelection(wordSex: String) {
        when (wordSex) {
            "褒义" -> vb.goodBtn.isChecked = true
            "贬义" -> vb.badBtn.isChecked = true
            "中性" -> vb.neutralBtn.isChecked = true
            else -> vb.goodBtn.isChecked = true // 默认褒义
        }
    }

    /**
     * 设置点击事件监听器
     */
    private fun setupClickListeners() {
        // 返回按钮
        vb.backButton.setOnClickListener {
            // finishAndRemoveTask closes the activity and also removes its task from the
            // recent-apps list.
            requireActivity().finishAndRemoveTask()
        }

        // 添加/保存按钮
        vb.addButton.setOnClickListener { validateAndSaveClick() }

        // 隐藏键盘
        vb.parentLayout.setOnClickListener {
            hideKeyboard()
        }
    }

    /**
     * 验证输入并保存数据
     */
    private fun validateAndSaveInput(): Boolean {
        // 获取输入的值
        val word = vb.wordEditText.text.toString().trim()
        val pinyin = vb.pinyinEditText.text.toString().trim()
        val explanation = vb.explanationEditText.text.toString().trim()
        val derivation = vb.derivationEditText.text.toString().trim()
        val example = vb.exampleEditText.text.toString().trim()

        // 获取词语性质选择
        val wordSex = getSelectedWordSex()

        // 验证必填字段
        when {
            // The first failing check wins, so an empty word reports as missing before any length
            // check runs. Derivation and example are optional and are never checked.
            word.isEmpty() -> {
                ToastUtils.show("请输入词语")
                vb.wordEditText.requestFocus()
                return false
            }

            pinyin.isEmpty() -> {
                ToastUtils.show("请输入拼音")
                vb.pinyinEditText.requestFocus()
                return false
            }

            explanation.isEmpty() -> {
                ToastUtils.show("请输入解析")
                vb.explanationEditText.requestFocus()
                return false
            }

            // Lengths are counted in Kotlin chars after trimming: a 20-character word passes and a
            // 21-character word is rejected.
            word.length > 20 -> {
                ToastUtils.show("词语长度不能超过20个字符")
                vb.wordEditText.requestFocus()
                return false
            }

            pinyin.length > 50 -> {
                ToastUtils.show("拼音长度不能超过50个字符")
                vb.pinyinEditText.requestFocus()
                return false
            }

            explanation.length > 500 -> {
                ToastUtils.show("解析长度不能超过500个字符")
                vb.explanationEditText.requestFocus()
                return false
            }

            // The duplicate lookup runs only in ADD mode; in EDIT mode the word field is disabled
            // and the stored title is reused.
            currentMode == Mode.ADD && HowIdiomWordHelper.findByWord(word) != null -> {
                ToastUtils.show("该词语已存在")
                vb.wordEditText.requestFocus()
                return false
            }
        }

        // 保存到数据库
        try {
            // Any exception from encryption or saving shows a toast and returns false, so the page
            // stays open for another try.
            saveWordToDatabase(word, pinyin, explanation, derivation, example, wordSex)
            return true
        } catch (e: Exception) {
            ToastUtils.show("保存失败，请重试")
            e.printStackTrace()
            return false
        }
    }

    /**
     * 获取选中的词语性质
     */
    private fun getSelectedWordSex(): String {
        // If checkedChipId matches none of the three chips (for example when nothing is checked),
        // the same default as setWordSexSelection is used.
        return when (vb.chipGroupWordSex.checkedChipId) {
            vb.goodBtn.id -> "褒义"
            vb.badBtn.id -> "贬义"
            vb.neutralBtn.id -> "中性"
            else -> "褒义" // 默认褒义
        }
    }

    /**
     * 保存词语到数据库
     */
    private fun saveWordToDatabase(
        word: String,
        pinyin: String,
        explanation: String,
        derivation: String,
        example: String,
        wordSex: String
    ) {
        // Both branches build a new WidgetInfo instead of changing originalEntity.
        val entity = when (currentMode) {
            Mode.ADD -> {
                // 添加模式：创建新实体
                WidgetInfo().apply {
                    title = word
                    link = RaccoonComm.aesEncrypt(pinyin, null) ?: ""
                    pubDate = RaccoonComm.aesEncrypt(explanation, null) ?: ""
                    // Empty optional fields are stored as plain "", and decryptText turns "" back
                    // into "" without calling aesDecrypt. A null result from aesEncrypt is also
                    // stored as "".
                    description = if (derivation.isNotEmpty())
                        RaccoonComm.aesEncrypt(derivation, null) ?: ""
                    else ""
                    imageUrl = if (example.isNotEmpty())
                        RaccoonComm.aesEncrypt(example, null) ?: ""
                    else ""
                    category = RaccoonComm.aesEncrypt(wordSex, null) ?: ""
                    source = ""
                    author = ""
                    // New entries start with heightCells 0, which the list adapter draws with the
                    // visible-state icon.
                    widthCells = 0
                    heightCells = 0
                    // The adapter shows its marker view only when extra equals exactly "modified".
                    extra = "modified"
                }
            }

            // The title is taken from the original, and source, author, widthCells and heightCells
            // are carried over, so the show/hide status survives an edit. If originalEntity is
            // null, the method returns before calling save.
            Mode.EDIT -> {
                // 编辑模式：更新现有实体
                originalEntity?.let { original ->
                    WidgetInfo().apply {
                        title = original.title // 词语不可修改
                        link = RaccoonComm.aesEncrypt(pinyin, null) ?: ""
                        pubDate = RaccoonComm.aesEncrypt(explanation, null) ?: ""
                        description = if (derivation.isNotEmpty())
                            RaccoonComm.aesEncrypt(derivation, null) ?: ""
                        else ""
                        imageUrl = if (example.isNotEmpty())
                            RaccoonComm.aesEncrypt(example, null) ?: ""
                        else ""
                        category = RaccoonComm.aesEncrypt(wordSex, null) ?: ""
                        // 保持其他字段不变
                        source = original.source
                        author = original.author
                        widthCells = original.widthCells
                        heightCells = original.heightCells
                        extra = "modified"
                    }
                } ?: return
            }
        }

        // 保存到数据库
        HowIdiomWordHelper.save(entity)
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard() {
        val inputMethodManager = requireContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // currentFocus is null when no view holds focus; the keyboard is then left as it is.
        val view = requireActivity().currentFocus
        val windowToken = view?.windowToken
        if (windowToken != null) {
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * The toast text is picked by mode, and the task is closed only when validation and saving
     * both succeed.
     */
    fun validateAndSaveClick() {
        if (validateAndSaveInput()) {
            // 成功保存后关闭页面
            ToastUtils.show(
                if (currentMode == Mode.ADD) "词汇添加成功"
                else "词汇编辑成功"
            )
            requireActivity().finishAndRemoveTask()
        }
    }
}
