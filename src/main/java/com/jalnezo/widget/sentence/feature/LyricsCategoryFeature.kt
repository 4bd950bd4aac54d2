/*
 * Lets the user choose which sentence category a widget style uses. A click on the feature's
 * layout opens a dialog. The dialog lists every category with its count, after a synthetic "all"
 * row. A tap on a row stores that row's id under the "category" key through notifyStyle.
 * onStyleChange reads the key back through getCategory and shows the matching entity's title, or
 * the "all" string when the lookup finds nothing. getCategory sits in the companion object, so it
 * can be called without an instance.
 */
package com.jalnezo.widget.sentence.feature

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.db.AppDatabase
import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsFeatureCategoryBinding
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsFeatureCategoryDialogBinding
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsFeatureCategoryDialogItemBinding
import unnamed.AppContextHolder
import unnamed.BindingAdapter
import unnamed.CategoryEntity
import unnamed.WidgetStyle as StyleState

/**
 * 选择诗词类型
 */
class LyricsCategoryFeature : AbsVBFeature<AppwidgetSentenceLyricsFeatureCategoryBinding>() {

    companion object {

        /**
         * Style key for the chosen category id. showCategoryDialog writes it and getCategory reads
         * it.
         */
        private const val KEY = "category"

        fun getCategory(style: StyleState): CategoryEntity {
            // Reads the stored id as a String with null as the default, so a style that never had
            // a category set passes null to getById.
            val ids: String? = style[null, String::class.java, KEY]
            val categoryEntity = AppDatabase.getInstance().idiomWordDao().getById(ids)
            // When the lookup returns null, a fresh CategoryEntity titled with the "all" string is
            // returned, so callers never receive null.
            return categoryEntity ?: CategoryEntity().apply {
                title = AppContextHolder.get().getString(R.string.all)
            }
        }
    }

    override fun onInit(style: StyleState) {
        vb!!.lyricsLayout.setOnClickListener { showCategoryDialog() }
    }

    fun showCategoryDialog() {
        // This list has to be mutable, because the "all" row is inserted at index 0 below.
        val categoryDtoList = AppDatabase.getInstance().idiomWordDao().allWithCount
        val allCategoryDto = SentenceCategoryDto()
        // The synthetic row carries an empty id, and that empty id is what notifyStyle stores if
        // this row is tapped.
        allCategoryDto.id = ""
        allCategoryDto.title = getString(R.string.all)
        // The total comes from sentenceCategoryDao().countAll() rather than from summing the
        // per-category counts in the list.
        allCategoryDto.cou = AppDatabase.getInstance().sentenceCategoryDao().countAll()
        categoryDtoList.add(0, allCategoryDto)
        val binding =
            AppwidgetSentenceLyricsFeatureCategoryDialogBinding.inflate(LayoutInflater.from(context))
        val adapter =
            object :
                BindingAdapter<SentenceCategoryDto, AppwidgetSentenceLyricsFeatureCategoryDialogItemBinding>(
                    context
                ) {
                override fun assign(
                    position: Int,
                    itemBinding: AppwidgetSentenceLyricsFeatureCategoryDialogItemBinding,
                    dto: SentenceCategoryDto
                ) {
                    itemBinding.title.text = dto.title
                    // Concatenating with a string turns the count into text for the TextView.
                    itemBinding.count.text = "" + dto.cou
                }
            }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        adapter.initList(categoryDtoList)
        val dialog = CommAlertDialog(context, false)
        dialog.setTitle(R.string.select_category)
        // Close only dismisses the dialog, so the stored category stays unchanged.
        dialog.setFirstBtn(R.string.close) { alertDialog, _ -> alertDialog.dismiss() }
        dialog.setView(binding.root)
        dialog.show()
        // The listener is attached after show(). Each tap closes the dialog and saves the tapped
        // row's id under KEY.
        adapter.setOnBaseItemClickListener { dto: SentenceCategoryDto, _: View, _: Int ->
            dialog.dismiss()
            notifyStyle(KEY, dto.id)
        }
    }

    override fun onStyleChange(style: StyleState) {
        // Resolves the stored id through the same path other callers use, so an unknown or missing
        // id shows the "all" title.
        val categoryEntity = getCategory(style)
        vb!!.subtitle.text = categoryEntity.title
    }
}
