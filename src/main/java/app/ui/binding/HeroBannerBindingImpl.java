/*
 * Binds a hero banner layout, made of a container and one image, to a view model: the image shows
 * the URL held in the view model's image state flow, and tapping it asks the view model to
 * navigate to a deep link. Setters and flow callbacks only set bits in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits and
 * updates the views. The flow is re-observed on each pass, so a new string emitted from it sets
 * bit 0x1 and triggers another pass that reloads the image.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;

import app.resources.BR;
import app.ui.homepage.hero.HomepageHeroBannerViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class HeroBannerBindingImpl extends HeroBannerBinding implements app.ui.listeners.ClickForwarder.ClickCallback {
	
	/**
	 * With no included layouts and no views found only by id, mapBindings locates the two bound
	 * views, container and image, by their binding tags alone.
	 */
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	
	private static final android.util.SparseIntArray sViewsWithIds = null;
	
	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
	 * any binding pass runs.
	 */
	private long mDirtyFlags = -1L;
	
	private final android.view.View.OnClickListener mCallback161;
	
	public HeroBannerBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
		this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
		
	}
	
	private HeroBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		
		super(bindingComponent, root, 1, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]), ((android.widget.ImageView) bindings[1]));
		this.clHeroBanner.setTag(null);
		this.imageContent.setTag(null);
		setRootTag(root);
		// listeners
		mCallback161 = new app.ui.listeners.ClickForwarder(this, 1);
		// Marks the binding fully dirty so the first pass attaches the listener and loads the
		// image.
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
	public void invalidateAll() {
		synchronized (this) {
				// This is an assignment, not an OR: a full refresh can replace any narrower
				// pending bits because 0x4 already falls inside every mask that executeBindings
				// tests.
				mDirtyFlags = 0x4L;
		}
		requestRebind();
		
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Unknown ids return false, so the caller learns that this layout has no such variable.
		if (BR.viewModel == variableId) {
			setViewModel((HomepageHeroBannerViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override
	public void setViewModel(@androidx.annotation.Nullable HomepageHeroBannerViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
		
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			// Slot 0 is the image flow registered in executeBindings. Only a whole-object change
			// (BR._all) marks the binding dirty; any other field id returns false and is ignored.
			case 0 :
			return onImageContentChanged((MutableStateFlow<java.lang.String>) object, fieldId);
		}
		return false;
		
	}
	
	private boolean onImageContentChanged(MutableStateFlow<java.lang.String> ImageContent, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
		
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Snapshot and clear in one locked step, so a change that arrives mid-pass sets fresh
			// bits and schedules another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		MutableStateFlow<java.lang.String> imageContent = null;
		java.lang.String imageContentValue = null;
		app.ui.homepage.hero.HomepageHeroBannerViewModel viewModel = mViewModel;
		// Mask 0x7 covers all three bits, so a flow emission, a new view model or a full refresh
		// each re-read the URL. For example, dirtyFlags 0x2 passes this test but skips the
		// listener step below.
		if ((dirtyFlags & 0x7L) != 0) {
				if ((dirtyFlags & 0x7L) != 0) {
						if ((dirtyFlags & 0x7L) != 0) {
							if (viewModel != null) {
								// read viewModel.getImageContent()
								imageContent = viewModel.getImageContent();
							}
							// This runs even when imageContent is null, so switching to a null
							// view model stops observation of the old flow.
							androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, imageContent);
			
							if (imageContent != null) {
								// read viewModel.getImageContent().getValue()
								imageContentValue = imageContent.getValue();
							}
						}
				}
		}
		// The listener is set only on a full refresh because mCallback161 is final and never
		// replaced.
		if ((dirtyFlags & 0x4L) != 0) {
			this.imageContent.setOnClickListener(mCallback161);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			app.support.ViewBinder.setImageUrl(this.imageContent, imageContentValue, 0, false);
		}
	}
	// callback impls
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// viewModel
		app.ui.content.ContentViewModel viewModel = mViewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// viewModel != null
		viewModelJavaLangObjectNull = (viewModel) != (null);
		// Without a view model the tap is ignored.
		if (viewModelJavaLangObjectNull) {
			viewModel.onNavigateToDeepLink();
		}
	}
	/* flag mapping
        flag 0 (0x1L): imageContent
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
