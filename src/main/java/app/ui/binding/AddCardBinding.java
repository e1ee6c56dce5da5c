/*
 * Binds the add/update payment card screen's views to an UpdatePaymentMethodViewModel and its
 * state flows, in both directions. Each view model flow gets a local field id and a bit in
 * mDirtyFlags. A flow change, a new view model or invalidateAll sets bits, and executeBindings
 * reads only the groups those bits select, re-registers those flows and pushes their values into
 * the views. Edits to the card name, the card expiration and the set-as-default checkbox flow back
 * through inverse listeners into the view model's mutable flows, and the save button calls
 * addOrUpdateCard. An included app bar binding shares this binding's lifecycle owner, gets its
 * title from here, and is invalidated and executed along with it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import inputfilter.TextInputFilterKt;
import app.ui.location.ValidatedField;
import app.ui.paymentcard.UpdatePaymentMethodViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class AddCardBinding extends UpdatePaymentMethodBinding implements ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final AppBarSimpleBinding appBarBinding;
    @NonNull
    private final LinearLayout containerLayout;
    /**
     * Click listener for the save button, attached once in executeBindings when the
     * full-invalidate bit is set.
     */
    @NonNull
    private final View.OnClickListener buttonSaveClickListener;

    /**
     * This is the two-way half of the checkbox binding: each change of the checkbox is written
     * into the view model's set-as-default flow. Each link of the chain is null-checked, so with
     * no view model the change is dropped and only the checkbox keeps the state.
     */
    @NonNull
    private InverseBindingListener checkSetAsDefaultCheckedChanged =  // generated
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    boolean isChecked = checkSetAsDefault.isChecked();
                    UpdatePaymentMethodViewModel vm = mViewModel;
                    if (vm != null) {
                        MutableStateFlow<Boolean> liveData =
                                vm.getSetAsDefault();
                        if (liveData != null) {
                            liveData.setValue(isChecked);
                        }
                    }
                }
            };
    /**
     * Writes the expiration field's current text into the card expiration text flow after each
     * change. It reads mViewModel when fired, so it keeps working after setViewModel swaps the
     * model, without being attached again.
     */
    @NonNull
    private InverseBindingListener editCardExpirationTextChanged =  // generated
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String textValue = TextViewBindingAdapter.getTextString(editCardExpiration);
                    UpdatePaymentMethodViewModel vm = mViewModel;
                    if (vm != null) {
                        ValidatedField viewModelCardExpiration =
                                vm.getCardExpiration();
                        if (viewModelCardExpiration != null) {
                            MutableStateFlow<String> liveData = viewModelCardExpiration.getText();
                            if (liveData != null) {
                                liveData.setValue(textValue);
                            }
                        }
                    }
                }
            };
    /**
     * Same pattern as the expiration listener, feeding the card name field's text into the card
     * name text flow.
     */
    @NonNull
    private InverseBindingListener editCardNameTextChanged =  // generated
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String textValue = TextViewBindingAdapter.getTextString(editCardName);
                    UpdatePaymentMethodViewModel vm = mViewModel;
                    if (vm != null) {
                        ValidatedField viewModelCardName = vm.getCardName();
                        if (viewModelCardName != null) {
                            MutableStateFlow<String> liveData = viewModelCardName.getText();
                            if (liveData != null) {
                                liveData.setValue(textValue);
                            }
                        }
                    }
                }
            };
    /**
     * One bit per change source. 0x1 to 0x400 match local field ids 0 to 10 (bit = 1 << id), 0x800
     * is a new view model and 0x1000 is a full invalidate. Starting at -1 sets every bit, but the
     * constructor's invalidateAll replaces that with 0x1000 straight away.
     */
    private long mDirtyFlags = -1L;    // generated

    static {
        // Fifteen binding slots: index 0 is the root container, 11 is the app bar layout included
        // inside it, and 12 to 14 are views that have ids but no expressions, listed in
        // sViewsWithIds so mapBindings still finds them.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"view_app_bar_simple"},
                new int[]{11}, new int[]{R.layout.view_app_bar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_account_details_label, 12);
        sViewsWithIds.put(R.id.text_accepted_cards, 13);
        sViewsWithIds.put(R.id.edit_card_number, 14);
    }

    /**
     * mapBindings walks the root once and fills an array of 15 views indexed as the static tables
     * lay out; the private constructor then casts each slot.
     */
    public AddCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AddCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable local fields, matching the ids 0 to 10 handled in
        // onFieldChange.
        super(bindingComponent, root, 11
                , (Button) bindings[10]
                , (Button) bindings[9]
                , (CheckBox) bindings[8]
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[14]
                , (ImageView) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[1]
        );
        // Once mapBindings has located the views, their tags are reset to null.
        this.buttonDeleteCard.setTag(null);
        this.buttonSaveCard.setTag(null);
        this.checkSetAsDefault.setTag(null);
        this.editCardExpiration.setTag(null);
        this.editCardName.setTag(null);
        this.imageCardTypeIcon.setTag(null);
        this.appBarBinding = (AppBarSimpleBinding) bindings[11];
        // Registers the included app bar binding as a child of this one.
        setContainedBinding(this.appBarBinding);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.textDefaultCard.setTag(null);
        this.textLayoutAccountNumber.setTag(null);
        this.textLayoutCardExpiration.setTag(null);
        this.textLayoutCardName.setTag(null);
        setRootTag(root);
        // listeners
        this.buttonSaveClickListener = new ClickForwarder(this, 1);
        // Sets only the full-invalidate bit. That bit makes the first executeBindings also attach
        // the listeners and the input filter, which no other bit triggers.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The app bar is a separate ViewDataBinding, so it needs the same owner for its own flows
        // to be observed.
        super.setLifecycleOwner(lifecycleOwner);
        this.appBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is known here. Any other id leaves the binding untouched and returns
        // false, so the caller knows the variable was not taken.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((UpdatePaymentMethodViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UpdatePaymentMethodViewModel ViewModel) {
        // The field is written before the dirty bit, so the rebind that follows reads the new
        // model. Bit 0x800 is in every group mask in executeBindings, so every flow is re-read and
        // re-registered from the new model. A null model makes each view fall back to null or
        // false.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings instead of running it here.
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        UpdatePaymentMethodViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {


            viewModel.addOrUpdateCard();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration in executeBindings, and
        // each case casts back to the flow type registered in that slot. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onAppBarTitleChanged(
                        (StateFlow<String>) object, fieldId);
            case 1:
                return onCardNameTextChanged((MutableStateFlow<String>) object, fieldId);
            case 2:
                return onDefaultFirstCardChanged(
                        (StateFlow<Boolean>) object, fieldId);
            case 3:
                return onSetAsDefaultChanged(
                        (MutableStateFlow<Boolean>) object, fieldId);
            case 4:
                return onCardExpirationErrorChanged(
                        (StateFlow<String>) object, fieldId);
            case 5:
                return onCardExpirationTextChanged((MutableStateFlow<String>) object, fieldId);
            case 6:
                return onEditModeChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 7:
                return onCardNumberErrorChanged(
                        (StateFlow<String>) object, fieldId);
            case 8:
                return onCardNameErrorChanged(
                        (StateFlow<String>) object, fieldId);
            case 9:
                return onShowCardIconChanged(
                        (StateFlow<Boolean>) object, fieldId);
            case 10:
                return onCtaTitleChanged(
                        (StateFlow<String>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Marks only its own bit, 1 << 0, and only for BR._all, the id for a whole-value change; any
     * other field id is ignored and returns false. The ten handlers below follow the same pattern
     * with bits 0x2 through 0x400.
     */
    private boolean onAppBarTitleChanged(StateFlow<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCardNameTextChanged(MutableStateFlow<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onDefaultFirstCardChanged(StateFlow<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSetAsDefaultChanged(MutableStateFlow<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onCardExpirationErrorChanged(StateFlow<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onCardExpirationTextChanged(MutableStateFlow<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 drives only the delete button's visibility.
     */
    private boolean onEditModeChanged(MutableStateFlow<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onCardNumberErrorChanged(StateFlow<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onCardNameErrorChanged(StateFlow<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowCardIconChanged(StateFlow<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onCtaTitleChanged(StateFlow<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A flow change that lands while views
        // are being updated then sets a fresh bit and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        UpdatePaymentMethodViewModel viewModel = mViewModel;
        // viewModel.getAppBarTitle().getValue()
        String viewModelAppBarTitleValue = null;
        // viewModel.isDefaultFirstCard().getValue()
        boolean viewModelDefaultFirstCard = false;
        // !viewModel.isDefaultFirstCard().getValue()
        boolean showSetAsDefault = false;
        // viewModel.getSetAsDefault().getValue()
        boolean viewModelSetAsDefaultBoolean = false;
        // viewModel.getCardNumber().getErrorMessage().getValue()
        String viewModelCardNumberErrorMessageValue = null;
        // viewModel.getCtaTitle().getValue()
        String viewModelCtaTitleValue = null;
        // viewModel.getCardExpiration().getErrorMessage().getValue()
        String viewModelCardExpirationErrorMessage = null;
        // viewModel.getCardExpiration().getText().getValue()
        String cardExpiration = null;
        // viewModel.getCardName().getText().getValue()
        String viewModelCardNameText = null;
        // viewModel.isEditMode().getValue()
        boolean viewModelIsEditMode = false;
        // viewModel.getShowCardIcon().getValue()
        boolean viewModelShowCardIconValue = false;
        // viewModel.getCardName().getErrorMessage().getValue()
        String viewModelCardNameErrorMessage = null;

        // 0x1fff is all thirteen bits. Each inner mask ORs a group's own bits with 0x1800 (new
        // view model or full invalidate). For example, 0x1801 reruns the title read when flow 0
        // changed, the model was replaced or everything was invalidated.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {

                // read viewModel.getAppBarTitle()
                StateFlow<String> viewModelAppBarTitle = viewModel != null ? viewModel.getAppBarTitle() : null;
                // Re-registering on each pass moves the observer from the old flow to the current
                // one. With no view model, null is passed and the old registration is dropped.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelAppBarTitle);
                viewModelAppBarTitleValue = viewModelAppBarTitle != null ? viewModelAppBarTitle.getValue() : null;
            }
            // 0x1902 covers both card name bits, 0x2 for text and 0x100 for the error, so
            // getCardName is called once and the inner masks pick which flow to refresh.
            if ((dirtyFlags & 0x1902L) != 0) {

                // read viewModel.getCardName()
                ValidatedField viewModelCardName = viewModel != null ? viewModel.getCardName() : null;
                if ((dirtyFlags & 0x1802L) != 0) {

                    // read viewModel.getCardName().getText()
                    MutableStateFlow<String> cardName = viewModelCardName != null ? viewModelCardName.getText() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, cardName);
                    viewModelCardNameText = cardName != null ? cardName.getValue() : null;
                }
                if ((dirtyFlags & 0x1900L) != 0) {

                    // read viewModel.getCardName().getErrorMessage()
                    StateFlow<String> cardNameErrorMessage = viewModelCardName != null ? viewModelCardName.getErrorMessage() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 8, cardNameErrorMessage);
                    viewModelCardNameErrorMessage = cardNameErrorMessage != null ? cardNameErrorMessage.getValue() : null;
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                // read viewModel.isDefaultFirstCard()
                StateFlow<Boolean> defaultFirstCard = viewModel != null ? viewModel.isDefaultFirstCard() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, defaultFirstCard);
                // safeUnbox turns a null flow or a null value into false.
                viewModelDefaultFirstCard = ViewDataBinding.safeUnbox(defaultFirstCard != null ? defaultFirstCard.getValue() : null);
                // The checkbox shows only when this is not the default first card. true gives a
                // hidden checkbox and a visible textDefaultCard label; false gives the reverse.
                showSetAsDefault = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelDefaultFirstCard));
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                // read viewModel.getSetAsDefault()
                MutableStateFlow<Boolean> viewModelSetAsDefault = viewModel != null ? viewModel.getSetAsDefault() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelSetAsDefault);
                viewModelSetAsDefaultBoolean = ViewDataBinding.safeUnbox(viewModelSetAsDefault != null ? viewModelSetAsDefault.getValue() : null);
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                // read viewModel.isEditMode()
                MutableStateFlow<Boolean> editMode = viewModel != null ? viewModel.isEditMode() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, editMode);
                viewModelIsEditMode = ViewDataBinding.safeUnbox(editMode != null ? editMode.getValue() : null);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                // read viewModel.getShowCardIcon()
                StateFlow<Boolean> viewModelShowCardIcon = viewModel != null ? viewModel.getShowCardIcon() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelShowCardIcon);
                viewModelShowCardIconValue = ViewDataBinding.safeUnbox(viewModelShowCardIcon != null ? viewModelShowCardIcon.getValue() : null);
            }
            // The card number error has its own bit 0x80 and slot 7; only its error flow is
            // observed here, not any text.
            if ((dirtyFlags & 0x1880L) != 0) {

                // read viewModel.getCardNumber()
                ValidatedField viewModelCardNumber = viewModel != null ? viewModel.getCardNumber() : null;
                // read viewModel.getCardNumber().getErrorMessage()
                StateFlow<String> viewModelCardNumberErrorMessage = viewModelCardNumber != null ? viewModelCardNumber.getErrorMessage() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelCardNumberErrorMessage);
                viewModelCardNumberErrorMessageValue = viewModelCardNumberErrorMessage != null ? viewModelCardNumberErrorMessage.getValue() : null;
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                // read viewModel.getCtaTitle()
                StateFlow<String> ctaTitle = viewModel != null ? viewModel.getCtaTitle() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, ctaTitle);
                viewModelCtaTitleValue = ctaTitle != null ? ctaTitle.getValue() : null;
            }
            // 0x1830 groups the expiration error (0x10) and text (0x20) under one
            // getCardExpiration call.
            if ((dirtyFlags & 0x1830L) != 0) {

                // read viewModel.getCardExpiration()
                ValidatedField viewModelCardExpiration = viewModel != null ? viewModel.getCardExpiration() : null;
                if ((dirtyFlags & 0x1810L) != 0) {

                    // read viewModel.getCardExpiration().getErrorMessage()
                    StateFlow<String> cardExpirationErrorMessage = viewModelCardExpiration != null ? viewModelCardExpiration.getErrorMessage() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, cardExpirationErrorMessage);
                    viewModelCardExpirationErrorMessage = cardExpirationErrorMessage != null ? cardExpirationErrorMessage.getValue() : null;
                }
                if ((dirtyFlags & 0x1820L) != 0) {

                    // read viewModel.getCardExpiration().getText()
                    MutableStateFlow<String> cardExpirationText = viewModelCardExpiration != null ? viewModelCardExpiration.getText() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, cardExpirationText);
                    cardExpiration = cardExpirationText != null ? cardExpirationText.getValue() : null;
                }
            }
        }
        // The update steps reuse the masks of the reads, so a view is written only when its value
        // above was refreshed in this pass.
        if ((dirtyFlags & 0x1840L) != 0) {

            ViewBinder.setVisible(this.buttonDeleteCard, viewModelIsEditMode);
        }
        // Only the full-invalidate bit reaches this block, so listeners and the input filter are
        // set after invalidateAll and not on each value change.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.buttonSaveCard.setOnClickListener(buttonSaveClickListener);
            // Passing null as the plain listener attaches only the inverse listener.
            CompoundButtonBindingAdapter.setListeners(this.checkSetAsDefault, (android.widget.CompoundButton.OnCheckedChangeListener) null, checkSetAsDefaultCheckedChanged);
            TextViewBindingAdapter.setTextWatcher(this.editCardExpiration, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editCardExpirationTextChanged);
            ViewBinder.setInputFilter(this.editCardName, TextInputFilterKt.alphabeticInputFilter());
            TextViewBindingAdapter.setTextWatcher(this.editCardName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editCardNameTextChanged);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            TextViewBindingAdapter.setText(this.buttonSaveCard, viewModelCtaTitleValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkSetAsDefault, viewModelSetAsDefaultBoolean);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            ViewBinder.setVisible(this.checkSetAsDefault, showSetAsDefault);
            ViewBinder.setVisible(this.textDefaultCard, viewModelDefaultFirstCard);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // This writes back into the field the watcher just reported from. The library's
            // setText leaves the view alone when the text is unchanged, so this does not start a
            // loop.
            TextViewBindingAdapter.setText(this.editCardExpiration, cardExpiration);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            TextViewBindingAdapter.setText(this.editCardName, viewModelCardNameText);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            ViewBinder.setVisible(this.imageCardTypeIcon, viewModelShowCardIconValue);
        }
        // Hands the title to the included binding as a variable; it reaches the app bar's views
        // when executeBindingsOn runs below.
        if ((dirtyFlags & 0x1801L) != 0) {

            this.appBarBinding.setTitle(viewModelAppBarTitleValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // Each error bit (0x80, 0x10, 0x100) updates only its own text layout.
            ViewBinder.setError(this.textLayoutAccountNumber, viewModelCardNumberErrorMessageValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            ViewBinder.setError(this.textLayoutCardExpiration, viewModelCardExpirationErrorMessage);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            ViewBinder.setError(this.textLayoutCardName, viewModelCardNameErrorMessage);
        }
        // Runs the included app bar's pending bindings now, so the title set above shows in this
        // same pass.
        ViewDataBinding.executeBindingsOn(appBarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any bit is left here or if the included app bar has pending work
        // of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x1000 alone is enough, since every group mask includes it,
            // so any earlier bits would add nothing.
            mDirtyFlags = 0x1000L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        appBarBinding.invalidateAll();
        requestRebind();
    }

}
