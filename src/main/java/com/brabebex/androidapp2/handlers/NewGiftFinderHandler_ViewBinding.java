/*
 * Binds views from a layout root into NewGiftFinderHandler's fields and sends clicks on four of
 * them (relationship, dates, find button, occasion) to its single onCustomClick method; unbind
 * undoes both. The constructor looks up each id in source, checks the widget type, and writes the
 * result into the target. The four clickable views are also kept here so unbind can detach their
 * listeners. The constructor must run first, on the UI thread, and unbind may succeed only once
 * after it.
 */
package com.brabebex.androidapp2.handlers;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;

public class NewGiftFinderHandler_ViewBinding implements Unbinder {
  /**
   * Handler whose fields get filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private com.brabebex.androidapp2.handlers.NewGiftFinderHandler target;

  /**
   * This and the next three fields keep only the click-bound views, so unbind can clear their
   * listeners after the handler's own references are gone.
   */
  private View relationshipView;

  private View datesView;

  private View findButtonView;

  private View occasionView;

  @UiThread
  public NewGiftFinderHandler_ViewBinding(final com.brabebex.androidapp2.handlers.NewGiftFinderHandler target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string only feeds
    // that error message, naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.relationship, "field 'mRelationship' and method 'onCustomClick'");
    // castView fails if the found view is not a TextView, so a layout change to another widget
    // type surfaces at bind time rather than at first use.
    target.mRelationship = Utils.castView(view, R.id.relationship, "field 'mRelationship'", TextView.class);
    relationshipView = view;
    // All four clickable views share onCustomClick, which must tell them apart by v's id. The
    // debouncing listener ignores repeat taps that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomClick(v);
      }
    });
    // Views without a click method use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.mRelationshipHint = Utils.findRequiredViewAsType(source, R.id.relationship_hint, "field 'mRelationshipHint'", TextView.class);
    target.mRelationshipClear = Utils.findRequiredViewAsType(source, R.id.btn_relationship_clear, "field 'mRelationshipClear'", ImageButton.class);
    target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEditAddress'", AutoCompleteTextView.class);
    target.mAddressHint = Utils.findRequiredViewAsType(source, R.id.address_hint, "field 'mAddressHint'", TextView.class);
    target.mDateHint = Utils.findRequiredViewAsType(source, R.id.date_hint, "field 'mDateHint'", TextView.class);
    target.mAddressClear = Utils.findRequiredViewAsType(source, R.id.btn_address_clear, "field 'mAddressClear'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.dates, "field 'mDates' and method 'onCustomClick'");
    target.mDates = Utils.castView(view, R.id.dates, "field 'mDates'", TextView.class);
    datesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_button, "field 'mFindButton' and method 'onCustomClick'");
    target.mFindButton = Utils.castView(view, R.id.find_button, "field 'mFindButton'", Button.class);
    findButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomClick(v);
      }
    });
    target.mOccasionHint = Utils.findRequiredViewAsType(source, R.id.occasion_hint, "field 'mOccasionHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.occasion, "field 'mOccasion' and method 'onCustomClick'");
    target.mOccasion = Utils.castView(view, R.id.occasion, "field 'mOccasion'", TextView.class);
    occasionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomClick(v);
      }
    });
    target.progressBarLocatinId =
        Utils.findRequiredViewAsType(source, R.id.progressBarLocatinId, "field 'progressBarLocatinId'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    com.brabebex.androidapp2.handlers.NewGiftFinderHandler target = this.target;
    // Clearing this.target right after this check makes any later unbind call fail here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelationship = null;
    target.mRelationshipHint = null;
    target.mRelationshipClear = null;
    target.mEditAddress = null;
    target.mAddressHint = null;
    target.mDateHint = null;
    target.mAddressClear = null;
    target.mDates = null;
    target.mFindButton = null;
    target.mOccasionHint = null;
    target.mOccasion = null;
    target.progressBarLocatinId = null;

    // The anonymous listeners capture the final target parameter, so removing them drops the
    // views' last link back to the handler.
    relationshipView.setOnClickListener(null);
    relationshipView = null;
    datesView.setOnClickListener(null);
    datesView = null;
    findButtonView.setOnClickListener(null);
    findButtonView = null;
    occasionView.setOnClickListener(null);
    occasionView = null;
  }
}
