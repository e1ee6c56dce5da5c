package com.brabebex.androidapp2.callbacks;

import com.cyvavia.bean.CardIOData;

/** The card page's answer: the card that the customer made, or that it closed. */
public interface CardResultCallback {

    void onCardResult(CardIOData data);

    void close();
}
