/*
 * Serves as an OkHttp Call.Factory whose calls are all created by a static helper from the stored
 * component and the incoming request.
 */
package app.account.api;

import okhttp3.Request;
import okhttp3.Call;

public final class ComposerFactoryC implements Call.Factory {
  public final ApiComponent  presenter;

  public ComposerFactoryC(ApiComponent presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Call newCall(Request request) {
    return ApiRetrofitFactory.proceedRequest(presenter, request);
  }
}
