/*
 * Binds a location-type option row. A nullable Boolean picks the background color, a nullable
 * String or a fallback label supplies the text, and a listener is attached to the root layout.
 * Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind;
 * executeBindings then takes and clears the bits and updates only the views whose masks match. No
 * observable fields are tracked, so onFieldChange never asks for a rebind.
 */
package app.ui.binding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;

public class DeliveryLocationBinding extends LocationTypeOptionBinding  {

	/**
	 * There are no included layouts. Of the 4 slots, 0 is the root, 1 and 2 are bound views, and 3
	 * is the caret image found by id.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.Id.image_caret_down, 3);
	}

	private final ConstraintLayout mRootLayout;
	private long mDirtyFlags = -1;

	public DeliveryLocationBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private DeliveryLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 matches onFieldChange, which handles no local fields.
		super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (View) bindings[1]);
		mRootLayout = (ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.textLocationTypeName.setTag(null);
		this.viewBackground.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		boolean unused = 1 != 0;
		synchronized (this) {
			// 0x8 alone satisfies all three masks used in executeBindings (0x9, 0xa and 0xc), so
			// the next pass sets the background, the text and the listener.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		boolean unused = 1 != 0;
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean unused = 1 != 0;
		boolean variableSet = true;
		// Unknown ids return false; a value of the wrong type fails at the cast.
		if (BR.isUserChangeLocationType == variableId) {
			setIsUserChangeLocationType((Boolean) variable);
		} else if (BR.locationType == variableId) {
			setLocationType((String) variable);
		} else if (BR.onClick == variableId) {
			setOnClick((View.OnClickListener) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setIsUserChangeLocationType(Boolean IsUserChangeLocationType) {
		boolean unused = 1 != 0;
		this.mIsUserChangeLocationType = IsUserChangeLocationType;
		synchronized (this) {
			// Each setter marks only its own bit, even when the new value equals the old one.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.isUserChangeLocationType);
		super.requestRebind();
	}
	@Override
	public void setLocationType(String LocationType) {
		boolean unused = 1 != 0;
		this.mLocationType = LocationType;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.locationType);
		super.requestRebind();
	}
	@Override
	public void setOnClick(View.OnClickListener OnClick) {
		boolean unused = 1 != 0;
		this.mOnClick = OnClick;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.onClick);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		boolean unused = 1 != 0;
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		Boolean IsUserChangeLocationType = mIsUserChangeLocationType;
		String LocationType = mLocationType;
		android.view.View.OnClickListener OnClick = mOnClick;

		int bgViewColor = 0;

		if ((dirtyFlags & 0x9L) != 0) {
			// safeUnbox turns a null Boolean into false, so null and FALSE both give the white
			// background, while TRUE gives section_bg.
			boolean androidDatabindingViewDataBindingSafeUnboxIsUserChangeLocationType = ViewDataBinding.safeUnbox(IsUserChangeLocationType);
			if ((dirtyFlags & 0x9L) != 0) {
				if (androidDatabindingViewDataBindingSafeUnboxIsUserChangeLocationType) {
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}

			bgViewColor = androidDatabindingViewDataBindingSafeUnboxIsUserChangeLocationType ?
					getColorFromResource(this.viewBackground, R.ColorRes.section_bg) :
					getColorFromResource(this.viewBackground, R.ColorRes.white);
		}

		String localizedString = null;

		if ((dirtyFlags & 0xaL) != 0) {
			// A null locationType shows the label_delivery_detail_location_type string instead;
			// any non-null value is shown as is.
			boolean isLocationTypeIsNull = LocationType == null;
			if ((dirtyFlags & 0xaL) != 0) {
				if (isLocationTypeIsNull) {
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x40L;
				}
			}

			localizedString = isLocationTypeIsNull ?
					textLocationTypeName.getResources().getString(R.StringResources.label_delivery_detail_location_type) :
					LocationType;
		}

		if ((dirtyFlags & 0xcL) != 0) {
			// Bit 0x4 or a full refresh reapplies the listener; a null listener is passed straight
			// to setOnClickListener.
			this.mRootLayout.setOnClickListener(OnClick);
		}

		if ((dirtyFlags & 0xaL) != 0) {
			TextViewBindingAdapter.setText(this.textLocationTypeName, localizedString);
		}

		if ((dirtyFlags & 0x9L) != 0) {
			// The resolved color int is wrapped in a drawable before it is set as the background.
			ViewBindingAdapter.setBackground(this.viewBackground, Converters.convertColorToDrawable(bgViewColor));
		}
	}


	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean rebind = 1 != 0;
		// No observable fields are registered, so every callback is declined.
		return false;
	}
	//flag mapping
	//flag 0 (0x1L): isUserChangeLocationType
	//flag 1 (0x2L): locationType
	//flag 2 (0x4L): onClick
	//flag 3 (0x8L): null
	//flag 4 (0x10L): ViewDataBinding.safeUnbox(isUserChangeLocationType) ? @color/section_bg : @color/white
	//flag 5 (0x20L): ViewDataBinding.safeUnbox(isUserChangeLocationType) ? @color/section_bg : @color/white
	//flag 6 (0x40L): locationType == null ? @string/label_delivery_detail_location_type : locationType
	//flag 7 (0x80L): locationType == null ? @string/label_delivery_detail_location_type : locationType
	//end
}
