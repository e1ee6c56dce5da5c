/*
 * Lets a component act as an OkHttp Call.Factory by handing each request, together with that
 * component, to a static helper that builds the call.
 */
package app.account.api;

import okhttp3.Request;
import okhttp3.Call;

public final class ComposerFactoryA implements Call.Factory {
  public final SecureApiComponent presenter;

  public ComposerFactoryA(SecureApiComponent presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Call newCall(Request request) {
    return SecureRetrofitFactory.proceedRequest(presenter, request);
  }
}
