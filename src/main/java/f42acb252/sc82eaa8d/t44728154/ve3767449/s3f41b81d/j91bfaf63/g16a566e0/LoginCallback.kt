/*
 * Turns a callback-style login call into a coroutine result. A failure resumes the stored
 * continuation with the ApiException. A success first runs saveLoginState on the repository's
 * coroutine scope, using the IO dispatcher, and only then resumes with true.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.s3f41b81d.j91bfaf63.g16a566e0

import android.util.Log
import app.sdk.network.error.ApiException
import callback.ApiCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import app.strings.StringLookup

public class LoginCallback : ApiCallback<ApiException, Void> {
    private final val continuation: Continuation<Boolean>

    private final val repository: LoginRepositoryImpl

    public constructor(continuation: Continuation<Boolean>, repository: LoginRepositoryImpl) {
        this.continuation = continuation
        this.repository = repository
    }

    public override fun onFailure(error: ApiException) {
        Log.d("LoginRepositoryImpl", "Fail: ${error.errorMessage}", error)
        continuation.resumeWith(Result.failure(error))
    }

    public override fun onSuccess(response: Void?) {
        Log.d("LoginRepositoryImpl", StringLookup.lookup("9045"))
        repository.coroutineScope.launch(Dispatchers.IO) {
            // The save runs before the resume, so the suspended caller gets true only after
            // saveLoginState has returned.
            repository.saveLoginState()
            continuation.resumeWith(Result.success(true))
        }
    }
}
