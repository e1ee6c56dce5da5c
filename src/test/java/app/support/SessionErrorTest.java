/*
 * Checks that HttpErrorsKt.isSessionOrAccessError treats a Retrofit HttpException with status 401
 * or 403 as a session or access error, and one with 500 as not.
 */
package app.support;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

public class SessionErrorTest {
    private static HttpException http(int code) {
        // The error body is empty and has no media type, so the status code is the only thing that
        // differs between cases.
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    @Test
    public void onlyUnauthorizedAndForbiddenAskForSignIn() {
        assertTrue(HttpErrorsKt.isSessionOrAccessError(http(401)));
        assertTrue(HttpErrorsKt.isSessionOrAccessError(http(403)));
        assertFalse(HttpErrorsKt.isSessionOrAccessError(http(500)));
    }
}
