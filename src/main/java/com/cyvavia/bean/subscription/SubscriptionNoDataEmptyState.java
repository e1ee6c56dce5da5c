package com.cyvavia.bean.subscription;

/**
 * Singleton UI state used when there is no subscription data to show.
 */
public final class SubscriptionNoDataEmptyState extends SubscriptionUIState {

    /**
     * The constructor is private, so this is the only instance and identity comparison works.
     */
    public static final SubscriptionNoDataEmptyState INSTANCE = new SubscriptionNoDataEmptyState();

    private SubscriptionNoDataEmptyState() {
        super(null);
    }
}
