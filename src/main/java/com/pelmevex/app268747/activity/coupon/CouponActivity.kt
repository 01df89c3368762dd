/*
 * Shows the user's coupons as tabbed pages, one AllCouponFragment per group returned by
 * getCouponList. init shows the loading overlay and calls getData(false), whose response goes to
 * showData to build the tabs and pager. Each fragment's refresh callback calls getData(true),
 * which only rewrites the tab titles and leaves the pages as they are. On failure the overlay
 * shows a failed state, and its retry does a full rebuild.
 */
package com.pelmevex.app268747.activity.coupon

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import api.CouponService
import lib.base.core.callback.JsonCallback
import com.pelmevex.app268747.activity.adapter.CouponPagerAdapter
import com.pelmevex.app268747.activity.photo.CaptureActivity
import com.pelmevex.app268747.databinding.ActivityCouponBinding
import com.pelmevex.app268747.fragment.coupon.AllCouponFragment
import com.pelmevex.app268747.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.CouponEntity
import com.wangjing.utilslibrary.ClickUtil
import lib.common.net.ApiClient
import retrofit2.Call

class CouponActivity : BaseActivity() {
    val binding by lazy {
        ActivityCouponBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener(this::onBackClick)
        binding.scan.setOnClickListener(this::onScanClick)
        mLoadingView.showLoading(true)
        getData(false)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onScanClick(view: View) {
        // isFastClick drops rapid repeat taps, so a double tap does not open two capture screens.
        if(ClickUtil.isFastClick()) return
        val intent = Intent(mContext, CaptureActivity::class.java)
        intent.putExtra("type", 0)
        startActivity(intent)
    }

    override fun setAppTheme() {
    }


    fun getData(isRefresh: Boolean) {
        // The arguments are fixed, so a refresh fetches the same list as the first load.
        ApiClient.getInstance().create(CouponService::class.java).getCouponList(0,0,1).enqueue(object : JsonCallback<BaseEntity<CouponEntity>>() {
            override fun onSuc(response: BaseEntity<CouponEntity>?) {
                if (mLoadingView != null && mLoadingView.isShowing()) {
                    mLoadingView.dismissLoadingView()
                }
                // A refresh indexes tabs by group position, so it relies on the groups coming back
                // in the same count and order as when the tabs were built.
                if(isRefresh){
                    response?.data?.group?.run {
                        indices.forEach {
                            binding.tabLayout.getTitleView(it).text = "${get(it).type_name}(${get(it).num})"
                        }
                    }
                }else{
                    showData(response?.data)
                }
            }

            override fun onAfter() {

            }

            // The non-success code and the HTTP code both go to the same failed view.
            override fun onOtherRet(response: BaseEntity<CouponEntity>?, ret: Int) {
                showFail(ret)
            }

            override fun onFail(call: Call<BaseEntity<CouponEntity>>?, t: Throwable?, httpCode: Int) {
                showFail(httpCode)
            }

        })
    }

    fun showFail(code: Int) {
        mLoadingView.showFailed(false, code)
        // Retry calls getData(false), so the adapter and tabs are rebuilt from scratch.
        mLoadingView.setOnFailedClickListener { view -> onRetryClick(view) }
    }


    private fun onRetryClick(view: View) {
        getData(false)
    }

    fun showData(data: CouponEntity?) {
        val tabStrings = arrayListOf<String>()
        val fragments = arrayListOf<Fragment>()
        // A null data or group runs zero times, which leaves an empty pager.
        for (i in 0 until (data?.group?.size ?: 0)) {
            val item = data?.group?.get(i)
            // A missing num shows as 0; for example, a group named X with a null num gives the
            // title "X(0)".
            tabStrings.add("${item?.type_name}(${item?.num?.toInt() ?: 0})")
            val type = item?.type
            var fragment: AllCouponFragment = AllCouponFragment()
            // Types 0 to 3 pass their own type plus type_name. Type 4 passes only the type. Any
            // other or null type keeps the default fragment, which has no arguments.
            when (type) {
                0,
                1,
                2,
                3 -> {
                    fragment = AllCouponFragment()
                    val bundle = Bundle()
                    bundle.putInt("type", type!!)
                    bundle.putString("type_name", item?.type_name)
                    fragment.arguments = bundle
                }
                4 -> {
                    fragment = AllCouponFragment()
                    val bundle = Bundle()
                    bundle.putInt("type", 4)
                    fragment.arguments = bundle
                }
            }
            fragment.setRefreshCallback {
                getData(true)
            }
            fragments.add(fragment)
        }

        // Each call installs a new adapter that replaces the previous one, for example after a
        // retry.
        val pagerAdapter = CouponPagerAdapter(supportFragmentManager, fragments, tabStrings)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
        // Only a confirm_status of exactly 1 shows the scan button; a null data hides it.
        if (data?.confirm_status == 1) {
            binding.scan.visibility = View.VISIBLE
        } else {
            binding.scan.visibility = View.GONE
        }
    }
}
