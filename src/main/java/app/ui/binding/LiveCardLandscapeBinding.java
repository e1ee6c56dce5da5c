/*
 * Abstract binding for a landscape content card that exposes its card, logo, image, title, badge
 * and dimming views and holds a ContentCardState controller. Every inflate and bind overload
 * resolves to the same layout resource, with the no-component overloads supplying the default
 * DataBindingComponent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.location.ContentCardState;

public abstract class LiveCardLandscapeBinding extends ViewDataBinding {

    /**
     * Read by getController; it is left to subclasses to store it through setController.
     */
    protected ContentCardState mController;

    public final CardView cardImageLive;

    public final ImageView imageLiveLogo;

    public final ImageView imageCyroMex;

    public final TextView textLiveTitle;

    public final TextView textNewLabel;

    public final View viewForegroundDim;

    public LiveCardLandscapeBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        CardView cardImageLive,
        ImageView imageLiveLogo,
        ImageView imageCyroMex,
        TextView textLiveTitle,
        TextView textNewLabel,
        View viewForegroundDim
    ) {
        // localFieldCount is the number of observed fields the concrete subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.cardImageLive = cardImageLive;
        this.imageLiveLogo = imageLiveLogo;
        this.imageCyroMex = imageCyroMex;
        this.textLiveTitle = textLiveTitle;
        this.textNewLabel = textNewLabel;
        this.viewForegroundDim = viewForegroundDim;
    }

    /**
     * Implementations are expected to store the controller and schedule a rebind.
     */
    public abstract void setController(ContentCardState mController);

    public ContentCardState getController() {
        return mController;
    }

    public static LiveCardLandscapeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveCardLandscapeBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
            Object bindingComponent) {
        // Inflates module_shoppertainment_card_landscape into root, attaching only when
        // attachToRoot is true.
        return ViewDataBinding.<LiveCardLandscapeBinding>inflateInternal(inflater, R.Layout.module_shoppertainment_card_landscape, root, attachToRoot, bindingComponent);
    }

    public static LiveCardLandscapeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveCardLandscapeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passing a null parent and false means the view is created without being attached
        // anywhere.
        return ViewDataBinding.<LiveCardLandscapeBinding>inflateInternal(inflater, R.Layout.module_shoppertainment_card_landscape, null, false, bindingComponent);
    }

    public static LiveCardLandscapeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveCardLandscapeBinding bind(View view, Object bindingComponent) {
        // Works on a view already inflated from this layout; the cast assumes the binding created
        // for that layout is of this type.
        return (LiveCardLandscapeBinding) ViewDataBinding.bind(bindingComponent, view, R.Layout.module_shoppertainment_card_landscape);
    }

}
