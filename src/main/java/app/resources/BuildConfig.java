package app.resources;

import app.strings.StringLookup;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.acme.androidapp2";
    public static final String BUILD_TYPE = StringLookup.lookupStringFlagged("7148");
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "acmeProd";
    public static final String FLAVOR_brand = "acme";
    public static final String FLAVOR_environment = "prod";
    public static final int VERSION_CODE = 1841;
    public static final String VERSION_NAME = "21.2.1";
}
