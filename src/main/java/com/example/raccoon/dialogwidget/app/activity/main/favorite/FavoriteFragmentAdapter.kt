/*
 * Drives the favorites list with two kinds of row, chosen by each ItemBean's view type: 0 for a
 * saved widget and 1 for the add-more cell. onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder wires each row's clicks to the constructor callbacks, so the adapter keeps no
 * state beyond the list it was given. Widget rows pick a preview shape from the widget's cell size
 * and show the widget. They then hand the holder to onBindItemVH for further setup.
 */
package com.example.raccoon.dialogwidget.app.activity.main.favorite

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.databinding.FragmentMainFavoriteItemAddMoreBinding
import com.example.raccoon.dialogwidget.databinding.ItemFavoriteWidgetLayoutBinding
import com.jalnezo.comm.widget.sdk.WidgetAttachment

import unnamed.ActionCallback
import unnamed.ResultCallback

class FavoriteFragmentAdapter(
    private val mContext: Context,
    private val data: List<ItemBean>,
    private val onBindItemVH: ResultCallback<WidgetAttachment, WidgetViewHolder>,
    private val onClick: ActionCallback<WidgetAttachment>,
    private val onLongClick: ActionCallback<WidgetAttachment>,
    private val onClickReqPinAppWidget: ActionCallback<WidgetAttachment>,
    val onAddMoreClick: ActionCallback<Void?>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract class ItemBean {
        abstract fun getViewType(): Int
    }

    class WidgetViewBean(val widgetData: WidgetAttachment) : ItemBean() {
        override fun getViewType(): Int {
            return 0
        }
    }

    class WidgetViewHolder(var binding: ItemFavoriteWidgetLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    class AddMoreBean : ItemBean() {
        override fun getViewType(): Int {
            return 1
        }
    }

    class AddMoreViewHolder(var binding: FragmentMainFavoriteItemAddMoreBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The value returned here is the i passed to onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].getViewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WidgetViewHolder) {
            run {
                // Every bean of view type 0 must be a WidgetViewBean, or this cast fails.
                val widgetData = (data[position] as WidgetViewBean).widgetData
                holder.binding.widgetName.text = widgetData.callback.title
                holder.binding.installTv.setOnClickListener {
                    onClickReqPinAppWidget.call(
                        widgetData
                    )
                }
                holder.binding.clickLayout.setOnClickListener { onClick.call(widgetData) }
                // Returning true consumes the long press, so a plain click is not also fired.
                holder.binding.clickLayout.setOnLongClickListener {
                    onLongClick.call(widgetData)
                    true
                }
                val lp = widgetData.callback
                val w = lp.widthCells
                val h = lp.heightCells
                // Widths over 2 use the 4x2 shape, except a widget of exactly 4x4. For example,
                // 4x2 and 3x3 give 4x2, while 4x4, 2x2 and 1x4 give 2x2.
                val shapeResId: Int = if ((w != 4 || h != 4) && w > 2) {
                    R.drawable.drawable_widget_shape_4x2
                } else {
                    R.drawable.drawable_widget_shape_2x2
                }
                holder.binding.shape.setImageResource(shapeResId)
                holder.binding.widgetViewer.setWidget(widgetData)
                // This is called last, so the callback sees the holder after all default binding
                // and may change it.
                onBindItemVH.accept(widgetData, holder)
            }
            return
        }

        if (holder is AddMoreViewHolder) {
            run {
                // onAddMoreClick always receives null, the only value its Void? type allows.
                holder.binding.wrapMore.setOnClickListener { onAddMoreClick.call(null) }
            }
            return
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 gets the add-more layout.
        if (0 == i) {
            val vb = ItemFavoriteWidgetLayoutBinding.inflate(
                LayoutInflater.from(mContext)
            )
            return WidgetViewHolder(vb)
        } else {
            val vb = FragmentMainFavoriteItemAddMoreBinding.inflate(
                LayoutInflater.from(mContext)
            )
            return AddMoreViewHolder(vb)
        }
    }
}
