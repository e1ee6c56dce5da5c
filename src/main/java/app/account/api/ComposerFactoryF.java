package app.account.api;

import kj.b0_2;
import kj.e_2;

public final class ComposerFactoryF implements e_2.a_2 {
  public final YotpoApiComponent presenter;

  public ComposerFactoryF(YotpoApiComponent presenter) {
    this.presenter = presenter;
  }

  @Override
  public final e_2 c(b0_2 request) {
    return YotpoRetrofitProvider.newOkHttpCall(presenter, request);
  }
}
