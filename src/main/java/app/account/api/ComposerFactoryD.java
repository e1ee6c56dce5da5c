package app.account.api;

import kj.b0_2;
import kj.e_2;

public final class ComposerFactoryD implements e_2.a_2 {
  public final ExperianApiComponent presenter;

  public ComposerFactoryD(ExperianApiComponent presenter) {
    this.presenter = presenter;
  }

  @Override
  public final e_2 c(b0_2 request) {
    return ExperianRetrofitProvider.executeRequest(presenter, request);
  }
}
