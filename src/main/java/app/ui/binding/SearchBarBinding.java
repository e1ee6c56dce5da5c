/*
 * Binds a search screen layout's text field to a SearchScreenViewModel and two CharSequence
 * consumers with the AndroidX data binding runtime. The view model's currentLoadedSearchTerm
 * StateFlow fills editSearch. onTyped receives the field's text after each edit through a
 * TextWatcherForwarder, and onEntered receives it when the field is accepted through an
 * EditTextAcceptor. Setters only mark bits in mDirtyFlags and request a rebind; executeBindings
 * takes a snapshot of the bits, clears them, refreshes the text for view model changes and
 * installs both listeners on a full invalidation.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.EditTextAcceptor;
import app.ui.listeners.TextWatcherForwarder;
import app.support.ViewBinder;
import app.shell.browser.view.ui.controls.history.SearchScreenViewModel;

public class SearchBarBinding extends SearchScreenBinding implements TextWatcherForwarder.AfterTextChangedCallback, EditTextAcceptor.EditTextCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The two fragment containers are found by id into slots 2 and 3; the text field in slot 1 and
     * the root in slot 0 are found by their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_app_bar, 2);
        sViewsWithIds.put(R.id.container_search_contents, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchBarBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 through 3, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, id 0, for viewModel.currentLoadedSearchTerm.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.editSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new TextWatcherForwarder(this, 1);
        mCallback33 = new EditTextAcceptor(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is tested by both sections of executeBindings, so this one bit forces a
                // full pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for a known id fails the cast.
        if (BR.onTyped == variableId) {
            setOnTyped((java.util.function.Consumer<java.lang.CharSequence>) variable);
        }
        else if (BR.onEntered == variableId) {
            setOnEntered((java.util.function.Consumer<java.lang.CharSequence>) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SearchScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnTyped(@Nullable java.util.function.Consumer<java.lang.CharSequence> OnTyped) {
        // Bits 0x2 and 0x4 update no view in executeBindings: the callbacks read mOnTyped and
        // mOnEntered when an event fires, so a new consumer takes effect at once.
        this.mOnTyped = OnTyped;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onTyped);
        super.requestRebind();
    }
    @Override
    public void setOnEntered(@Nullable java.util.function.Consumer<java.lang.CharSequence> OnEntered) {
        this.mOnEntered = OnEntered;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onEntered);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SearchScreenViewModel ViewModel) {
        // Bit 0x8 makes the next pass re-read currentLoadedSearchTerm and move the slot 0
        // registration to the new view model's flow.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchTermFlagChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onSearchTermFlagChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCurrentLoadedSearchTerm, int fieldId) {
        // Only BR._all counts as a change; returning true asks the runtime to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set during view updates schedule
            // another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCurrentLoadedSearchTerm = null;
        java.lang.String viewModelCurrentLoadedSearchTermGet = null;
        SearchScreenViewModel viewModel = mViewModel;

        // 0x19 covers the catch-all, viewModel and search term bits; a null view model, flow or
        // value leaves the text to set as null.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentLoadedSearchTerm
                    viewModelCurrentLoadedSearchTerm = viewModel.getCurrentLoadedSearchTerm();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCurrentLoadedSearchTerm);


                if (viewModelCurrentLoadedSearchTerm != null) {
                    // read viewModel.currentLoadedSearchTerm.getValue()
                    viewModelCurrentLoadedSearchTermGet = viewModelCurrentLoadedSearchTerm.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter leaves the field alone when its contents already match, so an unchanged
            // term does not reset the cursor. On the first pass the watcher is attached after this
            // line, so that fill skips onTyped; later fills reach it because setText fires
            // afterTextChanged.
            TextViewBindingAdapter.setText(this.editSearch, viewModelCurrentLoadedSearchTermGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on a full invalidation because these listener objects never change.
            ViewBinder.setOnEnter(this.editSearch, mCallback33);
            // Only the after-text-changed hook is filled; the before and on-text-changed hooks
            // stay unset.
            TextViewBindingAdapter.setTextWatcher(this.editSearch, null, null, mCallback32, null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        java.util.function.Consumer<java.lang.CharSequence> onTyped = mOnTyped;


        // onTyped != null
        boolean onTypedJavaLangObjectNull = false;
        // onTyped
        java.util.function.Consumer<java.lang.CharSequence> onTyped1 = mOnTyped;
        // editable
        android.text.Editable editable = callbackArg_0;



        // A null onTyped drops the edit; otherwise the live Editable is handed over without
        // copying, so a consumer that keeps it sees later edits.
        onTypedJavaLangObjectNull = (onTyped) != (null);
        if (onTypedJavaLangObjectNull) {

            onTyped1.accept(editable);
        }
    }
    @Override
    public final void _internalCallbackAccept(int sourceId , android.widget.EditText callbackArg_0) {
        // localize variables for thread safety
        java.util.function.Consumer<java.lang.CharSequence> onEntered = mOnEntered;
        // callbackArg_0 != null
        boolean callbackArg_0JavaLangObjectNull = false;
        // onEntered != null
        boolean onEnteredJavaLangObjectNull = false;
        // onEntered.accept(callbackArg_0.getText())
        java.lang.CharSequence getTextCallbackArg_00 = null;
        // onEntered.accept(callbackArg_0.getText())
        boolean onEnteredAcceptCallbackArg_0GetText = false;
        // onEntered
        java.util.function.Consumer<java.lang.CharSequence> onEntered1 = mOnEntered;
        // callbackArg_0.getText()
        android.text.Editable callbackArg_0GetText1 = null;
        // callbackArg_0
        android.widget.EditText callbackArg_01 = callbackArg_0;

        // Both the consumer and the field must be present, or the accept is dropped; for example,
        // a null mOnEntered means nothing happens.
        onEnteredJavaLangObjectNull = (onEntered) != (null);
        callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
        if ((onEnteredJavaLangObjectNull) && (callbackArg_0JavaLangObjectNull)) {



            callbackArg_0GetText1 = callbackArg_01.getText();
            getTextCallbackArg_00 = callbackArg_0GetText1;

            onEnteredAcceptCallbackArg_0GetText = true;
        }

        if (onEnteredAcceptCallbackArg_0GetText) {
            // Receives the field's Editable from getText, the live content rather than a String
            // snapshot.
            onEntered1.accept(getTextCallbackArg_00);
        }
    }
    // Listener Stubs
    private final TextViewBindingAdapter.AfterTextChanged mCallback32;
    /**
     * mCallback33 is the accept listener with source id 2, and mCallback32 is the text watcher
     * with source id 1.
     */
    private final ViewBinder.EditorActionListener mCallback33;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentLoadedSearchTerm
        flag 1 (0x2L): onTyped
        flag 2 (0x4L): onEntered
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
