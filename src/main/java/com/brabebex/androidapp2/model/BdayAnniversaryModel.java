package com.brabebex.androidapp2.model;

import java.io.Serializable;

/**
 * An upcoming birthday or anniversary of a contact: who, the date, the days until it (as text) and the event type.
 */
public class BdayAnniversaryModel implements Serializable {

    private final String contactId;
    private final String name;
    private final String date;
    private final String datedeff;
    private final String type;

    public BdayAnniversaryModel(String contactId, String name, String date, String datedeff, String type) {
        this.contactId = contactId;
        this.name = name;
        this.date = date;
        this.datedeff = datedeff;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getDatedeff() {
        return datedeff;
    }
}
