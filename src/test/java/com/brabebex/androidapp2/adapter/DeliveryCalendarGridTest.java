package com.brabebex.androidapp2.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.brabebex.androidapp2.OlderProgramTestRunner;
import com.brabebex.androidapp2.R;
import com.cyvavia.bean.deliverycalendar.DeliveryCalendarModel;
import com.cyvavia.bean.deliverycalendar.FlexDetails;
import com.cyvavia.bean.deliverycalendar.OptionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

/**
 * The delivery calendar's grids: a month in weeks from Sunday, the days that can be picked (a delivery date that
 * no holiday takes, the dates in the forms the two calendar screens keep), the flexible days, and the first
 * month's grid that leaves out the weeks already past.
 */
@RunWith(OlderProgramTestRunner.class)
@Config(application = Application.class)
public class DeliveryCalendarGridTest {

    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private static Calendar march2030(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2030, Calendar.MARCH, day);
        return calendar;
    }

    private static DeliveryCalendarModel deliveryDay(String date, boolean flexible) {
        DeliveryCalendarModel day = new DeliveryCalendarModel();
        day.setDeliveryDate(date);
        if (flexible) {
            day.setFlexDetails(new FlexDetails(Collections.singletonList(new OptionModel())));
        }
        return day;
    }

    private View cell(DeliveryDayGridAdapter grid, int day) {
        for (int position = 0; position < grid.getCount(); position++) {
            if (grid.getItem(position) == day) {
                return grid.getView(position, null, new FrameLayout(context));
            }
        }
        throw new AssertionError("no cell for day " + day);
    }

    @Test
    public void aMonthStartsOnItsWeekdayAfterBlankCells() {
        // 1 March 2030 is a Friday: five blank cells, then 31 days over six weeks.
        DeliveryDayGridAdapter grid = new DeliveryDayGridAdapter(context, march2030(20), Collections.emptyList(), new String[0]);

        assertEquals(42, grid.getCount());
        assertEquals(0, (int) grid.getItem(4));
        assertEquals(1, (int) grid.getItem(5));
        assertEquals(31, (int) grid.getItem(35));
        assertEquals(0, (int) grid.getItem(36));
    }

    @Test
    public void aDeliveryDateThatNoHolidayTakesCanBePicked() {
        DeliveryDayGridAdapter grid = new DeliveryDayGridAdapter(context, march2030(1),
                Arrays.asList(deliveryDay("2030-03-07", false), deliveryDay("8-Mar-30", false), deliveryDay("09-Mar-30", true)),
                new String[]{"08-MAR-30"});

        assertEquals("yes", cell(grid, 7).findViewById(R.id.adapterdeliver_txtDay).getTag());
        assertEquals("0", cell(grid, 7).getTag());
        assertEquals("no", cell(grid, 8).findViewById(R.id.adapterdeliver_txtDay).getTag());
        assertEquals("yes", cell(grid, 9).findViewById(R.id.adapterdeliver_txtDay).getTag());
        assertEquals("1", cell(grid, 9).getTag());
        assertEquals("no", cell(grid, 10).findViewById(R.id.adapterdeliver_txtDay).getTag());
    }

    @Test
    public void theFirstMonthBeginsAtTheWeekOfItsDay() {
        // 20 March 2030 is in the month's fourth week, which begins on Sunday the 17th.
        MonthGridAdapter grid = new MonthGridAdapter(context, march2030(20), Collections.emptyList(), false, new String[0]);

        assertEquals(21, grid.getCount());
        assertEquals(17, (int) grid.getItem(0));
        assertEquals(31, (int) grid.getItem(14));
    }
}
