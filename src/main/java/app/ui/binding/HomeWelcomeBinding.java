/*
 * Binds a UserBarViewModel to a layout with a details button and caret image, a picture, a
 * progress indicator and two text views. Six StateFlows from the view model are each registered
 * under a local field id from 0 to 5. When one emits, onFieldChange sets that flow's bit in
 * mDirtyFlags. The binding library then calls executeBindings, which re-reads only the flows whose
 * masks match and pushes their values into the views. Every read and write of mDirtyFlags is
 * guarded by synchronized(this). Clicks on the details button are forwarded through
 * _internalCallbackOnClick to the view model.
 */
package app.ui.binding;

import android.text.SpannedString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import ui.userbar.UserBarFragment;
import ui.userbar.UserBarViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.resources.BR;

public class HomeWelcomeBinding extends UserBarBinding2 implements ClickForwarder.ClickCallback {

	/**
	 * Both stay null, so mapBindings maps no included layouts and no extra views by id.
	 */
	@Nullable
	private static final IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	// views
	@NonNull
	private final CircularProgressIndicator progressIndicator;
	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	private final android.widget.ImageView imageView;

	// listeners
	@NonNull
	private final android.view.View.OnClickListener mCallback;

	// Number of fields
	// goes from 0 to 5

	public HomeWelcomeBinding(
		@NonNull DataBindingComponent bindingComponent,
		@NonNull View root
	) {
		// Maps the inflated tree into a seven-slot array, indices 0 to 6, which the private
		// constructor unpacks.
		this(
			bindingComponent,
			root,
			mapBindings(bindingComponent, root, 7,
				sIncludes, sViewsWithIds)
		);
	}
	/**
	 * Unpacks the mapped views. It also creates mCallback, a ClickForwarder given this binding as
	 * its callback and id 1, and then forces a full first bind.
	 */
	private HomeWelcomeBinding(
			DataBindingComponent bindingComponent,
			View root,
			Object[] bindings
	) {
		// 6 is the count of observable local fields, one for each flow id 0 to 5 that
		// onFieldChange handles. Slots 5, 6, 3 and 2 become the view fields held by
		// UserBarBinding2.
		super(bindingComponent, root, 6, (android.widget.Button) bindings[5], (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]
		);
		// initialize components
		this.buttonViewDetails.setTag(null);
		// Each mapped view's tag is cleared once it has been found. The root gets the binding as
		// its tag through setRootTag below.
		this.imageCaretEnd.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.imageView = (android.widget.ImageView) bindings[1];
		this.imageView.setTag(null);
		this.progressIndicator = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4];
		this.progressIndicator.setTag(null);
		this.textWelcomeMessage.setTag(null);
		this.textWelcomeTitle.setTag(null);
		setRootTag(root);
		// listeners
		mCallback = new ClickForwarder(this, 1);
		// initialize variable values
		invalidateAll();
	}
	/**
	 * Resets the flags to just 0x100, the full-refresh bit. Every mask in executeBindings contains
	 * it, so the next pass re-reads and re-registers all six flows and also runs the one-time
	 * listener and heading setup. It replaces the all-ones starting value before the first bind.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x100L;
		}
		requestRebind();
	}

	/**
	 * True while any dirty bit has not yet been consumed by executeBindings.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Routes a BR variable id to its setter. It returns false for any other id, so the caller
	 * knows this layout did not take the variable.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (BR.fragment == variableId) {
			setFragment((UserBarFragment) variable);
		}
		else if (BR.viewModel == variableId) {
			setViewModel((UserBarViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Only stores the value; executeBindings never reads mFragment, so no dirty bit is set and no
	 * rebind is requested.
	 */
	@Override
	public void setFragment(@Nullable UserBarFragment Fragment) {
		this.mFragment = Fragment;
	}

	/**
	 * Sets 0x80, which every data mask in executeBindings contains. The next pass therefore
	 * fetches all six flows from the new model and moves each registration onto them.
	 */
	@Override
	public void setViewModel(@Nullable UserBarViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
				mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}
	/**
	 * localFieldId is the id the flow was registered under in executeBindings, so each cast must
	 * match the flow type registered there. Returning true tells the library that a rebind is
	 * needed.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		switch(localFieldId) {
			case 0 :
				return onShowViewDetailChanged((StateFlow<Boolean>) object, fieldId);
			case 1 :
				return onBodyChanged((MutableStateFlow<SpannedString>) object, fieldId);
			case 2 :
				return onImageUrlChanged((MutableStateFlow<String>) object, fieldId);
			case 3 :
				return onViewDetailsButtonTextChanged((StateFlow<String>) object, fieldId);
			case 4 :
				return onTitleChanged((StateFlow<CharSequence>) object, fieldId);
			case 5 :
				return onHomeMessageLoadingChanged((MutableStateFlow<Boolean>) object, fieldId);
		}
		return false;
	}
	/**
	 * Only fieldId 0, a whole-value change, marks the title dirty (bit 0x10, matched by mask
	 * 0x190). Any other id returns false and changes nothing.
	 */
	private boolean onTitleChanged(StateFlow<CharSequence> TitleSt, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x10L;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Bit 0x1 falls in mask 0x1a1, which recomputes the visibility of the details button and
	 * caret.
	 */
	private boolean onShowViewDetailChanged(StateFlow<Boolean> isShowViewDetailSt, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Bit 0x8 falls in mask 0x188, which sets both the button text and its link.
	 */
	private boolean onViewDetailsButtonTextChanged(StateFlow<String> ViewDetailsButtonTextSt, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x8L;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Bit 0x20 is in mask 0x1a0, for progress and message visibility, and also in 0x1a1, because
	 * the button's visibility depends on loading as well.
	 */
	private boolean onHomeMessageLoadingChanged(MutableStateFlow<Boolean> HomeMessageLoading, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x20L;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Bit 0x4 falls in mask 0x184, which reloads the image.
	 */
	private boolean onImageUrlChanged(MutableStateFlow<String> ImageUrl, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Bit 0x2 falls in mask 0x182, which resets the message body.
	 */
	private boolean onBodyChanged(MutableStateFlow<SpannedString> BodySt, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * sourceId is not checked because mCallback is the only forwarder this binding creates. The
	 * model is read when the click happens, so with no model set the click does nothing.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// viewModel
		UserBarViewModel viewModel = mViewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;



		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {




			viewModel.handleViewDetailRedirection();
		}
	}
	/**
	 * Bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20 mark single flows, 0x80 marks a new view model and
	 * 0x100 a full refresh. 0x200 and 0x400 are only set on the local copy, to record the
	 * show-detail branch.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Taking the flags and zeroing them under one lock means a flow that emits during this
		// pass sets fresh bits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// safeUnbox(isShowViewDetailSt.getValue())
		boolean isShowViewDetailStisShowViewDetailSt_value = false;
		// viewModel
		UserBarViewModel viewModel = mViewModel;
		// viewModel.isShowViewDetail()
		StateFlow<Boolean> viewModelIsShowViewDetailSt = null;
		// bodySt.getValue()
		android.text.SpannedString bodyStValue = null;
		// !homeMessageLoadingBooleanValue
		boolean progressVisibilityBooleanJavaLangObjectNull = false;
		// homeMessageLoading.getValue()
		java.lang.Boolean homeMessageLoadingValue = null;
		// imageUrl.getValue()
		java.lang.String imageUrlValue = null;
		// safeUnbox(!homeMessageLoadingBooleanValue)
		boolean textVisibilityBooleanJavaLangObjectNull = false;
		// viewDetailsButtonTextSt.getValue()
		java.lang.String viewDetailsButtonTextStValue = null;
		// homeMessageLoading
		MutableStateFlow<Boolean> homeMessageLoading = null;
		// viewModel.getBody()
		MutableStateFlow<SpannedString> viewModelBody = null;
		// safeUnbox(homeMessageLoading.getValue())
		boolean homeMessageLoadingBooleanValue = false;
		// viewModel.getImageUrl()
		MutableStateFlow<String> viewModelImageUrl = null;
		// viewModel.getViewDetailsButtonText()
		StateFlow<String> viewModelViewDetailsButtonText = null;
		// viewModel.getTitle()
		StateFlow<CharSequence> viewModelTitle = null;
		// multiplesourceIsShowViewDetail?
		boolean multiplesourceIsShowViewDetail = false;
		// titleTitleStvalue
		java.lang.CharSequence titleTitleStvalue = null;
		// isShowViewDetailSt.getValue() ? !homeMessageLoadingBooleanValue : false
		boolean sourceIsShowViewDetailStisShowViewDetailSt_valueViewVISIBLEIntbuttonViewDetailsandroidINVISIBLE = false;

		// 0x1bf is the union of all flow, model and refresh bits. Skipping this block leaves every
		// value at its null or false default.
		if ((dirtyFlags & 0x1bfL) != 0) {


			// Each section follows the same steps: fetch the flow from the model (null when there
			// is no model), register it under its field id so its emissions reach onFieldChange,
			// then read its current value. Passing null drops the earlier registration.
			if ((dirtyFlags & 0x1a1L) != 0) {

					if (viewModel != null) {
						// read viewModel.isShowViewDetail()
						viewModelIsShowViewDetailSt = viewModel.isShowViewDetail();
					}
				ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsShowViewDetailSt);


				// safeUnbox turns a null Boolean into false, so a flow with no value hides the
				// button.
				if (viewModelIsShowViewDetailSt != null) {
					// read safeUnbox(isShowViewDetailSt.getValue())
					isShowViewDetailStisShowViewDetailSt_value = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowViewDetailSt.getValue());
				}
				// Records the branch taken. Only 0x400, the true case, is acted on below.
				if((dirtyFlags & 0x1a1L) != 0) {
					if(isShowViewDetailStisShowViewDetailSt_value) {
							dirtyFlags |= 0x400L;
					}
					else {
							dirtyFlags |= 0x200L;
					}
				}
			}
			if ((dirtyFlags & 0x182L) != 0) {

					if (viewModel != null) {
						// read viewModel.getBody()
						viewModelBody = viewModel.getBody();
					}
				ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelBody);


				if (viewModelBody != null) {
					// read bodySt.getValue()
					bodyStValue = viewModelBody.getValue();
				}
			}
			if ((dirtyFlags & 0x184L) != 0) {

					if (viewModel != null) {
						// read viewModel.getImageUrl()
						viewModelImageUrl = viewModel.getImageUrl();
					}
				ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelImageUrl);


				if (viewModelImageUrl != null) {
					// read imageUrl.getValue()
					imageUrlValue = viewModelImageUrl.getValue();
				}
			}
			if ((dirtyFlags & 0x188L) != 0) {

					if (viewModel != null) {
						// read viewModel.getViewDetailsButtonText()
						viewModelViewDetailsButtonText = viewModel.getViewDetailsButtonText();
					}
				ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelViewDetailsButtonText);


				if (viewModelViewDetailsButtonText != null) {
					// read viewDetailsButtonTextSt.getValue()
					viewDetailsButtonTextStValue = viewModelViewDetailsButtonText.getValue();
				}
			}
			if ((dirtyFlags & 0x190L) != 0) {

					if (viewModel != null) {
						// read viewModel.getTitle()
						viewModelTitle = viewModel.getTitle();
					}
				ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelTitle);


				if (viewModelTitle != null) {
					// read TitleSt.getValue()
					titleTitleStvalue = viewModelTitle.getValue();
				}
			}
			// Both visibility values come from one read of loading; the message's value is the
			// negation of the progress value.
			if ((dirtyFlags & 0x1a0L) != 0) {

					if (viewModel != null) {
						// read viewModel.isHomeMessageLoading()
						homeMessageLoading = viewModel.isHomeMessageLoading();
					}
				ViewDataBindingKtx.updateStateFlowRegistration(this, 5, homeMessageLoading);


				if (homeMessageLoading != null) {
					// read homeMessageLoading.getValue()
					homeMessageLoadingValue = homeMessageLoading.getValue();
				}
				// read safeUnbox(homeMessageLoading.getValue())
				homeMessageLoadingBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(homeMessageLoadingValue);

					// read !homeMessageLoadingBooleanValue
					progressVisibilityBooleanJavaLangObjectNull = !homeMessageLoadingBooleanValue;
				// read safeUnbox(!homeMessageLoadingBooleanValue)
				textVisibilityBooleanJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(progressVisibilityBooleanJavaLangObjectNull);
			}
		}
		// Loading must be read here when detail is shown, because the 0x1a0 block may have been
		// skipped. Example: flags 0x1 with show-detail true; 0x1 & 0x1a1 sets 0x400, and 0x1 &
		// 0x1a0 is 0, so loading is read only in this block.
		if ((dirtyFlags & 0x400L) != 0) {

				if (viewModel != null) {
					// read viewModel.isHomeMessageLoading()
					homeMessageLoading = viewModel.isHomeMessageLoading();
				}
				ViewDataBindingKtx.updateStateFlowRegistration(this, 5, homeMessageLoading);


				if (homeMessageLoading != null) {
					// read homeMessageLoading.getValue()
					homeMessageLoadingValue = homeMessageLoading.getValue();
				}
				// read safeUnbox(homeMessageLoading.getValue())
				homeMessageLoadingBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(homeMessageLoadingValue);
				// read !homeMessageLoadingBooleanValue
				progressVisibilityBooleanJavaLangObjectNull = !homeMessageLoadingBooleanValue;
		}

		// Button visibility is show-detail AND not loading. Example: show true and loading true
		// gives false; show false always gives false.
		if ((dirtyFlags & 0x1a1L) != 0) {
				// read (dirtyFlags & 0x1a1L) != 0
				multiplesourceIsShowViewDetail = (dirtyFlags & 0x1a1L) != 0;

			if (multiplesourceIsShowViewDetail) {
				// read isShowViewDetailSt.getValue() ? !homeMessageLoadingBooleanValue : false
				sourceIsShowViewDetailStisShowViewDetailSt_valueViewVISIBLEIntbuttonViewDetailsandroidINVISIBLE = ((isShowViewDetailStisShowViewDetailSt_value) ? (progressVisibilityBooleanJavaLangObjectNull) : (false));
			}
		}
		// The click listener and the heading flag never change, so they are applied only on a full
		// refresh.
		if ((dirtyFlags & 0x100L) != 0) {

			this.buttonViewDetails.setOnClickListener(mCallback);
			ViewBinder.setHeadingForAccessibility(this.textWelcomeTitle, true);
		}
		// The button and caret always share one visibility value.
		if ((dirtyFlags & 0x1a1L) != 0) {

			ViewBinder.setVisible(this.buttonViewDetails, sourceIsShowViewDetailStisShowViewDetailSt_valueViewVISIBLEIntbuttonViewDetailsandroidINVISIBLE);
			ViewBinder.setVisible(this.imageCaretEnd, sourceIsShowViewDetailStisShowViewDetailSt_valueViewVISIBLEIntbuttonViewDetailsandroidINVISIBLE);
		}
		// Both this update and the link below come from the same button-text value under mask
		// 0x188.
		if ((dirtyFlags & 0x188L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonViewDetails, viewDetailsButtonTextStValue);
		}
		if ((dirtyFlags & 0x188L) != 0) {

			ViewBinder.setTextLink(this.buttonViewDetails, viewDetailsButtonTextStValue);
		}
		if ((dirtyFlags & 0x184L) != 0) {

			ViewBinder.setImageUrl(this.imageView, imageUrlValue, 0, false);
		}
		// The progress indicator shows while loading and the message shows otherwise, so exactly
		// one is visible. Example: a null loading value unboxes to false, which hides the progress
		// and shows the message.
		if ((dirtyFlags & 0x1a0L) != 0) {

			ViewBinder.setVisible(this.progressIndicator, homeMessageLoadingBooleanValue);
			ViewBinder.setVisible(this.textWelcomeMessage, textVisibilityBooleanJavaLangObjectNull);
		}
		if ((dirtyFlags & 0x182L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textWelcomeMessage, bodyStValue);
		}
		// A null title value passes through, and the text is set to null.
		if ((dirtyFlags & 0x190L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textWelcomeTitle, titleTitleStvalue);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
