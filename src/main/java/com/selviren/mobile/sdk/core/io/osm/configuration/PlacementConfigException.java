package com.selviren.mobile.sdk.core.io.osm.configuration;

/**
 * Exception carrying a {@link PlacementConfigError} that describes a placement configuration failure.
 */
public final class PlacementConfigException extends Throwable {

    private final PlacementConfigError configError;

    /**
     * @param configError the error object
     */
    public PlacementConfigException(PlacementConfigError configError) {
        // configError must not be null, since its message is read here. This extends Throwable, so
        // catch (Exception) does not catch it.
        super(configError.getErrorMessage());
        this.configError = configError;
    }

    public final PlacementConfigError getConfigError() {
        return configError;
    }

}
