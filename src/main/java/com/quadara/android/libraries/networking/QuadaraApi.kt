/*
 * Sends one form-encoded POST per call and decodes the reply as an ApiResponse of a caller-given
 * type. call builds the request, suspends on the await extension until OkHttp answers, and then
 * turns HTTP failure, server error codes and parse failures into distinct exceptions. The response
 * is closed in every case.
 */
package com.quadara.android.libraries.networking

import com.quadara.android.ServerSetting
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private const val API_ENDPOINT = "https://sportsdata.example/api/api.php"

@Suppress("UNCHECKED_CAST")
class QuadaraApi(
    private val client: OkHttpClient,
    private val moshi: Moshi,
) {

    private val dispatcher = Dispatchers.IO

    /**
     * type must describe T; the cast of the result to ApiResponse<T> is unchecked, so a mismatch
     * shows up only when data is used.
     */
    suspend fun <T> call(method: String, params: Map<String, String>, type: Type): ApiResponse<T> {
        return withContext(dispatcher) {
            // First build OkHttp call
            val builder = Request.Builder()
            // The method name is sent as a form field named method, followed by every params
            // entry; FormBody appends, so a repeated name is sent twice.
            val formBuilder = FormBody.Builder()
                .add("method", method)
            for ((key, value) in params)
                formBuilder.add(key, value)
            builder.method("POST", formBuilder.build())
            builder.url(ServerSetting.url(API_ENDPOINT))
            val httpCall = client.newCall(builder.build())

            // Send request and throw exceptions back on errors
            val response = httpCall.await()
            try {
                if (!response.isSuccessful) {
                    // This is thrown outside the inner try, so a non-2xx status reaches the caller
                    // as ApiException, not as a parse error.
                    throw ApiException()
                }

                // Parse data and throw exception on errors
                val tempType: Type = Types.newParameterizedType(ApiResponse::class.java, type)
                try {
                    val adapter: JsonAdapter<ApiResponse<*>> = moshi.adapter<ApiResponse<*>>(tempType)
                    val result = adapter.fromJson(response.body!!.source())!!
                    // Any present error code turns even a well-formed reply into
                    // ApiResponseErrorException, so a returned result never carries an error code.
                    if (result.errorCode != null) {
                        throw ApiResponseErrorException(result.errorCode)
                    } else {
                        result as ApiResponse<T>
                    }
                } catch (e: Exception) {
                    // The error-code exception is rethrown unchanged; anything else, such as a
                    // missing body, a null decode or malformed JSON, becomes JsonParseException
                    // naming the method.
                    if (e is ApiResponseErrorException) {
                        throw e
                    } else {
                        throw JsonParseException("Error while parsing response for method $method", e)
                    }
                }
            } finally {
                response.close()
            }
        } // withContext(dispatcher)
    } // fun

} // class QuadaraApi

/**
 * Bridges OkHttp's asynchronous enqueue to a suspending call: the callback resumes with the
 * response or with its IOException, and cancelling the coroutine cancels the HTTP call.
 */
private suspend fun okhttp3.Call.await(): Response {
    return suspendCancellableCoroutine { continuation ->
        val callback = object: okhttp3.Callback {
            override fun onResponse(call: okhttp3.Call, response: Response) {
                continuation.resume(response)
            }

            override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {
                // Don't bother with resuming the continuation if it is already cancelled.
                if (continuation.isCancelled) return
                continuation.resumeWithException(e)
            }
        }
        enqueue(callback)

        continuation.invokeOnCancellation {
            try {
                // Any exception from cancel is caught so that it does not escape the cancellation
                // handler.
                cancel()
            } catch (ex: Throwable) {
                //Ignore cancel exception
            }
        }
    }
}
