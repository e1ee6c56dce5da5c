package com.brabebex.androidapp2.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A map that keeps its entries in the order they were put, read back by position: the home screens put the
 * featured collections under their numbers 1 to 4 and read the value at position 0 to 3.
 */
public class IndexedMap<K, V> {

    private final LinkedHashMap<K, V> entries = new LinkedHashMap<>();

    /** Puts the value under the key; a key put again keeps its first position. */
    public void put(K key, V value) {
        entries.put(key, value);
    }

    /** The value at the position (from 0) in the order of putting; null outside the entries. */
    public V getValueAt(int index) {
        List<V> values = new ArrayList<>(entries.values());
        return index >= 0 && index < values.size() ? values.get(index) : null;
    }

    public V getByIndex(int index) {
        return getValueAt(index);
    }

    public V get(int index) {
        return getValueAt(index);
    }
}
