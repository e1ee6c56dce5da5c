/*
 * Wraps a Typeface in a new TypefaceSpan, so text carrying that span is drawn in the typeface.
 */
package app.ui.spans;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public final class TypefaceSpanFactory {
  public static TypefaceSpan create(Typeface typeface) {
    return new TypefaceSpan(typeface);
  }
}
