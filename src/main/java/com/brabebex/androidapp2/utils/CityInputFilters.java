package com.brabebex.androidapp2.utils;

import android.text.InputFilter;

/** What a city field takes: letters, spaces, and the apostrophes, hyphens and periods of city names. */
public class CityInputFilters {

    public static InputFilter cityFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isLetter(c) || c == ' ' || c == '\'' || c == '-' || c == '.') {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept.toString();
        };
    }

    public static InputFilter create() {
        return cityFilter();
    }
}
