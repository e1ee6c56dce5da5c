/*
 * Order listener that hands whatever throwable arrives in onResult straight to the shared error
 * logger.
 */
package app.cart;

import com.usebutton.merchant.OrderListener;

public final class ErrorReporter implements OrderListener {

  @Override
  public final void onResult(java.lang.Throwable error) {
    ErrorLogger.logError(error);
  }
}
