package app.account.api;

import kj.b0_2;
import kj.e_2;

public final class ComposerFactoryA implements e_2.a_2 {
  public final SecureApiComponent presenter;

  public ComposerFactoryA(SecureApiComponent presenter) {
    this.presenter = presenter;
  }

  @Override
  public final e_2 c(b0_2 request) {
    return SecureRetrofitFactory.proceedRequest(presenter, request);
  }
}
