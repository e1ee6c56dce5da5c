package com.crittercism.app;

/** Stand-in for the Crittercism agent's settings (see {@link Crittercism}): whether reports also go to logcat. */
public class CrittercismConfig {
    private boolean logcatReportingEnabled;

    public void setLogcatReportingEnabled(boolean enabled) {
        logcatReportingEnabled = enabled;
    }

    public boolean isLogcatReportingEnabled() {
        return logcatReportingEnabled;
    }
}
