package com.brabebex.androidapp2.handlers;

/**
 * The product page's hub (AppContainer's product handler): the page registers as the listener of its own events and
 * of its add-ons' panel, and the handler answers it from the feature settings.
 */
public class ProductHandler {

    private final FeatureConfig config;
    private AddOnsEventHandler.ProductActionListener listener;
    private AddOnsEventHandler.AddOnsActionListener cartListener;

    public ProductHandler(FeatureConfig config) {
        this.config = config;
    }

    public void addListener(AddOnsEventHandler.ProductActionListener listener) {
        this.listener = listener;
    }

    public void addCartListener(AddOnsEventHandler.AddOnsActionListener listener) {
        cartListener = listener;
    }

    /** A page starts again on its first tab. */
    public void initialize() {
        if (listener != null) {
            listener.resetTabIndex();
        }
    }

    /** The product's information is shown in the page's web view, which is made ready for it. */
    public void fetchProductInfo() {
        if (listener != null) {
            listener.onWebViewReady();
        }
    }

    /** The add-ons' panel is shown when the settings offer add-ons, else hidden. */
    public void fetchAddOns() {
        if (cartListener == null) {
            return;
        }
        if (config.isAddOnsEnabled()) {
            cartListener.onAddOnsShown();
        } else {
            cartListener.onAddOnsHidden();
        }
    }

    /** The delivery location's type (residence, business, funeral home...) is asked for on the page. */
    public boolean isLocationEnabled() {
        return true;
    }

    /** The product's 3D view in the room goes with the 3D viewer's setting. */
    public boolean isArViewEnabled() {
        return config.isAxisEnabled();
    }
}
