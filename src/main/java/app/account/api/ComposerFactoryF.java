/*
 * Makes the held API component usable as an OkHttp Call.Factory by forwarding each request, with
 * the component, to a static call builder.
 */
package app.account.api;

import okhttp3.Request;
import okhttp3.Call;

public final class ComposerFactoryF implements Call.Factory {
  public final YotpoApiComponent presenter;

  public ComposerFactoryF(YotpoApiComponent presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Call newCall(Request request) {
    return YotpoRetrofitProvider.newOkHttpCall(presenter, request);
  }
}
