/*
 * Immutable event carrying an action, its products, untyped parameters and a nullable session id.
 */
package checkout

data class KlarnaProductEvent(
    val action: String,
    val product: Set<Product>,
    val params: Map<String, Any>,
    val sessionId: String?
)
