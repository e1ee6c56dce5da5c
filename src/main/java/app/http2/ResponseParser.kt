/*
 * One-method contract that turns a body read from a Reader into T, without status or headers.
 */
package app.http2

import java.io.IOException
import java.io.Reader

interface ResponseParser<out T> {
    /* 接收解析後的回應資料為自定義model*/
    @Throws(IOException::class)
    fun parse(reader: Reader): T
}
