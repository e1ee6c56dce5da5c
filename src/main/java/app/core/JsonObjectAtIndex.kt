package app.core

import app.strings.StringLookup
import kotlin.jvm.functions.Function1
import org.json.JSONArray
import org.json.JSONObject

/**
 * Returns the [JSONObject] at the given index in the array or throws [NullPointerException] if the
 * element is null.
 */
private class JsonObjectAtIndex(private val jsonArray: JSONArray) :
    Function1<Number, JSONObject> {
  /**
   * toInt truncates, so 2.7 reads index 2; a non-JSONObject element fails the cast.
   */
  override fun invoke(index: Number): JSONObject =
      jsonArray[index.toInt()]?.let { it as JSONObject }
              ?: throw NullPointerException(StringLookup.lookupStringFlagged("1727"))
}
