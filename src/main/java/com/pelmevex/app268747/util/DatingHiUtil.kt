package com.pelmevex.app268747.util

import app.api.PaiApi
import com.pelmevex.app268747.entity.pai.PaiHiEntity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.pai.PaiChatEntity
import lib.base.core.callback.JsonCallback
import lib.common.net.ApiClient
import lib.common.util.ToastUtil
import retrofit2.Call

/**
 * Saying hi on the dating pages: the greetings that may be sent to a user (meet/hi-list), and
 * sending the one picked (meet/say-hi).
 */
object DatingHiUtil {

    /** The code given to the callback when no reply came. */
    const val CODE_NO_REPLY = -1

    /**
     * Asks which greetings may be sent to user uid. The callback gets the reply and 0, or the
     * server's ret when it refuses (its text is shown: e.g. no greetings left today), or
     * [CODE_NO_REPLY] with no reply.
     */
    fun requestHiList(uid: Int, callback: @JvmSuppressWildcards (BaseEntity<List<PaiHiEntity.PaiHiData>>?, Int) -> Unit) {
        ApiClient.getInstance().create(PaiApi::class.java).getHiList(uid)
            .enqueue(object : JsonCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
                // 0 marks a reply the server accepted.
                override fun onSuc(response: BaseEntity<List<PaiHiEntity.PaiHiData>>) {
                    callback(response, 0)
                }

                override fun onOtherRet(response: BaseEntity<List<PaiHiEntity.PaiHiData>>, ret: Int) {
                    // The refusal text is shown before the callback runs.
                    ToastUtil.show("" + response.text)
                    callback(response, ret)
                }

                override fun onFail(call: Call<BaseEntity<List<PaiHiEntity.PaiHiData>>>, t: Throwable, httpCode: Int) {
                    // No toast here. The callback gets a null reply, so callers must check for
                    // null before reading it.
                    callback(null, CODE_NO_REPLY)
                }

                // Nothing to do after the request.
                override fun onAfter() {
                }
            })
    }

    /**
     * Sends greeting notifytextId to user uid; tells how it went in a toast.
     */
    fun sendHi(uid: Int, notifytextId: Int) {
        // No callback: the caller learns the outcome only from the toast the user sees.
        ApiClient.getInstance().create(PaiApi::class.java).sayHi(uid, notifytextId)
            .enqueue(object : JsonCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
                override fun onSuc(response: BaseEntity<PaiChatEntity.PaiChatData>) {
                    // Fixed text on success; a refusal shows the server's own text instead.
                    ToastUtil.show("打招呼成功")
                }

                override fun onOtherRet(response: BaseEntity<PaiChatEntity.PaiChatData>, ret: Int) {
                    ToastUtil.show("" + response.text)
                }

                override fun onFail(call: Call<BaseEntity<PaiChatEntity.PaiChatData>>, t: Throwable, httpCode: Int) {
                    // Fixed text when no reply came.
                    ToastUtil.show("打招呼失败")
                }

                override fun onAfter() {
                }
            })
    }
}
