package com.brabebex.androidapp2.model;

import java.util.ArrayList;
import java.util.List;

/** The shop's family of brands that the gift finder lists: each brand's code and name, in the same order. */
public class BrandModel {

    private final List<String> codes = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    public void addBrand(String code, String name) {
        codes.add(code);
        names.add(name);
    }

    public List<String> getCodes() {
        return codes;
    }

    public List<String> getNames() {
        return names;
    }
}
