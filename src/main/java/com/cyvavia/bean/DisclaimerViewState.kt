/*
 * Footer state holding disclaimer text, which the list treats as view type 4.
 */
package com.cyvavia.bean

import com.cyvavia.bean.interfaces.BaseModel

data class DisclaimerViewState(
        var disclaimerText: String? = ""
) : FooterState(null), BaseModel {
    override fun getViewType(): Int {
        return 4;
    }
}
