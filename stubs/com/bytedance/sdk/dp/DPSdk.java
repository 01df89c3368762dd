package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ByteDance's short-video content SDK (the "draw" full-screen feed, the grid feed and
 * the user's favourites). It has no content server: a feed asks for its videos and gets none,
 * unless a test's own call (setFeed / setFailure) says what the server answers. A feed fragment
 * lists the titles of the videos it got.
 */
public final class DPSdk {

    /** Kinds of feed. */
    public static final int DRAW = 1;
    public static final int GRID = 2;
    public static final int FAVORITE = 3;

    private static List<Map<String, Object>> feed = Collections.emptyList();
    private static int failCode;
    private static String failMessage;

    private DPSdk() {
    }

    /** What the content server answers from now on: these videos (title in "title"). */
    public static void setFeed(List<Map<String, Object>> videos) {
        feed = videos == null ? Collections.<Map<String, Object>>emptyList() : new ArrayList<>(videos);
        failCode = 0;
        failMessage = null;
    }

    /** What the content server answers from now on: a failure. */
    public static void setFailure(int code, String message) {
        failCode = code;
        failMessage = message;
    }

    /** Told how a feed's request went. */
    public interface Listener {
        void onDPRequestStart(@Nullable Map<String, Object> params);

        void onDPRequestSuccess(List<Map<String, Object>> list);

        void onDPRequestFail(int code, String msg, @Nullable Map<String, Object> params);
    }

    /** One feed shown by the SDK. */
    public interface Widget {
        Fragment getFragment();

        void destroy();

        boolean isDestroyed();
    }

    /** Makes a feed of the given kind; listener may be null. */
    public static Widget createWidget(int kind, @Nullable Listener listener) {
        final FeedFragment fragment = new FeedFragment();
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putInt("kind", kind);
        fragment.setArguments(args);
        return new Widget() {
            private boolean destroyed;

            @Override
            public Fragment getFragment() {
                return fragment;
            }

            @Override
            public void destroy() {
                destroyed = true;
                fragment.listener = null;
            }

            @Override
            public boolean isDestroyed() {
                return destroyed;
            }
        };
    }

    /** The feed's page: asks the content server once and lists the titles it got. */
    public static class FeedFragment extends Fragment {
        Listener listener;
        private LinearLayout list;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            ScrollView scroll = new ScrollView(inflater.getContext());
            list = new LinearLayout(inflater.getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(list);
            return scroll;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (listener != null) {
                listener.onDPRequestStart(null);
            }
            final int code = failCode;
            final String message = failMessage;
            final List<Map<String, Object>> videos = new ArrayList<>(feed);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (code != 0) {
                        if (listener != null) {
                            listener.onDPRequestFail(code, message, null);
                        }
                        return;
                    }
                    for (Map<String, Object> video : videos) {
                        TextView title = new TextView(list.getContext());
                        title.setText(String.valueOf(video.get("title")));
                        list.addView(title);
                    }
                    if (listener != null) {
                        listener.onDPRequestSuccess(videos);
                    }
                }
            });
        }
    }
}
