package com.cyvavia.h.p;

/** A state that the store search offers: its name. */
public class StateModel {

    private String state_name;

    public String getState_name() {
        return state_name;
    }
}
