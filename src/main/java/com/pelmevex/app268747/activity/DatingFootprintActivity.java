/*
 * Shows a paged list of the people who visited the user's dating profile, fetched from
 * DatingApi.getVisitorList one page at a time. init builds the list and requests page 1. Later
 * pages are requested when the main-thread handler gets the footer codes 1104 or 1106. The loading
 * flag, set in load and cleared in the callback's onAfter, makes the handler drop those codes
 * while a request runs. The activity is registered on the event bus from init until onDestroy, so
 * it can send greetings picked in its own greeting dialogs.
 */
package com.pelmevex.app268747.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.entity.MeetRecordListEntity;
import com.pelmevex.app268747.fragment.adapter.DatingFootprintAdapter;
import com.pelmevex.app268747.util.DatingHiUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;

import app.api.DatingApi;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import retrofit2.Call;

import java.util.List;

/**
 * The dating visitors ("footprints"): who visited my dating profile, how often and when, a page
 * at a time; say hi to a visitor from the list.
 */
public class DatingFootprintActivity extends BaseActivity {

    /** the tag that this screen's greeting dialogs post their PaiGreetEvent with */
    public static final String TAG = "DatingFootprintActivity";

    private DatingFootprintAdapter adapter;
    private TextView emptyText;
    /**
     * The last page that came back; it moves only on success, so a retry after a failure asks for
     * the same page again.
     */
    private int page = 1;
    private boolean loading;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // 1104: "load more" tapped, 1106: "retry" tapped
            if ((msg.what == 1104 || msg.what == 1106) && !loading) {
                // Requests the page after the last one loaded; with page 2 loaded, a tap requests
                // page 3.
                load(page + 1);
            }
        }
    };

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dating_footprint);
        findViewById(R.id.back_dating_footprint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyText = findViewById(R.id.tv_empty_dating_footprint);
        RecyclerView recyclerView = findViewById(R.id.rv_dating_footprint);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DatingFootprintAdapter(this, 1, handler);
        recyclerView.setAdapter(adapter);
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The failed view's retry reloads the first page, which replaces the whole list.
                load(1);
            }
        });
        MyApplication.getBus().register(this);
        load(1);
    }

    private void load(final int toPage) {
        loading = true;
        // The first page uses the full-screen loading view, while later pages show their state in
        // the list footer.
        if (toPage == 1) {
            mLoadingView.showLoading(true);
        } else {
            adapter.setFooterState(1103);
        }
        ApiClient.getInstance().create(DatingApi.class).getVisitorList(toPage).enqueue(new JsonCallback<BaseEntity<List<MeetRecordListEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<MeetRecordListEntity>> response) {
                mLoadingView.dismissLoadingView();
                List<MeetRecordListEntity> data = response.getData();
                // Null data and an empty page both count as no data.
                boolean any = data != null && !data.isEmpty();
                if (toPage == 1) {
                    adapter.setData(data);
                    // Only the first page decides the empty text; an empty later page leaves the
                    // list as it was.
                    emptyText.setVisibility(any ? View.GONE : View.VISIBLE);
                } else if (any) {
                    adapter.addData(data);
                }
                // Recorded even when a later page is empty, so the next request moves past it.
                page = toPage;
                // No footer state is set while the adapter reports no items. Otherwise, a page
                // with data sets 1104, the code that loads more, and an empty page sets 1105.
                if (adapter.getItemCount() > 0) {
                    adapter.setFooterState(any ? 1104 : 1105);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<MeetRecordListEntity>> response, int ret) {
                failed(toPage, ret);
            }

            @Override
            public void onFail(Call<BaseEntity<List<MeetRecordListEntity>>> call, Throwable t, int httpCode) {
                failed(toPage, httpCode);
            }

            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }

    private void failed(int toPage, int code) {
        // A failed first page shows the full-screen failed view with the error code. A failed
        // later page keeps the list and sets footer 1106, the code that retries the same page.
        if (toPage == 1) {
            mLoadingView.showFailed(true, code);
        } else {
            adapter.setFooterState(1106);
        }
    }

    /**
     * A greeting picked in this screen's greeting dialog: send it.
     */
    public void onEvent(PaiGreetEvent event) {
        // Events carrying any other tag are ignored.
        if (TAG.equals(event.getTag())) {
            DatingHiUtil.INSTANCE.sendHi(event.getUid(), event.getNotifytext_id());
        }
    }

    @Override
    protected void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
