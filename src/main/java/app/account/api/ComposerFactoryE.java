package app.account.api;

import kj.b0_2;
import kj.e_2;

public final class ComposerFactoryE implements e_2.a_2 {
  public final ApiServiceModule presenter;

  public ComposerFactoryE(ApiServiceModule presenter) {
    this.presenter = presenter;
  }

  @Override
  public final e_2 c(b0_2 request) {
    return RetrofitProvider.newCall(presenter, request);
  }
}
