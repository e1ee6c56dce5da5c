/*
 * Implements OkHttp's Call.Factory by passing the held provider and each request to a static
 * helper that creates the call.
 */
package app.account.api;

import okhttp3.Request;
import okhttp3.Call;

public final class ComposerFactoryB implements Call.Factory {
  public final ApiClientProvider2 presenter;

  public ComposerFactoryB(ApiClientProvider2 presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Call newCall(Request request) {
    return RetrofitFactory.newCall(presenter, request);
  }
}
