/*
 * Abstract BaseModel root; the public constructor taking DefaultConstructorMarker simply delegates
 * to the package-private one.
 */
package com.cyvavia.bean;

import com.cyvavia.bean.interfaces.BaseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FooterState implements BaseModel {

    FooterState() {
    }

    public FooterState(DefaultConstructorMarker marker) {
        this();
    }

}
