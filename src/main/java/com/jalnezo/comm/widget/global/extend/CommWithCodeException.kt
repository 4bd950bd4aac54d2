package com.jalnezo.comm.widget.global.extend

/**
 * A failed request with where it failed (type) and the HTTP code, if there was an answer.
 */
class CommWithCodeException(val type: Int, val code: Int?, message: String?) : RuntimeException(message)
