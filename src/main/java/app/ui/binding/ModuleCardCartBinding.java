/*
 * Exposes the views of the module_card_cart layout, which shows one cart entry: a delete button, a
 * product image, and title, size, quantity, price and date texts. Four guidelines and a space fix
 * the card's geometry. CartEntryViewModel is the bound variable, set through the abstract
 * setViewModel and read from mViewModel, which is null until assigned. As in the other bindings,
 * the inflate overloads create the layout, the bind overloads wrap an inflated view, and each
 * overload without a component forwards DataBindingUtil's default component to the one that takes
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.content.cart.entry.CartEntryViewModel;

public abstract class ModuleCardCartBinding extends ViewDataBinding {
  /**
   * Null until a model is assigned. getViewModel returns it as is.
   */
  protected CartEntryViewModel mViewModel;

  public final ImageButton buttonDelete;

  /**
   * Guideline fields are public like the others, but they carry no data. They are layout anchors
   * within the constraint layout.
   */
  public final Guideline guidelineBottom;

  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final Guideline guidelineTop;

  public final ImageView imageProduct;

  /**
   * A Space view, which takes up room but draws nothing. Here it is beside the product image.
   */
  public final Space spaceImage;

  public final TextView textDate;

  public final TextView textPrice;

  public final TextView textQuantity;

  public final TextView textSize;

  public final TextView textTitle;

  /**
   * Takes every child view in one call, and the parameter order must match the field order of the
   * caller building this binding. It forwards the component, root and field count to
   * ViewDataBinding.
   */
  public ModuleCardCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonDelete, Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineRight,
      Guideline guidelineTop, ImageView imageProduct, Space spaceImage, TextView textDate, TextView textPrice,
      TextView textQuantity, TextView textSize, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imageProduct = imageProduct;
    this.spaceImage = spaceImage;
    this.textDate = textDate;
    this.textPrice = textPrice;
    this.textQuantity = textQuantity;
    this.textSize = textSize;
    this.textTitle = textTitle;
  }

  @Deprecated
  public static ModuleCardCartBinding bind(View view, Object component) {
    // The base bind picks the binding class from the layout id. The cast holds only for a view
    // inflated from module_card_cart.
    return (ModuleCardCartBinding)bind(component, view, R.layout.module_card_cart);
  }

  public static ModuleCardCartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCardCartBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent with attachToRoot false, so the card is returned unattached.
    return ViewDataBinding.<ModuleCardCartBinding>inflateInternal(inflater, R.layout.module_card_cart, null, false, component);
  }

  public static ModuleCardCartBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCardCartBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root. With false,
    // root only supplies layout params.
    return ViewDataBinding.<ModuleCardCartBinding>inflateInternal(inflater, R.layout.module_card_cart, root, attachToRoot, component);
  }

  public static ModuleCardCartBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(CartEntryViewModel viewModel);

  public CartEntryViewModel getViewModel() {
    return mViewModel;
  }
}
