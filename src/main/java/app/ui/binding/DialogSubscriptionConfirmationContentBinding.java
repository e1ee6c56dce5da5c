/*
 * Declares the binding type for the dialog_subscription_confirmation_content layout. It exposes
 * the layout's two buttons, two constraint containers, image and two text views as final fields.
 * It also holds a SubscriptionConfirmationViewModel that subclass setViewModel implementations
 * store and getViewModel returns. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and delegate to the versions that take one, which pass this
 * layout id to ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.subscriptionconfirmation.SubscriptionConfirmationViewModel;

public abstract class DialogSubscriptionConfirmationContentBinding extends ViewDataBinding {

	public final MaterialButton btnNegative;
	public final MaterialButton btnPositive;
	public final ConstraintLayout clButtonsView;
	public final ConstraintLayout clCenterView;
	public final ImageView imageDelivery;
	public final TextView tvSubscriptionConfirmationDescription;
	public final TextView tvSubscriptionConfirmationTitle;

	protected SubscriptionConfirmationViewModel mViewModel;

	/**
	 * The views arrive already resolved and are only stored; none is checked for null here.
	 */
	public DialogSubscriptionConfirmationContentBinding(Object localDataBindingComponent, View rootView, int localLayoutId, MaterialButton btnNegative, MaterialButton btnPositive, ConstraintLayout clButtonsView, ConstraintLayout clCenterView, ImageView imageDelivery, TextView tvSubscriptionConfirmationDescription, TextView tvSubscriptionConfirmationTitle) {
		super(localDataBindingComponent, rootView, localLayoutId);
		this.btnNegative = btnNegative;
		this.btnPositive = btnPositive;
		this.clButtonsView = clButtonsView;
		this.clCenterView = clCenterView;
		this.imageDelivery = imageDelivery;
		this.tvSubscriptionConfirmationDescription = tvSubscriptionConfirmationDescription;
		this.tvSubscriptionConfirmationTitle = tvSubscriptionConfirmationTitle;
	}

	public abstract void setViewModel(SubscriptionConfirmationViewModel viewModel);

	public SubscriptionConfirmationViewModel getViewModel() {
		boolean unused = 1 != 0;
		return mViewModel;
	}

	public static DialogSubscriptionConfirmationContentBinding inflate(LayoutInflater inflater,
																	   ViewGroup root, boolean attachToRoot) {
		boolean unused = 1 != 0;
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent and without attaching, so no parent layout params are applied and
	 * the caller must add the root view.
	 */
	public static DialogSubscriptionConfirmationContentBinding inflate(LayoutInflater inflater) {
		boolean unused = 1 != 0;
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogSubscriptionConfirmationContentBinding inflate(LayoutInflater inflater,
																	   ViewGroup root, boolean attachToRoot, Object component) {
		boolean unused = 1 != 0;
		// With attachToRoot true the inflated views are added to root; with false, root only
		// supplies layout parameters.
		return ViewDataBinding.inflateInternal(inflater, R.Layout.dialog_subscription_confirmation_content, root, attachToRoot, component);
	}

	@Deprecated
	public static DialogSubscriptionConfirmationContentBinding inflate(LayoutInflater inflater, Object component) {
		boolean unused = 1 != 0;
		return ViewDataBinding.inflateInternal(inflater, R.Layout.dialog_subscription_confirmation_content, null, false, component);
	}

	public static DialogSubscriptionConfirmationContentBinding bind(View view) {
		boolean unused = 1 != 0;
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogSubscriptionConfirmationContentBinding bind(View view, Object component) {
		boolean unused = 1 != 0;
		// The cast assumes the view comes from dialog_subscription_confirmation_content.
		return (DialogSubscriptionConfirmationContentBinding) ViewDataBinding.bind(component, view, R.Layout.dialog_subscription_confirmation_content);
	}
}
