package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.R;

/**
 * Holds typed view references for R.layout.module_quick_links only. It declares no bindable
 * variables, so there is no getter or setter to call before use.
 */
public abstract class QuickLinksBinding2 extends ViewDataBinding {

    /**
     * Final and public, assigned once in the constructor, so callers read these views directly
     * instead of looking them up.
     */
    public final ImageButton buttonLive;
    public final LinearLayout containerQuickLinkButtons;
    public final LottieAnimationView lottieSparkleLive;

    /**
     * Binds the view found at the given root.
     *
     * @param root The view at which to perform binding.
     * @return The bound instance of the view.
     */
    public static QuickLinksBinding2 bind(View root) {
        // The non-deprecated overloads forward with the default component. All paths therefore
        // inflate or bind the same layout id.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy from the specified inflater and performs
     * binding on the resulting view, optionally attaching that view to the
     * given ViewGroup.
     *
     * @param inflater  The layout inflater with which to inflate the view hierarchy.
     * @param container An optional ViewGroup to which the inflated view should be
     *                  attached.
     * @param attachToContainer Whether or not the inflated view should be attached
     *                  to the ViewGroup.
     * @return The inflated and bound instance of the view.
     */
    public static QuickLinksBinding2 inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
        return inflate(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the view found at the given root.
     *
     * @param root The view at which to perform binding.
     * @param component The component to use to perform binding.
     * @return The bound instance of the view.
     * @see {@link DataBindingUtil#getDefaultComponent()}
     * @deprecated Use {@link #bind(View)} without specifying the component,
     *      or with the default component.
     */
    @Deprecated
    public static QuickLinksBinding2 bind(View root, Object component) {
        return (QuickLinksBinding2)bind(component, root, R.layout.module_quick_links);
    }

    /**
     * Inflates the view hierarchy from the specified inflater and performs
     * binding on the resulting view, optionally attaching that view to the
     * given ViewGroup.
     *
     * @param inflater  The layout inflater with which to inflate the view hierarchy.
     * @param container An optional ViewGroup to which the inflated view should be
     *                  attached.
     * @param attachToContainer Whether or not the inflated view should be attached
     *                  to the ViewGroup.
     * @param component The component to use to perform binding.
     * @return The inflated and bound instance of the view.
     * @see {@link DataBindingUtil#getDefaultComponent()}
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     *      without specifying the component, or with the default component.
     */
    @Deprecated
    public static QuickLinksBinding2 inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer, Object component) {
        return (QuickLinksBinding2)inflateInternal(inflater, R.layout.module_quick_links, container, attachToContainer, component);
    }

    /**
     * Inflates the view hierarchy from the specified inflater and performs
     * binding on the resulting view. The view is not attached to any parent
     * ViewGroup.
     *
     * @param inflater  The layout inflater with which to inflate the view hierarchy.
     * @return The inflated and bound instance of the view.
     */
    public static QuickLinksBinding2 inflate(LayoutInflater inflater) {
        // Inflates with a null container and attach false, so the root's layout_ attributes are
        // not applied until the view is added to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy from the specified inflater and performs
     * binding on the resulting view. The view is not attached to any parent
     * ViewGroup.
     *
     * @param inflater The layout inflater with which to inflate the view hierarchy.
     * @param component The component to use to perform binding.
     * @return The inflated and bound instance of the view.
     *
     * @see {@link DataBindingUtil#getDefaultComponent()}
     * @deprecated Use {@link #inflate(LayoutInflater)}
     *      without specifying the component, or with the default component.
     */
    @Deprecated
    public static QuickLinksBinding2 inflate(LayoutInflater inflater, Object component) {
        return (QuickLinksBinding2)inflateInternal(inflater, R.layout.module_quick_links, null, false, component);
    }

    /**
     * buttonLive, containerQuickLinkButtons and lottieSparkleLive have different types, so the
     * order is checked by the compiler. localFieldCount still goes unchanged to ViewDataBinding.
     */
    public QuickLinksBinding2(Object component, View root, int localFieldCount, ImageButton buttonLive, LinearLayout containerQuickLinkButtons, LottieAnimationView lottieSparkleLive) {
        super(component, root, localFieldCount);
        this.buttonLive = buttonLive;
        this.containerQuickLinkButtons = containerQuickLinkButtons;
        this.lottieSparkleLive = lottieSparkleLive;
    }
}
