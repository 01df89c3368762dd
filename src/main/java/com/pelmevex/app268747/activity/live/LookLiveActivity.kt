/*
 * Plays a live room or its replay for a viewer and feeds the chat list with bullets and the gift
 * senders' row. init asks for the live's detail, and onLive starts the video and picks the bullet
 * mode from the live's status. A live hands its bullets to addBullets at once. A replay pulls
 * pages through loadBullets into cachedBullets, which showDueBullets drains on the main-thread
 * handler's message 100 as the play position passes each key. The flags loadingBullets and
 * noMoreBullets, and the times playTime and penultimatePlayTime, decide when the next page is
 * asked for.
 */
package com.pelmevex.app268747.activity.live

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app268747.base.BaseActivity
import com.pelmevex.app268747.databinding.ActivityLookliveBinding
import com.pelmevex.app268747.entity.live.LiveBarrageEntity
import com.pelmevex.app268747.entity.live.LiveBulletEntity
import com.pelmevex.app268747.entity.live.LiveEntity
import com.pelmevex.app268747.entity.live.LiveUserEntity
import com.qianfanyun.base.entity.BaseEntity
import java.util.concurrent.ConcurrentSkipListMap
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lib.base.core.callback.JsonCallback
import lib.common.app.util.live.LiveRoomHelper
import lib.common.app.util.live.TickTimer
import lib.common.net.ApiClient
import retrofit2.Call
import support.app.main.api.LiveApi

/**
 * A viewer's live room (extra "id"): plays the live or its replay with the chat's bullets and the
 * gifts; a replay's bullets come in pages and show when the replay reaches their second (ticked by
 * PlayTickListener). When the video ends, LiveLookFinishActivity follows.
 */
class LookLiveActivity : BaseActivity() {

    /**
     * Created on first access, so the views exist only once init or a listener touches binding.
     */
    val binding: ActivityLookliveBinding by lazy { LookLiveActivityBindingInit(this).invoke() as ActivityLookliveBinding }
    var barrageAdapter: LiveBarrageAdapter? = null
    /**
     * onLive overwrites this from the live's status; only TYPE_REPLAY lets showDueBullets ask for
     * further pages.
     */
    var barrageType = LiveBarrageEntity.TYPE_LIVE
    /** Bullets not shown yet, by the replay second they belong to. */
    val cachedBullets: MutableMap<Long, ArrayList<LiveBarrageEntity>> = ConcurrentSkipListMap()
    @Volatile
    var playTime = 0L
    @Volatile
    var penultimatePlayTime = 0L
    val tickListener = PlayTickListener(this)
    var isLandSpace = false
    var mHandler: Handler? = null
    /**
     * The gift senders' adapter holds this same list, not a copy, so senders added here appear
     * once the adapter is notified.
     */
    val giftSenders = ArrayList<LiveUserEntity>()
    val giftSenderRecycler: RecyclerView
        get() = binding.rvGiftSenderLooklive

    private var live: LiveEntity? = null
    private var liveId = 0
    /**
     * Set when a page request goes out and cleared in its onAfter, so showDueBullets never asks
     * for a second page while one is pending.
     */
    private var loadingBullets = false
    /**
     * Becomes true on the first empty page and then stops all further page requests.
     */
    private var noMoreBullets = false
    /**
     * Cancelled in onDestroy, which also cancels any addBullets still running.
     */
    private val scope = MainScope()

    override fun init(savedInstanceState: Bundle?) {
        liveId = intent.getIntExtra("id", 0)
        isLandSpace = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Runs on the main looper, so bullets are added to the chat list on the UI thread;
        // returning true marks every message as handled, including ones other than 100.
        mHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
            if (msg.what == 100) showDueBullets()
            true
        })
        barrageAdapter = LiveBarrageAdapter()
        binding.rvChatLooklive.layoutManager = LinearLayoutManager(this)
        binding.rvChatLooklive.adapter = barrageAdapter
        binding.rvGiftSenderLooklive.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvGiftSenderLooklive.adapter = GiftSenderAdapter(giftSenders)
        binding.ivCloseLooklive.setOnClickListener { finish() }
        // When playback completes, the viewer moves to the finish screen.
        binding.videoLooklive.setOnCompletionListener { showEnd() }
        ApiClient.getInstance().create(LiveApi::class.java).getLiveDetail(liveId)
            .enqueue(object : JsonCallback<BaseEntity<LiveEntity>>() {
                override fun onSuc(response: BaseEntity<LiveEntity>?) {
                    // A success with no data leaves the screen with no video and no bullets.
                    response?.data?.let { onLive(it) }
                }

                override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
                    // Any other return code only shows the server's text, or an empty toast when
                    // there is none.
                    Toast.makeText(mContext, response?.text ?: "", Toast.LENGTH_SHORT).show()
                }

                override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {}

                override fun onAfter() {}
            })
    }

    private fun onLive(entity: LiveEntity) {
        live = entity
        binding.tvNameLooklive.text = entity.user?.username ?: ""
        // A missing count reads "0", so the label becomes "0观看".
        binding.tvLookNumLooklive.text = (entity.look_num ?: "0") + "观看"
        binding.videoLooklive.setVideoPath(entity.play_url)
        binding.videoLooklive.start()
        // Gifts already in the detail go through the same path as gifts that arrive later.
        entity.gifts?.forEach { handleGiftEvent(it) }
        // Status 2 pages the bullets from play time 0; any other status shows the detail's own
        // bullets at once.
        if (entity.status == STATUS_REPLAY) {
            barrageType = LiveBarrageEntity.TYPE_REPLAY
            loadBullets(0L)
        } else {
            barrageType = LiveBarrageEntity.TYPE_LIVE
            entity.bullets?.let { scope.launch { addBullets(it) } }
        }
    }

    /** The next page of the replay's bullets, after play time from (ms). */
    private fun loadBullets(from: Long) {
        loadingBullets = true
        ApiClient.getInstance().create(LiveApi::class.java).getBullets(liveId, from)
            .enqueue(object : JsonCallback<BaseEntity<List<LiveBulletEntity>>>() {
                override fun onSuc(response: BaseEntity<List<LiveBulletEntity>>?) {
                    val bullets = response?.data ?: emptyList()
                    // An empty or missing page marks the end, so later ticks stop asking.
                    noMoreBullets = bullets.isEmpty()
                    if (bullets.isNotEmpty()) scope.launch { addBullets(bullets) }
                }

                override fun onOtherRet(response: BaseEntity<List<LiveBulletEntity>>?, ret: Int) {}

                override fun onFail(call: Call<BaseEntity<List<LiveBulletEntity>>>?, t: Throwable?, httpCode: Int) {}

                override fun onAfter() {
                    loadingBullets = false
                }
            })
    }

    /** Shows the cached bullets the video has reached; near the last page's end the next is asked. */
    private fun showDueBullets() {
        // Whole seconds of the play position; for example, 12500 ms gives second 12.
        val second = binding.videoLooklive.currentPosition / 1000L
        // The map is sorted by second, so iteration goes in ascending order over a snapshot of the
        // keys. With keys 10, 12 and 15 at second 12, the entries for 10 and 12 are removed and
        // shown, and the loop stops at 15.
        for (key in ArrayList(cachedBullets.keys)) {
            if (key > second) break
            cachedBullets.remove(key)?.forEach {
                LiveRoomHelper.addBarrages(this, it, barrageAdapter, binding.rvChatLooklive, mHandler)
            }
        }
        // The next page is asked for only in replay mode, with no request pending, before the end
        // is known, and once the video has reached penultimatePlayTime.
        if (barrageType == LiveBarrageEntity.TYPE_REPLAY && !loadingBullets && !noMoreBullets && second >= penultimatePlayTime) {
            loadBullets(playTime)
        }
    }

    fun scrollToLeft() {
        binding.rvGiftSenderLooklive.scrollToPosition(0)
    }

    private fun showEnd() {
        // If the detail never arrived, live is null and the extras below carry nulls, or 0 for
        // isfollow and uid.
        TickTimer.stop()
        val entity = live
        val intent = Intent(this, LiveLookFinishActivity::class.java)
        intent.putExtra("username", entity?.user?.username)
        intent.putExtra("avatar", entity?.user?.avatar)
        intent.putExtra("looknum", entity?.look_num)
        intent.putExtra("isfollow", entity?.is_follow ?: 0)
        intent.putExtra("uid", entity?.user?.uid ?: 0)
        // The list-origin flag is passed on only when it was set on this screen.
        if (getIntent().getBooleanExtra("isFromLiveList", false)) {
            intent.putExtra("isFromLiveList", true)
        }
        startActivity(intent)
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isLandSpace = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onDestroy() {
        // Pending handler messages are dropped before playback stops, so no queued bullet message
        // reads the position of a stopped video.
        TickTimer.stop()
        scope.cancel()
        mHandler?.removeCallbacksAndMessages(null)
        binding.videoLooklive.stopPlayback()
        super.onDestroy()
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    /**
     * One white, padded text row per sender, showing the sender's username.
     */
    private class GiftSenderAdapter(private val senders: List<LiveUserEntity>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = TextView(parent.context)
            row.setTextColor(Color.WHITE)
            row.setPadding(8, 0, 8, 0)
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = senders[position].username
        }

        override fun getItemCount() = senders.size
    }

    companion object {
        /** A live's status once it has ended and is watched as a replay. */
        const val STATUS_REPLAY = 2
    }
}
