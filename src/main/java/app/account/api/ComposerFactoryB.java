package app.account.api;

import kj.b0_2;
import kj.e_2;

public final class ComposerFactoryB implements e_2.a_2 {
  public final ApiClientProvider2 presenter;

  public ComposerFactoryB(ApiClientProvider2 presenter) {
    this.presenter = presenter;
  }

  @Override
  public final e_2 c(b0_2 request) {
    return RetrofitFactory.newCall(presenter, request);
  }
}
