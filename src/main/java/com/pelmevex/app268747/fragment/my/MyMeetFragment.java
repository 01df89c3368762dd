/*
 * Lists the users in one of the signed-in user's like relations, chosen by the type argument, and
 * fetches more as the list is scrolled to its end. onLazyLoad and a tap on the failure view both
 * call load, which asks the friends API for the current page. A good reply appends the users,
 * moves page on and refreshes UserAdapter, which binds each row from the shared users list. The
 * loading flag keeps the scroll listener from starting a second request while one is in flight,
 * and hasMore stops paging once a page comes back empty.
 */
package com.pelmevex.app268747.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.My.PersonHomeActivity;
import com.pelmevex.app268747.base.BaseLazyFragment;
import com.pelmevex.app268747.entity.my.MyMeetEntity;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.api.MakeFriendsApi;
import lib.common.net.ApiClient;
import lib.image.loader.ImageLoader;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One "like" list of the logged-in user (argument "type": 0 who likes them, 1 whom they like, 2
 * both), page by page as the list reaches its end; a tap opens the user's home page.
 */
public class MyMeetFragment extends BaseLazyFragment {

    /**
     * Shared by the fragment and UserAdapter. Rows bind by position in this list, so it only
     * grows, by addAll followed by notifyDataSetChanged.
     */
    private final List<MyMeetEntity.MyMeetList> users = new ArrayList<>();
    private UserAdapter adapter;
    private int type;
    /**
     * The next page to ask for. It starts at 1 and moves on only after a non-empty page, so a
     * failed request retries the same page.
     */
    private int page = 1;
    private boolean loading;
    /**
     * Cleared by the first empty or missing page. From then on the scroll listener asks for
     * nothing more.
     */
    private boolean hasMore = true;

    public static MyMeetFragment newInstance(Bundle args) {
        MyMeetFragment fragment = new MyMeetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_meet;
    }

    @Override
    public void initView() {
        // Without arguments the type defaults to 0.
        type = getArguments() == null ? 0 : getArguments().getInt("type");
        RecyclerView list = getRootView().findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        list.setLayoutManager(layoutManager);
        adapter = new UserAdapter();
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads once the last visible row is the last user: with 20 users, once row 19
                // shows.
                if (hasMore && !loading && layoutManager.findLastVisibleItemPosition() >= users.size() - 1) {
                    load();
                }
            }
        });
        uiStateHelper.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry shows the loading view again and asks for the same page, since a failure
                // never moves page on.
                uiStateHelper.showLoading(false);
                load();
            }
        });
    }

    @Override
    public void onLazyLoad() {
        uiStateHelper.showLoading(false);
        load();
    }

    private void load() {
        // Set before the request and cleared in both callbacks, so the scroll listener cannot
        // start a second request for the same page.
        loading = true;
        ApiClient.getInstance().create(MakeFriendsApi.class).getLikeList(type, page).enqueue(new Callback<MyMeetEntity>() {
            @Override
            public void onResponse(Call<MyMeetEntity> call, Response<MyMeetEntity> response) {
                loading = false;
                MyMeetEntity body = response.body();
                // An HTTP error, a missing body or a non-zero ret all count as failure. The code
                // shown is the ret when a body exists, otherwise the HTTP status, for example 500
                // with no body.
                if (!response.isSuccessful() || body == null || body.getRet() != 0) {
                    failed(body == null ? response.code() : body.getRet());
                    return;
                }
                List<MyMeetEntity.MyMeetList> data = body.getData();
                // An empty page both ends paging and adds nothing. An empty first page therefore
                // leaves users empty and shows the empty state.
                hasMore = data != null && !data.isEmpty();
                if (hasMore) {
                    users.addAll(data);
                    page++;
                    adapter.notifyDataSetChanged();
                }
                // With users already shown, an empty later page only hides the loading view.
                if (users.isEmpty()) {
                    uiStateHelper.showEmpty(false);
                } else {
                    uiStateHelper.dismissLoadingView();
                }
            }

            @Override
            public void onFailure(Call<MyMeetEntity> call, Throwable t) {
                loading = false;
                // A network failure has no code, so 0 is passed.
                failed(0);
            }
        });
    }

    private void failed(int code) {
        // The failure view appears only while nothing is listed. A failure on a later page is
        // dropped and the rows stay.
        if (users.isEmpty()) {
            uiStateHelper.showFailed(false, code);
        }
    }

    class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserHolder> {

        @NonNull
        @Override
        public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UserHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_meet, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull UserHolder holder, int position) {
            final MyMeetEntity.MyMeetList user = users.get(position);
            ImageLoader.INSTANCE.loadAvatar(holder.avatar, user.getAvatar());
            holder.name.setText(user.getUser_name());
            List<String> facts = new ArrayList<>();
            // Age, height and distance are joined with " · ", and empty ones are skipped: only an
            // age and a distance give "age · distance".
            for (String fact : new String[]{user.getAge(), user.getHeight(), user.getDistance()}) {
                if (!TextUtils.isEmpty(fact)) {
                    facts.add(fact);
                }
            }
            holder.info.setText(TextUtils.join(" · ", facts));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    // The user id is passed to the home page as a string extra named uid.
                    intent.putExtra("uid", String.valueOf(user.getUser_id()));
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        class UserHolder extends RecyclerView.ViewHolder {
            final ImageView avatar;
            final TextView name;
            final TextView info;

            UserHolder(View itemView) {
                super(itemView);
                avatar = itemView.findViewById(R.id.iv_avatar);
                name = itemView.findViewById(R.id.tv_name);
                info = itemView.findViewById(R.id.tv_info);
            }
        }
    }
}
