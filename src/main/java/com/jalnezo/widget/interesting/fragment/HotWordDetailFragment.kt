/*
 * Shows one stored idiom or hot word in full and lets the user edit, delete, hide or replace it.
 * onInit reads the word from the extras, wires the buttons and calls loadWordData, which looks the
 * word up through HowIdiomWordHelper into wordEntity. updateUI then renders that WidgetInfo, whose
 * fields carry other data: link, pubDate, description, imageUrl and category hold the encrypted
 * pinyin, explanation, derivation, example and sentiment, widthCells holds the appearance count
 * and heightCells the hide flag. currentWord and wordEntity are the state every handler shares.
 */
package com.jalnezo.widget.interesting.fragment

import android.view.View
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.extend.HowIdiomWordHelper
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.proto.PbData
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingFragmentHotWordDetailBinding
import com.dalsatec.core.utils.ToastUtils
import unnamed.ActivityEdgeHelper
import unnamed.AppContextHolder
import unnamed.BaseBindingFragment2
import unnamed.DialogActionHandler
import unnamed.WidgetInfo

/**
 * 热词 详情
 */
class HotWordDetailFragment : BaseBindingFragment2<AppwidgetInterestingFragmentHotWordDetailBinding>() {

    /**
     * Key for lookup, deletion and the editor extra; refresh replaces it with a random word's
     * title.
     */
    private var currentWord: String? = null
    /**
     * Last record read for the current word; while it is null, updateUI leaves the views as they
     * are.
     */
    private var wordEntity: WidgetInfo? = null

    override fun onInit() {
        // 使用ActivityEdgeHelper来处理边到边
        ActivityEdgeHelper.EdgeToEdgeHolder.holder.setup(requireContext(), true)
        
        // The word comes from the extras under the key "word".
        val word = extras.getValue(null, String::class.java, "word")
        this.currentWord = word
        
        // A missing or empty word ends the task before any listener is set, and onDeleteClick's
        // non-null assertion depends on that.
        if (currentWord.isNullOrEmpty()) {
            requireActivity().finishAndRemoveTask()
            return
        }

        setupViews()
        loadWordData()
    }

    /** Opens the word's editor. */
    fun onEditClick() {
        // The editor gets the same widget ids plus the current word, so it opens on the word shown
        // here.
        val intent = CyIntent()
        intent.from = "ui"
        intent.systemWidgetId = systemWidgetId
        intent.widgetSerialId = widgetSerialId
        intent.putExtra("word", currentWord)
        SDKFunctionActivity.launchFragment(requireContext(), intent, HotWordEditFragment::class.java)
    }

    /** Deletes the word, unless it is one of the built-in ones. */
    fun onDeleteClick() {
        // The built-in list is parsed from the bundled asset on every delete tap and is not
        // cached.
        val builtInWords = PbData.IdiomWordCollection.parseFrom(
            AppContextHolder.getAppContext().assets.open("pb_iw_data")
        ).wordsList
        // Matching is exact string equality on the word, and any hit blocks deletion.
        val isBuiltIn = builtInWords.find { it.word == currentWord }

        if (isBuiltIn != null) {
            ToastUtils.show("内置词汇无法删除")
        } else {
            // 删除当前词汇
            HowIdiomWordHelper.delete(currentWord!!)
            // The task ends right after deletion, so the page never renders the removed word.
            ToastUtils.show("该「${currentWord}」词汇，已删除")
            requireActivity().finishAndRemoveTask()
        }
    }

    private fun setupViews() {

        // 返回按钮
        vb.backImg.setOnClickListener {
            requireActivity().finishAndRemoveTask()
        }

        // 编辑按钮
        vb.editImg.setOnClickListener { onEditClick() }

        // 删除按钮
        vb.deleteImg.setOnClickListener { onDeleteClick() }

        // 隐藏按钮
        vb.hideImg.setOnClickListener {
            // The toggle runs only when DialogActionHandler.isVipValid passes; otherwise the tap
            // does nothing.
            if(DialogActionHandler.isVipValid(requireContext())){
                wordEntity?.let { info ->
                    val newStatus = if (info.heightCells == 0) 1 else 0
                    // heightCells flips: 0 becomes 1, and 1 or any other value becomes 0. The new
                    // value is stored first.
                    HowIdiomWordHelper.updateWordShowStatus(info.title, newStatus)
                    // The cached info gets the same value, so updateUI switches the icon without a
                    // reload.
                    info.heightCells = newStatus
                    // Only the switch to 1 shows a toast, saying the widget will no longer show
                    // the word.
                    if(newStatus ==1 ){
                        ToastUtils.show("小组件不再显示「${info.title}」该词汇")
                    }
                    // 更新UI
                    updateUI()
                }
            }
        }

        // 刷新按钮（切换下一个热词）
        vb.refreshImg.setOnClickListener { onRefreshClick() }
    }

    private fun loadWordData() {
        // The word is always fetched again by its text, so after a refresh the random WidgetInfo
        // is replaced by the stored record for that title.
        currentWord?.let { word ->
            // 获取词汇信息
            wordEntity = HowIdiomWordHelper.findByWord(word)

            // 更新UI
            updateUI()
        }
    }

    private fun updateUI() {
        wordEntity?.let { info ->
            vb.wordTv.setText(info.title)
            // 解密并显示在不同字段上
            val pinyinType = decryptText(info.link)
            // decryptText turns a missing, empty or undecryptable field into an empty string
            // instead of failing.
            val explanationType = decryptText(info.pubDate)
            val derivationType = decryptText(info.description)
            val exampleType = decryptText(info.imageUrl)
            val wordSex = decryptText(info.category)
            vb.pinyinTv.setText("[ " + pinyinType + " ]")
            vb.explanation.setText(explanationType)
            vb.derivationTv.setText(derivationType)
            vb.exampleTv.setText(exampleType)
            vb.wordSexTv.setText(wordSex)
            
            // 显示出现次数文本
            val showNumText = if (info.widthCells <= 1) "首次出现" else "出现" + info.widthCells + "次"
            // A widthCells of 0 or 1 shows the first-appearance text; 4 gives "出现4次".
            vb.showNumTv.setText(showNumText)
            
            // The decrypted sentiment picks the tag colors: red for 贬义, green for 褒义, and grey for
            // 中性 or any other value, an empty one included.
            val (backgroundColor, fontColor) = when (wordSex) {
                "贬义" -> Pair(
                    requireContext().getColor(R.color.red_200),
                    requireContext().getColor(R.color.red_800)
                )

                "褒义" -> Pair(
                    requireContext().getColor(R.color.green_200),
                    requireContext().getColor(R.color.green_800)
                )

                "中性" -> Pair(
                    requireContext().getColor(R.color.grey_200),
                    requireContext().getColor(R.color.grey_800)
                )

                else -> Pair(
                    requireContext().getColor(R.color.grey_200),
                    requireContext().getColor(R.color.grey_800)
                )
            }
            // The word-type layout shows only when extra equals "modified".
            val isModified = "modified" == info.extra
            if(isModified){
                vb.wordTypeLayout.visibility = View.VISIBLE
            }else{
                vb.wordTypeLayout.visibility = View.GONE
            }

            vb.wordSexBgImg.setColorFilter(backgroundColor)
            vb.wordSexTv.setTextColor(fontColor)


            // A heightCells of 1 shows the visibility icon, and any other value shows the
            // visibility-off icon.
            if(info.heightCells == 1){
                vb.hideImg.setImageResource(R.drawable.vector_visibility_24px)
            }else{
                vb.hideImg.setImageResource(R.drawable.vector_visibility_off_24px)
            }

        }
    }
    /**
     * AES 解密（native）
     */
    private fun decryptText(encryptedText: String?): String {
        // Null or empty input skips the native call.
        if (encryptedText.isNullOrEmpty()) return ""
        return try {
            // A null result or any exception also gives "", so callers never get null.
            RaccoonComm.aesDecrypt(encryptedText, null) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Reloading on each resume makes the page match the stored record on return, for example from
     * the editor that onEditClick opens.
     */
    override fun onResume() {
        super.onResume()
        // 刷新数据
        loadWordData()
    }

    fun onRefreshClick() {
        // When no random word comes back, the current word stays on screen.
        val newWordInfo = HowIdiomWordHelper.getRandomWord()

        if (newWordInfo != null) {
            // 更新当前词
            currentWord = newWordInfo.title
            // loadWordData then looks the title up again and replaces wordEntity with the stored
            // record, or with null if none matches.
            wordEntity = newWordInfo

            // 重新加载数据
            loadWordData()
        }
    }
}
