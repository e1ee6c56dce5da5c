package com.brabebex.androidapp2.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.URLSpan;

/** Texts that the content service writes in HTML, as the screens show them: its links in the text's colour. */
public class HtmlTextUtils {

    /** The HTML as styled text, its links in the colour, without the blank lines that its last paragraph leaves. */
    public static Spannable getStyledText(Context context, String html, int linkColor) {
        SpannableStringBuilder text = new SpannableStringBuilder(
                html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(link);
            int end = text.getSpanEnd(link);
            text.removeSpan(link);
            text.setSpan(new URLSpan(link.getURL()) {
                @Override
                public void updateDrawState(TextPaint paint) {
                    super.updateDrawState(paint);
                    paint.setColor(linkColor);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int length = text.length();
        while (length > 0 && Character.isWhitespace(text.charAt(length - 1))) {
            length--;
        }
        return (Spannable) text.subSequence(0, length);
    }

    public static Spannable getDisclaimerText(Context context, String html, int linkColor) {
        return getStyledText(context, html, linkColor);
    }

    public static Spannable fromHtml(Context context, String html, int linkColor) {
        return getStyledText(context, html, linkColor);
    }

    public static Spannable toSpannable(String html, Context context) {
        return getStyledText(context, html, Color.BLACK);
    }
}
