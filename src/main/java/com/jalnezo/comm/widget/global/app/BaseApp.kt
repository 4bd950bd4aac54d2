package com.jalnezo.comm.widget.global.app

import com.dalsatec.core.BaseApplication
import unnamed.AccountViewModel

/**
 * The app's base application. Widgets and screens reach the signed-in account through it, under
 * several names; each of them is the one app-scoped AccountViewModel.
 */
abstract class BaseApp : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // Set once the app starts. Reading accountManager before this throws, because it is
        // lateinit.
        accountManager = instance
    }

    companion object {
        /**
         * Looked up on every read. Every alias below returns this same app-scoped instance.
         */
        @JvmStatic
        val instance: AccountViewModel
            get() = BaseApplication.instance.getAppViewModel(AccountViewModel::class.java)

        /** The same account state, for Java callers that read it as a field. */
        lateinit var accountManager: AccountViewModel

        @JvmStatic
        val session: AccountViewModel get() = instance
        @JvmStatic
        val app: AccountViewModel get() = instance
        @JvmStatic
        val userState: AccountViewModel get() = instance
        @JvmStatic
        val appState: AccountViewModel get() = instance
        @JvmStatic
        val account: AccountViewModel get() = instance
        @JvmStatic
        val appInstance: AccountViewModel get() = instance

        /**
         * Reads the login state again on every access.
         */
        @JvmStatic
        val isLogin: Boolean get() = instance.isLogin()
    }
}
