package com.brabebex.androidapp2;

import com.braze.Braze;
import com.braze.support.PackageUtils;
import com.datatheorem.android.trustkit.TrustKit;
import com.datatheorem.android.trustkit.pinning.TrustManagerBuilder;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.util.Properties;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs a test on the older program: its manifest (src/older/AndroidManifest.xml), its resource apk
 * (target/older-resources.ap_) and its package, from com/brabebex/androidapp2/test_config.properties, in place of the
 * main app's com/android/tools/test_config.properties that RobolectricTestRunner reads; the device's key store is
 * installed (stubs/device), as the older program keeps its sign-in tokens there.
 */
public class OlderProgramTestRunner extends RobolectricTestRunner {
    public OlderProgramTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        device.AndroidKeyStore.install();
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
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return NewProcess.class;
    }

    /**
     * Each test's FlowersApp starts TrustKit once, and makes its own Braze, which reads its key under the package of
     * this test's application (not one that an earlier test, of either program, left behind), as each process of the
     * program does.
     */
    public static class NewProcess extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            ReflectionHelpers.setStaticField(Braze.class, "instance", null);
            ReflectionHelpers.setStaticField(PackageUtils.class, "packageName", null);
            super.beforeTest(method);
        }

        @Override
        public void afterTest(Method method) {
            super.afterTest(method);
            ReflectionHelpers.setStaticField(TrustKit.class, "trustKitInstance", null);
            ReflectionHelpers.setStaticField(TrustManagerBuilder.class, "baselineTrustManager", null);
        }
    }
}
