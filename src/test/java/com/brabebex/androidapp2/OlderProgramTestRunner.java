package com.brabebex.androidapp2;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Runs a test on the older program: its manifest (src/older/AndroidManifest.xml), its resource apk
 * (target/older-resources.ap_) and its package, from com/brabebex/androidapp2/test_config.properties, in place of the
 * main app's com/android/tools/test_config.properties that RobolectricTestRunner reads. Each test starts the
 * application again in the same sandbox, as a new process would: FlowersApp starts TrustKit, which starts once a process.
 */
public class OlderProgramTestRunner extends RobolectricTestRunner {
    public OlderProgramTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties properties = new Properties();
        try (InputStream in = OlderProgramTestRunner.class.getResourceAsStream("test_config.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties;
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        String[][] statics = {{"com.datatheorem.android.trustkit.TrustKit", "trustKitInstance"},
                {"com.datatheorem.android.trustkit.pinning.TrustManagerBuilder", "baselineTrustManager"}};
        for (String[] kept : statics) {
            Field field = sandbox.getRobolectricClassLoader().loadClass(kept[0]).getDeclaredField(kept[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
