/*
 * Holds the five views of the ask-a-question form as final fields that the constructor sets once.
 * A subclass finds the views and passes them in, and callers read the fields directly to get the
 * typed text and to attach the button handlers.
 */
package com.brabebex.androidapp2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of layout_ask_a_question, the ask-a-question form of the product page (AskQuestionDialogFragment). */
public abstract class LayoutAskAQuestionBinding extends ViewDataBinding {

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etAskQuestion;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSubmit;

    /**
     * The views arrive in the same order as the fields, and localFieldCount goes to
     * ViewDataBinding unchanged; the shown subclass passes 0.
     */
    protected LayoutAskAQuestionBinding(Object bindingComponent, View root, int localFieldCount, EditText etName,
            EditText etEmail, EditText etAskQuestion, Button btnCancel, Button btnSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.etName = etName;
        this.etEmail = etEmail;
        this.etAskQuestion = etAskQuestion;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
    }
}
