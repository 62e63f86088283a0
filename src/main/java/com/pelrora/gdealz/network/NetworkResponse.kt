/*
 * Wraps an API call's outcome as either a value or one of the three errors that safeApiCall
 * produces.
 */
package com.pelrora.gdealz.network

/**
 * Result of one API call. Error has exactly three cases, so a when over a response needs no else.
 */
sealed class NetworkResponse<out T> {
    data class Success<out T>(val value: T) : NetworkResponse<T>()

    sealed class Error : NetworkResponse<Nothing>() {
        /**
         * errorCode is the HTTP status; error keeps the exception for its details.
         */
        data class HttpError(val errorCode: Int, val error: Throwable) : Error()
        data object NetworkError : Error()
        data object UnknownError : Error()
    }
}
