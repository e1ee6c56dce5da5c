/*
 * Binds an outage/error screen to a view model and a fragment: a title, description, page title,
 * back image, continue and refresh buttons, and a background drawable. Setters and observed flows
 * each set a bit in mDirtyFlags and request a rebind; executeBindings later reads and clears those
 * bits and updates only the views whose bits are set. Seven flows from the view model are observed
 * under local ids 0 to 6, and a change in any of them comes back through onFieldChange. The three
 * clickable views forward clicks through ClickForwarder ids to _internalCallbackOnClick, which
 * calls into whichever fragment is set at click time.
 */
package app.ui.binding;

import adapters.CheckedClickBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.support.AppFlavor;
import app.support.OutageType;
import app.support.ViewBinder;
import app.ui.outage.OutageScreenFragment;
import app.ui.outage.OutageViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.tint.TintHelper;

public class ErrorPageBinding extends OutageScreenBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding slots for views found by id; the other slots are filled from the
     * layout's binding tags by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.lottie_content, 8);
        sViewsWithIds.put(R.Id.guideline_top_image, 9);
        sViewsWithIds.put(R.Id.guideline_bottom_image, 10);
    }

    /**
     * Bits 1 to 64 follow observed flows 0 to 6 (bit = 1 << local id), 128 is the fragment, 256
     * the view model and 512 means rebind everything; 1024 to 8192 are only set on the local copy
     * inside executeBindings. Starting at -1 marks everything dirty before the first pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root layout of the screen, slot 0.
     */
    private final LinearLayout mboundView0;

    /**
     * Back image, slot 1; its click goes through id 1 and its visibility follows the outage type.
     */
    private final ImageView mboundView1;

    /**
     * Page title text, slot 2.
     */
    private final TextView mboundView2;

    /**
     * Container whose background switches between white and torn edges, slot 3.
     */
    private final ConstraintLayout mboundView3;

    /**
     * Refresh button click, forwarded with id 3.
     */
    private final View.OnClickListener mCallback49;

    /**
     * Back image click, forwarded with id 1.
     */
    private final View.OnClickListener mCallback47;

    /**
     * Continue button click, forwarded with id 2.
     */
    private final View.OnClickListener mCallback48;

    /**
     * Collects 11 view slots (indices 0 to 10) from the inflated root and passes them to the
     * private constructor.
     */
    public ErrorPageBinding(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                11,
                sIncludes,
                sViewsWithIds
            )
        );
    }

    /**
     * The 7 passed to super is the number of observed flows, matching local ids 0 to 6 in
     * onFieldChange.
     */
    private ErrorPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            7,
            (Button) bindings[6],
            (Button) bindings[7],
            (Guideline) bindings[10],
            (Guideline) bindings[9],
            (LottieAnimationView) bindings[8],
            (TextView) bindings[5],
            (TextView) bindings[4]
        );
        // Clearing the binding tags after mapping leaves the views with no tag object of their
        // own.
        this.buttonContinue.setTag(null);
        this.buttonRefresh.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.textDescription.setTag(null);
        this.textTitle.setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        // The ids given here are what _internalCallbackOnClick switches on.
        this.mCallback49 = new ClickForwarder(this, 3);
        this.mCallback47 = new ClickForwarder(this, 1);
        this.mCallback48 = new ClickForwarder(this, 2);
        // Schedules the first full pass so every view is filled before the screen shows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is included in every mask that executeBindings tests, so this one bit refreshes
            // all views and reattaches the click listeners.
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @SuppressWarnings({ "RedundantIfStatement", "RedundantSuppression" })
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings to clear it.
            return false
                || mDirtyFlags != 0
            ;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case routes one observed flow to its handler, which marks that flow's dirty bit;
        // e.g. a change in the title flow (local id 3) sets bit 8.
        switch (localFieldId) {
            case 0 :
                return pageTitleChanged((MutableStateFlow<String>) object, fieldId);
            case 1 :
                return outageTypeChanged((MutableStateFlow<OutageType>) object, fieldId);
            case 2 :
                return textChanged((MutableStateFlow<String>) object, fieldId);
            case 3 :
                return titleChanged((MutableStateFlow<String>) object, fieldId);
            case 4 :
                return refreshPageChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 5 :
                return buttonLabelChanged((MutableStateFlow<String>) object, fieldId);
            case 6 :
                return internetOrOrderHistoryOutageChanged((StateFlow<Boolean>) object, fieldId);
        }
        // Unknown local ids report no change, so no rebind is requested.
        return false;
    }

    private boolean outageTypeChanged(MutableStateFlow<OutageType> object, int fieldId) {
        // Only whole-value changes (BR._all) are acted on; any other field id is ignored and
        // returns false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 2 feeds masks 770 (back image visibility) and the outer 831 check.
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean titleChanged(MutableStateFlow<String> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 8 drives only the title text through mask 776.
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean internetOrOrderHistoryOutageChanged(StateFlow<Boolean> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 64 is part of mask 832, so a change here reloads the background.
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    private boolean refreshPageChanged(MutableStateFlow<Boolean> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 16 drives both button visibilities through mask 784.
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean pageTitleChanged(MutableStateFlow<String> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1 drives the page title text through mask 769.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean textChanged(MutableStateFlow<String> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 4 drives the description text through mask 772.
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean buttonLabelChanged(MutableStateFlow<String> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 32 drives the refresh button label through mask 800.
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean showBackButton, refreshPageValue, showContinueButton, flowersApp1, whiteBackground;
        String pageTitleValue, textValue, titleValue, buttonLabelValue;
        Context backgroundContext;
        int backgroundRes;
        Drawable backgroundDrawable = null;
        OutageViewModel viewModel;
        StateFlow<Boolean> internetOrOrderHistoryOutage;
        MutableStateFlow<Boolean> refreshPage;
        MutableStateFlow<String> title;
        MutableStateFlow<OutageType> outageType;
        MutableStateFlow<String> text;
        MutableStateFlow<String> buttonLabel;
        MutableStateFlow<String> pageTitle;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means changes that arrive during this
            // pass set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        viewModel = mViewModel;
        // 832 is 512 + 256 + 64: a full rebind, a new view model or a change in the outage flow
        // all require the background to be worked out again.
        if ((dirtyFlags & 832) != 0) {
            flowersApp1 = AppFlavor.isFlowersApp();
            if ((dirtyFlags & 832) != 0) {
                if (flowersApp1) {
                    // 8192 marks the flowers branch so the outage flow is read and registered
                    // below; 4096 marks the other branch and is not tested later.
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
        } else {
            flowersApp1 = false;
        }
        // 831 is 512 + 256 + the six flow bits 1 to 32; if none of those is set, every text and
        // visibility value falls back to null or false.
        if ((dirtyFlags & 831) != 0) {
            if ((dirtyFlags & 769) != 0) {
                // With no view model each flow is null, which unregisters local id 0 and leaves
                // the page title text null.
                pageTitle = viewModel != null
                    ? viewModel.getPageTitle()
                    : null;
                // Registers this binding as the observer of the page title flow under local id 0,
                // replacing any earlier flow, so later emissions reach pageTitleChanged.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, pageTitle);
                if (pageTitle != null) {
                    pageTitleValue = pageTitle.getValue();
                } else {
                    pageTitleValue = null;
                }
            } else {
                pageTitleValue = null;
            }
            if ((dirtyFlags & 770) != 0) {
                outageType = viewModel != null
                    ? viewModel.getOutageType()
                    : null;
                // A null outageType flow or value compares unequal to INTERNET_CONNECTION_ERROR,
                // so the back image is shown in that case.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, outageType);
                // The back button is hidden when there is no internet connection.
                showBackButton = (outageType != null
                    ? outageType.getValue()
                    : null) != OutageType.INTERNET_CONNECTION_ERROR;
            } else {
                showBackButton = false;
            }
            if ((dirtyFlags & 772) != 0) {
                text = viewModel != null
                    ? viewModel.getText()
                    : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, text);
                if (text != null) {
                    textValue = text.getValue();
                } else {
                    textValue = null;
                }
            } else {
                textValue = null;
            }
            if ((dirtyFlags & 776) != 0) {
                title = viewModel != null
                    ? viewModel.getTitle()
                    : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, title);
                if (title != null) {
                    titleValue = title.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 784) != 0) {
                refreshPage = viewModel != null
                    ? viewModel.isRefreshPage()
                    : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, refreshPage);
                // safeUnbox turns a null flow or value into false, so with no view model the
                // refresh button is hidden and continue is shown.
                refreshPageValue = safeUnbox(refreshPage != null
                    ? refreshPage.getValue()
                    : null);
                showContinueButton = safeUnbox(Boolean.valueOf(!refreshPageValue));
            } else {
                refreshPageValue = false;
                showContinueButton = false;
            }
            if ((dirtyFlags & 800) != 0) {
                buttonLabel = viewModel != null
                    ? viewModel.getButtonLabel()
                    : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, buttonLabel);
                if (buttonLabel != null) {
                    buttonLabelValue = buttonLabel.getValue();
                } else {
                    buttonLabelValue = null;
                }
            } else {
                buttonLabelValue = null;
            }
        } else {
            textValue = null;
            pageTitleValue = null;
            titleValue = null;
            buttonLabelValue = null;
            showBackButton = false;
            refreshPageValue = false;
            showContinueButton = false;
        }
        // The outage flow is read and observed only on the flowers branch; otherwise
        // whiteBackground stays false and local id 6 is not registered in this pass.
        if ((dirtyFlags & 8192L) != 0) {
            internetOrOrderHistoryOutage = viewModel != null
                ? viewModel.isInternetOrOrderHistoryOutage()
                : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 6, internetOrOrderHistoryOutage);
            whiteBackground = safeUnbox(internetOrOrderHistoryOutage != null
                ? internetOrOrderHistoryOutage.getValue()
                : null);
        } else {
            whiteBackground = false;
        }
        // Example: flowers app with the outage flow true gives bg_white; flowers app with false,
        // or any other app, gives img_torn_edges.
        if ((dirtyFlags & 832) != 0) {
            // Plain white background only for the flowers app during an outage, torn edges otherwise.
            if (!flowersApp1) {
                whiteBackground = false;
            }
            if ((dirtyFlags & 832) != 0) {
                // 2048 and 1024 record the chosen background on the local copy only; nothing later
                // in this method tests them.
                dirtyFlags |= whiteBackground
                    ? 2048L
                    : 1024L;
            }
            if (whiteBackground) {
                backgroundContext = mboundView3.getContext();
                backgroundRes = R.Drawable2.bg_white;
            } else {
                backgroundContext = mboundView3.getContext();
                backgroundRes = R.Drawable2.img_torn_edges;
            }
            // Loaded with the container's own context so the drawable matches its theme.
            backgroundDrawable = TintHelper.loadDrawable(
                backgroundContext,
                backgroundRes
            );
        }
        // The two buttons are always opposites: refreshPage true shows refresh and hides continue.
        if ((dirtyFlags & 784) != 0) {
            ViewBinder.setVisible(buttonContinue, showContinueButton);
            ViewBinder.setVisible(buttonRefresh, refreshPageValue);
        }
        // Listeners are attached only on a full rebind (bit 512); setting the fragment alone (bit
        // 128) does not reach any mask, since clicks read mFragment when they happen.
        if ((dirtyFlags & 512) != 0) {
            buttonContinue.setOnClickListener(mCallback48);
            buttonRefresh.setOnClickListener(mCallback49);
            mboundView1.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 800) != 0) {
            // The button label is applied to the refresh button, not the continue button.
            TextViewBindingAdapter.setText(buttonRefresh, buttonLabelValue);
        }
        if ((dirtyFlags & 770) != 0) {
            ViewBinder.setVisible(mboundView1, showBackButton);
        }
        if ((dirtyFlags & 769) != 0) {
            TextViewBindingAdapter.setText(mboundView2, pageTitleValue);
        }
        if ((dirtyFlags & 832) != 0) {
            // The drawable is always non-null here because the same mask guarded its load above.
            CheckedClickBindingAdapter.setBackground(mboundView3, backgroundDrawable);
        }
        if ((dirtyFlags & 772) != 0) {
            TextViewBindingAdapter.setText(textDescription, textValue);
        }
        if ((dirtyFlags & 776) != 0) {
            TextViewBindingAdapter.setText(textTitle, titleValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for variables this layout does not declare so the caller can tell they
        // were not applied.
        if (BR.fragment == variableId) {
            setFragment((OutageScreenFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((OutageViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(OutageScreenFragment mFragment) {
        this.mFragment = mFragment;
        synchronized (this) {
            // Bit 128 is not part of any mask in executeBindings, so this triggers a pass that
            // changes no view.
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(BR.fragment);
        // Schedules executeBindings rather than running it now, so several setter calls can share
        // one pass.
        super.requestRebind();
    }

    @Override
    public void setViewModel(OutageViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Bit 256 is in every mask, so a new view model re-reads and re-registers all flows.
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View bindingComponent) {
        final OutageScreenFragment mFragment =
            this.mFragment;
        // Ids 1 (back image) and 2 (continue button) both navigate back and id 3 (refresh button)
        // refreshes; every case does nothing when no fragment is set.
        if (id != 1) {
            if (id == 2) {
                if (mFragment != null) {
                    mFragment.onNavigateBack();
                }
            } else if (id == 3) {
                if (mFragment != null) {
                    mFragment.onRefreshPage();
                }
            }
        } else if (mFragment != null) {
            mFragment.onNavigateBack();
        }
    }

}
