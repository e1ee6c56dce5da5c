/*
 * Validator that accepts every input, including null, by always returning CartResult.Empty.
 */
package app.support

internal object AcceptAllValidator : Validator {
    override suspend fun validate(text: CharSequence?): CartResult.Empty = CartResult.Empty
}
