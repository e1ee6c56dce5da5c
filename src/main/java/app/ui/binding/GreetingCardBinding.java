/*
 * Declares the abstract data binding for the view_greeting_card layout. It holds public final
 * references to the layout's buttons, image, text views and background, plus protected holders for
 * two click listeners and the card data. The static bind and inflate methods resolve the layout
 * through ViewDataBinding's bind and inflateInternal helpers and cast the result. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). Subclasses implement the three
 * abstract setters, and the getters only return the protected fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model2.PersonalizedGreetingCardMessage;

public abstract class GreetingCardBinding
  extends ViewDataBinding
{
  public final ImageButton buttonDeleteGreetingCard;
  public final ImageButton buttonEditGreetingCard;
  public final ImageView imageGreetingCard;
  protected View.OnClickListener mOnPersonalizationGreetingCardDeleteClick;
  protected View.OnClickListener mOnPersonalizationGreetingCardEditClick;
  protected PersonalizedGreetingCardMessage.GreetingCardData mPersonalizedGreetingCardData;
  public final TextView textCardMessage;
  public final TextView textSelectedCard;
  public final TextView textSelectedCardLabel;
  public final TextView textYourMessageLabel;
  public final View viewBackground;
  
  /**
   * localFieldCount goes to ViewDataBinding unchanged. The view arguments are stored once and the
   * final fields never change.
   */
  public GreetingCardBinding(Object bindingComponent, View root, int localFieldCount, ImageButton deleteButton, ImageButton editButton, ImageView cardImage, TextView cardMessageText, TextView selectedCardText, TextView selectedCardLabelText, TextView yourMessageLabelText, View background)
  {
    super(bindingComponent, root, localFieldCount);
    this.buttonDeleteGreetingCard = deleteButton;
    this.buttonEditGreetingCard = editButton;
    this.imageGreetingCard = cardImage;
    this.textCardMessage = cardMessageText;
    this.textSelectedCard = selectedCardText;
    this.textSelectedCardLabel = selectedCardLabelText;
    this.textYourMessageLabel = yourMessageLabelText;
    this.viewBackground = background;
  }
  
  @Deprecated
  public static GreetingCardBinding bind(View view, Object component) {
      // The layout id tells the helper which layout the view belongs to, and the result is then
      // cast to this type.
      return (GreetingCardBinding)bind(component, view, R.layout.view_greeting_card);
    }
  
  public static GreetingCardBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static GreetingCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (GreetingCardBinding)inflateInternal(inflater, R.layout.view_greeting_card, root, attachToRoot, component);
    }
  
  public static GreetingCardBinding inflate(LayoutInflater inflater)
  {
    // Goes through the deprecated two-argument overload, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static GreetingCardBinding inflate(LayoutInflater inflater, Object component) {
      return (GreetingCardBinding)inflateInternal(inflater, R.layout.view_greeting_card, null, false, component);
    }
  
  public static GreetingCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  public View.OnClickListener getOnPersonalizationGreetingCardDeleteClick()
  {
    return this.mOnPersonalizationGreetingCardDeleteClick;
  }
  
  public View.OnClickListener getOnPersonalizationGreetingCardEditClick()
  {
    return this.mOnPersonalizationGreetingCardEditClick;
  }
  
  public PersonalizedGreetingCardMessage.GreetingCardData getPersonalizedGreetingCardData()
  {
    // Returns the protected field directly. Nothing in this class writes it, so its value depends
    // on the subclass setter.
    return this.mPersonalizedGreetingCardData;
  }
  
  public abstract void setOnPersonalizationGreetingCardDeleteClick(View.OnClickListener onDeleteClick);
  
  public abstract void setOnPersonalizationGreetingCardEditClick(View.OnClickListener onEditClick);
  
  /**
   * Declared without a body, so each concrete binding decides how the card data reaches the views.
   */
  public abstract void setPersonalizedGreetingCardData(PersonalizedGreetingCardMessage.GreetingCardData greetingCardData);
}
