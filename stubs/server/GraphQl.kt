// Part of the local stand-in for the shop's servers (see LocalServer): a small GraphQL reader and executor.
// It parses the operation document the app sends (fields, aliases, arguments, variables, fragments), asks a
// resolver for each root field, and projects the stored JSON onto the selections, in their order.
package server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode

sealed class Selection
class Field(val alias: String?, val name: String, val arguments: Map<String, Any?>, val selections: List<Selection>) : Selection() {
    val key: String get() = alias ?: name
}
class FragmentSpread(val name: String) : Selection()
class InlineFragment(val typeCondition: String?, val selections: List<Selection>) : Selection()
class Fragment(val typeCondition: String, val selections: List<Selection>)
class Variable(val name: String)

/** One parsed document: the first operation's selections and every fragment it defines. */
class Document(val operationName: String?, val selections: List<Selection>, val fragments: Map<String, Fragment>)

/** Reads GraphQL documents. Commas are insignificant, as the language says. */
class GraphQlParser(private val text: String) {
    private var pos = 0

    fun document(): Document {
        var operation: Pair<String?, List<Selection>>? = null
        val fragments = mutableMapOf<String, Fragment>()
        while (skip() < text.length) {
            if (peek() == '{') {
                // A document with several operations keeps only its first one, where GraphQL
                // instead runs the operation that the request's operationName names.
                operation = operation ?: (null to selectionSet())
                continue
            }
            // Only query and mutation are read, so a subscription, which GraphQL allows, stops the
            // parse with an error here.
            when (val word = name()) {
                "fragment" -> {
                    val fragmentName = name()
                    expectWord("on")
                    fragments[fragmentName] = Fragment(name(), selectionSet())
                }
                "query", "mutation" -> {
                    val operationName = if (skip() < text.length && (isNameStart(peek()) || peek().isDigit())) name() else null
                    // The variable definitions are skipped whole, so their default values never
                    // apply: a variable that the request leaves out is substituted as null, where
                    // GraphQL would use its default.
                    if (peek() == '(') variableDefinitions()
                    val selections = selectionSet()
                    operation = operation ?: (operationName to selections)
                }
                else -> throw IllegalArgumentException("unexpected '$word' at $pos")
            }
        }
        val (name, selections) = operation ?: throw IllegalArgumentException("no operation in document")
        return Document(name, selections, fragments)
    }

    private fun variableDefinitions() {
        var depth = 0
        do {
            when (peek()) { '(' -> depth++; ')' -> depth--; '"' -> { string(); continue } }
            pos++
        } while (depth > 0)
    }

    private fun selectionSet(): List<Selection> {
        expect('{')
        val selections = mutableListOf<Selection>()
        while (skip() < text.length && peek() != '}') {
            if (text.startsWith("...", pos)) {
                pos += 3
                skip()
                // An inline fragment without a type condition, such as "... {", fails here in
                // name(), though GraphQL allows one.
                val word = name()
                selections += when {
                    word == "on" -> InlineFragment(name(), selectionSet())
                    else -> FragmentSpread(word)
                }
            } else {
                // Directives such as @include and @skip are not read: an @ after a field comes
                // back to this call and stops the parse with "name expected".
                var fieldName = name()
                var alias: String? = null
                if (skip() < text.length && peek() == ':') {
                    pos++
                    alias = fieldName
                    fieldName = name()
                }
                val arguments = if (skip() < text.length && peek() == '(') arguments() else emptyMap()
                val selections2 = if (skip() < text.length && peek() == '{') selectionSet() else emptyList()
                selections += Field(alias, fieldName, arguments, selections2)
            }
        }
        expect('}')
        return selections
    }

    private fun arguments(): Map<String, Any?> {
        expect('(')
        val arguments = mutableMapOf<String, Any?>()
        while (skip() < text.length && peek() != ')') {
            val argumentName = name()
            expect(':')
            arguments[argumentName] = value()
        }
        expect(')')
        return arguments
    }

    private fun value(): Any? {
        skip()
        return when (val c = peek()) {
            '$' -> { pos++; Variable(name()) }
            '"' -> string()
            '[' -> {
                pos++
                val items = mutableListOf<Any?>()
                while (skip() < text.length && peek() != ']') items += value()
                expect(']')
                items
            }
            '{' -> {
                pos++
                val fields = linkedMapOf<String, Any?>()
                while (skip() < text.length && peek() != '}') {
                    val fieldName = name()
                    expect(':')
                    fields[fieldName] = value()
                }
                expect('}')
                fields
            }
            else -> if (c == '-' || c.isDigit()) number() else when (val word = name()) {
                "true" -> true
                "false" -> false
                "null" -> null
                else -> word // an enum value
            }
        }
    }

    private fun number(): Number {
        val start = pos
        while (pos < text.length && (text[pos].isDigit() || text[pos] in "-+.eE")) pos++
        val literal = text.substring(start, pos)
        return literal.toLongOrNull() ?: literal.toDouble()
    }

    private fun string(): String {
        expect('"')
        val out = StringBuilder()
        while (peek() != '"') {
            val c = text[pos++]
            if (c != '\\') {
                out.append(c)
                continue
            }
            when (val e = peek().also { pos++ }) {
                'n' -> out.append('\n')
                't' -> out.append('\t')
                'r' -> out.append('\r')
                'b' -> out.append('\b')
                'f' -> out.append('\u000c')
                'u' -> { out.append(text.substring(pos, pos + 4).toInt(16).toChar()); pos += 4 }
                else -> out.append(e)
            }
        }
        pos++
        return out.toString()
    }

    private fun name(): String {
        skip()
        val start = pos
        while (pos < text.length && (text[pos].isLetterOrDigit() || text[pos] == '_')) pos++
        if (start == pos) throw IllegalArgumentException("name expected at $pos")
        return text.substring(start, pos)
    }

    private fun expectWord(word: String) {
        if (name() != word) throw IllegalArgumentException("'$word' expected at $pos")
    }

    private fun expect(c: Char) {
        if (skip() >= text.length || text[pos] != c) throw IllegalArgumentException("'$c' expected at $pos")
        pos++
    }

    // Digits too: a stored document may bear the hidden key under which the app sends its operation's name.
    private fun isNameStart(c: Char) = c.isLetterOrDigit() || c == '_'

    private fun peek(): Char {
        if (pos >= text.length) throw IllegalArgumentException("unexpected end of document")
        return text[pos]
    }

    /** Skips white space, commas and comments; returns the new position. */
    private fun skip(): Int {
        while (pos < text.length) {
            val c = text[pos]
            if (c.isWhitespace() || c == ',' || c == '\uFEFF') pos++
            else if (c == '#') while (pos < text.length && text[pos] != '\n') pos++
            else break
        }
        return pos
    }
}

/**
 * Runs a parsed document. [resolve] answers a root field from its argument values (variables put in); the
 * answer is stored JSON, which is then cut to the selections. A text value under a field that has selections is
 * a reference to a stored object and is looked up through [lookup].
 */
class GraphQlExecutor(
    private val resolve: (field: String, arguments: Map<String, Any?>) -> JsonNode?,
    private val lookup: (id: String) -> JsonNode?,
) {
    private val nodes = JsonNodeFactory.instance

    fun execute(document: Document, variables: Map<String, Any?>): ObjectNode {
        val data = nodes.objectNode()
        for (field in fields(document.selections, document, null)) {
            val arguments = field.arguments.mapValues { (_, v) -> substitute(v, variables) }
            data.set<JsonNode>(field.key, project(resolve(field.name, arguments), field, document))
        }
        return data
    }

    private fun substitute(value: Any?, variables: Map<String, Any?>): Any? = when (value) {
        is Variable -> variables[value.name]
        is List<*> -> value.map { substitute(it, variables) }
        is Map<*, *> -> value.mapValues { (_, v) -> substitute(v, variables) }
        else -> value
    }

    private fun project(value: JsonNode?, field: Field, document: Document): JsonNode {
        val node = if (value != null && value.isTextual && field.selections.isNotEmpty()) lookup(value.asText()) else value
        return when {
            node == null || node.isNull || node.isMissingNode -> nodes.nullNode()
            field.selections.isEmpty() -> node
            node.isArray -> nodes.arrayNode().apply { node.forEach { add(project(it, field, document)) } }
            else -> {
                val out = nodes.objectNode()
                for (sub in fields(field.selections, document, node)) {
                    out.set<JsonNode>(
                        sub.key,
                        if (sub.name == "__typename") nodes.textNode(typeName(node, field, document))
                        else project(node.get(sub.name), sub, document)
                    )
                }
                out
            }
        }
    }

    /** The selections with fragments spread in place, keeping their order; an inline fragment applies when the
     *  object's stored __typename matches it, or when the object has none. A field selected twice is answered once,
     *  with both its selection sets. */
    private fun fields(selections: List<Selection>, document: Document, node: JsonNode? = null): List<Field> {
        val merged = LinkedHashMap<String, Field>()
        for (field in spread(selections, document, node)) {
            val before = merged[field.key]
            // Two fields under one key keep the later one's name, alias and arguments without any
            // check that they agree, where GraphQL rejects a document whose fields under one key
            // differ in name or arguments.
            merged[field.key] =
                if (before == null) field else Field(field.alias, field.name, field.arguments, before.selections + field.selections)
        }
        return merged.values.toList()
    }

    private fun spread(selections: List<Selection>, document: Document, node: JsonNode?): List<Field> =
        selections.flatMap { selection ->
            when (selection) {
                is Field -> listOf(selection)
                is FragmentSpread -> spread(document.fragments.getValue(selection.name).selections, document, node)
                is InlineFragment -> {
                    val stored = node?.get("__typename")?.asText()
                    if (stored == null || selection.typeCondition == null || stored == selection.typeCondition)
                        spread(selection.selections, document, node) else emptyList()
                }
            }
        }

    /** The stored __typename, else the type that the selection's first fragment names, else the field's name. */
    private fun typeName(node: JsonNode, field: Field, document: Document): String =
        node.get("__typename")?.asText()
            ?: field.selections.firstNotNullOfOrNull {
                when (it) {
                    is FragmentSpread -> document.fragments[it.name]?.typeCondition
                    is InlineFragment -> it.typeCondition
                    else -> null
                }
            }
            ?: field.name.replaceFirstChar { it.uppercase() }
}
