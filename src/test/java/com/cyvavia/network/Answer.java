/*
 * Records what a service call hands its callback, either a response or an error with its response,
 * and lets a test block until it comes. While waiting it runs the main looper's queued tasks, so
 * answers posted to the main thread can arrive under Robolectric.
 */
package com.cyvavia.network;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;

/** What a service call handed its callback, waited for while the main looper runs; each hand-off must come on it. */
final class Answer implements ResponseCallback {
    Object response;
    ServiceError error;
    private boolean done;
    private boolean onMainThread = true;

    @Override
    public void handleOnSuccess(Object response) {
        this.response = response;
        arrived();
    }

    @Override
    public void handleOnFailure(ServiceError error, Object response) {
        this.error = error;
        this.response = response;
        arrived();
    }

    private void arrived() {
        // The &= keeps a false: one hand-off off the main looper fails the check for good, even if
        // later ones run on it.
        onMainThread &= Looper.myLooper() == Looper.getMainLooper();
        done = true;
    }

    Answer await() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done && System.currentTimeMillis() < end) {
            // Without idling the main looper, a callback posted to it would never run and await
            // would fail after its ten-second limit.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("the service answered", done);
        assertTrue("the answer came on the main thread", onMainThread);
        return this;
    }
}
