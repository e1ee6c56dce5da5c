/*
 * Gives access to an Android Context and accepts a job callback and a job host.
 */
package app.module;

import android.content.Context;

import jobs.JobContract;
import jobs.JobHost;

public interface ModuleContext {
    Context getContext();

    void setCallback(JobContract callback);

    void setConfig(JobHost attachProvider);
}
