package com.applandeo.materialcalendarview.listeners;

import com.applandeo.materialcalendarview.EventDay;

/** Stand-in for material-calendar-view's OnDayClickListener (com.applandeo:material-calendar-view). */
public interface OnDayClickListener {
    void onDayClick(EventDay eventDay);
}
