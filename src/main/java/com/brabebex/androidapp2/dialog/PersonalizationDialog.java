package com.brabebex.androidapp2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabebex.androidapp2.ProductDetailActivity;
import com.brabebex.androidapp2.R;
import com.cyvavia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of a personalized SKU's text, one field a line of its length (the SKU's lines as "1-20,2-30", line and
 * characters). Save hands the lines, one a row, to the product page as the personalization of its cart item, and the
 * page goes on as it does for a SKU without lines (prefillShippingAndCheckout: the delivery calendar).
 */
public class PersonalizationDialog extends Dialog {

    private final List<EditText> lines = new ArrayList<>();

    public PersonalizationDialog(Context context, String indicator, String lineString) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(Color.WHITE);
        TextView heading = new TextView(context);
        heading.setText(R.string.dialog_personalize_title);
        heading.setTextColor(Color.BLACK);
        heading.setTypeface(Typeface.DEFAULT_BOLD);
        box.addView(heading);
        for (int[] line : parseLines(lineString)) {
            EditText field = new EditText(context);
            field.setHint(context.getString(R.string.dialog_personalize_line, line[0], line[1]));
            field.setSingleLine(true);
            field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(line[1])});
            lines.add(field);
            box.addView(field);
        }
        Button save = new Button(context);
        save.setText(R.string.dialog_personalize_save);
        save.setOnClickListener(view -> save(context));
        box.addView(save);
        setContentView(box);
    }

    /** The lines of "1-20,2-30" as line number and length; a part that is not of that form is left out. */
    static List<int[]> parseLines(String lineString) {
        List<int[]> parsed = new ArrayList<>();
        for (String part : (lineString == null ? "" : lineString).split(",")) {
            String[] numbers = part.trim().split("-");
            if (numbers.length == 2) {
                try {
                    parsed.add(new int[]{Integer.parseInt(numbers[0].trim()), Integer.parseInt(numbers[1].trim())});
                } catch (NumberFormatException notALine) {
                    // not a line of the SKU
                }
            }
        }
        return parsed;
    }

    private void save(Context context) {
        StringBuilder text = new StringBuilder();
        for (EditText line : lines) {
            String value = line.getText().toString().trim();
            if (!value.isEmpty()) {
                text.append(text.length() > 0 ? "\n" : "").append(value);
            }
        }
        if (text.length() == 0) {
            ToastUtils.showToast(context, R.string.dialog_personalize_empty);
            return;
        }
        if (context instanceof ProductDetailActivity) {
            ((ProductDetailActivity) context).updatePersonalization(text.toString());
            ((ProductDetailActivity) context).prefillShippingAndCheckout();
        }
        dismiss();
    }
}
