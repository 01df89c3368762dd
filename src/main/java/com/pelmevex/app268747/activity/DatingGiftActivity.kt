/*
 * Shows gifts as two tabs: received gifts with "type" 0 and sent gifts with "type" 1. Each tab is
 * a DatingGiftFragment. The pages and their titles share the same pager adapter class as the charm
 * ranking screen. The tab strip is bound to the pager after the adapter is set, and the back
 * button finishes the activity.
 */
package com.pelmevex.app268747.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app268747.R
import com.pelmevex.app268747.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app268747.databinding.ActivityDatinggiftBinding
import com.pelmevex.app268747.fragment.DatingGiftFragment
import com.pelmevex.app268747.base.BaseActivity
import com.pelmevex.app268747.base.binding

class DatingGiftActivity : BaseActivity() {

    private val binding: ActivityDatinggiftBinding by binding()
    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // Position matters: me_receive labels the type 0 fragment and me_send labels the type 1
        // fragment.
        val titles = arrayOf(
                resources.getString(R.string.me_receive),
                resources.getString(R.string.me_send)
        )
        val mFragmentList: MutableList<Fragment> = mutableListOf()
        // Despite the variable names, these bundles carry only "type" and no "uid", unlike the two
        // ranking screens.
        val weekRankBundle = Bundle()
        weekRankBundle.putInt("type", 0)
        val f = DatingGiftFragment()
        f.arguments = weekRankBundle
        mFragmentList.add(f)
        val totalRankBundle = Bundle()
        totalRankBundle.putInt("type", 1)
        val d = DatingGiftFragment()
        d.arguments = totalRankBundle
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
    }

}
