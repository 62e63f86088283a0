/*
 * Runs a suspending request and hands back its result or failure as a NetworkResponse instead of
 * throwing.
 */
package com.pelrora.gdealz.network

import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import java.io.IOException

/**
 * A non-2xx response becomes HttpError with its status code, an I/O failure NetworkError and any
 * other exception UnknownError. Cancellation is passed on, so a cancelled caller stays cancelled.
 */
suspend fun <T> safeApiCall(block: suspend () -> T): NetworkResponse<T> {
    return try {
        NetworkResponse.Success(block())
    } catch (e: HttpException) {
        NetworkResponse.Error.HttpError(e.code(), e)
    } catch (e: IOException) {
        NetworkResponse.Error.NetworkError
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        NetworkResponse.Error.UnknownError
    }
}
