package com.cyvavia.callback.genericlist;

/** An entry of a list of the reminder service (an occasion): its code, name and description. */
public class GenericListItem {

    private final String code;
    private final String name;
    private final String description;

    public GenericListItem(String code, String name, String description) {
        this.code = code;
        this.name = name;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
