package com.brabebex.androidapp2.callbacks;

public interface RewardsListener {
}
