/*
 * Activity-result callback with no state of its own; it casts each result to ActivityResult and
 * hands it to a static PaymentInformationFragment method.
 */
package app.ui.deliverydetails;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class PopupActivityResultListener implements ActivityResultCallback {
   @Override
   public final void onActivityResult(Object result) {
      // The cast throws ClassCastException if the launcher delivers any other result type.
      PaymentInformationFragment.onActivityResultReceived((ActivityResult)result);
   }
}
