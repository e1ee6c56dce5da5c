/*
 * Reports whether a JSONArray index holds an element; out-of-range indices give false.
 */
package app.core

import org.json.JSONArray

internal class JsonArrayIndexPredicate(private val array: JSONArray) : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean {
        return array.opt(index) is Any
    }
}
