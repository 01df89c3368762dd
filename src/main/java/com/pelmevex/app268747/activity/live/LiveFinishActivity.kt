/*
 * Shows the summary screen after the host's own live stream ends, filling avatar, duration and
 * viewer, heat and gift figures from intent extras as text. The view binding is created lazily, so
 * the first access to binding in init is what inflates the layout and sets it as the content view.
 * init must run before any click can arrive, since it registers this activity as the listener for
 * both back controls, and onClick simply finishes the screen.
 */
package com.pelmevex.app268747.activity.live

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.pelmevex.app268747.R
import com.pelmevex.app268747.base.BaseActivity
import com.pelmevex.app268747.databinding.ActivityLivefinishBinding
import com.pelmevex.app268747.databinding.LayoutTopsapceStartliveProcessingBinding
import lib.image.loader.ImageLoader
import common.util.DensityUtil

class LiveFinishActivity : BaseActivity(), View.OnClickListener {

    /**
     * Inflated via reflection on the generated binding's static inflate(LayoutInflater);
     * initExtraViews runs before setContentView, and both happen only on the first access.
     */
    private val binding by lazy {
        // inflate through the binding class's static inflate method
        val inflated = ActivityLivefinishBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLivefinishBinding
        initExtraViews()
        setContentView(inflated.root)
        val owner: Any = this
        if (owner is ViewDataBinding) {
            owner.lifecycleOwner = this
        }
        inflated
    }

    override fun init(savedInstanceState: Bundle?) {
        // Binds the included top-space layout against the same root, so the status bar spacer is
        // reached without a separate inflate.
        val topSpaceBinding = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)

        val lp_status_bar = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The spacer's height equals the system status bar height, so content starts below it.
        lp_status_bar.height = DensityUtil.getStatusBarHeight(this)
        topSpaceBinding.viewStatusBar.layoutParams = lp_status_bar

        try {
            val bundle = this.intent.extras
            ImageLoader.INSTANCE.loadImage(binding.ivAvatarLivefinish, Uri.parse(bundle?.getString("avatar") ?: ""), R.mipmap.icon_default_avatar_female)
            binding.tvDurationLivefinish.text = bundle?.getString("duration")
            binding.tvHotLivefinish.text = bundle?.getString("hot")
            binding.tvLookLivefinish.text = bundle?.getString("look")
            binding.tvGiftLivefinish.text = bundle?.getString("gift")
            // If the "num" extra is missing, toString on the null yields the text "null" inside
            // the sentence.
            val spanText = "这是您的第" + bundle?.getString("num").toString() + "次直播"
            val ssb = SpannableStringBuilder(spanText)
            val fcs = ForegroundColorSpan(Color.parseColor("#F93952"))
            // The prefix is 5 characters and the suffix 3, so the span covers only the count; for
            // num "12" the string has length 10 and indices 5 to 7 are coloured.
            ssb.setSpan(fcs, 5, spanText.length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvCountLivefinish.text = ssb

            binding.ivBackLivefinish.setOnClickListener(this)
            binding.btnBackLivefinish.setOnClickListener(this)

        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back_livefinish, R.id.btn_back_livefinish -> finish()
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

}
