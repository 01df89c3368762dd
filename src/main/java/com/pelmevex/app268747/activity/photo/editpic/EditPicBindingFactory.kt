package com.pelmevex.app268747.activity.photo.editpic

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.pelmevex.app268747.base.BaseActivity
import com.pelmevex.app268747.databinding.ActivityEditPicBinding

class EditPicBindingFactory(val activity: BaseActivity) :
    () -> ActivityEditPicBinding {
    override fun invoke(): ActivityEditPicBinding {
        val layoutInflater = activity.layoutInflater

        // Calls the binding's static inflate method by its name "inflate" through reflection; renaming
        // that method breaks this at runtime.
        val binding =
            ActivityEditPicBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(null, layoutInflater) as ActivityEditPicBinding

        //创建后设置
        activity.initExtraViews()
        activity.setContentView(binding.root)
        val owner: Any = binding
        // A data binding observes the activity's lifecycle.
        if (owner is ViewDataBinding) {
            owner.setLifecycleOwner(activity)
        }
        return binding
    }
}
