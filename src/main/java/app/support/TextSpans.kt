package app.support

import android.content.Context
import android.text.Annotation
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import io.noties.markwon.Markwon

// HTML and markdown text, and the tappable parts of text views.

fun String.asSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun toSpanned(html: String): Spanned = html.asSpanned()

fun parseHtmlText(html: String): Spanned = html.asSpanned()

fun markdownToSpanned(markdown: String?, context: Context): Spanned = Markwon.create(context).toMarkdown(markdown.orEmpty())

/** The text of a markdown title without its markup: "**New** [Gifts](/gifts)" gives "New Gifts". */
fun String.stripMarkdown(): String =
    replace(Regex("!?\\[([^]]*)]\\([^)]*\\)"), "$1")
        .replace(Regex("(\\*\\*|__|[*_~`#>])"), "")
        .trim()

/** Makes the text under [annotation] tappable with [span] and coloured [colorRes]. */
fun SpannableString.setClickAndColor(annotation: Annotation, span: ClickableSpan, @ColorRes colorRes: Int, context: Context) {
    val start = getSpanStart(annotation)
    val end = getSpanEnd(annotation)
    if (start < 0 || end < start) return
    setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Makes each given phrase of the text tappable, running its listener. */
fun TextView.makeClickableLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannable = SpannableString(text)
    for ((phrase, listener) in links) {
        val start = text.indexOf(phrase)
        if (start < 0) continue
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)
        }, start, start + phrase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannable, TextView.BufferType.SPANNABLE)
}

/**
 * Once laid out, text longer than [trimLines] lines is cut to them and ends with the tappable
 * [text] (such as "more"), which runs [onClick].
 */
fun TextView.setClickableText(trimLines: Int, text: String, onClick: () -> Unit) {
    post {
        val layout = layout ?: return@post
        if (layout.lineCount <= trimLines) return@post
        val end = (layout.getLineEnd(trimLines - 1) - text.length - 2).coerceAtLeast(0)
        val builder = SpannableStringBuilder(this.text.subSequence(0, end)).append("… ")
        val linkStart = builder.length
        builder.append(text)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, linkStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        movementMethod = LinkMovementMethod.getInstance()
        setText(builder, TextView.BufferType.SPANNABLE)
    }
}

fun String.containsHtmlTag(): Boolean = Regex("<[a-zA-Z/][^>]*>").containsMatchIn(this)

/**
 * The content of the one element that wraps the whole text: "<p>Free <b>shipping</b></p>" gives
 * "Free <b>shipping</b>". Text that is not wrapped in a single element comes back as it is.
 */
fun String.unwrapFirstGroup(): String {
    val match = Regex("^\\s*<(\\w+)[^>]*>(.*)</\\1>\\s*$", RegexOption.DOT_MATCHES_ALL).find(this) ?: return this
    val (tag, inner) = match.destructured
    return if (inner.contains("</$tag>")) this else inner
}

@JvmName("unwrapFirstGroupOf")
fun unwrapFirstGroup(text: String): String = text.unwrapFirstGroup()

/** Markdown bold as HTML bold: "**New**" gives "<b>New</b>". */
fun String.boldMarkdown(): String = replace(Regex("\\*\\*(.+?)\\*\\*"), "<b>$1</b>")

/** Markdown made into plain display text: line breaks written as "\n" or "<br>" break the line, and the markup is dropped. */
fun String.normalizeMarkdown(): String =
    replace("\\n", "\n").replace(Regex("<br\\s*/?>", RegexOption.IGNORE_CASE), "\n").stripMarkdown()
