/*
 * Runnable that keeps one DeliveryDetailsFragment and, when run on whichever thread executes it,
 * passes the fragment to the static invoke of DeliveryDetailsFragment$onViewCreated$1$1$5$1.
 */
package app.ui.deliverydetails;

public final class PopupRunnable implements Runnable {
   public final DeliveryDetailsFragment owner;

   public PopupRunnable(DeliveryDetailsFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      DeliveryDetailsFragment fragment = this.owner;
      DeliveryDetailsFragment$onViewCreated$1$1$5$1.invoke(fragment);
   }
}
