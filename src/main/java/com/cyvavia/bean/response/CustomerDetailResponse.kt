package com.cyvavia.bean.response

/** The customer's rewards account: its points balance and the date it was enrolled ([Data]), or no data when none. */
data class CustomerDetailResponse(val data: Data?) {
    data class Data(val balance: String?, val enrolled_at: String?)
}
