/*
 * Shows the about screen. On creation it turns on edge-to-edge display, makes itself the click
 * listener for the back image and the three link rows, and fills the story text from an
 * HTML-formatted resource. Clicks are routed by comparing the clicked view's identity against each
 * binding view.
 */
package com.example.raccoon.dialogwidget.app.activity.other

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.databinding.ActivityAboutAppBinding
import com.jalnezo.comm.widget.global.activity.BuiltInWebActivity
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import unnamed.ActivityEdgeHelper

class AboutActivity : BaseAppActivity<ActivityAboutAppBinding?>(), View.OnClickListener {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityEdgeHelper.EdgeToEdge.INSTANCE.hookEdgeToEdge(this, true)
        vb!!.backImg.setOnClickListener(this)
        vb!!.privacyPolicyLayout.setOnClickListener(this)
        vb!!.userAgreementLayout.setOnClickListener(this)
        vb!!.openSourceLayout.setOnClickListener(this)
        // The app name and the second app name go in as format arguments to the story string
        // resource.
        vb!!.ourStoryDetailTv.text = getHtmlString(
            R.string.our_story_detail,
            getString(R.string.app_name),
            getString(R.string.app_name_2)
        )
    }
    
    /**
     * Views other than the four registered ones fall through every branch and are ignored.
     */
    override fun onClick(v: View) {
        if (v === vb!!.backImg) {
            finish()
        } else if (v === vb!!.privacyPolicyLayout) {
            // The privacy policy and user agreement URLs come from string resources and open in
            // the built-in web screen, while the open-source row opens the local list screen.
            BuiltInWebActivity.start(context, getString(R.string.privacy_policy_url))
        } else if (v === vb!!.userAgreementLayout) {
            BuiltInWebActivity.start(context, getString(R.string.user_agreement_url))
        } else if (v === vb!!.openSourceLayout) {
            startActivity(Intent(context, OpenSourceActivity::class.java))
        }
    }
}
