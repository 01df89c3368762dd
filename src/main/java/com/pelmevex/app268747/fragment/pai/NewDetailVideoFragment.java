/*
 * Runs a vertical, one-page-at-a-time video feed and plays only the page that has settled on
 * screen. onCreateView binds the views, snaps the list to pages with PagerSnapHelper, builds the
 * NewDetailVideoAdapter and fetches page 1. The scroll listener fetches the next page when the
 * list is within two rows of its end, and calls playCurrent each time scrolling stops. playCurrent
 * releases the previous player through stopPlaying before taking the new one, so playingView holds
 * at most one AliyunRenderView. The static playState and PlayStateTracker carry the play state
 * between this fragment and the adapter; the lifecycle methods pause, resume, reload after sign-in
 * and release.
 */
package com.pelmevex.app268747.fragment.pai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app268747.wedgit.DragOutLayout;
import com.pelmevex.app268747.wedgit.playvideo.AliyunRenderView;
import com.pelmevex.app268747.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import h.k0.c.j.UserManager;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import lib.common.util.ToastUtil;
import lib.net.base.api.PaiService;
import retrofit2.Call;
import shared.app.main.util.video.PlayStateTracker;

/**
 * The full-screen video feed: one video post (or ad) a page, swiped up and down. The pages come
 * from the server a page at a time, the next as the end comes near; the video on screen plays,
 * and a tap on it pauses or resumes.
 */
public class NewDetailVideoFragment extends Fragment {

    /**
     * The player state of the video on screen, as the Aliyun player numbers them (3 playing,
     * 4 paused); the adapter reads it on a tap.
     */
    public static int playState;

    RecyclerView recyclerView;
    FrameLayout flBack;
    FrameLayout flShare;
    LinearLayout llTop;
    FrameLayout flContent;
    ProgressBar progressBar;
    DragOutLayout dragOutLayout;
    RelativeLayout titleLayout;
    CircleTaskProgress circle_task_progress;

    private Unbinder unbinder;
    private NewDetailVideoAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The last page that came back with data. It stays 0 until the first page arrives, which keeps
     * the scroll listener from loading more before then.
     */
    private int page;
    private boolean loading;
    /**
     * Set when a page comes back empty. Only the reload after sign-in in onResume clears it.
     */
    private boolean noMore;
    /**
     * The adapter position of the page being played, or NO_POSITION. playCurrent compares against
     * it, so settling again on the same page does not restart the video.
     */
    private int playingPosition = RecyclerView.NO_POSITION;
    private AliyunRenderView playingView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_detail_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Each fling settles on one full page, so findFirstCompletelyVisibleItemPosition in
        // playCurrent names that page.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new NewDetailVideoAdapter(getContext(), recyclerView, circle_task_progress, requireActivity(),
                getChildFragmentManager(), new NewDetailVideoAdapter.AdClosedListener() {
            @Override
            public void onAdClosed(int position) {
                // An ad row without an ad leaves the feed.
                if (position < adapter.getItemCount()) {
                    adapter.removeItem(position);
                }
            }
        });
        // The uid is passed as a string. onResume sets it again after a sign-in.
        adapter.setCurrentUserId(String.valueOf(UserManager.getInstance().getUid()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playCurrent();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Loads ahead when the last visible row is one of the last two: with 10 rows, once
                // row 8 shows. loading and noMore allow one request at a time and none after an
                // empty page.
                if (!loading && !noMore && page > 0
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    load(page + 1);
                }
            }
        });
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        // The tracker's play icon drives the player: shown pauses, hidden resumes. onDestroyView
        // clears this listener.
        PlayStateTracker.instance.setListener(new PlayStateTracker.Listener() {
            @Override
            public void onPlayIconChanged(boolean shown) {
                if (playingView == null) {
                    return;
                }
                if (shown) {
                    playingView.pause();
                } else {
                    playingView.start();
                }
            }
        });
        load(1);
        return view;
    }

    private void load(final int pageToLoad) {
        // Cleared only in onAfter, together with hiding the progress bar.
        loading = true;
        if (pageToLoad == 1) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ApiClient.getInstance().create(PaiService.class).getVideoList(pageToLoad)
                .enqueue(new JsonCallback<BaseEntity<List<PaiNewDetailEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiNewDetailEntity>> response) {
                        // The reply can arrive after onDestroyView has nulled the adapter; it is
                        // then dropped.
                        if (adapter == null) {
                            return;
                        }
                        List<PaiNewDetailEntity> list = response.getData();
                        // An empty or missing list marks the end and leaves page unchanged, even
                        // for page 1.
                        if (list == null || list.isEmpty()) {
                            noMore = true;
                            return;
                        }
                        page = pageToLoad;
                        if (pageToLoad == 1) {
                            adapter.setData(list);
                            // Page 1 replaces the whole feed, so the old position is forgotten.
                            // playCurrent is posted so that it runs after the list has laid out
                            // the new rows and a holder exists for the page on screen.
                            playingPosition = RecyclerView.NO_POSITION;
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    playCurrent();
                                }
                            });
                        } else {
                            adapter.addData(list);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiNewDetailEntity>> response, int ret) {
                        ToastUtil.show(response.getText() + "");
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiNewDetailEntity>>> call, Throwable t, int httpCode) {
                        ToastUtil.show("加载失败，请稍后再试");
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Plays the video of the page on screen and stops the one played before.
     */
    private void playCurrent() {
        if (recyclerView == null) {
            return;
        }
        // Only a page shown in full counts, so nothing starts mid-swipe.
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION || position == playingPosition) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        // Ad rows use another holder type and get no player.
        if (!(holder instanceof NewDetailVideoAdapter.VideoViewHolder)) {
            return;
        }
        String url = adapter.getPlayUrl(position);
        if (url == null || url.isEmpty()) {
            return;
        }
        // The old player is released before the new one is taken, so only one is alive at a time.
        stopPlaying();
        final NewDetailVideoAdapter.VideoViewHolder videoHolder = (NewDetailVideoAdapter.VideoViewHolder) holder;
        playingPosition = position;
        playingView = videoHolder.renderView;
        videoHolder.playView.setVisibility(View.GONE);
        // With the play button hidden, the tracker reports not shown, which onResume checks before
        // restarting.
        PlayStateTracker.instance.markHidden();
        playingView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                // Every player state is copied into the static playState for the adapter. The
                // cover is hidden only once the state is started, so it stays up while the video
                // loads.
                playState = newState;
                if (newState == IPlayer.started) {
                    videoHolder.coverView.setVisibility(View.GONE);
                }
            }
        });
        // The listener is attached before the source is set, so it sees the states that follow.
        playingView.setLoop(true);
        playingView.setDataSource(url);
    }

    private void stopPlaying() {
        if (playingView != null) {
            playingView.release();
            playingView = null;
        }
        playingPosition = RecyclerView.NO_POSITION;
        // playState goes back to idle, so the adapter does not read the state of a released
        // player.
        playState = IPlayer.idle;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A like or follow tapped while signed out leaves a pending flag. If the user is signed in
        // on return, the feed reloads from page 1 with a fresh uid.
        if (adapter != null && (adapter.isLikeLoginPending() || adapter.isFollowLoginPending())
                && UserManager.getInstance().isLogin()) {
            // Back from signing in: the feed is fetched again with the user's likes and follows.
            adapter.resetPending();
            adapter.setCurrentUserId(String.valueOf(UserManager.getInstance().getUid()));
            stopPlaying();
            noMore = false;
            load(1);
        } else if (playingView != null && !PlayStateTracker.instance.isShown()) {
            playingView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playingView != null) {
            // Paused rather than released, so onResume can start the same player again.
            playingView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopPlaying();
        PlayStateTracker.instance.setListener(null);
        // Nulling the adapter makes any reply still in flight stop early in onSuc.
        adapter = null;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
