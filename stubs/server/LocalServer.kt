// Stand-in for the shop's servers, which can't be had here: one small local HTTP server that answers what the app's
// network clients send. POST /graphql is the content and catalogue server that Apollo talks to
// (key_apollo_content_stack_url); the other paths are the REST services on key_cart_base_url (orders, address book,
// subscriptions, membership, guest token, account, profile, personalize, pricing, cart), key_yotpo_base_url and
// key_yotpo_api_base_url (reviews, loyalty) and key_experian_base_url (address search). Its answers come from the data
// files in stubs/server/data and from the state that earlier writes left in memory. It starts the sign-in service's
// stand-in (SignIn) beside it.
package server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

object LocalServer {
    /** The port that the base-URL strings name (values/strings.xml). */
    const val PORT = 18265
    const val HOST = "127.0.0.1"

    private val mapper = ObjectMapper()
    private lateinit var routes: Routes

    /**
     * Starts the server once in the JVM, and returns its base URL. A later call, also from another class loader
     * (a Robolectric sandbox loads its own copy of this class), finds it running through a system property.
     */
    @JvmStatic
    fun start(): String {
        val url = "http://$HOST:$PORT/"
        synchronized(System.getProperties()) {
            if (System.getProperty(RUNNING) == null) {
                serve()
                System.setProperty(RUNNING, url)
            }
        }
        return url
    }

    private const val RUNNING = "server.LocalServer.url"

    private fun serve() {
        val catalog = Catalog(mapper)
        val shop = Shop(mapper, catalog)
        routes = Routes().also {
            it.post("/graphql") { call -> catalog.answer(call.body) }
            shop.register(it)
            OlderHome(mapper, catalog, shop.state).register(it)
            OlderCart(mapper, catalog, shop.state).register(it)
            OlderAccount(mapper, catalog, shop.state).register(it)
            Yotpo(mapper).register(it)
            Experian(mapper).register(it)
        }
        // One thread answers this server and the sign-in service, so that each sees the other's writes in turn.
        val executor = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName(HOST), PORT), 0)
        server.executor = executor
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        val signIn = SignIn(mapper, shop.customers, shop.accounts).listener(executor)
        // Started from a daemon thread, so that their threads are daemons too and never keep a run or a test alive.
        val starter = Thread { server.start(); signIn?.start() }.apply { isDaemon = true }
        starter.start()
        starter.join()
    }

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val bytes = exchange.requestBody.readBytes()
        val query = (uri.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        val reply = try {
            val body = if (bytes.isEmpty()) mapper.nullNode() else mapper.readTree(bytes)
            routes.dispatch(exchange.requestMethod, uri.path, query, body, exchange.requestHeaders.getFirst("Authorization"))
        } catch (e: Exception) {
            Reply(400, mapper.createObjectNode().put("message", e.message ?: e.toString()))
        }
        val out = reply.body?.let { mapper.writeValueAsBytes(it) }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, out?.size?.toLong() ?: -1)
        out?.let { exchange.responseBody.write(it) }
    }
}

/** One request: the path's {names}, the query parameters and the JSON body (a null node when there is none). */
internal class Call(
    val params: Map<String, String>,
    val query: Map<String, String>,
    val body: JsonNode,
    val authorization: String?,
) {
    fun param(name: String) = params.getValue(name)
}

internal class Reply(val status: Int, val body: JsonNode?)

/** Matches a method and a path against patterns such as /r/api/x/{id}; a handler answers JSON, a Reply, or null
 *  for an empty 200. */
internal class Routes {
    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Any?)

    private val routes = mutableListOf<Route>()

    private fun add(method: String, pattern: String, handler: (Call) -> Any?) {
        routes += Route(method, pattern.trim('/').split('/'), handler)
    }

    fun get(pattern: String, handler: (Call) -> Any?) = add("GET", pattern, handler)
    fun post(pattern: String, handler: (Call) -> Any?) = add("POST", pattern, handler)
    fun put(pattern: String, handler: (Call) -> Any?) = add("PUT", pattern, handler)
    fun patch(pattern: String, handler: (Call) -> Any?) = add("PATCH", pattern, handler)
    fun delete(pattern: String, handler: (Call) -> Any?) = add("DELETE", pattern, handler)

    fun dispatch(method: String, path: String, query: Map<String, String>, body: JsonNode, authorization: String?): Reply {
        val segments = path.trim('/').split('/')
        for (route in routes) {
            if (route.method != method || route.segments.size != segments.size) continue
            val params = mutableMapOf<String, String>()
            val matched = route.segments.indices.all { i ->
                val want = route.segments[i]
                if (want.startsWith('{')) {
                    params[want.trim('{', '}')] = URLDecoder.decode(segments[i], "UTF-8")
                    true
                } else want == segments[i]
            }
            if (!matched) continue
            return when (val answer = route.handler(Call(params, query, body, authorization))) {
                is Reply -> answer
                is JsonNode -> Reply(200, answer)
                null -> Reply(200, null)
                else -> throw IllegalStateException("handler answered ${answer::class}")
            }
        }
        return Reply(404, ObjectMapper().createObjectNode().put("message", "No service at $method $path"))
    }
}
