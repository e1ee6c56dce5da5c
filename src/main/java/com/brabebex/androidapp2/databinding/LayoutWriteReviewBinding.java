/*
 * Holds the seven views of the write-a-review form as final fields that the constructor sets once:
 * a star rating, four text fields and two buttons. A subclass locates the views and passes them
 * in, and callers read the fields to collect the review and to wire the buttons.
 */
package com.brabebex.androidapp2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of layout_write_review, the write-a-review form of the product page (WriteReviewDialogFragment). */
public abstract class LayoutWriteReviewBinding extends ViewDataBinding {

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etSubject;

    @NonNull
    public final EditText etReview;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSubmit;

    /**
     * The views arrive in the same order as the fields; the shown subclass passes 0 for
     * localFieldCount.
     */
    protected LayoutWriteReviewBinding(Object bindingComponent, View root, int localFieldCount, RatingBar ratingBar,
            EditText etName, EditText etEmail, EditText etSubject, EditText etReview, Button btnCancel,
            Button btnSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.ratingBar = ratingBar;
        this.etName = etName;
        this.etEmail = etEmail;
        this.etSubject = etSubject;
        this.etReview = etReview;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
    }
}
