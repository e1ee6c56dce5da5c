/*
 * Declares the views and the view-model slot for the trending card grid layout, and leaves
 * setViewModel to a concrete subclass. Every static inflate and bind overload ends in the
 * library's inflateInternal or bind with the same layout resource. Overloads that take no
 * component use the default binding component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TrendingCardGridBinding extends ViewDataBinding {
	@NonNull
	public final com.google.android.flexbox.FlexboxLayout flexCardContainer;
	@NonNull
	public final TextView textTitle;
	protected app.ui.trending.cardgrid.CardGridTrendingViewModel mViewModel;
	
	/**
	 * Passes the count of observed local fields to ViewDataBinding and keeps the two views, which
	 * stay fixed for the life of the binding.
	 */
	public TrendingCardGridBinding(Object _bindingComponent, View _root, int _localFieldCount
		, com.google.android.flexbox.FlexboxLayout flexCardContainer
		, TextView textTitle
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.flexCardContainer = flexCardContainer;
		this.textTitle = textTitle;
	}
	
	public static TrendingCardGridBinding inflate(@NonNull android.view.LayoutInflater inflater,
			@Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// When attachToRoot is false, root only supplies layout parameters and the inflated view
		// is not added to it.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());	}
	
	@Deprecated
	public static TrendingCardGridBinding inflate(@NonNull android.view.LayoutInflater inflater,
			@Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Both deprecated overloads pass a caller-chosen component through to inflateInternal
		// unchanged.
		return androidx.databinding.ViewDataBinding.<TrendingCardGridBinding>inflateInternal(inflater, app.resources.R.layout.module_card_grid_trending, root, attachToRoot, component);		}
	
	public static TrendingCardGridBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());	}
	
	@Deprecated
	public static TrendingCardGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent, so the root view gets no layout parameters from a container.
		return androidx.databinding.ViewDataBinding.<TrendingCardGridBinding>inflateInternal(inflater, app.resources.R.layout.module_card_grid_trending, null, false, component);		}
	
	public static TrendingCardGridBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());	}
	
	@Deprecated
	public static TrendingCardGridBinding bind(@NonNull View view, @Nullable Object component) {
		// Wraps a view that was already inflated from this layout, instead of inflating a new one.
		return (TrendingCardGridBinding)bind(component, view, app.resources.R.layout.module_card_grid_trending);		}
	
	public abstract void setViewModel(@Nullable app.ui.trending.cardgrid.CardGridTrendingViewModel ViewModel);
	
	@Nullable
	public app.ui.trending.cardgrid.CardGridTrendingViewModel getViewModel() {
		return mViewModel;
	}
	
}
