/*
 * Declares the abstract data binding for the content_membership_details layout. It holds final
 * references to the checkbox, logo, divider, layouts and text views of a membership details
 * screen, plus protected fragment and view model variables. Binding and inflating go through
 * ViewDataBinding's helpers with the layout id. Each overload without a component substitutes
 * DataBindingUtil.getDefaultComponent(). Concrete subclasses supply setFragment and setViewModel,
 * and the getters return the protected fields as stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.recipienthost.MembershipDetailsFragment;
import app.ui.recipienthost.MembershipDetailsDialogViewModel;

public abstract class MembershipDetailsBinding
  extends ViewDataBinding
{
  public final AppCompatCheckBox checkboxToggle;
  public final ConstraintLayout constraintLayout;
  public final View dividerDetails;
  public final ImageView imageLogo;
  public final LinearLayout layoutStartEndDate;
  public final TextView textCancelMembership;
  public final TextView textExpiringSoon;
  public final TextView textExpiringSoonDescription;
  public final TextView textMembershipDetailsAutoRenew;
  public final TextView textMembershipDetailsEmail;
  public final TextView textMembershipDetailsEmailTitle;
  public final TextView textMembershipDetailsEndDate;
  public final TextView textMembershipDetailsEndDateTitle;
  public final TextView textMembershipDetailsStartDate;
  public final TextView textMembershipDetailsStartDateTitle;
  public final TextView textMembershipDetailsTitle;
  /**
   * Nothing in this class writes these two fields; the subclass setters decide how they are
   * stored.
   */
  protected MembershipDetailsFragment mFragment;
  protected MembershipDetailsDialogViewModel mViewModel;
  
  /**
   * The sixteen view arguments are assigned one per field, and each final reference stays fixed
   * for the life of the binding.
   */
  public MembershipDetailsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox toggleCheckbox, ConstraintLayout layout, View divider, ImageView logoImage, LinearLayout startEndDateLayout, TextView cancelMembershipText, TextView expiringSoonText, TextView expiringSoonDescriptionText, TextView autoRenewText, TextView emailText, TextView emailTitleText, TextView endDateText, TextView endDateTitleText, TextView startDateText, TextView startDateTitleText, TextView titleText)
  {
    super(bindingComponent, root, localFieldCount);
    this.checkboxToggle = toggleCheckbox;
    this.constraintLayout = layout;
    this.dividerDetails = divider;
    this.imageLogo = logoImage;
    this.layoutStartEndDate = startEndDateLayout;
    this.textCancelMembership = cancelMembershipText;
    this.textExpiringSoon = expiringSoonText;
    this.textExpiringSoonDescription = expiringSoonDescriptionText;
    this.textMembershipDetailsAutoRenew = autoRenewText;
    this.textMembershipDetailsEmail = emailText;
    this.textMembershipDetailsEmailTitle = emailTitleText;
    this.textMembershipDetailsEndDate = endDateText;
    this.textMembershipDetailsEndDateTitle = endDateTitleText;
    this.textMembershipDetailsStartDate = startDateText;
    this.textMembershipDetailsStartDateTitle = startDateTitleText;
    this.textMembershipDetailsTitle = titleText;
  }
  
  @Deprecated
  public static MembershipDetailsBinding bind(View view, Object component) {
      // The layout id tells the helper which layout the view belongs to before the result is cast
      // to this type.
      return (MembershipDetailsBinding)bind(component, view, R.layout.content_membership_details);
    }
  
  public static MembershipDetailsBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static MembershipDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (MembershipDetailsBinding)inflateInternal(inflater, R.layout.content_membership_details, root, attachToRoot, component);
    }
  
  public static MembershipDetailsBinding inflate(LayoutInflater inflater)
  {
    // Delegates to the deprecated two-argument overload, so the view is inflated without a parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static MembershipDetailsBinding inflate(LayoutInflater inflater, Object component) {
      return (MembershipDetailsBinding)inflateInternal(inflater, R.layout.content_membership_details, null, false, component);
    }
  
  public static MembershipDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  public MembershipDetailsFragment getFragment()
  {
    return this.mFragment;
  }
  
  public MembershipDetailsDialogViewModel getViewModel()
  {
    // Returns the field as last stored by the subclass. This class does no null check or rebinding
    // here.
    return this.mViewModel;
  }
  
  /**
   * Declared without a body, so each concrete binding must provide how the fragment is stored and
   * applied.
   */
  public abstract void setFragment(MembershipDetailsFragment fragment);
  
  /**
   * Like setFragment, this is left to the subclass. getViewModel reflects whatever that
   * implementation writes to mViewModel.
   */
  public abstract void setViewModel(MembershipDetailsDialogViewModel viewModel);
}
