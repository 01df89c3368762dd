/*
 * Supplies the activity's view binding on demand: it calls the static inflate(LayoutInflater) on
 * ActivityLookliveBinding through reflection, using the activity's inflater, then sets up the
 * activity around the result and returns it.
 */
package com.pelmevex.app268747.activity.live

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.pelmevex.app268747.base.BaseActivity
import com.pelmevex.app268747.databinding.ActivityLookliveBinding

class LookLiveActivityBindingInit(private val thisBinding: BaseActivity) :
    Function0<ViewBinding> {

    override fun invoke(): ViewBinding {
        // The null receiver means inflate must be static on the binding class.
        return ActivityLookliveBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, thisBinding.layoutInflater)
            .let { it as ActivityLookliveBinding }
            .apply {
                // initExtraViews runs before setContentView, so it runs before the inflated root
                // is attached as the activity's content.
                thisBinding.initExtraViews()
                thisBinding.setContentView(root)
                val activity: Any = thisBinding
                if (activity is ViewDataBinding) {
                    activity.lifecycleOwner = thisBinding
                }
            }
    }
}
