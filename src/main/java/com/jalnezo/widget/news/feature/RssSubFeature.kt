/*
 * A style-editor panel for the list of RSS feed links, stored as a JSON string array under the
 * "rss_links" key. onInit loads the list once into links and creates the adapter. The subscription
 * dialog shows the list in a RecyclerView, where delete buttons and the add dialog change links in
 * memory and refresh the adapter. Only the save button writes the list back through notifyStyle.
 * The companion offers the same serialization for callers that hold a WidgetStyle directly.
 */
package com.jalnezo.widget.news.feature

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.DialogRssItemLayoutBinding
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeatureRssSubBinding
import com.dalsatec.core.utils.ToastUtils
import java.util.Locale
import unnamed.BindingViewHolder
import unnamed.BrowserLauncher
import unnamed.WidgetStyle

class RssSubFeature : AbsVBFeature<AppwidgetNewsViewFeatureRssSubBinding>() {
    /**
     * Both fields stay null until onInit, and the adapter dereferences links with !!, so the
     * dialog must not open before onInit.
     */
    private var rssItemAdapter: RssItemAdapter? = null
    private var links: MutableList<String>? = null
    /** The page of recommended feeds opens in the browser. */
    fun openHelpPage() {
        BrowserLauncher.open(
            context,
            "https://docs.example/#/android/tips/rss-ls",
            getString(R.string.browser_launch_failed)
        )
    }

    override fun onInit(style: WidgetStyle) {
        vb.subLayout.setOnClickListener {
            showSubDialog()
        }
        vb.recommendRssTv.setOnClickListener { openHelpPage() }
        links = getRSSLinks(getStyle())
        rssItemAdapter = RssItemAdapter()
    }

    override fun onStyleChange(style: WidgetStyle) {
    }

    fun showSubDialog() {
        // Each dialog gets a new RecyclerView but shares the same adapter and list, so unsaved
        // edits from an earlier dialog are still there when it reopens.
        val layout = RecyclerView(context)
        layout.layoutManager = LinearLayoutManager(context)
        layout.adapter = rssItemAdapter
        CommAlertDialog(context, false)
            .setView(layout)
            .setCancelable(true)
            .setTitle(R.string.rss_sub_list)
            .setFirstBtnText(R.string.save)
            .setFirstBtnOnClickEvent { alert, _ -> onEditDialogClick(alert) }
            .setSecondlyBtnText(R.string.add)
            .setSecondlyBtnOnClickEvent { _, _ ->
                showAddRssItemDialog()
            }
            .show()
    }

    /** The subscriptions dialog's save: the links are stored. */
    fun onEditDialogClick(alert: CommAlertDialog) {
        // The in-memory list is serialized with Gson and handed to notifyStyle under STYLE_KEY
        // before the dialog closes.
        notifyStyle(STYLE_KEY, Gson().toJson(links))
        alert.dismiss()
    }

    private fun showAddRssItemDialog() {
        val alert = CommAlertDialog(context, false)
            .setTitle(R.string.input_url)
            .setMsgText(R.string.add_rss_item_tip)
            .setMsgTextGravity(Gravity.START)
            .showEditText(true)
            .setFirstBtnText(R.string.close)
            .setFirstBtnOnClickEvent { alert, _ ->
                alert.dismiss()
            }
            .setSecondlyBtnText(R.string.done)
            .setSecondlyBtnOnClickEvent { alert, _ -> addRssLink(alert) }
        alert.show()
    }

    inner class RssItemAdapter :
        RecyclerView.Adapter<BindingViewHolder<DialogRssItemLayoutBinding>>() {

        override fun onBindViewHolder(
            holder: BindingViewHolder<DialogRssItemLayoutBinding>,
            position: Int
        ) {
            // Numbering is 1-based and zero-padded to two digits, so position 0 shows "01" and
            // position 11 shows "12".
            holder.vb.numTv.text = "%02d".format(Locale.getDefault(), position + 1)
            holder.vb.titleTv.text = links!![position]
            // The listener keeps the position from bind time. Every change calls
            // notifyDataSetChanged, which rebinds the rows so the stored positions match the list
            // again.
            holder.vb.delBtn.setOnClickListener(RssItemOnClickListener(position))
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder<DialogRssItemLayoutBinding> {
            return BindingViewHolder(
                DialogRssItemLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return links!!.size
        }
    }

    inner class RssItemOnClickListener(private val position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            // Removing an entry shifts all later entries up by one, which is why the adapter is
            // fully refreshed.
            links?.removeAt(position)
            rssItemAdapter?.notifyDataSetChanged()
        }
    }

    /** The add dialog's done: a web address is added to the links, anything else refused. */
    fun addRssLink(alert: CommAlertDialog) {
        val url = alert.editText.text.toString()
        if (URLUtil.isNetworkUrl(url)) {
            links?.add(url)
            rssItemAdapter?.notifyDataSetChanged()
            alert.dismiss()
        } else {
            ToastUtils.show(R.string.url_format_invalid)
        }
    }

    companion object {
        const val STYLE_KEY = "rss_links"
        /**
         * A null list leaves the style unchanged. This writes with put directly rather than
         * through notifyStyle.
         */
        fun apply(style: WidgetStyle, links: List<String?>?) {
            links?.let { style.put(STYLE_KEY, Gson().toJson(it)) }

        }

        fun getRSSLinks(style: WidgetStyle): MutableList<String> {
            // A missing key yields a null string, for which Gson returns null, so the caller gets
            // a new empty mutable list.
            val json = style.get<String>(null, String::class.java, STYLE_KEY)
            val ret: MutableList<String>? =
                Gson().fromJson<MutableList<String>>(json, object : TypeToken<MutableList<String>>() {}.type)
            return ret ?: ArrayList()
        }
    }
}
