package com.brabebex.androidapp2;

import com.datatheorem.android.trustkit.TrustKit;
import com.datatheorem.android.trustkit.pinning.TrustManagerBuilder;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;
import org.junit.runners.model.FrameworkMethod;
import org.robolectric.internal.bytecode.Sandbox;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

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
     * Each test's FlowersApp sets TrustKit up, which a process allows once: the sandbox's TrustKit forgets the last
     * test's set-up first.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        for (Field setUp : new Field[] {sandbox.bootstrappedClass(TrustKit.class).getDeclaredField("trustKitInstance"),
                sandbox.bootstrappedClass(TrustManagerBuilder.class).getDeclaredField("baselineTrustManager")}) {
            setUp.setAccessible(true);
            setUp.set(null, null);
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
