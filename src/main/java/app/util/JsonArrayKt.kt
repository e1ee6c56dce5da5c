/*
 * Copies each element, in iteration order, into a new org.json JSONArray.
 */
package app.util

import org.json.JSONArray

internal fun <T> Collection<T>.toJsonArray(): JSONArray {
	val array = JSONArray()
	forEach { element -> array.put(element) }
	return array
}
