/*
 * Declares the binding for the upcoming-calendar module layout. It holds thirteen view references,
 * one bindable UpComingCalendarModuleViewModel, and static factories that inflate
 * module_upcoming_calendar or bind a view already inflated from it. Every factory goes through
 * ViewDataBinding, which selects the concrete subclass registered for that layout id. The subclass
 * implements setViewModel and the pass that pushes model values into these views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.resources.R;
import app.ui.home.featured.UpComingCalendarModuleViewModel;

public abstract class ModuleUpcomingCalendarBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonViewAllEvents;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FlexboxLayout flexContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LinearProgressIndicator progressHorizontal;

  @NonNull
  public final TextView tvAddReminder;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpcoming;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewTornEdge;

  /**
   * Holds the model last passed to setViewModel. It is null until then, and getViewModel returns
   * it unchanged.
   */
  @Bindable
  protected UpComingCalendarModuleViewModel mViewModel;

  public ModuleUpcomingCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonViewAllEvents, ConstraintLayout clContainer,
      FlexboxLayout flexContainer, Guideline guidelineEnd, Guideline guidelineStart,
      LinearProgressIndicator progressHorizontal, TextView tvAddReminder, TextView tvNoData,
      TextView tvSubtitle, TextView tvTitle, TextView tvUpcoming, View viewSpace, View viewTornEdge) {
    // _localFieldCount tells the base class how many observable fields the concrete subclass
    // tracks. The views must be called in the order the parameters list them.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonViewAllEvents = buttonViewAllEvents;
    this.clContainer = clContainer;
    this.flexContainer = flexContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.progressHorizontal = progressHorizontal;
    this.tvAddReminder = tvAddReminder;
    this.tvNoData = tvNoData;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvUpcoming = tvUpcoming;
    this.viewSpace = viewSpace;
    this.viewTornEdge = viewTornEdge;
  }

  /**
   * Implemented by the subclass to store the model, mark it dirty and request a rebind. A null
   * model is accepted.
   */
  public abstract void setViewModel(@Nullable UpComingCalendarModuleViewModel viewModel);

  @Nullable
  public UpComingCalendarModuleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModuleUpcomingCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component. When attachToRoot is false, root may still be
    // given to supply layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUpcomingCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the parentless variant, so the layout id must stay
    // module_upcoming_calendar for the cast to the concrete subclass to hold.
    return ViewDataBinding.<ModuleUpcomingCalendarBinding>inflateInternal(inflater, R.Layout.module_upcoming_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUpcomingCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the result is never attached and is sized by whoever adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUpcomingCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so no container is consulted when the root's layout params are built.
    return ViewDataBinding.<ModuleUpcomingCalendarBinding>inflateInternal(inflater, R.Layout.module_upcoming_calendar, null, false, component);
  }

  public static ModuleUpcomingCalendarBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of a module_upcoming_calendar layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUpcomingCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding mapped to this layout id and casts it. A view from another
    // layout does not produce this type.
    return (ModuleUpcomingCalendarBinding)bind(component, view, R.Layout.module_upcoming_calendar);
  }
}
