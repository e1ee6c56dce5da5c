/*
 * Holds typed references to the views of the verify-address dialog layout, plus two bindable
 * variables: a VerifyAddressHelper and an AddressViewModel, which a concrete subclass applies to
 * those views. Callers get an instance in one of two ways. The static inflate methods build a new
 * view tree from R.layout.dialog_verify_address_content, and bind attaches to a view tree that
 * already exists. The overloads without a component argument fall back to DataBindingUtil's
 * default component. After that, variables go in through the abstract setters and come back out
 * through the getters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressViewModel;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.VerifyAddressHelper;

/**
 * Every view field is final and assigned once in the constructor, so the same view objects stay
 * attached to this instance for its whole life.
 */
public abstract class DialogVerifyAddressContentBinding extends androidx.databinding.ViewDataBinding {
@NonNull
public final com.google.android.material.button.MaterialButton btnConfirmAddress;
@NonNull
public final com.google.android.material.button.MaterialButton btnGoBack;
@NonNull
public final androidx.constraintlayout.widget.ConstraintLayout layoutSuggestedAddress;
@NonNull
public final androidx.constraintlayout.widget.ConstraintLayout layoutVerifyAddressRoot;
@NonNull
public final androidx.recyclerview.widget.RecyclerView rvSuggestedAddress;
@NonNull
public final android.widget.TextView tvEnteredAddress;
@NonNull
public final android.widget.TextView tvNotFindMatch;
@NonNull
public final android.widget.TextView tvReviewAddress;
@NonNull
public final android.widget.TextView tvSuggestionAddress;
@NonNull
public final android.widget.TextView tvVerifyAddressTitle;
@Bindable
protected VerifyAddressHelper mVerifyAddressHelper;
@Bindable
protected AddressViewModel mViewModel;
public DialogVerifyAddressContentBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
, com.google.android.material.button.MaterialButton btnConfirmAddress
, com.google.android.material.button.MaterialButton btnGoBack
, androidx.constraintlayout.widget.ConstraintLayout layoutSuggestedAddress
, androidx.constraintlayout.widget.ConstraintLayout layoutVerifyAddressRoot
, androidx.recyclerview.widget.RecyclerView rvSuggestedAddress
, android.widget.TextView tvEnteredAddress
, android.widget.TextView tvNotFindMatch
, android.widget.TextView tvReviewAddress
, android.widget.TextView tvSuggestionAddress
, android.widget.TextView tvVerifyAddressTitle
) {
    // localFieldCount is handed straight to ViewDataBinding, which uses it to size its table of
    // observed fields; the view arguments are then stored unchanged.
    super(bindingComponent, root, localFieldCount);
    this.btnConfirmAddress = btnConfirmAddress;
    this.btnGoBack = btnGoBack;
    this.layoutSuggestedAddress = layoutSuggestedAddress;
    this.layoutVerifyAddressRoot = layoutVerifyAddressRoot;
    this.rvSuggestedAddress = rvSuggestedAddress;
    this.tvEnteredAddress = tvEnteredAddress;
    this.tvNotFindMatch = tvNotFindMatch;
    this.tvReviewAddress = tvReviewAddress;
    this.tvSuggestionAddress = tvSuggestionAddress;
    this.tvVerifyAddressTitle = tvVerifyAddressTitle;
}
/**
 * Left abstract so the concrete subclass supplies both the storing and any rebinding;
 * getVerifyAddressHelper only reads back what was stored.
 */
public abstract void setVerifyAddressHelper(@Nullable VerifyAddressHelper VerifyAddressHelper);
@Nullable
public VerifyAddressHelper getVerifyAddressHelper() {
    return mVerifyAddressHelper;
}
public abstract void setViewModel(@Nullable AddressViewModel ViewModel);
@Nullable
public AddressViewModel getViewModel() {
    return mViewModel;
}
@NonNull
public static DialogVerifyAddressContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Produces a detached tree: it delegates with a null parent and attachToRoot false, using the
    // default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
@Deprecated
public static DialogVerifyAddressContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent means no parent layout params are applied at inflation; the generic type
    // argument casts the result to this class.
    return androidx.databinding.ViewDataBinding.<DialogVerifyAddressContentBinding>inflateInternal(inflater, R.layout.dialog_verify_address_content, null, false, bindingComponent);
}
@NonNull
public static DialogVerifyAddressContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Use this overload when the content must take layout params from root or be added to it at
    // once; with attachToRoot false, root only supplies those params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
@Deprecated
public static DialogVerifyAddressContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<DialogVerifyAddressContentBinding>inflateInternal(inflater, R.layout.dialog_verify_address_content, root, attachToRoot, bindingComponent);
}
@NonNull
public static DialogVerifyAddressContentBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@NonNull
@Deprecated
public static DialogVerifyAddressContentBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which layout the existing view must come from, and the
    // cast depends on that layout mapping to this class.
    return (DialogVerifyAddressContentBinding)bind(bindingComponent, view, R.layout.dialog_verify_address_content);
}
}
