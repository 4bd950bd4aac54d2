/*
 * A RecyclerView adapter over its own mutable list of WidgetInfo. submitList replaces the list,
 * addItems appends a page, and updateItemStatus and removeItem find a row by its title (first
 * match only). updateVisibleItems and getVisibleItems write or read an inclusive index range. Each
 * row shows the decrypted pinyin, explanation and word type, tints the type chip by its value, and
 * picks the status icon from heightCells. Taps only call the listener with the title; the list
 * changes only when the caller then calls updateItemStatus or removeItem.
 */
package com.jalnezo.widget.interesting.fragment

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.raccoon.dialogwidget.R
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingFragmentHotWordManageItemLayoutBinding

import unnamed.WidgetInfo

/**
 * 词语管理数据适配器
 * 处理数据展示、分页加载、用户交互事件回调
 */
class HotWordManageAdapter : RecyclerView.Adapter<HotWordManageAdapter.ViewHolder>() {

    // 数据源列表
    private val items = mutableListOf<WidgetInfo>()

    // 点击事件监听器
    var onItemClickListener: OnItemClickListener? = null

    /**
     * 点击事件监听器接口
     */
    interface OnItemClickListener {
        fun onEntryDetail(word: String)
        /**
         * newStatus is the flipped value: 1 when heightCells is currently 0, otherwise 0.
         */
        fun onStatusChanged(word: String, newStatus: Int)
    }

    /**
     * 设置点击监听器
     */
    fun setOnItemStatusChangeListener(listener: OnItemClickListener) {
        // Does the same as assigning onItemClickListener directly; a later call replaces the
        // earlier listener.
        onItemClickListener = listener
    }

    /**
     * 提交新数据列表，全量刷新数据
     * @param list 完整的WidgetInfo数据列表
     */
    fun submitList(list: List<WidgetInfo>) {
        items.clear()
        items.addAll(list)
        // Replaces the whole list, so positions from earlier calls to updateItemStatus or
        // removeItem no longer apply.
        notifyDataSetChanged() // 全量刷新
    }

    /**
     * 追加数据到现有列表末尾，用于分页加载
     * @param list 新加载的数据列表
     */
    fun addItems(list: List<WidgetInfo>) {
        // 计算插入位置：当前列表最后一项之后
        val startPosition = items.size
        // Example: with 10 rows and 5 new items, positions 10 to 14 are reported as inserted; an
        // empty list reports a range of 0.
        val itemCount = list.size
        items.addAll(list)

        // 局部刷新
        notifyItemRangeInserted(startPosition, itemCount)
    }

    /**
     * 创建ViewHolder，使用ViewBinding
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AppwidgetInterestingFragmentHotWordManageItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * 绑定数据到ViewHolder
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * 获取数据总数
     */
    override fun getItemCount(): Int = items.size

    /**
     * 根据单词更新列表项状态
     * @param word 目标单词
     * @param newStatus 新的状态值
     * @return 更新是否成功
     */
    fun updateItemStatus(word: String, newStatus: Int): Boolean {
        // 查找单词在列表中的位置
        val position = items.indexOfFirst { it.title == word }
        // If several rows share the title, only the first one is changed.
        if (position == -1) {
            return false // 未找到该单词
        }

        // 更新列表项状态
        items[position].heightCells = newStatus

        // 通知适配器局部刷新
        notifyItemChanged(position)
        return true
    }

    /**
     * Uses the same first-match lookup by title as updateItemStatus, and reports false when
     * nothing matches.
     */
    fun removeItem(word: String): Boolean {
        // 查找单词在列表中的位置
        val position = items.indexOfFirst { it.title == word }
        if (position == -1) {
            return false // 未找到该单词
        }

        // 从列表中移除
        items.removeAt(position)

        // 通知适配器删除项
        notifyItemRemoved(position)
        return true
    }

    /**
     * 根据起始位置更新可见项
     * @param startPosition 可见项的起始位置
     * @param visibleData 可见项数据列表
     */
    fun updateVisibleItems(startPosition: Int, visibleData: List<WidgetInfo>) {
        // A start outside the current list, or an empty batch, leaves the list unchanged with no
        // notification.
        if (startPosition < 0 || startPosition >= items.size || visibleData.isEmpty()) {
            return
        }

        // 计算结束位置，但不超过适配器数据范围
        val endPosition = minOf(startPosition + visibleData.size - 1, items.size - 1)

        // 更新数据
        for (i in visibleData.indices) {
            // Example: with 10 rows, start 8 and 5 new items, endPosition is 9, so only items 0
            // and 1 are written, to positions 8 and 9.
            val position = startPosition + i
            if (position <= endPosition) {
                items[position] = visibleData[i]
            }
        }

        // 通知适配器局部刷新
        notifyItemRangeChanged(startPosition, visibleData.size)
    }
    /**
     * 获取适配器中指定范围的数据（包含endPosition位置）
     * @param startPosition 起始位置（包含）
     * @param endPosition 结束位置（包含）
     * @return 指定范围的数据列表
     */
    fun getVisibleItems(startPosition: Int, endPosition: Int): List<WidgetInfo> {
        // Both ends are inclusive, so (2, 4) returns 3 items. subList returns a view backed by
        // items, not a copy.
        if (startPosition < 0 || endPosition >= items.size || startPosition > endPosition) {
            return emptyList()
        }

        // 使用subList并包含endPosition位置，所以需要endPosition+1
        return items.subList(startPosition, endPosition + 1)
    }

    /**
     * RecyclerView ViewHolder类
     */
    inner class ViewHolder(
        private val binding: AppwidgetInterestingFragmentHotWordManageItemLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 绑定数据到视图
         */
        fun bind(item: WidgetInfo) {
            // 词汇
            binding.wordTv.text = item.title
            // Empty values and decryption failures both show as "", using the same rule as the
            // edit screen.
            val link = decryptText(item.link)
            binding.pinyinTv.text = link
            val pubDate = decryptText(item.pubDate)
            binding.explanationTv.text = pubDate

            // 词性（带颜色编码）
            val wordexTypeString = decryptText(item.category)
            binding.wordsexTv.text = wordexTypeString
            // 根据性质调整Chip颜色
            val context = binding.root.context
            // Any word type other than the three known values uses the same grey colours as "中性".
            val (wordSexBg, wordSexText) = when (wordexTypeString) {
                "褒义" -> Pair(
                    context.getColor(R.color.green_200),
                    context.getColor(R.color.green_800)
                )

                "贬义" -> Pair(
                    context.getColor(R.color.red_200),
                    context.getColor(R.color.red_800)
                )

                "中性" -> Pair(
                    context.getColor(R.color.grey_200),
                    context.getColor(R.color.grey_800)
                )

                else -> Pair(
                    context.getColor(R.color.grey_200),
                    context.getColor(R.color.grey_800)
                )
            }

            // 是否已改动
            if ("modified" == item.extra) {
                binding.wordtypeTv.visibility = View.VISIBLE
            } else {
                binding.wordtypeTv.visibility = View.GONE
            }

            // 应用颜色
            binding.wordsexTv.backgroundTintList = ColorStateList.valueOf(wordSexBg)
            binding.wordsexTv.setTextColor(wordSexText)

            // 设置状态按钮
            binding.showImg.setImageResource(
                if (item.heightCells == 0) R.drawable.vector_visibility_24px
                else R.drawable.vector_visibility_off_24px
            )

            // 设置点击事件
            binding.showImg.setOnClickListener {
                // The listener is looked up at click time, but heightCells is read from the item
                // bound at that moment; the icon changes only after updateItemStatus rebinds the
                // row.
                onItemClickListener?.let { listener ->
                    listener.onStatusChanged(
                        item.title,
                        if (item.heightCells == 0) 1 else 0
                    )
                }
            }

            binding.root.setOnClickListener {
                onItemClickListener?.onEntryDetail(item.title)
            }
        }

        /**
         * 解密文本
         * @param encryptedText 加密文本
         * @return 解密后的文本，空文本返回空字符串
         */
        private fun decryptText(encryptedText: String?): String {
            return if (encryptedText.isNullOrEmpty()) {
                ""
            } else {
                try {
                    RaccoonComm.aesDecrypt(encryptedText, null) ?: ""
                } catch (e: Exception) {
                    ""
                }
            }
        }
    }
}
