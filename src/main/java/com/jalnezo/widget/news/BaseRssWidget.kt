/*
 * Fetches RSS and Atom feeds for a widget, parses them with jsoup into RSSItem lists, and keeps
 * the result as RssEntity rows in NewsDatabase keyed by the widget serial id. Data flows from
 * requestData through a background thread to downLoadData, then parseRssData, then parseRss or
 * parseAtom, then validAndSave. It ends in saveData and notifyWidget. The preview and timeline
 * callbacks start fetches, while getData reads the stored rows. requestId and the
 * "data_request_time" store entry are shared between calls, so only the newest request saves and
 * calls closer than 10 seconds skip the network.
 */
package com.jalnezo.widget.news

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.widget.news.data.NewsDatabase
import com.jalnezo.widget.news.data.RSSItem
import com.jalnezo.widget.news.data.entities.RssEntity
import com.jalnezo.widget.news.feature.RssSubFeature
import com.jalnezo.widget.news.feature.RssUpdateRateFeature
import java.io.IOException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import kotlin.math.abs
import org.jsoup.Connection
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements
import unnamed.ConnectionHelper
import unnamed.IdGenerator
import unnamed.ParsedFeed
import unnamed.WidgetResources
import unnamed.WidgetStyle as StyleState
import unnamed.Logger as AppLogger

abstract class BaseRssWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Feed links from the last preview, so a preview fetches again only when the configured list
     * changes; null before the first preview.
     */
    private var mRssLinks: List<String>? = null

    /**
     * Id of the newest requestData call; a background thread saves only if its own id still
     * matches.
     */
    private var requestId = ""

    abstract fun onDesignPreviewView(config: WidgetResources, data: List<RssEntity>): View

    /**
     * Returns at once with the rows already stored, so freshly fetched items appear only after the
     * background fetch calls notifyWidget.
     */
    override fun onDesignPreviewView(res: WidgetResources): View {
        val data = getData()
        val rssLinks = RssSubFeature.getRSSLinks(res.style)
        if(rssLinks != mRssLinks){
            requestData(res.style,true)
            mRssLinks = rssLinks
        }
        return onDesignPreviewView(res, data)
    }

    /**
     * Returns null on any Throwable, including IOException from the connection and a missing
     * channel title in parseRss. requestData treats null as a failure and retries once.
     */
    private fun downLoadData(url: String): ParsedFeed? {
        var rssData: ParsedFeed? = null
        try {
            rssData = parseRssData(url)
            rssData?.let {
                val rssItemList = it.rssItemList
                // Only fills fallback dates and guids on the parsed items; nothing is written to
                // the database here.
                validAndSave(rssItemList)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            AppLogger.log(e.message)
            return null
        }
        return rssData
    }

    fun getData(): List<RssEntity> {
        return NewsDatabase.getInstance().rssDao().getBySerialId(getWidgetSerialId())
    }

    /**
     * Replaces rather than merges: every row for this serial id is deleted before the new list is
     * inserted, so the stored set is exactly the latest fetch.
     */
    private fun saveData(list: List<RSSItem>) {
        val rssDao = NewsDatabase.getInstance().rssDao()
        val data = ArrayList<RssEntity>(list.size)
        for (i in list) {
            data.add(RssEntity().apply {
                createTime = System.currentTimeMillis()
                serialId = getWidgetSerialId()
                rssTitle = i.rssTitle
                rssLink = i.rssLink
                link = i.link
                title = i.title
                description = i.description
                pubDate = i.pubDate
                pubDateTime = i.pubDateTime
                previewImg = i.previewImg
            })
        }
        rssDao.deleteBySerialId(getWidgetSerialId())
        rssDao.insertAll(data)
        // Both old store keys are overwritten whenever the database is updated.
        store.putString("rss_data", "")
        store.putString("data", "")
    }

    /**
     * Removes all stored rows for this widget once it is unfavorited.
     */
    override fun onCancelFavorite() {
        super.onCancelFavorite()
        NewsDatabase.getInstance().rssDao().deleteBySerialId(getWidgetSerialId())
    }

    override fun onTimeline(res: WidgetResources): Boolean {
        // An update rate of -1 turns off timeline refreshes; any other value fetches silently,
        // since tips is false.
        if (RssUpdateRateFeature.getUpdateRate(res.style) != -1) {
            requestData(res.style, false)
        }
        return true
    }

    /**
     * Shows the toast only when tips is true, so background refreshes stay quiet.
     */
    fun toast(tips: Boolean, msg: String?, vararg args: Any?) {
        if (tips) {
            toast(msg, *args)
        }
    }

    fun requestData(style: StyleState, tips: Boolean) {
        val rssLinks = RssSubFeature.getRSSLinks(style)
        if (rssLinks.isEmpty()) {
            toast(tips, "未配置RSS源地址")
            return
        }
        // Requests within 10 seconds of the last one only refresh the widget
        if (abs(store.getLong("data_request_time", 0L) - System.currentTimeMillis()) < 10000) {
            toast(tips, "数据更新成功")
            notifyWidget()
            return
        }
        // The timestamp is written before the thread starts, so a second call within 10 seconds
        // hits the early return above even while this fetch runs.
        store.putLong(System.currentTimeMillis(), "data_request_time")
        val id = IdGenerator.generate()
        requestId = id
        Thread {
            val stringBuilder = StringBuilder()
            var count = 0
            val rssList = mutableListOf<RSSItem>()
            for (url in rssLinks) {
                // Feeds are fetched one after another on this thread; a failed feed is retried
                // once after a one-second pause.
                var data: ParsedFeed? = downLoadData(url)
                if (data == null) {
                    AppLogger.log("重试")
                    SystemClock.sleep(1000)
                    data = downLoadData(url)
                }
                if (data == null) {
                    // A feed that still fails becomes an error-only result, so its message joins
                    // the toast text.
                    data = ParsedFeed().apply {
                        errorMessage = url + "获取数据失败"
                    }
                }
                rssList.addAll(data.rssItemList)
                for (item in data.rssItemList) {
                    AppLogger.log("title " + item.title)
                    AppLogger.log("image  " + item.previewImg)
                }
                count += data.rssItemList.size
                if (!TextUtils.isEmpty(data.errorMessage)) {
                    stringBuilder.append(data.errorMessage)
                    stringBuilder.append("\n")
                }
            }
            // The toast lists each error line first, then the total item count across all feeds.
            toast(
                tips,
                stringBuilder.append(
                    String.format(
                        Locale.getDefault(),
                        "重新获取%d条新数据",
                        count
                    )
                ).toString()
            )
            // Only the latest request may store its results
            if (id == requestId) {
                // saveData replaces every stored row for this widget, so it is skipped when
                // nothing was fetched and the stored rows stay.
                if (rssList.isNotEmpty()) {
                    saveData(rssList)
                }
                notifyWidget()
            }
        }.start()
    }

    private fun getElementText(element: Element?): String {
        return element?.text() ?: ""
    }

    /**
     * Returns the first src value in any <img> tag, or null when there is none. The value is cut
     * at a closing quote, '>' or whitespace. For example, <img src="a.jpg" alt=x> yields a.jpg.
     */
    private fun getImgSrc(htmlStr: String): String? {
        val pics: MutableList<String> = java.util.ArrayList()
        var img = ""
        var p_image: Pattern
        var m_image: Matcher
        val regEx_img =
            "<img.*src\\s*=\\s*(.*?)[^>]*?>"
        p_image = Pattern.compile(regEx_img, Pattern.CASE_INSENSITIVE)
        m_image = p_image.matcher(htmlStr)
        while (m_image.find()) {
            // The string keeps growing and the inner matcher rescans all of it, so pics can hold
            // repeats; only pics[0] is used.
            img += "," + m_image.group()
            val m = Pattern.compile(
                "src\\s*=\\s*\"?(.*?)(\"|>|\\s+)"
            ).matcher(img)
            while (m.find()) {
                val group = m.group(1)
                pics.add(group)
            }
        }
        return if (pics.size == 0) null else pics[0]
    }

    private fun parseRss(
        url: String,
        rssData: ParsedFeed,
        doc: Document,
        rssElements: Elements
    ): ParsedFeed {
        val version = rssElements.attr("version")
        val rssItemList = rssData.rssItemList
        val rss = doc.selectFirst("channel")
        // An <rss> root without a <channel> is reported as an error with no items.
        if (rss == null) {
            rssData.errorMessage = "检查到非RSS源地址：$url"
            return rssData
        }
        val channelLink = getElementText(rss.selectFirst("link"))
        // Unlike the other channel fields, a missing title throws here, so downLoadData returns
        // null for this feed.
        rssData.feedTitle = rss.selectFirst("title")!!.text()
        val channelLanguage = getElementText(rss.selectFirst("language"))
        val channelGenerator = getElementText(rss.selectFirst("generator"))
        val channelLastBuildDate = getElementText(rss.selectFirst("lastBuildDate"))
        val channelPubdate = getElementText(rss.selectFirst("pubDate"))

        val rssItems = doc.select("item")
        val itemSize = rssItems.size
        // Items are added blank first and then filled by index; this expects the list to start
        // empty, as it does for a new ParsedFeed.
        for (i in 0 until itemSize) {
            rssItemList.add(RSSItem())
        }
        for (i in 0 until itemSize) {
            val element = rssItems[i]
            val item = rssItemList[i]
            item.rssLink = url
            item.rssTitle = rssData.feedTitle
            item.title = getElementText(element.selectFirst("title"))
            item.link = getElementText(element.selectFirst("link"))
            item.guid = getElementText(element.selectFirst("guid"))
            item.description = getElementText(element.selectFirst("description"))
            item.previewImg = getImgSrc(item.description)
            val previewImg = item.previewImg
            if (!TextUtils.isEmpty(previewImg)) {
                rssData.previewImages.add(previewImg)
            }
            item.pubDate = getElementText(element.selectFirst("pubDate"))
            try {
                // Date(String) throws on text it cannot parse; pubDateTime then stays unchanged,
                // and validAndSave fills it in when it is 0.
                item.pubDateTime = Date(item.pubDate).time
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return rssData
    }

    private fun parseAtom(url: String, rssData: ParsedFeed, doc: Document): ParsedFeed {
        val rssItemList = rssData.rssItemList
        // The first <title> in the document is taken, which is the feed title when it comes before
        // the entries.
        rssData.feedTitle = getElementText(doc.selectFirst("title"))
        val updated = getElementText(doc.selectFirst("updated"))
        val rssItems = doc.select("entry")
        val itemSize = rssItems.size
        for (i in 0 until itemSize) {
            rssItemList.add(RSSItem())
        }
        for (i in 0 until itemSize) {
            val element = rssItems[i]
            val item = rssItemList[i]
            item.rssLink = url
            item.rssTitle = rssData.feedTitle
            item.title = getElementText(element.selectFirst("title"))
            // Atom entries use the <id> text for both link and guid, and <updated> as the date.
            item.link = getElementText(element.selectFirst("id"))
            item.guid = getElementText(element.selectFirst("id"))
            item.description = getElementText(element.selectFirst("content"))
            item.previewImg = getImgSrc(item.description)
            val previewImg = item.previewImg
            if (!TextUtils.isEmpty(previewImg)) {
                rssData.previewImages.add(previewImg)
            }
            item.pubDate = getElementText(element.selectFirst("updated"))
            try {
                item.pubDateTime = Date(item.pubDate).time
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return rssData
    }

    private fun validAndSave(rssItemList: List<RSSItem>) {
        val now = Date()
        val itemSize = rssItemList.size
        for (i in 0 until itemSize) {
            val item = rssItemList[i]
            // Items without a parsable date keep their feed order via descending fallback times
            if (item.pubDateTime == 0L) {
                // Earlier items get later times. With 3 undated items at time now, they become
                // now+3, now+2 and now+1, so sorting by time descending keeps the feed order.
                item.pubDateTime = now.time + itemSize - i
            }
            if (TextUtils.isEmpty(item.guid)) {
                // An empty guid falls back to the item link.
                item.guid = item.link
            }
        }
    }

    @Throws(IOException::class)
    private fun parseRssData(urlStr: String): ParsedFeed {
        val rssData = ParsedFeed()
        var connection =
            ConnectionHelper.connect(urlStr).timeout(10000)
        // Feed URLs containing this host connect through SSLHelper's socket factory; all others
        // use the default connection. Both time out after 10000 ms.
        if (urlStr.contains("feed43.com")) {
            connection = SSLHelper.getConnection(urlStr).timeout(10000)
        }
        val execute = connection.method(Connection.Method.GET).execute()
        val doc: Document = execute.parse()
        val elements = doc.select("rss")
        val feedElements = doc.select("feed")
        // The root is checked first: a document with any <rss> element is parsed as RSS, otherwise
        // one with <feed> as Atom, and neither gives an error with no items.
        if (elements.isEmpty() && feedElements.isEmpty()) {
            rssData.errorMessage = "检查到非RSS源地址：$urlStr"
            return rssData
        }
        return if (elements.isNotEmpty()) {
            parseRss(urlStr, rssData, doc, elements)
        } else {
            parseAtom(urlStr, rssData, doc)
        }
    }

    object SSLHelper {
        // Connection with its own SSL socket factory
        fun getConnection(url: String?): Connection {
            return ConnectionHelper.connect(url).sslSocketFactory(socketFactory())
        }

        fun socketFactory(): SSLSocketFactory {
            val sslContext: SSLContext
            try {
                sslContext = SSLContext.getInstance("SSL")
                // Null key and trust managers make the context use the platform defaults for both.
                sslContext.init(null, null, SecureRandom())
                return sslContext.socketFactory
            } catch (e: NoSuchAlgorithmException) {
                // Wrapping the checked exceptions in RuntimeException lets callers skip declaring
                // them; downLoadData's Throwable catch still absorbs them.
                throw RuntimeException("Failed to create a SSL socket factory", e)
            } catch (e: KeyManagementException) {
                throw RuntimeException("Failed to create a SSL socket factory", e)
            }

        }
    }
}
