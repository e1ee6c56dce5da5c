package com.cyvavia.bean

import com.cyvavia.bean.interfaces.BaseModel

/**
 * Footer state with a single flag for showing the help view, as view type 3.
 */
data class NeedHelpViewState(
    var isShowHelpView: Boolean
) : FooterState(null), BaseModel {
    override fun getViewType(): Int {
        return 3;
    }
}
