/*
 * Shows past coupons in three tabs: used, expired and deleted. `init` builds a title list and a
 * list of `CouponHistoryFragment` instances in the same order, each fragment given a status code.
 * It passes both lists to `CouponPagerAdapter` and links the tab strip to the pager. The binding
 * is lazy and is inflated on its first access in `init`.
 */
package com.pelmevex.app268747.activity.coupon

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.pelmevex.app268747.R
import com.pelmevex.app268747.activity.adapter.CouponPagerAdapter
import com.pelmevex.app268747.databinding.ActivityCouponHistoryBinding
import com.pelmevex.app268747.fragment.coupon.CouponHistoryFragment
import com.pelmevex.app268747.base.BaseActivity

class CouponHistoryActivity : BaseActivity() {
    // Inflates the view binding through its static inflate method and makes its root the content view
    val binding: ActivityCouponHistoryBinding by lazy {
        val viewBinding = ActivityCouponHistoryBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCouponHistoryBinding
        // Runs once, on the first access of `binding`, and sets the content view there.
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        // Titles are added in the same order as the fragments below, so the first tab is used, the
        // second expired and the third deleted.
        val titles = mutableListOf<String>()
        titles.add(resources.getString(R.string.already_used))
        titles.add(resources.getString(R.string.already_expired))
        titles.add(resources.getString(R.string.already_deleted))
        // Status codes: 2 used, 4 expired, 3 deleted
        val fragments = mutableListOf<Fragment>()
        fragments.add(CouponHistoryFragment(2))
        fragments.add(CouponHistoryFragment(4))
        fragments.add(CouponHistoryFragment(3))
        // The adapter uses the support fragment manager, which owns the three fragment instances.
        val adapter = CouponPagerAdapter(supportFragmentManager, fragments, titles)
        binding.viewPagerCouponHistory.adapter = adapter
        // The tab strip is linked after the pager has its adapter.
        binding.tabLayoutCouponHistory.setViewPager(binding.viewPagerCouponHistory)
        // The back control closes this screen.
        binding.backCouponHistory.setOnClickListener {
            finish()
        }
    }
}
