/*
 * Shows the screen a viewer sees when a live stream they watched has ended, with the host's name,
 * avatar, view count and a follow button taken from intent extras. init reads the extras into
 * fields, which later clicks reuse: uid feeds the follow request, the profile screen and the
 * replay list URL, and userName labels the replay button. Clicks reach onClick through
 * ButterKnife's @OnClick binding set up in init rather than through setOnClickListener. Following
 * requires a logged-in user; otherwise the login screen is opened instead.
 */
package com.pelmevex.app268747.activity.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import butterknife.ButterKnife
import butterknife.OnClick
import com.pelmevex.app268747.R
import com.pelmevex.app268747.activity.LoginActivity
import com.pelmevex.app268747.base.BaseActivity
import com.pelmevex.app268747.databinding.ActivityLivelookfinishBinding
import com.pelmevex.app268747.databinding.LayoutTopsapceStartliveProcessingBinding
import com.qianfanyun.base.entity.BaseEntity
import lib.web.core.router.WebRouter
import lib.base.core.api.MakeFriendsApi
import lib.base.core.callback.JsonCallback
import lib.base.core.net.config.UrlConfig
import lib.image.loader.ImageLoader
import lib.base.core.util.ActionReporter
import common.util.DensityUtil
import h.k0.c.j.UserManager
import lib.common.net.ApiClient
import retrofit2.Call

class LiveLookFinishActivity : BaseActivity(), View.OnClickListener {
    private var userName: String? = null
    private var avatar: String? = null
    private var lookNum: String? = null
    /**
     * 0 means not yet followed, which keeps the follow button visible.
     */
    private var isFollow = 0
    /**
     * Sent as a string in the follow request, the profile extra and the list URL.
     */
    private var uid = 0
    private val binding by lazy {
        // inflate through the binding class's static inflate method
        val inflated = ActivityLivelookfinishBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLivelookfinishBinding
        initExtraViews()
        setContentView(inflated.root)
        val owner: Any = this
        if (owner is ViewDataBinding) {
            owner.lifecycleOwner = this
        }
        inflated
    }

    /**
     * On success the follow button is hidden so it cannot be pressed again; failure and other
     * return codes are ignored with no message.
     */
    private fun followUser() {
        if (UserManager.getInstance().isLogin()) {
            val dObservable = ApiClient.getInstance()
                    .create(MakeFriendsApi::class.java)
                    .followUser("" + uid, 1)
            dObservable?.enqueue(object : JsonCallback<BaseEntity<String>>() {
                public override fun onSuc(response: BaseEntity<String>?) {
                    Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show()
                    binding.btnFollowLivelookfinish.visibility = View.GONE
                    ActionReporter.report(mContext, 2)
                }

                public override fun onAfter() {}
                public override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, errType: Int) {}
                public override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {}
            })
        } else {
            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // The first access to binding here inflates the layout and sets the content view, which
        // ButterKnife.bind and findViewById below depend on.
        val topSpaceBinding = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        ButterKnife.bind(this)
        try {
            val bundle = intent.extras
            userName = bundle?.getString("username")
            avatar = bundle?.getString("avatar")
            lookNum = bundle?.getString("looknum")
            // Bundle.getInt returns 0 for an absent key, so these fallbacks only apply when there
            // are no extras at all.
            isFollow = bundle?.getInt("isfollow")?:0
            uid = bundle?.getInt("uid")?:-1
            val lp_status_bar = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            lp_status_bar.height = DensityUtil.getStatusBarHeight(this)
            topSpaceBinding.viewStatusBar.layoutParams = lp_status_bar

            ImageLoader.INSTANCE.loadImage(findViewById<View>(R.id.iv_avatar_livelookfinish) as ImageView, Uri.parse(avatar?:""), R.mipmap.icon_default_avatar_female)
            binding.tvNameLivelookfinish.text = userName?:""
            // With no looknum extra the count shows as 1.
            binding.tvNumLivelookfinish.text = (lookNum?:"1") + "人看过"
            if (isFollow == 0) {

                binding.btnFollowLivelookfinish.visibility = View.VISIBLE
            } else {
                binding.btnFollowLivelookfinish.visibility = View.GONE
            }
            // A null userName is rendered as the text "null" by the string template.
            binding.btnGoReservetlist.text = "$userName" + "的回放列表"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @OnClick(R.id.iv_back_livelookfinish, R.id.btn_user_livelookfinish, R.id.btn_follow_livelookfinish,
        R.id.btn_go_reservetlist, R.id.btn_back_livelookfinish)
    public override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back_livelookfinish -> finish()
            R.id.btn_user_livelookfinish -> {
                // The target activity is named by string, with uid passed as a String extra rather
                // than an Int.
                val intent1 = Intent().setClassName(mContext, "com.pelmevex.app268747.activity.My.PersonHomeActivity")
                intent1.putExtra("uid", "" + uid)
                startActivity(intent1)
            }
            R.id.btn_follow_livelookfinish -> followUser()
            R.id.btn_go_reservetlist -> {
                // Opens the web replay list filtered by this host's uid and name, then closes this
                // screen.
                WebRouter.openUrl(mContext, UrlConfig.getBaseUrl() + "store-view/live/list?user_id=" + uid + "&userName=" + userName, false)
                finish()
            }
            // Coming from the live list only closes this screen; from anywhere else the general
            // live list page is opened first.
            R.id.btn_back_livelookfinish -> if (intent != null && intent.hasExtra("isFromLiveList") && intent.getBooleanExtra("isFromLiveList", false)) {
                finish()
            } else {
                WebRouter.openUrl(mContext, UrlConfig.getBaseUrl() + "store-view/live/list", false)
                finish()
            }
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }
}
