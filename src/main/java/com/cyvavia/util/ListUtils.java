package com.cyvavia.util;

import java.util.Collection;

/** Emptiness of lists, a null list counting as empty. */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
