/*
 * Creates a typed dynamic proxy for one interface, returning null when no handler is given, and
 * checks flag lists where an entry with a ":dev" suffix also grants the flag on debug-like builds.
 */
package app.debug;

import android.os.Build;

import app.strings.StringLookup;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collection;

public class ProxyUtils {
    public static <T> T createProxy(Class<T> clazz, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        var instance = Proxy.newProxyInstance(
                ProxyUtils.class.getClassLoader(),
                new Class[] { clazz },
                handler);
        return clazz.cast(instance);
    }

    public static boolean isAllowed(Collection<String> list, String flag) {
        // For the list ["x:dev"], flag "x" passes only when isDebugBuild returns true; a plain "x"
        // entry passes on any build.
        return list.contains(flag) || isDebugBuild() && list.contains(flag + ":dev");
    }

    public static boolean isDebugBuild() {
        var buildType = Build.TYPE;
        return StringLookup.lookupStringFlagged("16509").equals(buildType) || "userdebug".equals(buildType);
    }
}
