/*
 * Shows a privacy settings screen where the user switches recommendation and history-saving
 * preferences, each stored as a boolean in the default MMKV store, and sees which of five runtime
 * permissions the app holds. The view binding is created lazily, and its first access inflates the
 * layout and calls setContentView, so init must touch it before anything is displayed. init wires
 * the back button and person-info entry, then restores each toggle from MMKV before attaching its
 * change listener. Permission rows come from the nested adapter, which checks grant state on each
 * bind and opens a settings dialog on tap.
 */
package com.pelmevex.app268747.activity.My

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app268747.R
import com.pelmevex.app268747.base.BaseActivity
import com.pelmevex.app268747.databinding.ActivityPrivateProtectBinding
import com.pelmevex.app268747.entity.my.PrivatePermissionEntity
import com.qianfanyun.base.BaseView
import com.qianfanyun.qfui.recycleview.divider.SimpleDivider
import com.tencent.mmkv.MMKV
import common.ui.dialog.PermissionSettingDialog

class PrivateProtectActivity : BaseActivity() {

    /**
     * Because this is lazy, inflation, initExtraViews and setContentView all run on the first read
     * of binding, which happens in init at the back button; initExtraViews runs before the content
     * view is set.
     */
    private val binding: ActivityPrivateProtectBinding by lazy {
        // The generated inflate method is looked up by its compiled name
        val viewBinding = ActivityPrivateProtectBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPrivateProtectBinding
        initExtraViews()
        setContentView(viewBinding.root)
        val self: Any = viewBinding
        // Only data-binding classes carry a lifecycle owner; setting it lets LiveData used in
        // layout expressions follow this activity's lifecycle.
        if (self is ViewDataBinding) {
            self.lifecycleOwner = this
        }
        viewBinding
    }

    /**
     * Closes the screen; attached to the back button in init.
     */
    private fun onBackClicked(view: View) {
        finish()
    }

    private fun initPersonInfoClick() {
        binding.personInfoEntry.setOnClickListener {
            openPersonInfoGuide(it)
        }
    }

    private fun openPersonInfoGuide(view: View) {
        startActivity(Intent(this, PersonInfoGuideActivity::class.java))
    }

    /**
     * These keys store the negation: true means that history is not saved. Both default to false,
     * so on a fresh install both histories are saved. Each listener is attached after setToggle,
     * so restoring the stored value does not pass through the save methods.
     */
    private fun initHistoryToggles() {
        val mmkv = MMKV.defaultMMKV()
        val notSaveSearchHistory = mmkv?.getBoolean("not_save_search_history", false)!!
        binding.searchHistoryToggle.setToggle(notSaveSearchHistory)
        binding.searchHistoryToggle.setOnToggleChanged {
            saveSearchHistoryToggle(it)
        }
        val mmkv1 = MMKV.defaultMMKV()
        val notSaveReadHistory = mmkv1?.getBoolean("not_save_read_history", false)!!
        binding.readHistoryToggle.setToggle(notSaveReadHistory)
        binding.readHistoryToggle.setOnToggleChanged {
            saveReadHistoryToggle(it)
        }
    }

    /**
     * Stores the toggle value as is, so switching the toggle on writes true to
     * not_save_search_history and turns saving off.
     */
    private fun saveSearchHistoryToggle(toggle: Boolean) {
        if (toggle) {
            MMKV.defaultMMKV()?.putBoolean("not_save_search_history", true)
        } else {
            MMKV.defaultMMKV()?.putBoolean("not_save_search_history", false)
        }
    }

    /**
     * Same mapping as the search toggle: on means read history is not saved.
     */
    private fun saveReadHistoryToggle(toggle: Boolean) {
        if (toggle) {
            MMKV.defaultMMKV()?.putBoolean("not_save_read_history", true)
        } else {
            MMKV.defaultMMKV()?.putBoolean("not_save_read_history", false)
        }
    }

    private fun initPermissionList() {
        // The title wraps the app name from resources in quotes.
        binding.permissionTitle.text = "允许\"${getString(R.string.app_name)}\""

        // Each entry pairs a label and a description with the manifest permission that the adapter
        // checks; the insertion order below is the display order.
        val permissionList = arrayListOf<PrivatePermissionEntity>()

        permissionList.add(
            PrivatePermissionEntity(
                "存储空间信息",
                "帮助你管理发布、保存、修改信息等功能，关闭后，将不能访问、读取相册、存储空间内的信息",
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        )

        permissionList.add(
            PrivatePermissionEntity(
                "音视频信息（摄像头）",
                "帮助你管理、授权通过录制、拍摄等方式收集音视频信息，关闭后，将不能采集音视频信息",
                Manifest.permission.CAMERA
            )
        )

        permissionList.add(
            PrivatePermissionEntity(
                "音视频信息（麦克风）",
                "帮助你管理、授权麦克风用于发布音视频等功能，关闭后将不能采集语音信息",
                Manifest.permission.RECORD_AUDIO
            )
        )

        permissionList.add(
            PrivatePermissionEntity(
                "读取电话状态(设备 IMSI/IMEI 号)",
                "提升信息推送的相关度和确定安全事件的准确度",
                Manifest.permission.READ_PHONE_STATE
            )
        )

        permissionList.add(
            PrivatePermissionEntity(
                "精确位置信息",
                "关闭后，将不再手机你的GPS等精确位置信息，仅通过IP等定位大致的位置以保障基本的业务功能和用于安全风控",
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )

        binding.permissionRecycler.layoutManager = LinearLayoutManager(mContext)
        binding.permissionRecycler.adapter = PermissionAdapter(this, permissionList)
        binding.permissionRecycler.addItemDecoration(SimpleDivider(Color.parseColor("#e6e6e6"), 1, 0, 0))
    }

    /**
     * Unlike the history keys, both keys default to true, so recommendation and location-based
     * recommendation start enabled. The option layout and its description are shown only while
     * recommend is true. recommend_location keeps its stored value even while hidden.
     */
    private fun initRecommendToggles() {
        val mmkv = MMKV.defaultMMKV()
        val recommend = mmkv?.getBoolean("recommend", true)!!
        binding.recommendToggle.setToggle(recommend)
        if (recommend) {
            binding.recommendOptionLayout.visibility = View.VISIBLE
            binding.recommendOptionDescription.visibility = View.VISIBLE
        } else {
            binding.recommendOptionLayout.visibility = View.GONE
            binding.recommendOptionDescription.visibility = View.GONE
        }
        binding.recommendToggle.setOnToggleChanged {
            saveRecommendToggle(it)
        }
        val mmkv1 = MMKV.defaultMMKV()
        val recommendLocationPermission = mmkv1?.getBoolean("recommend_location", true)!!
        binding.recommendLocationToggle.setToggle(recommendLocationPermission)
        binding.recommendLocationToggle.setOnToggleChanged {
            saveRecommendLocation(it)
        }
    }

    /**
     * Writes the value and updates visibility in the same call, so the screen matches the store
     * without reloading.
     */
    private fun saveRecommendToggle(toggle: Boolean) {
        if (toggle) {
            MMKV.defaultMMKV()?.putBoolean("recommend", true)
            binding.recommendOptionLayout.visibility = View.VISIBLE
            binding.recommendOptionDescription.visibility = View.VISIBLE

        } else {
            MMKV.defaultMMKV()?.putBoolean("recommend", false)
            binding.recommendOptionLayout.visibility = View.GONE
            binding.recommendOptionDescription.visibility = View.GONE
        }
    }

    /**
     * Stores the toggle value directly under recommend_location.
     */
    private fun saveRecommendLocation(toggle: Boolean) {
        if (toggle) {
            MMKV.defaultMMKV()?.putBoolean("recommend_location", true)
        } else {
            MMKV.defaultMMKV()?.putBoolean("recommend_location", false)
        }
    }


    /**
     * setSlideBack runs first. The first binding access below then inflates and attaches the
     * layout before the remaining init methods use its views.
     */
    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.backButton.setOnClickListener {
            onBackClicked(it)
        }
        initPersonInfoClick()
        initRecommendToggles()
        initHistoryToggles()
        initPermissionList()
    }

    /**
     * The body is empty, so this activity applies nothing through this hook.
     */
    override fun setAppTheme() {

    }

    /**
     * Builds one row per entity. The activity serves as the context for inflation and permission
     * checks and as the owner of the dialog.
     */
    class PermissionAdapter(
        private val activity: Activity, private val permissionList: List<PrivatePermissionEntity>
    ) :
        RecyclerView.Adapter<BaseView>() {


        override fun getItemCount(): Int {
            return permissionList.size
        }

        /**
         * Grant state is read only when a row is bound, so a change made in system settings
         * appears only after the row is bound again. Each row shows one of two status labels.
         */
        override fun onBindViewHolder(holder: BaseView, position: Int) {
            val data = permissionList[position]
            holder.setText(R.id.tv_name, data.name)
            holder.setText(R.id.tv_des, data.des)
            if (ContextCompat.checkSelfPermission(
                    activity,
                    data.permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                //已开启
                holder.setText(R.id.tv_right, "已开启")
            } else {
                //去设置
                holder.setText(R.id.tv_right, "去设置")
            }
            // Every row opens the same dialog, whichever permission it shows and whether that
            // permission is granted.
            holder.itemView.setOnClickListener {
                openPermissionSettings(it)
            }
        }

        private fun openPermissionSettings(view: View) {
            PermissionSettingDialog(activity).show()
        }

        /**
         * Inflating with the parent but attachToRoot false gives the row RecyclerView layout
         * params while leaving the attaching to RecyclerView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView {
            return BaseView(
                LayoutInflater.from(activity).inflate(R.layout.item_private_permission, parent, false)
            )
        }
    }
}
