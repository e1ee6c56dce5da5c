package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep

/**
 * The subscription page's search settings, as the content service gives them beside its entry; the screen reads none
 * of them.
 */
@Keep
class Seo
