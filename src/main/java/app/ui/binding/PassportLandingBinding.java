/*
 * Binds a PassportTierStatusViewModel to a loyalty tier screen. Nine StateFlows from the view
 * model fill the tier names, the point labels, a progress bar and a status text, and two views get
 * click listeners that call the view model's navigation methods. setViewModel and invalidateAll
 * set bits in mDirtyFlags and request a rebind; executeBindings then takes and clears those bits,
 * reads only the flows whose bits are set, registers each flow under a local id from 0 to 8 and
 * writes the matching views. When a registered flow emits, onFieldChange turns its local id into
 * one bit, so the next pass refreshes only the views that depend on that flow.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.ui.passport.tier.PassportTierStatusViewModel;

import com.airbnb.lottie.LottieAnimationView;

import kotlinx.coroutines.flow.StateFlow;

public class PassportLandingBinding extends LoyaltyTierStatusBinding implements ClickForwarder.ClickCallback {

    /**
     * A null value means the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings places each listed view at the given index of the bindings array, and the
        // constructor reads them back from slots 12 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_status, 12);
        sViewsWithIds.put(R.id.view_underline, 13);
        sViewsWithIds.put(R.id.view_status_background, 14);
        sViewsWithIds.put(R.id.label_points_earned, 15);
        sViewsWithIds.put(R.id.lottie_sparkle, 16);
    }
    // views
    private final ConstraintLayout mboundView0;
    // click listeners that forward to _internalCallbackOnClick with their source id
    private final View.OnClickListener mCallback179;
    /**
     * mCallback178 carries source id 1 and is set on labelViewHistory; mCallback179 carries id 2
     * and is set on buttonCtaManageAccount.
     */
    private final View.OnClickListener mCallback178;

    /**
     * Sets bit 0x8 when the tierStatus flow reports field id 0, and executeBindings then refreshes
     * textStatus through mask 0x608; any other field id returns false and leaves the flags
     * unchanged.
     */
    private boolean onTierStatusChanged(StateFlow<String> mViewModelTierStatus, int fieldId) {
        switch (fieldId) {

            case 0:
                // This uses the same lock as executeBindings, so a bit set while a pass is running
                // lands after that pass's snapshot and is kept for the next pass.
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;

    }

    /**
     * Bit 0x40 is read through mask 0x640 and refreshes only labelTier2Points.
     */
    private boolean onSecondVipTierPointsChanged(StateFlow<Integer> mViewModelSecondVipTierPoints, int fieldId) {
        switch (fieldId) {

            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;

    }

    /**
     * Bit 0x1 is read through mask 0x601 and refreshes labelTier2.
     */
    private boolean onSecondVipTierNameChanged(StateFlow<String> mViewModelSecondVipTierName, int fieldId) {
        switch (fieldId) {

            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;

    }

    /**
     * Bit 0x20 is read through mask 0x620 and refreshes labelTier3.
     */
    private boolean onThirdVipTierNameChanged(StateFlow<String> mViewModelThirdVipTierName, int fieldId) {
        switch (fieldId) {

            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;

    }

    /**
     * Bit 0x4 is read through mask 0x604 and reformats labelTier3Points.
     */
    private boolean onThirdVipTierPointsChanged(StateFlow<Integer> mViewModelThirdVipTierPoints, int fieldId) {
        switch (fieldId) {

            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;

    }

    /**
     * Bit 0x10 shares mask 0x612 with nextTier, because both values feed the single
     * labelRemainingPoints string.
     */
    private boolean onPointsToNextTierChanged(StateFlow<Integer> mViewModelPointsToNextTier, int fieldId) {
        switch (fieldId) {

            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;

    }

    /**
     * Bit 0x100 is read through mask 0x700 and refreshes labelTier1.
     */
    private boolean onBaseVipTierNameChanged(StateFlow<String> mViewModelBaseVipTierName, int fieldId) {
        switch (fieldId) {

            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;

    }

    /**
     * Bit 0x2 shares mask 0x612 with pointsToNextTier and reformats labelRemainingPoints.
     */
    private boolean onNextTierChanged(StateFlow<String> mViewModelNextTier, int fieldId) {
        switch (fieldId) {

            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;

    }

    /**
     * Bit 0x80 is read through mask 0x680 and updates both progressPassportTier and
     * textPointsEarned.
     */
    private boolean onCurrentPointsChanged(StateFlow<Integer> mViewModelCurrentPoints, int fieldId) {
        switch (fieldId) {

            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;

    }

    /**
     * Dispatches on the local id that each flow was given in executeBindings, so a change to those
     * ids must be made in both places. A true result tells the base class that a rebind is needed,
     * and an unknown local id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 7 :
                return onCurrentPointsChanged((StateFlow<Integer>) object, fieldId);
            case 6 :
                return onSecondVipTierPointsChanged((StateFlow<Integer>) object, fieldId);
            case 8 :
                return onBaseVipTierNameChanged((StateFlow<String>) object, fieldId);
            case 0 :
                return onSecondVipTierNameChanged((StateFlow<String>) object, fieldId);
            case 5 :
                return onThirdVipTierNameChanged((StateFlow<String>) object, fieldId);
            case 1 :
                return onNextTierChanged((StateFlow<String>) object, fieldId);
            case 4 :
                return onPointsToNextTierChanged((StateFlow<Integer>) object, fieldId);
            case 2 :
                return onThirdVipTierPointsChanged((StateFlow<Integer>) object, fieldId);
            case 3 :
                return onTierStatusChanged((StateFlow<String>) object, fieldId);
        }
        return false;
    }

    // constructor
    public PassportLandingBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the bindings array, covering slots 0 to 16, each of which is cast
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PassportLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the local field count, one per observed StateFlow with ids 0 to 8. The views are
        // passed in LoyaltyTierStatusBinding's parameter order, so every slot index must match the
        // view that the superclass parameter expects.
        super(bindingComponent, root, 9
            , (Button) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (LottieAnimationView) bindings[16]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[14]
            , (View) bindings[13]
            );
        // Clears the tags that the binding library used to find these views during mapBindings.
        this.buttonCtaManageAccount.setTag(null);
        this.labelRemainingPoints.setTag(null);
        this.labelTier1.setTag(null);
        this.labelTier2.setTag(null);
        this.labelTier2Points.setTag(null);
        this.labelTier3.setTag(null);
        this.labelTier3Points.setTag(null);
        this.labelViewHistory.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressPassportTier.setTag(null);
        this.textPointsEarned.setTag(null);
        this.textStatus.setTag(null);
        // Attaches this binding to the root so that a later bind on the same view can find it.
        setRootTag(root);
        // The ids given here are the sourceId values that _internalCallbackOnClick switches on.
        mCallback179 = new ClickForwarder(this, 2);
        mCallback178 = new ClickForwarder(this, 1);
        // Forces the first executeBindings to set the click listeners and to read every flow.
        invalidateAll();
    }

    /**
     * mViewModel is read at click time, so a click before a view model is set, or after it is
     * cleared, does nothing; source ids other than 1 and 2 are also ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        PassportTierStatusViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.navigateToPassportSite();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.navigateToMembershipDetails();
                }
                break;
            }

        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Assigns 0x400 instead of OR-ing it in. That bit is part of every mask in executeBindings
     * (for example 0x601 & 0x400 is nonzero), so this single bit re-reads all flows and sets the
     * listeners again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is still set, meaning an update is waiting for
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false and changes nothing for any id other than BR.viewModel; a value of the wrong
     * type for that id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 113 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((PassportTierStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x200 appears in every read mask, so switching view models re-reads all nine flows and
     * re-registers them under the same local ids. The click listeners are not set again, since
     * they read mViewModel when the click happens.
     */
    @Override
    public void setViewModel(PassportTierStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock, so flags set during this pass
        // trigger a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        PassportTierStatusViewModel viewModel = mViewModel;
        // viewModel.secondVipTierName
        StateFlow<String> viewModelSecondVipTierName = null;
        // viewModel.secondVipTierName.getValue()
        String viewModelSecondVipTierNameGet = null;
        // viewModel.nextTier
        StateFlow<String> viewModelNextTier = null;
        // viewModel.nextTier.getValue()
        String viewModelNextTierGet = null;
        // viewModel.pointsToNextTier
        StateFlow<Integer> viewModelPointsToNextTier = null;
        // viewModel.pointsToNextTier.getValue()
        Integer viewModelPointsToNextTierGet = null;
        // R.string.template_screen_passport_landing_points_needed
        String templateScreenPassportLandingPointsNeeded = null;
        // viewModel.thirdVipTierPoints
        StateFlow<Integer> viewModelThirdVipTierPoints = null;
        // viewModel.thirdVipTierPoints.getValue()
        Integer viewModelThirdVipTierPointsGet = null;
        // R.string.label_screen_passport_landing_tier_3_points
        String labelScreenPassportLandingTier3Points = null;
        // viewModel.tierStatus
        StateFlow<String> viewModelTierStatus = null;
        // viewModel.tierStatus.getValue()
        String viewModelTierStatusGet = null;
        // viewModel.thirdVipTierName
        StateFlow<String> viewModelThirdVipTierName = null;
        // viewModel.thirdVipTierName.getValue()
        String viewModelThirdVipTierNameGet = null;
        // viewModel.secondVipTierPoints
        StateFlow<Integer> viewModelSecondVipTierPoints = null;
        // viewModel.secondVipTierPoints.getValue()
        Integer viewModelSecondVipTierPointsGet = null;
        // R.string.label_screen_passport_landing_tier_2_points
        String labelScreenPassportLandingTier2Points = null;
        // viewModel.currentPoints
        StateFlow<Integer> viewModelCurrentPoints = null;
        // viewModel.currentPoints.getValue()
        Integer viewModelCurrentPointsGet = null;
        // safeUnbox(viewModel.currentPoints.getValue())
        int viewModelCurrentPointsGetSafeUnbox = 0;
        // viewModel.currentPoints.getValue().toString()
        String viewModelCurrentPointsGetToString = null;
        // viewModel.baseVipTierName
        StateFlow<String> viewModelBaseVipTierName = null;
        // viewModel.baseVipTierName.getValue()
        String viewModelBaseVipTierNameGet = null;

        // 0x7ff covers bits 0 to 10, so this test passes whenever any bit is set; each inner mask
        // combines one or two flow bits with 0x600, the view-model and full-refresh bits.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // For example, flags of 0x1 alone match 0x601, but flags of 0x80 do not match, so a
            // currentPoints change skips this block.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondVipTierName
                        viewModelSecondVipTierName = viewModel.getSecondVipTierName();
                    }
                    // When viewModel is null, the flow stays null and that null is registered
                    // under id 0, so the previous flow is no longer the one observed under that
                    // id.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSecondVipTierName);

                    if (viewModelSecondVipTierName != null) {
                        // read viewModel.secondVipTierName.getValue()
                        viewModelSecondVipTierNameGet = viewModelSecondVipTierName.getValue();
                    }
            }
            // Both flows are read together because either one changes the remaining-points text,
            // which is formatted with pointsToNextTier first and nextTier second.
            if ((dirtyFlags & 0x612L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pointsToNextTier
                        viewModelPointsToNextTier = viewModel.getPointsToNextTier();
                        // read viewModel.nextTier
                        viewModelNextTier = viewModel.getNextTier();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelNextTier);
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelPointsToNextTier);

                    if (viewModelNextTier != null) {
                        // read viewModel.nextTier.getValue()
                        viewModelNextTierGet = viewModelNextTier.getValue();
                    }
                    if (viewModelPointsToNextTier != null) {
                        // read viewModel.pointsToNextTier.getValue()
                        viewModelPointsToNextTierGet = viewModelPointsToNextTier.getValue();
                    }


                    // read R.string.template_screen_passport_landing_points_needed
                    templateScreenPassportLandingPointsNeeded = labelRemainingPoints.getResources().getString(R.string.template_screen_passport_landing_points_needed, viewModelPointsToNextTierGet, viewModelNextTierGet);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdVipTierPoints
                        viewModelThirdVipTierPoints = viewModel.getThirdVipTierPoints();
                    }
                    // The points value is then formatted into the tier-3 label string, and a null
                    // flow passes a null argument to getString.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelThirdVipTierPoints);

                    if (viewModelThirdVipTierPoints != null) {
                        // read viewModel.thirdVipTierPoints.getValue()
                        viewModelThirdVipTierPointsGet = viewModelThirdVipTierPoints.getValue();
                    }


                    // read R.string.label_screen_passport_landing_tier_3_points
                    labelScreenPassportLandingTier3Points = labelTier3Points.getResources().getString(R.string.label_screen_passport_landing_tier_3_points, viewModelThirdVipTierPointsGet);
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tierStatus
                        viewModelTierStatus = viewModel.getTierStatus();
                    }
                    // Local id 3 matches the case 3 branch in onFieldChange.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelTierStatus);

                    if (viewModelTierStatus != null) {
                        // read viewModel.tierStatus.getValue()
                        viewModelTierStatusGet = viewModelTierStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdVipTierName
                        viewModelThirdVipTierName = viewModel.getThirdVipTierName();
                    }
                    // Local id 5 matches the case 5 branch in onFieldChange.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelThirdVipTierName);

                    if (viewModelThirdVipTierName != null) {
                        // read viewModel.thirdVipTierName.getValue()
                        viewModelThirdVipTierNameGet = viewModelThirdVipTierName.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondVipTierPoints
                        viewModelSecondVipTierPoints = viewModel.getSecondVipTierPoints();
                    }
                    // The value is formatted into the tier-2 label string in the same way as tier
                    // 3.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelSecondVipTierPoints);

                    if (viewModelSecondVipTierPoints != null) {
                        // read viewModel.secondVipTierPoints.getValue()
                        viewModelSecondVipTierPointsGet = viewModelSecondVipTierPoints.getValue();
                    }


                    // read R.string.label_screen_passport_landing_tier_2_points
                    labelScreenPassportLandingTier2Points = labelTier2Points.getResources().getString(R.string.label_screen_passport_landing_tier_2_points, viewModelSecondVipTierPointsGet);
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentPoints
                        viewModelCurrentPoints = viewModel.getCurrentPoints();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelCurrentPoints);

                    if (viewModelCurrentPoints != null) {
                        // read viewModel.currentPoints.getValue()
                        viewModelCurrentPointsGet = viewModelCurrentPoints.getValue();
                    }


                    // safeUnbox turns a null value into 0, so the progress bar shows 0 while the
                    // text below becomes null rather than the string "0".
                    viewModelCurrentPointsGetSafeUnbox = ViewDataBinding.safeUnbox(viewModelCurrentPointsGet);
                    viewModelCurrentPointsGetToString = viewModelCurrentPointsGet != null ? viewModelCurrentPointsGet.toString() : null;
            }
            // 0x700 is 0x100, 0x200 and 0x400 combined: the baseVipTierName bit plus the
            // view-model and full-refresh bits.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.baseVipTierName
                        viewModelBaseVipTierName = viewModel.getBaseVipTierName();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelBaseVipTierName);

                    if (viewModelBaseVipTierName != null) {
                        // read viewModel.baseVipTierName.getValue()
                        viewModelBaseVipTierNameGet = viewModelBaseVipTierName.getValue();
                    }
            }
        }
        // The listeners are set only on a full invalidation, because neither depends on any flow.
        if ((dirtyFlags & 0x400L) != 0) {

            this.buttonCtaManageAccount.setOnClickListener(mCallback179);
            this.labelViewHistory.setOnClickListener(mCallback178);
        }
        // Each write below uses the same mask as its read, so a view is touched only when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0x612L) != 0) {

            TextViewBindingAdapter.setText(this.labelRemainingPoints, templateScreenPassportLandingPointsNeeded);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            TextViewBindingAdapter.setText(this.labelTier1, viewModelBaseVipTierNameGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.labelTier2, viewModelSecondVipTierNameGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            TextViewBindingAdapter.setText(this.labelTier2Points, labelScreenPassportLandingTier2Points);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            TextViewBindingAdapter.setText(this.labelTier3, viewModelThirdVipTierNameGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.labelTier3Points, labelScreenPassportLandingTier3Points);
        }
        // The progress bar and the points text both come from the single currentPoints read.
        if ((dirtyFlags & 0x680L) != 0) {

            this.progressPassportTier.setProgress(viewModelCurrentPointsGetSafeUnbox);
            TextViewBindingAdapter.setText(this.textPointsEarned, viewModelCurrentPointsGetToString);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(this.textStatus, viewModelTierStatusGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.secondVipTierName
        flag 1 (0x2L): viewModel.nextTier
        flag 2 (0x4L): viewModel.thirdVipTierPoints
        flag 3 (0x8L): viewModel.tierStatus
        flag 4 (0x10L): viewModel.pointsToNextTier
        flag 5 (0x20L): viewModel.thirdVipTierName
        flag 6 (0x40L): viewModel.secondVipTierPoints
        flag 7 (0x80L): viewModel.currentPoints
        flag 8 (0x100L): viewModel.baseVipTierName
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
