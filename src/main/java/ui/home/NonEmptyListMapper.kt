package ui.home

import app.cart.model.ContentSection

/**
 * Null elements still count, so a list of nulls maps to true.
 */
internal object NonEmptyListMapper : Function1<List<ContentSection?>?, Boolean?> {
  public override operator fun invoke(content: List<ContentSection?>?): Boolean? =
      content?.isNotEmpty() // null for a null list, else whether it has elements
}
