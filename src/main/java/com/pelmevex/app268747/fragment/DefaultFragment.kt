/*
 * A placeholder column page built on BaseColumnFragment: it shows the fragment_default layout and
 * gives an empty title, the default page type and no header view or float entrance. Its listener,
 * view, refresh, visibility and module-change hooks do nothing, and newInstance is the way to
 * create it with two strings.
 */
package com.pelmevex.app268747.fragment

import android.os.Bundle
import android.view.View
import com.pelmevex.app268747.R
import com.pelmevex.app268747.base.BaseColumnFragment
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance
import com.qianfanyun.skinlibrary.bean.config.Module
import common.config.constant.PageType

class DefaultFragment : BaseColumnFragment() {

    private var param1Value: String? = null
    private var param2Value: String? = null

    /**
     * The keys must match those written by newInstance; a missing key, or no arguments bundle at
     * all, leaves the field null.
     */
    override fun parseArguments() {
        arguments?.let {
            param1Value = it.getString("param1")
            param2Value = it.getString("param2")
        }
    }

    override fun getPageTitle(): String {
        return ""
    }

    override fun getPageType(): Int {
        return PageType.DEFAULT
    }

    override fun initListeners() {

    }

    override fun initView() {

    }

    override fun onModuleChanged(module: Module?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_default
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = DefaultFragment().apply {
            arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", param2)
            }
        }
    }

    override fun onUserVisible() {
    }

    override fun getFloatEntrance(): FloatEntrance? {
        return null
    }

    override fun getHeaderView(): View? {
        return null
    }

    override fun onRefresh() {
    }
}
