/*
 * Lists open-source projects in a vertical RecyclerView. A fixed in-memory array of name and URL
 * pairs backs an inner adapter. The adapter binds each row's two text views and opens that row's
 * URL in the built-in web screen when the row is tapped. Row order and count come straight from
 * the array, so adding an entry only means adding it here.
 */
package com.example.raccoon.dialogwidget.app.activity.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.raccoon.dialogwidget.databinding.ActivityOpenSourceBinding
import com.example.raccoon.dialogwidget.databinding.ItemOpenSourceLayoutBinding
import com.jalnezo.comm.widget.global.activity.BuiltInWebActivity
import com.jalnezo.comm.widget.global.base.BaseAppActivity

class OpenSourceActivity : BaseAppActivity<ActivityOpenSourceBinding>() {
    /**
     * Shown in this order: an item's array index is its adapter position.
     */
    private val dataSource: Array<OpenSourceItem> = arrayOf(
        OpenSourceItem("LuckSiege/PictureSelector", "https://github.com/LuckSiege/PictureSelector"),
        OpenSourceItem("bumptech/glide", "https://github.com/bumptech/glide"),
        OpenSourceItem("ReactiveX/RxJava", "https://github.com/ReactiveX/RxJava"),
        OpenSourceItem("ReactiveX/RxAndroid", "https://github.com/ReactiveX/RxAndroid"),
        OpenSourceItem("google/gson", "https://github.com/google/gson"),
        OpenSourceItem("guolindev/PermissionX", "https://github.com/guolindev/PermissionX"),
        OpenSourceItem("gsquare/retrofit", "https://github.com/square/retrofit"),
        OpenSourceItem("nex3z/FlowLayout", "https://github.com/nex3z/FlowLayout"),
        OpenSourceItem("promeG/TinyPinyin", "https://github.com/promeG/TinyPinyin"),
        OpenSourceItem("warkiz/IndicatorSeekBar", "https://github.com/warkiz/IndicatorSeekBar"),
        OpenSourceItem("AlexLiuSheng/AnimSideBar", "https://github.com/AlexLiuSheng/AnimSideBar"),
        OpenSourceItem(
            "donkingliang/GroupedRecyclerViewAdapter",
            "https://github.com/donkingliang/GroupedRecyclerViewAdapter"
        ),
        OpenSourceItem(
            "yqritc/Android-ScalableImageView",
            "https://github.com/yqritc/Android-ScalableImageView"
        ),
        OpenSourceItem("DanielMartinus/Konfetti", "https://github.com/DanielMartinus/Konfetti")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb!!.recyclerView.setLayoutManager(LinearLayoutManager(this))
        vb!!.recyclerView.setAdapter(Adapter())
    }

    /**
     * Declared inner so it can read dataSource and start the web screen with the activity as
     * context.
     */
    inner class Adapter : RecyclerView.Adapter<ViewHolder>() {
        /**
         * Every row uses one layout, so viewType is ignored.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemOpenSourceLayoutBinding.inflate(LayoutInflater.from(getContext()))
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = dataSource[position]
            holder.binding.nameTv.setText(item.name)
            holder.binding.urlTv.setText(item.url)
            // The listener captures this row's item and is replaced on every bind, so a recycled
            // row always opens the URL of the item it currently shows.
            holder.itemView.setOnClickListener(View.OnClickListener { BuiltInWebActivity.start(this@OpenSourceActivity, item.url) })
        }

        override fun getItemCount(): Int {
            // The count equals the array size, so every position passed to onBindViewHolder is a
            // valid index into dataSource.
            return dataSource.size
        }
    }

    /**
     * A plain value holder for one row: the display name and the URL opened on tap.
     */
    class OpenSourceItem(val name: String, val url: String)

    /**
     * Keeps the row binding so onBindViewHolder can reach the text views directly.
     */
    class ViewHolder(var binding: ItemOpenSourceLayoutBinding) : RecyclerView.ViewHolder(binding.getRoot())
}
