/*
 * Wraps the typed Bundle.getSerializable overload, which yields null when the key is absent or
 * holds a value of another type.
 */
package ui.billingaddress;

import android.os.Bundle;

import java.io.Serializable;

public final class BundleSerializableReader {
    public static Serializable readSerializable(Bundle bundle, String key, Class clazz) {
        return bundle.getSerializable(key, clazz);
    }
}
