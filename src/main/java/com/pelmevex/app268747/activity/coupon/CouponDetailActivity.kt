/*
 * Shows the detail of one coupon. `init` reads the coupon id from the launching intent, shows the
 * loading view and calls `getData`, which requests the detail through `CouponService`. On success
 * the callback fills the screen: it picks a header with an image or a layout without one, draws a
 * QR code and the expiry time, and hides empty description sections. Last, it stores the user's
 * status and calls `showCon` to overlay a used, deleted or expired mark. A non-success result code
 * or a transport error goes to `showFail`, whose retry tap runs `getData` again.
 */
package com.pelmevex.app268747.activity.coupon

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import api.CouponService
import lib.base.core.callback.JsonCallback
import com.pelmevex.app268747.R
import com.pelmevex.app268747.databinding.ActivityCouponDetailBinding
import com.pelmevex.app268747.util.JumpUtils
import com.pelmevex.app268747.util.QrCodeUtils
import com.pelmevex.app268747.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.CouponBean
import com.wangjing.utilslibrary.ClickUtil
import common.util.DensityUtil
import com.wangjing.utilslibrary.ShapeUtils
import date.DateUtils
import lib.image.loader.ImageOptions
import lib.image.loader.ImageLoader
import lib.common.net.ApiClient
import retrofit2.Call

class CouponDetailActivity : BaseActivity() {

    // Inflates the view binding through its static inflate method and makes its root the content view
    val binding: ActivityCouponDetailBinding by lazy {
        val viewBinding = ActivityCouponDetailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCouponDetailBinding
        // Because the binding is lazy, this block runs once, on the first access of `binding` in
        // `init`, so the content view is set at that point.
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    /**
     * Taken from the intent extra "coupon_id" and sent unchanged with each request; it stays 0
     * when the extra is absent.
     */
    private var couponId = 0

    /**
     * Holds `user_get_status` from the last successful load, or 0 when absent, and is read only by
     * `showCon`.
     */
    private var couponStatus = 0

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing intent or a missing extra both give 0.
        couponId = intent?.getIntExtra("coupon_id", 0) ?: 0
        binding.backCouponDetail.setOnClickListener {
            finish()
        }
        // Loading is shown before the request starts and is dismissed at the top of `onSuc`.
        mLoadingView.showLoading(true)
        getData()
    }

    /**
     * Sends an asynchronous detail request for `couponId`, with 0 as the second argument. It is
     * also called again from the retry listener set in `showFail`.
     */
    fun getData() {
        ApiClient.getInstance().create(CouponService::class.java)
            .getCouponDetail(couponId, 0)
            .enqueue(object : JsonCallback<BaseEntity<CouponBean?>?>() {
                override fun onSuc(response: BaseEntity<CouponBean?>?) {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView()
                    }
                    var qrContent = ""
                    val couponBean = response?.data
                    // A null icon counts as empty. A non-empty icon shows the image header and
                    // hides the no-image name and remark. An empty icon does the reverse. Both
                    // sets of text views are filled further down in either case.
                    val icon = couponBean?.icon ?: ""
                    if (!TextUtils.isEmpty(icon)) {
                        binding.llStoreNoimgCouponDetail.visibility = View.GONE
                        binding.rlTopCouponDetail.visibility = View.VISIBLE
                        binding.tvNameNoimgCouponDetail.visibility = View.GONE
                        binding.tvRemarkNoimgCouponDetail.visibility = View.GONE
                        val ivCouponDetail = binding.ivCouponDetail
                        ImageLoader.INSTANCE.loadImage(ivCouponDetail, icon)
                    } else {
                        binding.llStoreNoimgCouponDetail.visibility = View.VISIBLE
                        binding.rlTopCouponDetail.visibility = View.GONE
                        binding.tvNameNoimgCouponDetail.visibility = View.VISIBLE
                        binding.tvRemarkNoimgCouponDetail.visibility = View.VISIBLE
                    }
                    // Converts 10dp to pixels, for example 30px at density 3.
                    val radius = DensityUtil.dp2px(mContext, 10f).toFloat()
                    // The header arrays set only the first four entries and the body array only
                    // the last four, so the header and body backgrounds get complementary corners.
                    val cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                    ShapeUtils.setCornerBackground(
                        binding.llStoreNoimgCouponDetail, Color.WHITE, cornerRadii
                    )
                    ShapeUtils.setCornerBackground(
                        binding.rlTopCouponDetail, Color.WHITE, cornerRadii
                    )
                    val cornerRadiiBottom = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                    ShapeUtils.setCornerBackground(
                        binding.llBodyCouponDetail,
                        Color.WHITE,
                        cornerRadiiBottom
                    )
                    // The store icon goes into both layouts with the same default options, since
                    // only one of the two layouts is visible.
                    val options = ImageOptions.DEFAULTS
                    ImageLoader.INSTANCE.loadImage(
                        binding.iconNoimgCouponDetail,
                        couponBean?.store_icon ?: "",
                        options.newBuilder().build()
                    )
                    ImageLoader.INSTANCE.loadImage(
                        binding.iconCouponDetail,
                        couponBean?.store_icon ?: "",
                        options.newBuilder().build()
                    )
                    // Text is written to both the image and no-image views, so whichever layout is
                    // visible shows the data.
                    binding.tvStoreNameCouponDetail.text = couponBean?.store_name
                    binding.tvStoreNameNoimgCouponDetail.text = couponBean?.store_name
                    binding.tvNameCouponDetail.text = couponBean?.name
                    binding.tvRemarkCouponDetail.text = couponBean?.remark
                    binding.tvNameNoimgCouponDetail.text = couponBean?.name
                    binding.tvRemarkNoimgCouponDetail.text = couponBean?.remark
                    // Both store areas open `store_direct`, passing an empty string when it is
                    // null. `isFastClick` drops rapid repeated taps.
                    binding.llStoreNoimgCouponDetail.setOnClickListener {
                        if (ClickUtil.isFastClick()) {
                            return@setOnClickListener
                        }
                        JumpUtils.jump(
                            mContext,
                            couponBean?.store_direct ?: "",
                            false
                        )
                    }
                    binding.layoutStoreCouponDetail.setOnClickListener {
                        if (ClickUtil.isFastClick()) {
                            return@setOnClickListener
                        }
                        JumpUtils.jump(
                            mContext,
                            couponBean?.store_direct ?: "",
                            false
                        )
                    }
                    // Errors from building the QR code or formatting the date are caught and
                    // printed, so the description and status steps below still run. Only the QR
                    // image or the expiry text may be left unset. `expire_at` is multiplied by
                    // 1000 to get milliseconds, for example 1700000000 becomes 1700000000000, and
                    // a fixed suffix is appended to the formatted date.
                    try {
                        qrContent = "coupon://" + couponBean?.qr_key
                        // Renders a square bitmap of 150dp on each side.
                        val bm = QrCodeUtils.createQrCode(
                            qrContent,
                            DensityUtil.dp2px(mContext, 150f),
                            DensityUtil.dp2px(mContext, 150f)
                        )
                        binding.ivQrCodeCouponDetail.setImageBitmap(bm)
                        // expire_at is given in seconds
                        binding.tvExpireCouponDetail.text = DateUtils.formatDate(
                            couponBean?.expire_at?.let { it.toLong() * 1000 },
                            "yyyy-MM-dd HH:mm:ss"
                        ) + "过期"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A null or empty `store_desc` hides the whole store description section.
                    if (TextUtils.isEmpty(couponBean?.store_desc)) {
                        binding.layoutStoreDescCouponDetail.visibility = View.GONE
                    } else {
                        binding.layoutStoreDescCouponDetail.visibility = View.VISIBLE
                        binding.tvStoreDescCouponDetail.text = couponBean?.store_desc
                    }
                    // The coupon description section follows the same rule as the store
                    // description.
                    if (TextUtils.isEmpty(couponBean?.desc)) {
                        binding.layoutDescCouponDetail.visibility = View.GONE
                    } else {
                        binding.layoutDescCouponDetail.visibility = View.VISIBLE
                        binding.tvDescCouponDetail.text = couponBean?.desc
                    }
                    // An absent status becomes 0, which `showCon` treats like 1 and 5: the expiry
                    // time shows and no status mark appears.
                    couponStatus = couponBean?.user_get_status ?: 0
                    showCon()
                }

                // Called for a response whose result code is not a success; the code is passed on
                // to the failed view.
                override fun onOtherRet(response: BaseEntity<CouponBean?>?, ret: Int) {
                    showFail(ret)
                }

                // Called when the request itself fails; the HTTP code is shown instead.
                override fun onFail(call: Call<BaseEntity<CouponBean?>?>?, t: Throwable?, httpCode: Int) {
                    showFail(httpCode)
                }

                override fun onAfter() {

                }

            })
    }

    // 2: used, 3: deleted, 4: expired; 0, 1 and 5 show the expire time instead of a status mark
    fun showCon() {
        // Any value outside 0–5 matches no branch, so the mask, status icon and expiry text keep
        // their current visibility.
        when (couponStatus) {
            0, 1, 5 -> {
                binding.maskCouponDetail.visibility = View.GONE
                binding.ivStatusCouponDetail.visibility = View.GONE
                binding.tvExpireCouponDetail.visibility = View.VISIBLE
            }
            2 -> {
                binding.maskCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.setImageResource(R.mipmap.ic_used)
                binding.tvExpireCouponDetail.visibility = View.GONE
            }
            3 -> {
                binding.maskCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.setImageResource(R.mipmap.ic_deleted)
                binding.tvExpireCouponDetail.visibility = View.GONE
            }
            4 -> {
                binding.maskCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.setImageResource(R.mipmap.ic_expired)
                binding.tvExpireCouponDetail.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the failed state with the given code. Tapping it runs `getData` again, and each
     * failure sets a new listener that replaces the previous one.
     */
    fun showFail(code: Int) {
        mLoadingView.showFailed(true, code)
        mLoadingView.setOnFailedClickListener {
            getData()
        }
    }
}
