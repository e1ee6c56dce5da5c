package com.cyvavia.bean

import com.cyvavia.bean.interfaces.BaseModel

/**
 * Footer state for a loading flag and an error message; returns view type 2, as LoadState does.
 */
data class LoadingViewState(
    var showLoading: Boolean,
    var isError: Boolean,
    var errorMessage: String? = "",

) : FooterState(null), BaseModel {
    override fun getViewType(): Int {
        return 2;
    }
}
