/*
 * Gives access to the WeChat Open SDK, picking the app ID from the running package name. create
 * builds an IWXAPI with that ID, and one shared diff-device OAuth instance serves both auth
 * requests (scope "snsapi_userinfo") and detach.
 */
package com.jalnezo.comm.widget.global.extend

import android.content.Context
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth
import com.tencent.mm.opensdk.diffdev.OAuthListener
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import unnamed.BuildConfig

class WXAPI {
    companion object {
        @JvmStatic
        fun create(context: Context): IWXAPI {
            // The third argument asks WXAPIFactory to check the app signature.
            return WXAPIFactory.createWXAPI(context, getAppID(context), true)
        }

        /**
         * This is built once with the companion, so detach acts on the same instance that auth
         * started.
         */
        private val diffDevOAuth = DiffDevOAuthFactory.getDiffDevOAuth()

        @JvmStatic
        fun getDiffDevOAuth(): IDiffDevOAuth {
            return diffDevOAuth
        }

        @JvmStatic
        fun callDiffDevOAuthDetach() {
            getDiffDevOAuth().detach()
        }

        @JvmStatic
        fun callDiffDevOAuthAuth(
            context: Context, nonce: String, timestamp: Int,
            signature: String, listener: OAuthListener
        ) {
            getDiffDevOAuth().auth(getAppID(context), "snsapi_userinfo", nonce, timestamp.toString(), signature, listener)
        }

        @JvmStatic
        fun getAppID(context: Context): String = if (context.packageName == "com.example.raccoon.dialogwidget") {
            BuildConfig.WX_APP_ID
        } else {
            BuildConfig.YX_APP_ID
        }
    }
}
