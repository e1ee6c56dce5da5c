/*
 * Gson maps the JSON "message" key onto this single-field error object.
 */
package com.cyvavia.bean.response.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Error(
	@SerializedName("message")
	@Expose
	val message: String = ""
)
