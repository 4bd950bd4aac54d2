package com.jalnezo.comm.widget.global.extend

import okhttp3.ResponseBody

/**
 * A failed HTTP answer: the message is the server's error body.
 */
class HandleException(errorBody: ResponseBody?) : RuntimeException(errorBody?.string())
