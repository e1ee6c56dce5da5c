/*
 * Binds a passport promo layout to a PassportPromoViewModel. Four StateFlows from the view model
 * control whether the whole promo, the content image and the sign-in button are visible, and
 * supply the title text. Two buttons forward their clicks back to the view model. A flow emission
 * or a view model swap only sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the lock and refreshes only the views whose bits are set,
 * while the click listeners and the title's heading role are applied on a pass that follows
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.passportpromo.PassportPromoViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class PassportPromoBinding2 extends PassportPromoBinding implements ClickForwarder.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have no bindings of their own their slots in the view array built by
     * mapBindings, slots 5 to 9; slots 0 to 4 hold the bound views that are handed to the
     * superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_background, 5);
        sViewsWithIds.put(R.id.image_logo, 6);
        sViewsWithIds.put(R.id.container_promo_background, 7);
        sViewsWithIds.put(R.id.space_bottom, 8);
        sViewsWithIds.put(R.id.view_underline, 9);
    }

    /**
     * Bits of pending work: 0x1 to 0x8 match local field ids 0 to 3 (hideImage, showPassportPromo,
     * userLoggedIn, title), 0x10 means a new view model and 0x20 a full refresh. Starting at -1
     * marks everything pending until the constructor's invalidateAll narrows it to 0x20. Read and
     * written only while holding this.
     */
    private long mDirtyFlags = -1;
    private final View.OnClickListener signInClickListener;
    private final View.OnClickListener enrollClickListener;

    public PassportPromoBinding2(DataBindingComponent bindingComponent, View view) {
        // The 10 is the size of the view array, covering slots 0 to 9.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private PassportPromoBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 4 is the count of observed local fields, matching ids 0 to 3 in onFieldChange and
        // updateStateFlowRegistration.
        super(bindingComponent, view, 4
                , (Button) objects[3]
                , (TextView) objects[4]
                , (LinearLayout) objects[7]
                , (ImageView) objects[2]
                , (ImageView) objects[6]
                , (ConstraintLayout) objects[0]
                , (Space) objects[8]
                , (TextView) objects[1]
                , (View) objects[5]
                , (View) objects[9]
                );
        // The bound views have already been located in the array, so their tags are cleared now
        // that fields hold them.
        this.buttonEnroll.setTag(null);
        this.buttonSignIn.setTag(null);
        this.imageContent.setTag(null);
        this.parentLayoutPassportPromo.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(view);
        // listeners
        signInClickListener = new ClickForwarder(this, 2);
        enrollClickListener = new ClickForwarder(this, 1);
        // Runs after both listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, yet every group mask in executeBindings (0x31, 0x32, 0x34,
                // 0x38) includes 0x20, so all four flows are re-read and re-registered and the
                // listeners and heading role are applied.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.viewModel returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PassportPromoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PassportPromoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every group mask, so the next pass fetches and re-registers all four
            // flows from this view model; with null, every flow stays null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHideImageChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 1 :
                return onShowPassportPromoChanged((StateFlow<Boolean>) object, fieldId);
            case 2 :
                return onUserLoggedInChanged((StateFlow<Boolean>) object, fieldId);
            case 3 :
                return onTitleChanged((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }
    private boolean onHideImageChanged(MutableStateFlow<Boolean> HideImage, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty and returns true; any other
        // field id returns false. The three handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowPassportPromoChanged(StateFlow<Boolean> ShowPassportPromo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserLoggedInChanged(StateFlow<Boolean> UserLoggedIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(MutableStateFlow<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so bits set by changes arriving
            // during this pass stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works from one view model.
        PassportPromoViewModel viewModel = mViewModel;
        boolean hideImageGetAndroidDatabindingInvertibleRepresentationValueBoolean = false;
        boolean showPassportPromoGetBoolean = false;
        boolean userLoggedInGetAndroidDatabindingInvertibleRepresentationValueBoolean = false;
        String titleGet = null;
        MutableStateFlow<Boolean> hideImage = null;
        StateFlow<Boolean> showPassportPromo = null;
        StateFlow<Boolean> userLoggedIn = null;
        MutableStateFlow<String> title = null;
        Boolean hideImageGet = null;
        Boolean showPassportPromoGet = null;
        Boolean userLoggedInGet = null;

        // Each inner block runs when its own field bit, 0x10 or 0x20 is set. Example: a title
        // emission sets 0x8; 0x8 & 0x38 is nonzero while 0x8 & 0x31, 0x32 and 0x34 are zero, so
        // only the title is read and set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    hideImage = viewModel.getHideImage();
                }
                // Observes the current flow under slot 0 so its emissions reach
                // onHideImageChanged; after a view model swap this follows the new flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, hideImage);
                // safeUnbox turns a null flow or null value into false, so without a view model
                // the image is marked visible.
                if (hideImage != null) {
                    hideImageGet = hideImage.getValue();
                }
                // the image is shown while hideImage is false
                hideImageGetAndroidDatabindingInvertibleRepresentationValueBoolean = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(hideImageGet)));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    showPassportPromo = viewModel.getShowPassportPromo();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, showPassportPromo);
                if (showPassportPromo != null) {
                    showPassportPromoGet = showPassportPromo.getValue();
                }
                // A null flow or value unboxes to false, which hides the whole promo.
                showPassportPromoGetBoolean = ViewDataBinding.safeUnbox(showPassportPromoGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    userLoggedIn = viewModel.isUserLoggedIn();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, userLoggedIn);
                // With no flow, userLoggedInGet stays null and unboxes to false, so the sign-in
                // button is marked visible.
                if (userLoggedIn != null) {
                    userLoggedInGet = userLoggedIn.getValue();
                }
                // sign-in is offered only while no user is logged in
                userLoggedInGetAndroidDatabindingInvertibleRepresentationValueBoolean = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(userLoggedInGet)));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, title);
                if (title != null) {
                    titleGet = title.getValue();
                }
            }
        }
        // Listeners and the heading role change only on a full refresh, not on flow or view model
        // updates.
        if ((dirtyFlags & 0x20L) != 0) {
            this.buttonEnroll.setOnClickListener(enrollClickListener);
            this.buttonSignIn.setOnClickListener(signInClickListener);
            ViewBinder.setHeadingForAccessibility(this.textTitle, true);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBinder.setVisible(this.buttonSignIn, userLoggedInGetAndroidDatabindingInvertibleRepresentationValueBoolean);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBinder.setVisible(this.imageContent, hideImageGetAndroidDatabindingInvertibleRepresentationValueBoolean);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBinder.setVisible(this.parentLayoutPassportPromo, showPassportPromoGetBoolean);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // A null flow or value leaves titleGet null, and that null is passed on as is.
            TextViewBindingAdapter.setText(this.textTitle, titleGet);
        }
    }

    /**
     * Dispatches by the id given to each ClickForwarder. Clicks do nothing while no view model is
     * set or when the id is neither 1 nor 2.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PassportPromoViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    viewModel.onEnrollClicked();
                    break;
                }
                case 2: {
                    viewModel.onSignInClicked();
                    break;
                }
            }
        }
    }
}
