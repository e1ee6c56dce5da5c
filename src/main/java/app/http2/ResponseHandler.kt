/*
 * Contract for turning a request's outcome into a single result type T from a received response,
 * from a failure cause, or from a body read along with its status.
 */
package app.http2

import java.io.IOException
import java.io.Reader

interface ResponseHandler<out T> {
    /* 發出請求後的結果回應，解析回應狀態、資料、headers */
    fun onResponse(statusCode : Int, bodyText: String, headers: Map<String, List<String>>): T
    fun onError(cause: Throwable): T
    /* 接收解析後的回應資料為自定義model*/
    @Throws(IOException::class)
    fun parse(statusCode : Int, reader: Reader) : T
}
