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
 * main app's com/android/tools/test_config.properties that RobolectricTestRunner reads.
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

    /**
     * Each test starts FlowersApp anew in the sandbox that the tests share, and FlowersApp sets up TrustKit, which
     * takes its configuration and trust manager once a process: those of the test before are dropped first.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        for (String[] once : new String[][]{{"com.datatheorem.android.trustkit.TrustKit", "trustKitInstance"},
                {"com.datatheorem.android.trustkit.pinning.TrustManagerBuilder", "baselineTrustManager"}}) {
            Field field = sandbox.bootstrappedClass(Class.forName(once[0])).getDeclaredField(once[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
