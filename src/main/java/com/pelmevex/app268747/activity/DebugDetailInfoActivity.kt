/*
 * Shows one category of diagnostic rows, picked by the "type" intent extra, in a vertical
 * RecyclerView. init creates the adapter, appends rows for that type to the shared list and passes
 * the list to the adapter with setData. For type 4 it instead asks for location permission. The
 * permission and location callbacks then append to the same list and call setData again. The first
 * read of binding, in init, inflates the layout and sets the content view.
 */
package com.pelmevex.app268747.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevex.app268747.MyApplication
import com.pelmevex.app268747.R
import com.pelmevex.app268747.activity.adapter.DebugDetailInfoAdapter
import com.pelmevex.app268747.base.BaseActivity
import com.pelmevex.app268747.databinding.ActivityDebuginfoDetailBinding
import com.pelmevex.app268747.entity.DebugBean
import com.qianfanyun.base.entity.LocationResultEntity
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient
import lib.common.app.util.AppUtils
import lib.common.app.util.PermissionUtils
import lib.base.core.location.LocationCallback
import lib.base.core.location.LocationHelper
import lib.base.core.config.ImConfig
import lib.base.core.system.info.AppInfoHelper
import lib.base.core.util.DeviceInfoUtils
import lib.base.core.util.DeviceTokenHelper
import lib.kit.utils.AppInstallChecker
import com.wangjing.utilslibrary.ResourceUtils
import lib.common.util.prefs.PreferenceStore
import lib.push.vendor.check.PushSupportChecker
import kotlin.properties.Delegates

class DebugDetailInfoActivity : BaseActivity() {

    /**
     * Reading this before init assigns it throws, because the notNull delegate has no initial
     * value.
     */
    var type: Int by Delegates.notNull()

    /**
     * Created in init and checked for null before each setData, so rows added before it exists are
     * not shown.
     */
    var infoAdapter: DebugDetailInfoAdapter? = null
    /**
     * One list shared by the when branches and the location callbacks. Rows are only appended and
     * never cleared, so each setData call passes every row added so far.
     */
    var list = mutableListOf<DebugBean>()

    // Inflates the binding reflectively and installs its root as the content view
    private val binding by lazy {
        val viewBinding = ActivityDebuginfoDetailBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDebuginfoDetailBinding
        // initExtraViews runs before setContentView on this first access, and lifecycleOwner is
        // set only when the generated class is a ViewDataBinding.
        initExtraViews()
        setContentView(viewBinding.root)
        val owner: Any = viewBinding
        if (owner is ViewDataBinding) {
            owner.lifecycleOwner = this
        }
        viewBinding
    }

    /**
     * Reached only for type 4. If permission is granted, location rows are loaded; if it is
     * denied, a single tip row is added instead.
     */
    private fun checkLocationPermission() {
        PermissionUtils.requestPermission(this, object : PermissionUtils.PermissionCallback {
            override fun hasPermission() {
                loadLocationInfo()
            }

            override fun noPermission() {
                showNoLocationPermissionTip()
            }

        })
    }

    /**
     * On success two rows are appended: coordinates joined by a newline, then the address.
     * locationError adds nothing, so on failure the list keeps only what init added, which is
     * nothing for type 4.
     */
    private fun loadLocationInfo() {
        binding.e.text = ""
        LocationHelper.getInstance().requestLocation(mContext, object : LocationCallback {
            override fun locationSuccess(resultEntity: LocationResultEntity?) {
                if (list != null) {
                    // When resultEntity is null, the string templates print the text "null" rather
                    // than failing.
                    list!!.add(DebugBean("", "经度Longitude=>${resultEntity?.longitude}\n纬度Latitude=>${resultEntity?.latitude}", true))
                    list!!.add(DebugBean("", "${resultEntity?.address}", true))
                }

                if (infoAdapter != null && infoAdapter != null) {
                    infoAdapter!!.setData(list)
                }
            }

            override fun locationError(errorMessage: String?) {
            }

        })
    }

    /**
     * Appends the no-permission message as a label-only row, then refreshes the adapter so the row
     * appears.
     */
    private fun showNoLocationPermissionTip() {
        binding.e.text = ""

        list!!.add(DebugBean("没有定位权限，请先打开定位权限~~", ""))
        if (infoAdapter != null && infoAdapter != null) {
            infoAdapter!!.setData(list)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.d.setContentInsetsAbsolute(0, 0)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.c.layoutManager = linearLayoutManager
        infoAdapter = DebugDetailInfoAdapter(this)
        binding.c.adapter = infoAdapter
        // A missing extra defaults to 1. Any value other than 1 to 4 matches no branch and leaves
        // the list empty.
        type = intent.getIntExtra("type", 1)
        // 1: base info, 2: device info, 3: push info, 4: location info
        when (type) {
            1 -> {
                binding.e.text = ""
                list!!.add(DebugBean("", "5.4.1"))
                list!!.add(DebugBean("", ResourceUtils.getString(R.string.versionName)))
                list!!.add(DebugBean("", AppUtils.getChannel()))
                list!!.add(DebugBean("", AppInfoHelper.getAppInfo()))
                list!!.add(DebugBean("当前聊天服务:", if (ImConfig.imType == 1) "" else ""))
            }
            2 -> {
                binding.e.text = ""
                list!!.add(DebugBean("", "${Build.VERSION.SDK_INT}"))
                list!!.add(DebugBean("", DeviceInfoUtils.getModel()))
                list!!.add(DebugBean("手机厂商名称:", DeviceInfoUtils.getManufacturer()))
            }
            3 -> {
                binding.e.text = ""
                val instance = DeviceTokenHelper.INSTANCE
                list!!.add(DebugBean("友盟的DeviceToken:", instance.deviceToken, true))
                list!!.add(DebugBean("", "", false, instance.deviceToken))

                // The status is true only when the application flag is set and system
                // notifications are enabled. If either fails, the row shows pushErrStr.
                val pushEnableStatus = MyApplication.pushStatus && AppInstallChecker.isNotificationEnabled(mContext)
                var pushErrStr = MyApplication.pushErrStr
                // With notifications off, a notice is put in front of the stored error text, so
                // both reasons are shown.
                if (!AppInstallChecker.isNotificationEnabled(mContext)) {
                    pushErrStr = "手机系统通知权限未开启  " + MyApplication.pushErrStr
                }

                list!!.add(DebugBean("设备推送开启状态:", if (pushEnableStatus) "" else "" + pushErrStr))

                // Each later check that passes overwrites supportInfo, so the last matching check
                // decides the row. An exception from PushSupportChecker is printed and the earlier
                // value is kept.
                var supportInfo: String = ""

                if (DeviceInfoUtils.isBrand("")) {
                    supportInfo = "支持小米推送"
                }

                if (DeviceInfoUtils.isBrand("") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    supportInfo = "支持华为推送"
                }
                if (DeviceInfoUtils.isBrand("")) {
                    supportInfo = ""
                }
                try {
                    if (PushSupportChecker.isSupported(this)) {
                        supportInfo = ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (PushClient.getInstance(this).isSupport) {
                    supportInfo = ""
                }
                list!!.add(DebugBean("设备对厂商推送的支持情况:", supportInfo))

                // Each token block adds two rows only when the token is non-empty: a labelled row
                // with the third argument true, then a row carrying the token as its fourth
                // argument.
                if (!TextUtils.isEmpty(MiPushClient.getRegId(this))) {
                    list!!.add(DebugBean("小米推送平台的RegId:", MiPushClient.getRegId(this), true))
                    list!!.add(DebugBean("", "", false, MiPushClient.getRegId(this)))
                }
                if (!TextUtils.isEmpty(MyApplication.huaweiToken)) {
                    list!!.add(DebugBean("华为推送平台的token:", MyApplication.huaweiToken, true))
                    list!!.add(DebugBean("", "", false, MyApplication.huaweiToken))
                }
                if (!TextUtils.isEmpty(MyApplication.meizuPushId)) {
                    list!!.add(DebugBean("魅族推送平台的pushId:", MyApplication.meizuPushId, true))
                    list!!.add(DebugBean("", "", false, MyApplication.meizuPushId))
                }
                // A current vivo token is saved first and then read back. A token saved on an
                // earlier run is therefore still shown when the in-memory value is empty.
                if (!TextUtils.isEmpty(MyApplication.vivoToken)) {
                    PreferenceStore.getInstance().putString("vivoToken", MyApplication.vivoToken)
                }
                val vivoToken = PreferenceStore.getInstance().getString("vivoToken", null)
                if (!TextUtils.isEmpty(vivoToken)) {
                    list!!.add(DebugBean("", vivoToken, true))
                    list!!.add(DebugBean("", "", false, vivoToken))
                }
            }
            4 -> {
                checkLocationPermission()
            }

        }

        // For types 1 to 3 this shows the rows built above. For type 4 it passes the list as it
        // stands, and the callbacks call setData again after adding their rows.
        if (infoAdapter != null) {
            infoAdapter!!.setData(list)
        }
    }

    override fun setAppTheme() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only the close row's id finishes the screen. A null view or any other id does nothing.
     */
    fun viewClick(view: View?) {
        when (view?.id) {
            R.id.rl_finish_debuginfo_detail -> {
                finish()
            }
        }
    }

}
