/*
 * Shows a popularity ranking as week and total tabs, plus a bottom bar with one user's rank,
 * avatar and name. Both DatingGiftPopularityFragment pages get the same "uid" and a different
 * "type". Each page reports a UserSend back through its callback to setCon, which fills the shared
 * bottom bar. The bottom button sends logged-out users to LoginActivity; for logged-in users it
 * just closes the screen.
 */
package com.pelmevex.app268747.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app268747.R
import com.pelmevex.app268747.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app268747.databinding.ActivityDatinggiftpopuBinding
import com.pelmevex.app268747.entity.UserSend
import com.pelmevex.app268747.fragment.DatingGiftPopularityFragment
import com.pelmevex.app268747.base.BaseActivity
import com.pelmevex.app268747.base.binding
import lib.image.loader.ImageOptions
import lib.image.loader.ImageLoader
import h.k0.c.j.UserManager

class DatingGiftPopularityActivity : BaseActivity() {

    private var uid = "0"

    private val binding: ActivityDatinggiftpopuBinding by binding()
    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing intent or missing extra falls back to "0", the same default the field starts
        // with.
        uid = intent?.getStringExtra("uid") ?: "0"
        binding.title.text = resources.getString(R.string.popularity_list)
        binding.tabLayout.setTextBold(1)
        binding.tabLayout.setTextsize(16f)
        binding.tabLayout.setTextUnselectSize(16)
        val titles = arrayOf(
                resources.getString(R.string.week_rank),
                resources.getString(R.string.total_rank)
        )
        val mFragmentList: MutableList<Fragment> = mutableListOf()
        val weekRankBundle = Bundle()
        weekRankBundle.putInt("type", 0)
        weekRankBundle.putString("uid", uid)
        val f = DatingGiftPopularityFragment()
        f.arguments = weekRankBundle
        // Both pages feed the same bottom views, so whichever fragment invokes its callback last
        // decides what the bar shows.
        f.setCallBack {
            setCon(it)
        }
        mFragmentList.add(f)
        val totalRankBundle = Bundle()
        totalRankBundle.putInt("type", 1)
        totalRankBundle.putString("uid", uid)
        val d = DatingGiftPopularityFragment()
        d.arguments = totalRankBundle
        d.setCallBack {
            setCon(it)
        }
        mFragmentList.add(d)
        binding.viewPager.adapter = DatingCharmPagerAdapter(
                supportFragmentManager,
                mFragmentList,
                titles
        )
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.back.setOnClickListener {
            finish()
        }
        binding.bottomButton.setOnClickListener {
            if (!UserManager.getInstance().isLogin()){
                // This screen is not finished here, so it is still open under the login screen
                // when the user comes back.
                startActivity(Intent(mContext, LoginActivity::class.java))
            }else{
                finish()
            }
        }
    }

    /**
     * Null-tolerant. With a null user, rank shows "0", the image loader gets an empty path with
     * the default avatar as placeholder and error image, and the username text is cleared.
     */
    fun setCon(user_send: UserSend?) {
        with(binding) {
            rank.text = user_send?.rank ?: "0"
            ImageLoader.INSTANCE.loadImage(ivavatarBottomDatingpopu, user_send?.avatar ?:"",
                    ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build())
            username.text = user_send?.username
        }
    }
}
