/*
 * Offers static helpers: an empty method and a factory for a DelegateLastClassLoader over the
 * given dex path.
 */
package app.classloading;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderUtils {
    // Intentionally empty.
    public static void noOp() {
    }

    public static DelegateLastClassLoader createDelegateLoader(String dexPath, ClassLoader classLoader) {
        return new DelegateLastClassLoader(dexPath, classLoader);
    }
}
