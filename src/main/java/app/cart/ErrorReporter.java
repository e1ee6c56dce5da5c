package app.cart;

import jh.z_2;

public final class ErrorReporter implements z_2 {

  @Override
  public final void a(java.lang.Throwable error) {
    ErrorLogger.logError(error);
  }
}
