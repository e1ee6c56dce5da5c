package com.brabebex.androidapp2.listeners;

/** The customer took the action that a dialog offered. */
public interface ActionCallback {

    void onAction();
}
