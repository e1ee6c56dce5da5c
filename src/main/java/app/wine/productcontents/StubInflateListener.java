/*
 * ViewStub inflation callback tied to one ProductContentsModuleFragment; it passes the fragment,
 * the stub and the newly inflated view to the static onKlarnaOsmStubInflated.
 */
package app.wine.productcontents;

import android.view.View;
import android.view.ViewStub;

public final class StubInflateListener implements ViewStub.OnInflateListener {
   public final ProductContentsModuleFragment owner;

   public StubInflateListener(ProductContentsModuleFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onInflate(ViewStub stub, View view) {
      ProductContentsModuleFragment fragment = this.owner;
      ProductContentsModuleFragment.onKlarnaOsmStubInflated(fragment, stub, view);
   }
}
