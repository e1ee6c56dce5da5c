package app.util2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.reflect.ReflectionCompat;

import java.lang.reflect.Field;

/**
 * Small class/field reflection helpers.
 */
public final class ReflectionUtils {

    /** @return the field with the given name from the given class on the given instance. */
    @Nullable
    public static Object getFieldValue(@NonNull Class<?> theClass,
                                       @NonNull String name,
                                       @Nullable Object instance) {
        try {
            Field field = theClass.getField(name);
            // getField finds only public fields, inherited ones included. Pass null as the
            // instance for static fields. A failure and a null field value both give null.
            return field.get(instance);
        } catch (Throwable t) {}
        return null;
    }

    /** @return true if a class with the given name can be loaded and has a non-empty name. */
    public static boolean isClassAvailable(@NonNull final String name) {
        try {
            final Class<?> clazz = ReflectionCompat.classForName(name);
            // Any error thrown while loading, including linkage errors, gives false.
            return !clazz.getName().isEmpty();
        } catch (Throwable t) {}
        return false;
    }

}
