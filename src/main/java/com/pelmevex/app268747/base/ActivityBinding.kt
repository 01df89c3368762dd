package com.pelmevex.app268747.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * `private val binding: XxxBinding by binding()` in a screen: the first read inflates the
 * binding's layout and makes it the screen's content view.
 */
inline fun <reified T : ViewBinding> BaseActivity.binding(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    // Calls the binding's static inflate(LayoutInflater). The lazy is not synchronized, so read it
    // on the main thread only.
    val inflate = T::class.java.getMethod("inflate", LayoutInflater::class.java)
    (inflate.invoke(null, layoutInflater) as T).also { setContentView(it.root) }
}
