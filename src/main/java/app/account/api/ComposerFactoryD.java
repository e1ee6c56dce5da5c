/*
 * Exposes the stored API component as an OkHttp Call.Factory, where each new call comes from a
 * static provider method given that component and the request.
 */
package app.account.api;

import okhttp3.Request;
import okhttp3.Call;

public final class ComposerFactoryD implements Call.Factory {
  public final ExperianApiComponent presenter;

  public ComposerFactoryD(ExperianApiComponent presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Call newCall(Request request) {
    return ExperianRetrofitProvider.executeRequest(presenter, request);
  }
}
