/*
 * Receives a list of rewards, with a flag for whether it came from the local cache, or a service
 * error.
 */
package com.brabebex.androidapp2.callbacks;

import com.cyvavia.bean.MyRewards;
import com.cyvavia.callback.ServiceError;

import java.util.List;

public interface RewardsListener {

    void onRewardsLoaded(List<MyRewards> rewards, boolean fromLocalCache);

    void onError(ServiceError error, Object param);
}
