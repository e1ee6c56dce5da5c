/*
 * Comparator that delegates ordering to a three-argument Kotlin function, handing it and both
 * elements to DeliveryDetailsViewModel.compare.
 */
package app.ui.deliverydetails;

import java.util.Comparator;

import kotlin.jvm.functions.Function3;

public final class PopupComparator implements Comparator {
   public final Function3 comparator;

   public PopupComparator(Function3 comparator) {
      this.comparator = comparator;
   }

   @Override
   public final int compare(Object first, Object second) {
      Function3 function = this.comparator;
      // The int is returned unchanged, so under the Comparator contract a negative value sorts
      // first before second.
      int result = DeliveryDetailsViewModel.compare(function, first, second);
      return result;
   }
}
