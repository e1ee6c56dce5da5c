// Stand-in for the sign-in service (Auth0), which can't be had here: an HTTPS listener on 127.0.0.1:18266, the domain
// that key_auth0_domain names, answering what the app's Auth0 client calls (LoginRepositoryImpl): the authorize page of
// a web sign-in (a form of e-mail and password: a customer of shop.json goes back to the app's callback with a code, a
// wrong password stays on the page with its error), the token endpoint (the code with its PKCE verifier, the
// password-realm grant and the older program's password grant, a refresh token), user info and the user record (read, and its metadata changed), the keys that the client checks an ID token with, a password reset (answered as sent) and sign-up (a
// new customer, kept in memory with shop.json's, so that the shop's REST routes know it). Its tokens are JWTs signed
// RS256 with a key made at start; an access token names its customer to the shop's routes (Shop.accounts). Its
// certificate is made at build time for 127.0.0.1 (pom.xml, with keytool, into target/signin): the listener takes it
// as the JVM's default key store (javax.net.ssl.keyStore), and the JVMs that call it trust it (javax.net.ssl.trustStore).
package server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executor
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

internal class SignIn(
    private val mapper: ObjectMapper,
    private val customers: ArrayNode,
    private val accounts: MutableMap<String, String>,
) {
    private val issuer = "https://${LocalServer.HOST}:$PORT/"
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val codes = mutableMapOf<String, Grant>()
    private val refreshTokens = mutableMapOf<String, Grant>()
    private var next = 6000

    /** What a code or a refresh token stands for: the customer, the client, and the terms of its authorize request. */
    private class Grant(
        val userId: String,
        val clientId: String?,
        val scope: String,
        val audience: String?,
        val nonce: String? = null,
        val redirectUri: String? = null,
        val challenge: String? = null,
    )

    private class Answer(val status: Int, val type: String, val body: String, val location: String? = null)

    /**
     * The listener, answering on [executor]; the caller starts it. Its key is the JVM's key store (javax.net.ssl.keyStore);
     * a JVM that names none has no sign-in service, as when offline. Its TLS is the first provider's: in a Robolectric
     * sandbox that is Conscrypt, with which the JDK's own TLS can't make its keys any more.
     */
    fun listener(executor: Executor): HttpsServer? {
        val keyStore = System.getProperty("javax.net.ssl.keyStore") ?: return null
        val password = System.getProperty("javax.net.ssl.keyStorePassword").orEmpty().toCharArray()
        val store = KeyStore.getInstance("PKCS12").apply { File(keyStore).inputStream().use { load(it, password) } }
        val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, password) }
        val tls = SSLContext.getInstance("TLS").apply { init(managers.keyManagers, null, null) }
        return HttpsServer.create(InetSocketAddress(InetAddress.getByName(LocalServer.HOST), PORT), 0).apply {
            httpsConfigurator = HttpsConfigurator(tls)
            this.executor = executor
            createContext("/") { exchange ->
                try {
                    handle(exchange)
                } finally {
                    exchange.close()
                }
            }
        }
    }

    private fun handle(exchange: HttpExchange) {
        val query = form(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val answer = try {
            when ("${exchange.requestMethod} ${exchange.requestURI.path}") {
                "GET /authorize" -> page(query, null)
                "POST /authorize" -> authorize(query, form(body))
                "POST /oauth/token" -> token(mapper.readTree(body))
                "GET /userinfo" -> userInfo(exchange.requestHeaders.getFirst("Authorization"))
                "GET /.well-known/jwks.json" -> json(200, jwks())
                "POST /dbconnections/signup" -> signUp(mapper.readTree(body))
                // a password reset (the older program's login): no mail leaves this machine, the request is answered as the service does
                "POST /dbconnections/change_password" -> mapper.readTree(body).text("email")
                    ?.let { Answer(200, "text/plain; charset=utf-8", "We've just sent you an email to reset your password.") }
                    ?: error(400, "bad.email", "An e-mail is required")
                "GET /api/v2/users/${exchange.requestURI.path.substringAfter("/api/v2/users/")}" ->
                    user(exchange.requestHeaders.getFirst("Authorization"), exchange.requestURI.path.substringAfter("/api/v2/users/"))
                "PATCH /api/v2/users/${exchange.requestURI.path.substringAfter("/api/v2/users/")}" -> update(
                    exchange.requestHeaders.getFirst("Authorization"), exchange.requestURI.path.substringAfter("/api/v2/users/"), mapper.readTree(body))
                else -> error(404, "not_found", "No service at ${exchange.requestMethod} ${exchange.requestURI.path}")
            }
        } catch (e: Exception) {
            error(400, "invalid_request", e.message ?: e.toString())
        }
        val out = answer.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", answer.type)
        answer.location?.let { exchange.responseHeaders.add("Location", it) }
        exchange.sendResponseHeaders(answer.status, if (out.isEmpty()) -1 else out.size.toLong())
        exchange.responseBody.write(out)
    }

    private fun form(text: String?): Map<String, String> = (text ?: "").split('&').filter { it.isNotEmpty() }.associate {
        val (key, value) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

    private fun json(status: Int, node: JsonNode) = Answer(status, "application/json; charset=utf-8", mapper.writeValueAsString(node))

    private fun error(status: Int, error: String, description: String) =
        json(status, mapper.createObjectNode().put("error", error).put("error_description", description))

    private fun customer(userId: String?): ObjectNode? = customers.map { it as ObjectNode }.find { it.text("userId") == userId }

    private fun customer(email: String?, password: String?): ObjectNode? = customers.map { it as ObjectNode }
        .find { it.text("email").equals(email, ignoreCase = true) && it.text("password") == password }

    // ---- web sign-in: the page, its form, and the code that goes back to the app ----

    /** The sign-in page: a form of e-mail and password that posts to the page's own address. */
    private fun page(query: Map<String, String>, error: String?): Answer {
        if (query["response_type"] != "code" || query["redirect_uri"] == null) {
            return error(400, "invalid_request", "An authorize request needs response_type=code and a redirect_uri")
        }
        val html = """
            <!DOCTYPE html>
            <html><head><title>Sign in</title></head><body>
            <h1>Sign in</h1>
            ${error?.let { "<p class=\"error\">$it</p>" }.orEmpty()}
            <form method="post">
            <label>E-mail <input type="email" name="email"></label>
            <label>Password <input type="password" name="password"></label>
            <button type="submit">Sign in</button>
            </form>
            </body></html>
        """.trimIndent()
        return Answer(200, "text/html; charset=utf-8", html)
    }

    private fun authorize(query: Map<String, String>, form: Map<String, String>): Answer {
        val redirectUri = query["redirect_uri"] ?: return page(query, null)
        val customer = customer(form["email"], form["password"]) ?: return page(query, "Wrong email or password.")
        val code = UUID.randomUUID().toString()
        codes[code] = Grant(
            customer.text("userId")!!, query["client_id"], query["scope"] ?: "openid", query["audience"],
            query["nonce"], redirectUri, query["code_challenge"],
        )
        val state = query["state"]?.let { "&state=" + URLEncoder.encode(it, "UTF-8") }.orEmpty()
        return Answer(302, "text/html; charset=utf-8", "", "$redirectUri?code=$code$state")
    }

    // ---- tokens: the code with its PKCE verifier, the password-realm grant, a refresh token ----

    private fun token(body: JsonNode): Answer {
        val clientId = body.text("client_id")
        val grant = when (body.text("grant_type")) {
            "authorization_code" -> codes.remove(body.text("code"))?.takeIf {
                it.clientId == clientId && it.redirectUri == body.text("redirect_uri") &&
                    it.challenge == base64(MessageDigest.getInstance("SHA-256").digest(body.text("code_verifier").orEmpty().toByteArray()))
            } ?: return error(403, "invalid_grant", "Invalid authorization code")
            "password", PASSWORD_REALM -> customer(body.text("username"), body.text("password"))?.let {
                Grant(it.text("userId")!!, clientId, body.text("scope") ?: "openid", body.text("audience"))
            } ?: return error(403, "invalid_grant", "Wrong email or password.")
            "refresh_token" -> refreshTokens[body.text("refresh_token")]?.takeIf { it.clientId == clientId }
                ?: return error(403, "invalid_grant", "Unknown or invalid refresh token.")
            else -> return error(400, "unsupported_grant_type", "Grant type ${body.text("grant_type")} not allowed")
        }
        val customer = customer(grant.userId) ?: return error(403, "invalid_grant", "The user no longer exists")
        val now = Instant.now().epochSecond
        val accessToken = jwt(
            mapper.createObjectNode().put("iss", issuer).put("sub", grant.userId).put("azp", clientId).put("scope", grant.scope)
                .put("iat", now).put("exp", now + LIFETIME_SECONDS)
                .set<ObjectNode>("aud", mapper.createArrayNode().apply { grant.audience?.let { add(it) }; add(issuer + "userinfo") }),
        )
        accounts[accessToken] = grant.userId
        val idToken = jwt(profile(customer).put("iss", issuer).put("aud", clientId).put("iat", now).put("exp", now + LIFETIME_SECONDS)
            .apply { grant.nonce?.let { put("nonce", it) } })
        val answer = mapper.createObjectNode().put("access_token", accessToken).put("id_token", idToken).put("token_type", "Bearer")
            .put("expires_in", LIFETIME_SECONDS).put("scope", grant.scope)
        // A refresh token comes with a sign-in that asks for offline access; renewing keeps the one the app has.
        if (body.text("grant_type") != "refresh_token" && "offline_access" in grant.scope.split(' ')) {
            val refreshToken = UUID.randomUUID().toString()
            refreshTokens[refreshToken] = Grant(grant.userId, clientId, grant.scope, grant.audience)
            answer.put("refresh_token", refreshToken)
        }
        return json(200, answer)
    }

    /** The customer's claims, as the app reads them from an ID token and from user info. */
    private fun profile(customer: ObjectNode): ObjectNode = mapper.createObjectNode()
        .put("sub", customer.text("userId")).put("email", customer.text("email"))
        .put("given_name", customer.text("firstName")).put("family_name", customer.text("lastName"))
        .put("contactId", customer.text("contactId"))
        .put("isPassportMember", customer.path("passport").path("active").asBoolean().toString())
        .put("membershipStartDate", customer.path("passport").text("startDate"))
        .put("membershipEndDate", customer.path("passport").text("expiryDate"))

    private fun userInfo(authorization: String?): Answer {
        val userId = accounts[authorization?.removePrefix("Bearer")?.trim()]
        val customer = customer(userId) ?: return error(401, "invalid_token", "The access token is not valid")
        return json(200, profile(customer))
    }

    /** The management API's user record (the older program reads its metadata's phone number), for its own customer only. */
    private fun user(authorization: String?, userId: String): Answer {
        val customer = customer(accounts[authorization?.removePrefix("Bearer")?.trim()])?.takeIf { it.text("userId") == userId }
            ?: return error(401, "invalid_token", "The access token is not valid for this user")
        return json(200, profile(customer).put("user_id", userId).apply {
            putObject("user_metadata").apply { customer.text("phoneNumber")?.let { put("phone_number", it) } }
        })
    }

    /** A change to the user record's metadata (the older program's My profile): the customer keeps the names and phone sent. */
    private fun update(authorization: String?, userId: String, body: JsonNode): Answer {
        val customer = customer(accounts[authorization?.removePrefix("Bearer")?.trim()])?.takeIf { it.text("userId") == userId }
            ?: return error(401, "invalid_token", "The access token is not valid for this user")
        val metadata = body.path("user_metadata")
        metadata.text("given_name")?.let { customer.put("firstName", it) }
        metadata.text("family_name")?.let { customer.put("lastName", it) }
        metadata.text("phone_number")?.let { customer.put("phoneNumber", it) }
        return user(authorization, userId)
    }

    private fun jwt(claims: ObjectNode): String {
        val header = mapper.createObjectNode().put("alg", "RS256").put("typ", "JWT").put("kid", KEY_ID)
        val content = listOf(header, claims).joinToString(".") { base64(mapper.writeValueAsBytes(it)) }
        val signature = Signature.getInstance("SHA256withRSA").apply {
            initSign(keys.private)
            update(content.toByteArray())
        }.sign()
        return content + "." + base64(signature)
    }

    /** The public key that signs the tokens, as a JSON web key set. */
    private fun jwks(): JsonNode {
        val key = keys.public as RSAPublicKey
        return mapper.createObjectNode().set(
            "keys", mapper.createArrayNode().add(
                mapper.createObjectNode().put("kty", "RSA").put("use", "sig").put("alg", "RS256").put("kid", KEY_ID)
                    .put("n", base64(unsigned(key.modulus))).put("e", base64(unsigned(key.publicExponent))),
            ),
        )
    }

    private fun unsigned(value: BigInteger): ByteArray = value.toByteArray().let { if (it[0] == 0.toByte()) it.copyOfRange(1, it.size) else it }

    private fun base64(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    // ---- sign-up: a new customer of the shop ----

    private fun signUp(body: JsonNode): Answer {
        val email = body.text("email") ?: return error(400, "invalid_signup", "An e-mail is required")
        val password = body.text("password") ?: return error(400, "invalid_signup", "A password is required")
        if (customers.any { it.text("email").equals(email, ignoreCase = true) }) {
            return json(400, mapper.createObjectNode().put("name", "BadRequestError").put("code", "invalid_signup").put("description", "Invalid sign up"))
        }
        val number = ++next
        // The main app sends the name and phone in user_metadata, the older program as fields of the body itself.
        val metadata = body.path("user_metadata")
        customers.addObject().put("contactId", "C$number").put("userId", "auth0|$number").put("email", email).put("password", password)
            .put("firstName", metadata.text("firstName") ?: body.text("given_name"))
            .put("lastName", metadata.text("lastName") ?: body.text("family_name"))
            .put("phoneNumber", metadata.text("phoneNumber") ?: body.text("phone_number"))
            .putObject("passport").put("isAutoRenew", false).put("active", false).putNull("expiryDate")
        return json(200, mapper.createObjectNode().put("_id", "$number").put("email", email).put("email_verified", false))
    }

    companion object {
        /** The port that key_auth0_domain names. */
        const val PORT = 18266
        private const val KEY_ID = "local-signin"
        private const val LIFETIME_SECONDS = 86_400L
        private const val PASSWORD_REALM = "http://auth0.com/oauth/grant-type/password-realm"
    }
}
