package com.brabebex.androidapp2.callbacks;

/** The guided navigation's choice is made: the list is to be shown again with it. */
public interface GuidedNavListener {

    void onRefreshRequested();
}
