/*
 * Lazily creates a push story page click event whose JSON holds the card id under "cid" and the
 * page id under "a".
 */
package app.core

import kotlin.jvm.functions.Function0
import org.json.JSONObject

private class PushStoryClickEvent(private val cardId: String, private val pageId: String) :
    Function0<BrazeEvent> {
  override fun invoke(): BrazeEvent {
    val jsonObject = JSONObject().put("cid", cardId).put("a", pageId)
    return BrazeEvent(type = EventType.PUSH_STORY_PAGE_CLICK, jsonObject = jsonObject)
  }
}
