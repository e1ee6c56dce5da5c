package com.kochava.base;

/**
 * Stand-in for Kochava's legacy tracker (com.kochava.base:tracker), which no registry here serves. The install
 * attribution comes from Kochava's servers; none has arrived here, so it is the empty string, as the tracker
 * gives before its answer comes.
 */
public final class Tracker {
    private Tracker() {
    }

    public static String getAttribution() {
        return "";
    }
}
