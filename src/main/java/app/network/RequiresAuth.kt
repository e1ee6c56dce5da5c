package app.network

/**
 * Marks a Retrofit call that needs the signed-in user; read from the request's Invocation tag
 * (AnnotationUtils), so it is kept at run time.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RequiresAuth
