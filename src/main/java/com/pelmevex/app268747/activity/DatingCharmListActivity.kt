/*
 * Shows a user's charm rankings as two swipeable tabs. It reads the "uid" extra and builds two
 * DatingCharmFragment pages whose bundles differ only in "type" (0 and 1). The pages and matching
 * titles go to a DatingCharmPagerAdapter on the view pager, then the tab strip is attached to that
 * pager. The back button closes the screen.
 */
package com.pelmevex.app268747.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app268747.R
import com.pelmevex.app268747.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app268747.databinding.ActivityDatingcharmBinding
import com.pelmevex.app268747.fragment.DatingCharmFragment
import com.pelmevex.app268747.base.BaseActivity
import com.pelmevex.app268747.base.binding

class DatingCharmListActivity : BaseActivity() {

    /**
     * Stays "0" until init reads the intent; the value is copied unchanged into both fragment
     * bundles.
     */
    private var uid = "0"

    private val binding: ActivityDatingcharmBinding by binding()
    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // With no intent or no "uid" extra the fallback "0" is used, so the fragments get "0"
        // instead of null.
        uid = intent?.getStringExtra("uid") ?: "0"
        // Title order must follow fragment order: index 0 (week_rank) labels the type 0 page and
        // index 1 (total_rank) labels the type 1 page.
        val titles = arrayOf(
            resources.getString(R.string.week_rank),
            resources.getString(R.string.total_rank)
        )
        val mFragmentList: MutableList<Fragment> = mutableListOf()
        val weekRankBundle = Bundle()
        weekRankBundle.putInt("type", 0)
        weekRankBundle.putString("uid", uid)
        val f = DatingCharmFragment()
        f.arguments = weekRankBundle
        mFragmentList.add(f)
        val totalRankBundle = Bundle()
        totalRankBundle.putInt("type", 1)
        totalRankBundle.putString("uid", uid)
        val d = DatingCharmFragment()
        d.arguments = totalRankBundle
        mFragmentList.add(d)
        binding.viewPager.adapter = DatingCharmPagerAdapter(
            supportFragmentManager,
            mFragmentList,
            titles
        )
        // Called after the adapter is assigned, so the tabs attach to a pager that already holds
        // both pages.
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.back.setOnClickListener {
            finish()
        }
    }

}
