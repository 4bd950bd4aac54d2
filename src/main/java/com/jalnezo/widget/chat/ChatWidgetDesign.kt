/*
 * Builds the chat widget's design screen: one info tab whose only feature is a tip from the
 * feature_stopped_maintenance string.
 */
package com.jalnezo.widget.chat

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature

import unnamed.WidgetDesign

class ChatWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_info, "").run {
            add(CommWidgetTipFeature(getString(R.string.feature_stopped_maintenance)))
            commit()
        }
    }
}
