package com.applandeo.materialcalendarview.exceptions;

/** Stand-in for material-calendar-view's OutOfDateRangeException (com.applandeo:material-calendar-view). */
public class OutOfDateRangeException extends Exception {
    public OutOfDateRangeException(String message) {
        super(message);
    }
}
