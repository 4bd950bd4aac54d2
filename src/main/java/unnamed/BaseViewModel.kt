package unnamed

import androidx.lifecycle.ViewModel

/**
 * 页面与应用共享的 ViewModel 基类，即 androidx 的 ViewModel
 */
typealias BaseViewModel = ViewModel
