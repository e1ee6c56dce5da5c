package com.apptimize;

import java.util.List;

/**
 * Stand-in for Apptimize's dynamic variables (com.apptimize:apptimize-android), which no registry here serves.
 * A variable is assigned its values by Apptimize's servers; with none to be had, it keeps the default its
 * creator gives it.
 */
public final class ApptimizeVar<T> {
    private final T value;

    private ApptimizeVar(T defaultValue) {
        this.value = defaultValue;
    }

    public static ApptimizeVar<String> createString(String name, String defaultValue) {
        return new ApptimizeVar<>(defaultValue);
    }

    public static ApptimizeVar<List<Integer>> createListOfIntegers(String name, List<Integer> defaultValue) {
        return new ApptimizeVar<>(defaultValue);
    }

    public T value() {
        return value;
    }
}
