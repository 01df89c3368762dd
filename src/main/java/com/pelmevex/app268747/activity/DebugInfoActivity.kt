/*
 * Debug menu screen that routes each tapped row to a detail screen. viewClick maps row ids to
 * DebugDetailInfoActivity with a "type" extra of 1 to 4, opens X5SettingActivity, or finishes on
 * the close row. The first read of binding, in init, inflates the layout and installs it as the
 * content view.
 */
package com.pelmevex.app268747.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import com.pelmevex.app268747.R
import com.pelmevex.app268747.activity.Setting.help.X5SettingActivity
import com.pelmevex.app268747.base.BaseActivity
import com.pelmevex.app268747.databinding.ActivityDebuginfoBinding

class DebugInfoActivity : BaseActivity() {


    // Inflates the binding reflectively and installs its root as the content view
    private val binding by lazy {
        val viewBinding = ActivityDebuginfoBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDebuginfoBinding
        initExtraViews()
        setContentView(viewBinding.root)
        val owner: Any = viewBinding
        if (owner is ViewDataBinding) {
            owner.lifecycleOwner = this
        }
        viewBinding
    }

    /**
     * Touching binding here is what inflates the layout and sets the content view, so init must
     * run before any other use of the views.
     */
    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.h.setContentInsetsAbsolute(0,0)
    }

    override fun setAppTheme() {

    }

    /**
     * A null view or an unhandled id falls through the when and does nothing.
     */
    fun viewClick(view: View?) {
        when (view?.id) {
            R.id.rl_finish_debuginfo -> {
                finish()
            }
            R.id.rl_base_debuginfo -> {
                // The numbers 1 to 4 must match the branches in DebugDetailInfoActivity.init.
                // There, 4 starts a location permission request instead of adding rows at once.
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 1))
            }
            R.id.rl_device_debuginfo -> {
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 2))
            }
            R.id.rl_push_debuginfo -> {
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 3))
            }
            R.id.rl_baidu_lbs_debuginfo -> {
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 4))

            }
            R.id.rl_x5_setting -> {
                startActivity(Intent(this, X5SettingActivity::class.java))
            }
        }
    }
}
