package app.ui.home.featured;

import android.os.Bundle;

import java.util.ArrayList;

// Uses the typed getParcelableArrayList overload (API 33+).
public final class BundleUtils {
   /**
    * Returns the Bundle result as it is. A null bundle throws NullPointerException, and a missing
    * key yields null.
    */
   public static ArrayList getParcelableList(Bundle bundle, String key, Class clazz) {
      return bundle.getParcelableArrayList(key, clazz);
   }
}
