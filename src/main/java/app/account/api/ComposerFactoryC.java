package app.account.api;

import kj.b0_2;
import kj.e_2;

public final class ComposerFactoryC implements e_2.a_2 {
  public final ApiComponent  presenter;

  public ComposerFactoryC(ApiComponent presenter) {
    this.presenter = presenter;
  }

  @Override
  public final e_2 c(b0_2 request) {
    return ApiRetrofitFactory.proceedRequest(presenter, request);
  }
}
