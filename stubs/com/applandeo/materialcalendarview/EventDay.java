package com.applandeo.materialcalendarview;

import java.util.Calendar;

/** Stand-in for material-calendar-view's EventDay (com.applandeo:material-calendar-view): a clicked day. */
public class EventDay {
    private final Calendar calendar;
    private final boolean enabled;

    public EventDay(Calendar calendar, boolean enabled) {
        this.calendar = calendar;
        this.enabled = enabled;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
