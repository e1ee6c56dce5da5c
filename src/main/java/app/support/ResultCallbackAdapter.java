package app.support;

import app.payment.core.SdkError;
import osm.view.OsmView;
import payment.core.osm.view.ResultCallback;

/**
 * Sends each result to hideViewOnResult together with the view stored here.
 */
public final class ResultCallbackAdapter implements ResultCallback {

    public final OsmView callback;

    public ResultCallbackAdapter(OsmView callback) {
        this.callback = callback;
    }

    @Override public final void onResult(SdkError result) {
        KlarnaUtils.hideViewOnResult(callback, result);
    }
}
