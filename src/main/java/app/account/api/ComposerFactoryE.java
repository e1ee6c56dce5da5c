/*
 * Bridges the service module to OkHttp's Call.Factory by delegating every newCall to a static
 * method that receives both the module and the request.
 */
package app.account.api;

import okhttp3.Request;
import okhttp3.Call;

public final class ComposerFactoryE implements Call.Factory {
  public final ApiServiceModule presenter;

  public ComposerFactoryE(ApiServiceModule presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Call newCall(Request request) {
    return RetrofitProvider.newCall(presenter, request);
  }
}
