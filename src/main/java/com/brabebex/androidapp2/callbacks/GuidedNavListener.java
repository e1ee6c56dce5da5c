package com.brabebex.androidapp2.callbacks;

public interface GuidedNavListener {

    /** The guided questions are answered: the listing shows its products again for the answers. */
    void onRefreshRequested();
}
