package com.brabebex.androidapp2;

import android.content.Context;

import java.lang.ref.WeakReference;

/** A weak hold on the context of the screen that asks for it, so that the screen can still be let go. */
public class ReferenceWrapper {

    private final WeakReference<Context> context;

    private ReferenceWrapper(Context context) {
        this.context = new WeakReference<>(context);
    }

    public static ReferenceWrapper getRefrenceWrapper(Context context) {
        return new ReferenceWrapper(context);
    }
}
