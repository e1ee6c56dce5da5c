package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvavia.bean.CreditCard;
import com.cyvavia.util.StringUtils2;

import java.util.List;

/**
 * The customer's saved cards, one row each: the card's type and last four digits over the name on it and its
 * expiry date. A tapped row goes to the screen's click listener with the card as the row's tag.
 */
public class PaymentMethodsAdapter extends ArrayAdapter<CreditCard> {

    private final View.OnClickListener listener;

    public PaymentMethodsAdapter(Context context, List<CreditCard> cards, View.OnClickListener listener, String sourceActivity) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, cards);
        this.listener = listener;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        CreditCard card = getItem(position);
        String number = StringUtils2.nullToEmpty(card.getCardNumber());
        String lastFour = number.length() > 4 ? number.substring(number.length() - 4) : number;
        ((TextView) row.findViewById(android.R.id.text1)).setText(StringUtils2.nullToEmpty(card.getCardType()) + " •••• " + lastFour);
        ((TextView) row.findViewById(android.R.id.text2)).setText(StringUtils2.nullToEmpty(card.getNameOnCard()) + "  " + StringUtils2.nullToEmpty(card.getCardExpiryDate()));
        row.setTag(card);
        row.setOnClickListener(listener);
        return row;
    }
}
