/*
 * Converts values of T to and from strings; wrap pairs the original value with its encoded string.
 */
package app.telvono.serializer

import app.sdk.core.di.ParentComponent
import com.example.mobile.sdk.core.io.assets.base.SerializedValue

internal interface Serializer<T> : ParentComponent {
    fun encode(data: T): String
    fun wrap(data: T): SerializedValue<T> = SerializedValue(data, encode(data))
    fun decode(data: String): T
}
