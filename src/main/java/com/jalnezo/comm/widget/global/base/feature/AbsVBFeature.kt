/*
 * Base for features whose view comes from a view binding: onCreateView inflates VB, stores it in
 * vb, runs onInit and returns the binding's root.
 */
package com.jalnezo.comm.widget.global.base.feature

import android.view.LayoutInflater
import android.view.View
import unnamed.BaseFeature
import unnamed.BindingRoot
import unnamed.PinyinHelper
import unnamed.WidgetStyle

abstract class AbsVBFeature<VB : BindingRoot> : BaseFeature() {

    lateinit var vb: VB


    override fun onCreateView(style: WidgetStyle): View {
        val inflater = LayoutInflater.from(context)
        // vb stays unset until this line, so reading it before onCreateView throws.
        vb = PinyinHelper.createViewBinding(javaClass, inflater, null) as VB
        onInit(style)
        return vb.getRoot()
    }

    override fun onStyleChange(style: WidgetStyle) {
    }

    abstract fun onInit(style: WidgetStyle)

    // several keys at once: the block fills the map that is stored
    fun notifyStyle(block: MutableMap<String, Any>.() -> Unit) {
        notifyStyle(HashMap<String, Any>().apply(block))
    }

}
