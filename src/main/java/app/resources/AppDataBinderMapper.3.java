package app.resources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.SubscriptionStatusBinding;
import app.ui.binding.IconTextBinding;
import app.ui.binding.ViewPrivacyModuleBindingImpl;
import app.resources.app.ui.binding.PersonalizeGiftAddedBinding;
import app.ui.binding.GiftProgressBinding;
import app.ui.binding.SubscriptionHeaderBindingImpl;
import app.ui.binding.AgeVerificationBindingImpl;
import app.resources.app.ui.binding.OrderItemDetailsBinding;
import app.ui.binding.SectionHeaderBinding;
import app.ui.binding.ZipCodeEntryBinding;
import app.ui.binding.OccasionTypeItemBinding;
import app.ui.binding.OrderNumberBinding;
import app.ui.binding.SpacerBinding;
import app.resources.app.ui.binding.SelectionFieldBinding;
import app.ui.binding.OrderNumberBinding2;
import app.ui.binding.PaymentGatewayItemBindingImpl;
import app.resources.app.ui.binding.ProductOptionSelectionBinding2;
import app.ui.binding.SubscriptionItemBinding2;
import app.ui.binding.GiftMessageBindingImpl;
import app.ui.binding.SearchAddressBinding;
import app.ui.binding.ContentCollapsibleBinding;
import app.ui.binding.PaymentMethodBinding;

import app.strings.ResourceStrings;

/**
 * Turns a layout resource id into its binding object. The id is first mapped to a compact internal
 * id, then passed to the factory method for that id's group.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Maps layout resource ids to internal ids that start at 1. Any id not in the table reads back
   * as 0.
   */
  private final static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an unknown layout id fails the check
    // below and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 300 land in a case; for example, 251 gives (251 - 1) / 50 = 5. Any id above
    // 300 falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged view is an error, not a "no binding" result, so this throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per factory method
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createBindingForLayout3(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingForLayoutId(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingForLayout2(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 4: {
          return bindingForTag(bindingComponent, view, localizedLayoutId, tag);
        }
        case 5: {
          return createBindingForLayout(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns here, before views[0] is read below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ResourceStrings.lookupStringFlagged("8173"));
      }
    }
    return null;
  }

  /**
   * Handles group 5, internal ids 251 to 300. Only 251 to 272 have cases, so the rest return null
   * at the end.
   */
  private final ViewDataBinding createBindingForLayout(final DataBindingComponent bindingComponent,
      final View view, final int internalId, final Object tag) {
    // Each case accepts one exact tag string. If the view's tag names a different layout, it
    // throws IllegalArgumentException with the received tag instead of building the wrong binding
    // class. The tag is the argument to equals, so a null tag would not match, but the callers
    // already reject null.
    switch(internalId)  {
      case 251: {
        // The expected tag has the form "layout/<layout name>_0". When adding a layout, its
        // internal id, its tag and its binding class must be changed together.
        if ("layout/view_modify_order_progress_header_0".equals(tag)) {
          return new GiftProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_modify_order_progress_header is invalid. Received: " + tag);
      }
      case 252: {
        // Some expected tags and error messages come from ResourceStrings lookups instead of
        // literals. They are compared and thrown in the same way as the literal ones.
        if (ResourceStrings.lookupStringFlagged("8172").equals(tag)) {
          return new OccasionTypeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_occasion_type_option_selection is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/view_optional_gift_message_0".equals(tag)) {
          return new GiftMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_optional_gift_message is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/view_order_item_details_0".equals(tag)) {
          return new OrderItemDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_order_item_details is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/view_order_item_header_0".equals(tag)) {
          return new OrderNumberBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8171") + tag);
      }
      case 256: {
        if ("layout/view_payment_form_0".equals(tag)) {
          return new PaymentMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_form is invalid. Received: " + tag);
      }
      case 257: {
        if (ResourceStrings.lookupStringFlagged("8170").equals(tag)) {
          return new PaymentGatewayItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_method is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/view_personalize_gift_added_0".equals(tag)) {
          return new PersonalizeGiftAddedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_personalize_gift_added is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/view_privacy_module_0".equals(tag)) {
          return new ViewPrivacyModuleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_privacy_module is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/view_product_content_section_0".equals(tag)) {
          return new ContentCollapsibleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8169") + tag);
      }
      case 261: {
        if ("layout/view_product_detail_location_selector_0".equals(tag)) {
          return new ZipCodeEntryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_product_detail_location_selector is invalid. Received: " + tag);
      }
      case 262: {
        if (ResourceStrings.lookupStringFlagged("8168").equals(tag)) {
          return new AgeVerificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_product_details_age_verification is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/view_product_option_selection_0".equals(tag)) {
          return new ProductOptionSelectionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_product_option_selection is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/view_product_option_subscription_0".equals(tag)) {
          return new SubscriptionHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_product_option_subscription is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/view_promo_modal_benefit_0".equals(tag)) {
          return new IconTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8167") + tag);
      }
      case 266: {
        if ("layout/view_search_contacts_0".equals(tag)) {
          return new SearchAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_search_contacts is invalid. Received: " + tag);
      }
      case 267: {
        if (ResourceStrings.lookupStringFlagged("8166").equals(tag)) {
          return new SelectionFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_selection_field is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/view_space_breaker_0".equals(tag)) {
          return new SpacerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_space_breaker is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/view_subscription_item_details_0".equals(tag)) {
          return new SubscriptionItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_item_details is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/view_subscription_item_header_0".equals(tag)) {
          return new OrderNumberBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(ResourceStrings.lookupStringFlagged("8165") + tag);
      }
      case 271: {
        if ("layout/view_subscription_status_0".equals(tag)) {
          return new SubscriptionStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_status is invalid. Received: " + tag);
      }
      case 272: {
        if (ResourceStrings.lookupStringFlagged("8164").equals(tag)) {
          return new SectionHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_top_collapsible_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for internal ids 273 to 300, which have no binding here.
    return null;
  }

}
