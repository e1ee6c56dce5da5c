package com.usebutton.merchant;

import android.content.Intent;

/** Stand-in for Button's merchant library (com.usebutton.merchant:button-merchant): the post-install callback. */
public interface PostInstallIntentListener {
    void onResult(Intent intent, Throwable throwable);
}
