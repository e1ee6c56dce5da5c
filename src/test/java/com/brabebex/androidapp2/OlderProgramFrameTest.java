package com.brabebex.androidapp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The older program's frame: its own manifest and resource apk load beside the main app's in one test run, and
 * BaseActivity's layout inflates from them with the header, the drawer and the bottom bar that every BaseActivity
 * screen sits in (the AppCompat toolbar reads its attributes through the AARs' R, whose numbers both apks share).
 * The manifest's FlowersApp is still left out (left-out.txt), so a plain Application stands in for it here.
 */
@RunWith(OlderProgramTestRunner.class)
@Config(application = Application.class)
public class OlderProgramFrameTest {
    @Test
    public void baseLayoutInflatesFromTheOlderProgramsResources() {
        Application application = RuntimeEnvironment.getApplication();
        assertEquals("com.brabebex.androidapp2", application.getPackageName());

        View base = LayoutInflater.from(new ContextThemeWrapper(application, R.style.AppTheme))
                .inflate(R.layout.activity_base, null);

        assertTrue(base instanceof DrawerLayout);
        assertTrue(base.findViewById(R.id.toolbar) instanceof Toolbar);
        assertNotNull(base.findViewById(R.id.baseFrameLayout));
        assertNotNull(base.findViewById(R.id.leftPanel));
        assertEquals(5, ((android.view.ViewGroup) base.findViewById(R.id.sticky_bottom)).getChildCount());
    }
}
