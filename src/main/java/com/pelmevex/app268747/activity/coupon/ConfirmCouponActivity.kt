/*
 * Shows one coupon, fetched by the "url" extra, and lets the user confirm it or switch to the scan
 * screen. init styles the buttons, shows the loading overlay and calls loadCouponInfo. On success,
 * that call fills the labels and stores couponId, which confirmCoupon later sends along with the
 * same url. Any error while loading closes the screen, but errors while confirming are ignored and
 * the screen stays open.
 */
package com.pelmevex.app268747.activity.coupon

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import api.CouponService
import lib.base.core.callback.JsonCallback
import com.pelmevex.app268747.activity.photo.CaptureActivity
import com.pelmevex.app268747.databinding.ActivityConfirmCouponBinding
import com.pelmevex.app268747.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.CouponBean
import common.util.DensityUtil
import com.wangjing.utilslibrary.ShapeUtils
import lib.common.net.ApiClient
import retrofit2.Call

class ConfirmCouponActivity : BaseActivity() {
    var url: String = ""
    var couponId: Int = 0
    /**
     * The first access inflates the layout, runs initExtraViews and then sets it as the content
     * view, so the first binding use in init is what puts the screen up.
     */
    val binding by lazy {
        ActivityConfirmCouponBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing intent or extra gives an empty string, which is still passed unchanged to both
        // requests.
        url = intent?.getStringExtra("url") ?: ""
        binding.back.setOnClickListener(this::onCancelClick)
        ShapeUtils.setShapeColorStroke(
            binding.btConfirmCoupon,
            Color.WHITE,
            DensityUtil.dp2px(mContext, 22f),
            Color.parseColor("#FD4F2D"),
            DensityUtil.dp2px(mContext, 0.5f)
        )
        ShapeUtils.setShapeSolidColor(
            binding.btScanCoupon,
            Color.parseColor("#FD4F2D"),
            DensityUtil.dp2px(mContext, 22f)
        )
        binding.btConfirmCoupon.setOnClickListener(this::onConfirmClick)
        binding.btScanCoupon.setOnClickListener(this::onScanClick)
        // The overlay stays up until onAfter in loadCouponInfo dismisses it.
        mLoadingView.showLoading(true)
        loadCouponInfo()
    }


    private fun onCancelClick(view: View) {
        finish()
    }

    private fun onConfirmClick(view: View) {
        confirmCoupon()
    }

    private fun onScanClick(view: View) {
        val intent = Intent(mContext, CaptureActivity::class.java)
        intent.putExtra("type", 0)
        startActivity(intent)
        // Finishing here means that leaving the capture screen does not come back to this one.
        finish()
    }

    override fun setAppTheme() {
    }


    fun loadCouponInfo() {
        ApiClient.getInstance().create(CouponService::class.java).getCouponInfo(url).enqueue(object : JsonCallback<BaseEntity<CouponBean>>() {
            override fun onSuc(response: BaseEntity<CouponBean>?) {
                val couponInfo = response?.data
                // couponId stays 0 when the data or user_coupon_id is missing. A confirm tapped
                // before this response arrives also sends the initial 0.
                couponId = couponInfo?.user_coupon_id ?: 0
                binding.userName.text = couponInfo?.user?.username
                binding.couponName.text = couponInfo?.name
                // Only a status of exactly 2 picks the first label; any other value, including a
                // null coupon, picks the second.
                if (couponInfo?.user_get_status == 2) {
                    binding.couponStatus.text = "已核销"
                } else {
                    binding.couponStatus.text = "未核销"
                }
            }

            override fun onAfter() {
                mLoadingView.dismissLoadingView()
            }

            // A non-success return code or a transport failure both close the screen without a
            // message.
            override fun onOtherRet(response: BaseEntity<CouponBean>?, ret: Int) {
                finish()
            }

            override fun onFail(call: Call<BaseEntity<CouponBean>>?, t: Throwable?, httpCode: Int) {
                finish()
            }

        })
    }

    fun confirmCoupon() {
        ApiClient.getInstance().create(CouponService::class.java).confirmCoupon(url, couponId).enqueue(object : JsonCallback<BaseEntity<String>>() {
            override fun onSuc(response: BaseEntity<String>?) {
                Toast.makeText(mContext, "核销成功", Toast.LENGTH_SHORT).show()
                finish()
            }

            // These callbacks are empty, so a rejected or failed confirm leaves the screen open
            // with no feedback and no change to the labels.
            override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {

            }

            override fun onFail(call: Call<BaseEntity<String>>, t: Throwable, httpCode: Int) {

            }

            override fun onAfter() {

            }

        })
    }
}
