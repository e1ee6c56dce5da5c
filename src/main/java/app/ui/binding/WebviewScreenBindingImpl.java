/*
 * Drives a web article screen from a WebViewFragment and a WebArticleViewModel. The view model's
 * title StateFlow is shown in textWebviewTitle as HTML, the Group at slot 1 is shown only when
 * isCardIsleLink is false, and four buttons forward taps to the fragment. The setters and the
 * title observer mark bits in mDirtyFlags and ask for a rebind, and executeBindings then takes the
 * bits and updates only the views whose masks they hit. The fragment is never bound into a view
 * but read at tap time, so replacing it needs no view update.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import ui.greetingcard.WebArticleViewModel;
import ui.greetingcard.WebViewFragment;
import app.ui.listeners.ClickForwarder;
import kotlinx.coroutines.flow.MutableStateFlow;

public class WebviewScreenBindingImpl extends WebviewScreenBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 12 are views found by id with no bound expression, while slots 0 to 6 are the
        // outer layout and the bound views.
        sViewsWithIds.put(R.id.app_bar_background, 7);
        sViewsWithIds.put(R.id.app_bar_divider, 8);
        sViewsWithIds.put(R.id.web_view_content, 9);
        sViewsWithIds.put(R.id.text_error, 10);
        sViewsWithIds.put(R.id.progress_circular, 11);
        sViewsWithIds.put(R.id.group_error_message, 12);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.constraintlayout.widget.Group mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnClickListener mCallback102;
    private final android.view.View.OnClickListener mCallback103;

    // dirty flag
    private long mDirtyFlags = -1L;

    public WebviewScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private WebviewScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0, viewModel.title, is the only one
        // onFieldChange handles. Each cast must match its slot in the layout.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.widget.Button) bindings[6]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageButton) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[12]
                , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.webkit.WebView) bindings[9]
        );
        this.buttonGoBack.setTag(null);
        this.buttonWebviewBack.setTag(null);
        this.buttonWebviewForward.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.textWebviewTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new ClickForwarder(this, 3);
        mCallback105 = new ClickForwarder(this, 4);
        mCallback102 = new ClickForwarder(this, 1);
        mCallback103 = new ClickForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only BR.fragment and BR.viewModel; any other id returns false and changes
        // nothing, and a value of the wrong type throws ClassCastException on the cast.
        if (BR.fragment == variableId) {
            setFragment((WebViewFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((WebArticleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh (0x8) passes masks 0xd and 0xc and the listener check, so every view
            // is refreshed and the narrower bits need not be kept.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(MutableStateFlow<String> TitleState, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the title bit; other ids return false and nothing is rebound.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(WebViewFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x2 matches none of the masks in executeBindings (0x2 & 0xd and 0x2 & 0xc are
            // both 0), so a new fragment changes no view; the click handlers read mFragment when a
            // tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(WebArticleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 passes both 0xd and 0xc, so a new view model re-reads isCardIsleLink, moves
            // the title observer to the new flow and rebinds the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags inside the lock lets changes made during the pass set
            // fresh bits for a later rebind.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        WebArticleViewModel viewModel = mViewModel;
        MutableStateFlow<java.lang.String> viewModelTitle = null;
        boolean bindVisible = false;

        // Mask 0xd covers title, viewModel and full refresh. Example: a title emission gives 0x1,
        // which enters here but fails 0xc, so only the title is recomputed and visibility stays as
        // bound.
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null view model bindVisible stays false before the negation, so the Group
            // ends up shown.
            if ((dirtyFlags & 0xcL) != 0) {
                // is viewModel
                if (viewModel != null) {
                    // read viewModel.cardIsleLink
                    bindVisible = viewModel.isCardIsleLink();
                }

                // visible only when the page is not a card isle link
                bindVisible = !bindVisible;
            }


            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // A null view model passes null here, which drops the observer in slot 0; a non-null
            // one moves it to the current flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTitle);

            if (viewModelTitle != null) {
                // read viewModel.title.value
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // LISTENERS - REGISTER


            this.buttonGoBack.setOnClickListener(mCallback105);

            this.buttonWebviewBack.setOnClickListener(mCallback104);

            this.buttonWebviewForward.setOnClickListener(mCallback103);

            this.closeButton.setOnClickListener(mCallback102);
        }
        // bindVisible is only computed under mask 0xc, so the Group is only touched under the same
        // mask; otherwise its false default would hide it.
        if ((dirtyFlags & 0xcL) != 0) {

            // SET VALUES
            // !viewModel.cardIsleLink -> mboundView1.visible

            ViewBinder.setVisible(this.mboundView1, bindVisible);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // SET VALUES
            // viewModel.title.getValue() -> textWebviewTitle.htmlText

            ViewBinder.setHtmlText(this.textWebviewTitle, viewModelTitleGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Any other sourceId matches no case and does nothing, and in every case a null fragment
        // makes the tap a no-op.
        switch (sourceId) {
            case 1: {
                // LISTENERS - INVOKE

                if (
                // is fragment != null
                        mFragment != null
                ) {
                    // fragment.closeWebView()
                    mFragment.closeWebView();
                }
                return;
            }
            case 2: {
                // LISTENERS - INVOKE

                if (
                // is fragment != null
                        mFragment != null
                ) {
                    // fragment.goForward()
                    mFragment.goForward();
                }
                return;
            }
            case 3: {
                // LISTENERS - INVOKE

                if (
                // is fragment != null
                        mFragment != null
                ) {
                    // fragment.goBack()
                    mFragment.goBack();
                }
                return;
            }
            case 4: {
                // LISTENERS - INVOKE

                if (
                // is fragment != null
                        mFragment != null
                ) {
                    // fragment.dispatchEventBus()
                    mFragment.dispatchEventBus();
                }
                return;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
