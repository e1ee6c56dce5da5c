/*
 * Holds one reminder as nine strings fixed at construction: every field is final and there are no
 * setters. The date stays as separate day, month and year text, never parsed or checked, so the
 * getters return exactly what was passed.
 */
package com.cyvavia.h.r;

/** A reminder of an occasion of the customer: the occasion, its date and whom it is for. */
public class Reminder {

    private final String customerOccasionCode;
    private final String customerOccasionName;
    private final String shortDescription;
    private final String month;
    private final String reminderId;
    private final String year;
    private final String day;
    private final String lastName;
    private final String name;

    /**
     * All nine parameters are Strings taken by position, so swapping month and day still compiles;
     * each is stored as given, null included.
     */
    public Reminder(String customerOccasionCode, String customerOccasionName, String shortDescription, String month, String reminderId, String year, String day, String lastName, String name) {
        this.customerOccasionCode = customerOccasionCode;
        this.customerOccasionName = customerOccasionName;
        this.shortDescription = shortDescription;
        this.month = month;
        this.reminderId = reminderId;
        this.year = year;
        this.day = day;
        this.lastName = lastName;
        this.name = name;
    }

    public String getCustomerOccasionName() {
        return customerOccasionName;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }
}
