/*
 * Compares resource ids in app.resources.R with the ids the packaged resources resolve by name and
 * type. Any mismatch fails here instead of loading the wrong resource at run time.
 */
package app.resources;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The hand-written app.resources.R and the apk that aapt links agree, through public.xml. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesAgreeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    /**
     * getIdentifier returns 0 for a name it cannot find, so a missing resource fails as a mismatch
     * against R's id.
     */
    private int linked(String name, String type) {
        return res.getIdentifier(name, type, context.getPackageName());
    }

    @Test
    public void pinnedIdStringAndLayoutKeepRsNumbers() {
        assertEquals(R.id.container_nav_host, linked("container_nav_host", "id"));
        // R.Id and R.StringResources are checked the same way as R.id and R.string, against the
        // same linked ids.
        assertEquals(R.Id.design_bottom_sheet, linked("design_bottom_sheet", "id"));
        assertEquals(R.string.app_name, linked("app_name", "string"));
        // Besides the id, the string's text is compared with the expected app name.
        assertEquals("Acme", res.getString(R.StringResources.app_name));
        assertEquals(R.layout.activity_main, linked("activity_main", "layout"));
        // activity_main hosts a NavHostFragment, so it inflates only in MainActivity (the start test)
        assertEquals(R.Id.bottom_nav, linked("bottom_nav", "id"));
    }
}
