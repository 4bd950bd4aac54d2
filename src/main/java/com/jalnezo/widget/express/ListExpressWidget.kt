package com.jalnezo.widget.express

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnezo.widget.express.bean.ExpressItem
import unnamed.WidgetStore

/**
 * The express list's items, kept as JSON in the list widget's own store; its sort and edit screens
 * read and write them here.
 */
class ListExpressWidget {
    companion object {
        /**
         * Read and write share this key; renaming it loses lists already saved.
         */
        private const val STORE_KEY = "express_list"

        /** The items in their order; none when nothing is stored yet. */
        @JvmStatic
        fun getData(store: WidgetStore): List<ExpressItem> {
            val json = store.getString(STORE_KEY, null) ?: return ArrayList()
            // The TypeToken keeps the element type, so items decode as ExpressItem.
            return Gson().fromJson(json, object : TypeToken<ArrayList<ExpressItem>>() {}.type)
        }

        @JvmStatic
        fun saveData(store: WidgetStore, items: List<ExpressItem>) {
            store.putString(STORE_KEY, Gson().toJson(items))
        }
    }
}
