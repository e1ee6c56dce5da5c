/*
 * Adapts ResultCallback: keeps a KlarnaOSMView and passes it with each SdkError result to
 * KlarnaUtils.hideViewOnResult.
 */
package app.support;

import app.payment.core.SdkError;
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView;
import payment.core.osm.view.ResultCallback;

public final class ResultCallbackAdapter implements ResultCallback {

    public final KlarnaOSMView callback;

    public ResultCallbackAdapter(KlarnaOSMView callback) {
        this.callback = callback;
    }

    @Override public final void onResult(SdkError result) {
        KlarnaUtils.hideViewOnResult(callback, result);
    }
}
