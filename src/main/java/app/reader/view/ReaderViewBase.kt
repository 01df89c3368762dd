/*
 * Abstract base for reader views that holds the activity, the ReaderClient, a bound presenter and
 * a pageScale taken from the reader config at construction. getColor passes pageScale to the color
 * lookup, and release drops the activity after calling the presenter.
 */
package app.reader.view

import android.app.Activity
import app.readerkit.core.ReaderClient
import com.bytedance.novel.proguard.jd
import com.bytedance.novel.view.BasePresenter

/**
 * 阅读模块抽象基类
 * 管理 Presenter 生命周期和阅读配置
 */
abstract class ReaderViewBase(
    var activity: Activity?,
    val client: ReaderClient
) {
    open var pageScale: Int = 1

    var presenter: BasePresenter? = null

    init {
        // Read once here; later config changes do not update pageScale unless it is reassigned or
        // overridden.
        pageScale = client.readerConfig.o()
    }

    /**
     * 根据当前阅读配置取颜色
     * @param ratio 默认 1.0
     */
    open fun getColor(value: Int, ratio: Float = 1.0f): Int {
        return jd.a(pageScale, value, ratio)
    }

    /**
     * 释放资源
     */
    open fun release() {
        // Does nothing to a null presenter; the presenter reference itself stays set.
        presenter?.a()
        activity = null
    }

    /**
     * 绑定 Presenter
     * @param presenter Presenter 实例
     */
    open fun bindPresenter(presenter: BasePresenter) {
        // Replaces any earlier presenter without calling release on it.
        this.presenter = presenter
    }
}
