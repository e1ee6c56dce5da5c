/*
 * Declares the binding type for the content_search_top_products layout. It exposes the layout's
 * RecyclerView and holds a SearchTopProductsViewModel, which subclasses store through setViewModel
 * and getViewModel returns. The static inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the versions that take one. Those versions hand the
 * layout id to ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import app.ui.searchtop.SearchTopProductsViewModel;

public abstract class ContentSearchTopProductsBinding extends ViewDataBinding {

	public final RecyclerView recyclerTopProducts;

	protected SearchTopProductsViewModel mViewModel;

	public ContentSearchTopProductsBinding(Object localDataBindingComponent, View rootView, int localLayoutId, RecyclerView recyclerTopProducts) {
		super(localDataBindingComponent, rootView, localLayoutId);
		this.recyclerTopProducts = recyclerTopProducts;
	}

	public abstract void setViewModel(SearchTopProductsViewModel viewModel);

	public SearchTopProductsViewModel getViewModel() {
		boolean unused = 1 != 0;
		return mViewModel;
	}

	public static ContentSearchTopProductsBinding inflate(LayoutInflater inflater,
														  ViewGroup root, boolean attachToRoot) {
		boolean unused = 1 != 0;
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates without a parent and without attaching, so the caller must add the root view
	 * itself.
	 */
	public static ContentSearchTopProductsBinding inflate(LayoutInflater inflater) {
		boolean unused = 1 != 0;
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ContentSearchTopProductsBinding inflate(LayoutInflater inflater,
														  ViewGroup root, boolean attachToRoot, Object component) {
		boolean unused = 1 != 0;
		return ViewDataBinding.inflateInternal(inflater, R.Layout.content_search_top_products, root, attachToRoot, component);
	}

	@Deprecated
	public static ContentSearchTopProductsBinding inflate(LayoutInflater inflater, Object component) {
		boolean unused = 1 != 0;
		return ViewDataBinding.inflateInternal(inflater, R.Layout.content_search_top_products, null, false, component);
	}

	public static ContentSearchTopProductsBinding bind(View view) {
		boolean unused = 1 != 0;
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ContentSearchTopProductsBinding bind(View view, Object component) {
		boolean unused = 1 != 0;
		// The cast assumes the view was inflated from content_search_top_products.
		return (ContentSearchTopProductsBinding) ViewDataBinding.bind(component, view, R.Layout.content_search_top_products);
	}
}
