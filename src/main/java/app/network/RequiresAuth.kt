package app.network

/**
 * Marks a Retrofit service method; read at run time from the call's Invocation tag
 * (isIgnoreEmptyBodyForErrorLogging), so DataDogInterceptor leaves the successful answers of its calls unlogged.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RequiresAuth
