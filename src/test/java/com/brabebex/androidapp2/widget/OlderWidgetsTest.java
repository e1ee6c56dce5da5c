/*
 * Builds each widget or dialog on a plain Robolectric activity and drives it through clicks, text
 * and selection. It then checks visibility, text, selection state or the callbacks reported.
 * Listeners that record into lists turn callbacks into values the assertions can compare, and the
 * main looper is idled where a widget reports back on the main thread.
 */
package com.brabebex.androidapp2.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.dialog.GuidedNavDialog;
import com.brabebex.androidapp2.dialog.ProductInfoDialog;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.session.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The older program's widgets and dialogs: the message box's buttons, tabs, a repeated pick, and the dialogs' rules. */
@RunWith(OlderProgramTestRunner.class)
@Config(application = Application.class)
public class OlderWidgetsTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theMessageBoxShowsItsSecondaryButtonOnlyWhenItIsNamed() {
        MessageDialog dialog = new MessageDialog(activity);
        // findButton and findSecondaryButton label a button from a string resource and return it;
        // naming the secondary one makes it visible.
        Button yes = dialog.findButton(R.string.Yes);
        Button no = dialog.findSecondaryButton(R.string.No);
        assertEquals("Yes", yes.getText().toString());
        assertEquals(View.VISIBLE, no.getVisibility());

        // Setting the main button alone afterwards hides the secondary and relabels the main one.
        dialog.findButton(R.string.ok);
        assertEquals(View.GONE, no.getVisibility());
        assertEquals("Ok", yes.getText().toString());
    }

    @Test
    public void tabsAreThePagersTitlesAndFollowItsPage() {
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "Page " + position;
            }
        });
        SlidingTabLayout tabs = new SlidingTabLayout(activity);
        List<Integer> selected = new ArrayList<>();
        // The custom tab view is set before setViewPager, which builds one tab per page from the
        // adapter's titles.
        tabs.setCustomTabView(R.layout.custom_tab, 0);
        tabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        tabs.setViewPager(pager);

        // The tab strip is the layout's first child and holds one tab per page, in page order.
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        assertEquals(3, strip.getChildCount());
        assertEquals("Page 2", ((TextView) strip.getChildAt(2)).getText().toString());
        assertTrue(strip.getChildAt(0).isSelected());
        strip.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(strip.getChildAt(2).isSelected());
        assertFalse(strip.getChildAt(0).isSelected());
        // The listener set on the tabs receives the pager's changes. The first tab starts selected
        // with no callback, and clicking the third tab reports page 2 exactly once.
        assertEquals(Collections.singletonList(2), selected);
    }

    @Test
    public void pickingTheChosenItemAgainIsReportedAgain() {
        CustomeSpinner spinner = new CustomeSpinner(activity);
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, Arrays.asList("Home", "Business")));
        List<Integer> picks = new ArrayList<>();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                picks.add(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Attaching and idling delivers the spinner's initial selection, which is then cleared so
        // that only the two picks below are counted.
        activity.setContentView(spinner);
        ShadowLooper.idleMainLooper();
        picks.clear();
        spinner.setSelection(1, false);
        ShadowLooper.idleMainLooper();
        // A plain Spinner stays silent when the chosen position is set again; here the expected
        // list holds 1 twice.
        spinner.setSelection(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(1, 1), picks);
    }

    @Test
    public void theGuidedQuestionTakesAFiveDigitZipAndRefreshesTheListing() {
        AnalyticsManager.getInstance().init(RuntimeEnvironment.getApplication());
        List<String> refreshed = new ArrayList<>();
        List<String> locations = Arrays.asList("Home", "Business");
        // The refresh callback records the zip code saved for the USA at the moment it runs, which
        // shows what the dialog stored before calling it.
        GuidedNavDialog dialog = new GuidedNavDialog(null, activity, locations, Arrays.asList("1", "2"),
                () -> refreshed.add(AppPreferences.getInstance().getZipCode("USA")), null);
        dialog.show();
        // The views are found by type from the content root: the first EditText serves as the zip
        // field and the first Button as next.
        View content = dialog.findViewById(android.R.id.content);
        EditText zip = findFirst(content, EditText.class);
        Button next = findFirst(content, Button.class);

        // A four-digit zip is refused: the dialog stays open and the refresh is not called.
        zip.setText("1234");
        next.performClick();
        assertTrue(dialog.isShowing());
        assertTrue(refreshed.isEmpty());

        zip.setText("10001");
        next.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList("10001"), refreshed);
    }

    @Test
    public void theDeliveryNoteFollowsTheProductType() {
        // Each product type code picks its own note, given here once in lower case and once in
        // upper case; a null type gets the remaining note.
        assertEquals(activity.getString(R.string.dialog_product_info_florist), messageOf(new ProductInfoDialog(activity, "fpt")));
        assertEquals(activity.getString(R.string.dialog_product_info_shipped), messageOf(new ProductInfoDialog(activity, "GPT")));
        assertEquals(activity.getString(R.string.dialog_product_info_other), messageOf(new ProductInfoDialog(activity, null)));
    }

    /**
     * Reads the message from the second child of the first layout under the content root, which
     * ties this helper to that layout's child order.
     */
    private static String messageOf(MessageDialog dialog) {
        LinearLayout box = (LinearLayout) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) box.getChildAt(1)).getText().toString();
    }

    /**
     * Searches depth-first in child order, returning the view itself if it matches, or null when
     * no view of the type exists.
     */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
