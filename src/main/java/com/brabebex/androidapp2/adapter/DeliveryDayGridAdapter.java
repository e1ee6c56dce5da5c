package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabebex.androidapp2.R;
import com.cyvavia.bean.deliverycalendar.DeliveryCalendarModel;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A month of the delivery calendar, in weeks from Sunday (blank cells before the first and after the last day).
 * A day that the delivery dates hold and no holiday takes can be picked: its number's tag is "yes", else "no"; its
 * box's tag is "1" when the day has flexible delivery options, else "0". The marked days (setMarkedDays, setDays)
 * show in bold until they are cleared. The dates are read as yyyy-MM-dd, d-MMM-yy or d-MMM-yyyy.
 */
public class DeliveryDayGridAdapter extends BaseAdapter {

    private static final DateTimeFormatter[] DATE_FORMS = {
            DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US),
            new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("d-MMM-yy").toFormatter(Locale.US),
            new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("d-MMM-yyyy").toFormatter(Locale.US)};

    private final Context context;
    private final int year;
    private final int month;
    private final int firstCell;
    private final int cellCount;
    private final Map<LocalDate, DeliveryCalendarModel> deliveryDays = new HashMap<>();
    private final Set<LocalDate> holidays = new HashSet<>();
    private final List<String> markedDays = new ArrayList<>();

    public DeliveryDayGridAdapter(Context context, Calendar month, List<DeliveryCalendarModel> deliveryDates, String[] holidayDates) {
        this(context, month, deliveryDates, holidayDates, 1);
    }

    /** Shows the month from its firstWeek'th week on (1: the whole month). */
    DeliveryDayGridAdapter(Context context, Calendar month, List<DeliveryCalendarModel> deliveryDates, String[] holidayDates, int firstWeek) {
        this.context = context;
        this.year = month.get(Calendar.YEAR);
        this.month = month.get(Calendar.MONTH) + 1;
        LocalDate first = LocalDate.of(year, this.month, 1);
        int leadingBlanks = first.getDayOfWeek().getValue() % 7;
        int weeks = (leadingBlanks + first.lengthOfMonth() + 6) / 7;
        int skippedWeeks = Math.max(0, Math.min(firstWeek, weeks) - 1);
        this.firstCell = skippedWeeks * 7 - leadingBlanks;
        this.cellCount = (weeks - skippedWeeks) * 7;
        if (deliveryDates != null) {
            for (DeliveryCalendarModel day : deliveryDates) {
                LocalDate date = parse(day.getDeliveryDate());
                if (date != null) {
                    deliveryDays.put(date, day);
                }
            }
        }
        if (holidayDates != null) {
            for (String holiday : holidayDates) {
                LocalDate date = parse(holiday);
                if (date != null) {
                    holidays.add(date);
                }
            }
        }
    }

    public void setMarkedDays(List<String> days) {
        markedDays.clear();
        if (days != null) {
            markedDays.addAll(days);
        }
    }

    public void setDays(List<String> days) {
        setMarkedDays(days);
    }

    public void clearMarkedDays() {
        markedDays.clear();
    }

    public void clearSelection() {
        clearMarkedDays();
    }

    @Override
    public int getCount() {
        return cellCount;
    }

    /** The day of the month in a cell, or 0 for a blank cell. */
    @Override
    public Integer getItem(int position) {
        int day = firstCell + position + 1;
        return day >= 1 && day <= LocalDate.of(year, month, 1).lengthOfMonth() ? day : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Whether the day in a cell can be picked: a delivery date that no holiday takes. */
    public boolean isDeliveryDay(int position) {
        int day = getItem(position);
        if (day == 0) {
            return false;
        }
        LocalDate date = LocalDate.of(year, month, day);
        return deliveryDays.containsKey(date) && !holidays.contains(date);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.adapter_delivery_day, parent, false);
        TextView dayView = cell.findViewById(R.id.adapterdeliver_txtDay);
        int day = getItem(position);
        boolean pickable = isDeliveryDay(position);
        DeliveryCalendarModel model = day == 0 ? null : deliveryDays.get(LocalDate.of(year, month, day));
        boolean flexible = pickable && model.getFlexDetails() != null && model.getFlexDetails().getOption() != null
                && !model.getFlexDetails().getOption().isEmpty();
        dayView.setText(day == 0 ? "" : String.valueOf(day));
        dayView.setTag(pickable ? "yes" : "no");
        cell.setTag(flexible ? "1" : "0");
        int colour = day != 0 && holidays.contains(LocalDate.of(year, month, day)) ? R.color.red
                : pickable ? R.color.black : R.color.grey_disable_calendar_text_color;
        dayView.setTextColor(context.getResources().getColor(colour, context.getTheme()));
        dayView.setTypeface(null, markedDays.contains(String.valueOf(day)) ? Typeface.BOLD : Typeface.NORMAL);
        cell.setBackgroundResource(pickable ? R.drawable.bg_white_bottom_green : 0);
        return cell;
    }

    private static LocalDate parse(String date) {
        if (date == null) {
            return null;
        }
        for (DateTimeFormatter form : DATE_FORMS) {
            try {
                return LocalDate.parse(date.trim(), form);
            } catch (DateTimeParseException e) {
                // the next form
            }
        }
        return null;
    }
}
