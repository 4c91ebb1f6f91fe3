package com.quadara.android.shared.domain.exception

/**
 * A request failed for lack of a connection (an IOException), as opposed to a server error.
 */
class NoInternetException : Exception()
