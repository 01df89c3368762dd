/*
 * Runs a network test against an address passed in the intent and lists each result as it arrives.
 * debugUrl starts the screen with the URL under the address extra. init wires the views and, when
 * there is no connection, shows a failure view and stops. Otherwise it creates a
 * NetworkResultAdapter and hands the address to the chain starting at b.g(), along with a callback
 * whose methods add result rows and set the finished flag. That flag is shared by the callback,
 * the back key and the close row, and it decides whether leaving happens at once or first asks
 * through showConfirmDialog.
 */
package com.pelmevex.app268747.activity.Setting.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Setting.help.adapter.NetworkResultAdapter;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.entity.NetworkResultBean;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import fairy.easy.httpmodel.resource.HttpType;

import lib.client.app.feature.network.loader.NetworkConfig;
import lib.client.app.util.NetworkUtils;

import j.a.a.b;
import j.a.a.d.c_2;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkActivity extends BaseActivity {
    private RelativeLayout finishLayout;

    private Toolbar toolbar;

    private RecyclerView resultRecyclerView;

    private ContentLoadingProgressBar progressBar;
    /**
     * Starts true, so leaving before a test has begun, including the no-connection case, needs no
     * confirmation; it turns false only once the test is set up.
     */
    private boolean finished = true;

    public static void debugUrl(Context context, String url) {
        Intent newIntent = new Intent(context, NetworkActivity.class);
        // init reads this extra back under the same key as the target address.
        newIntent.putExtra("address", url);
        context.startActivity(newIntent);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_network);
        setSlideBack();

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        progressBar = (ContentLoadingProgressBar) findViewById(R.id.result_activity_pb);
        finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);
        resultRecyclerView = (RecyclerView) findViewById(R.id.result_activity_rv);


        toolbar.setContentInsetsAbsolute(0, 0);
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finished) {
                    finish();
                }else{
                    showConfirmDialog();
                }
            }
        });

        // Returning here skips the adapter and the test entirely and leaves finished true.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            mLoadingView.showFailed(true, "未连接网络");
            return;
        }
        finished = false;

        // Keeps the progress bar drawn above the result list.
        progressBar.bringToFront();


        resultRecyclerView.setHasFixedSize(true);

        // The application context is used for the adapter and for every toast, so they do not hold
        // this activity.
        final NetworkResultAdapter adapter = new NetworkResultAdapter(getApplicationContext(), R.layout.item_activity_result_rv);
        resultRecyclerView.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        resultRecyclerView.setLayoutManager(linearLayoutManager);

        progressBar.show();


        b.g()
                .i(getApplicationContext())
                .k(true)
                .n(new NetworkConfig())
                .l().a().c()
                .o(
                        getIntent().getStringExtra("address")
                        , new c_2() {
                            @Override
                            public void a(JSONObject ret) {
                                // 全部结束
                                finished = true;
                                progressBar.hide();
                                try {
                                    if(finished){
                                        Toast.makeText(getApplicationContext(), "评测成功 总耗时" + ret.getString("totalTime"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void b(HttpType type, JSONObject ret) {
                                // The per-result toast shows only while the test is still running,
                                // but the row is added in every case, so results that arrive after
                                // the end still reach the list.
                                if(!finished){
                                    // 每一项检测回调
                                    Toast.makeText(getApplicationContext(), type.getName() + " 评测成功", Toast.LENGTH_SHORT).show();
                                }
                                adapter.addItem(new NetworkResultBean(type.getName(), ret.toString()));
                            }

                            @Override
                            public void c(String message) {
                                // After this, the back key and the close row leave without the
                                // dialog.
                                finished = true;
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                            }


                        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key is handled here, so holding it does not stack
        // dialogs. Returning true consumes the press while a test runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if(finished){
                return super.onKeyDown(keyCode, event);
            }else{
                showConfirmDialog();
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Confirming marks the test finished, closes the activity and dismisses the dialog; cancelling
     * only dismisses it. showInfo receives the message and the confirm and cancel labels in that
     * order.
     */
    private void showConfirmDialog(){
        final Custom2btnDialog custom2btnDialog=  new Custom2btnDialog(mContext);
        custom2btnDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finished = true;
                NetworkActivity.this.finish();
                custom2btnDialog.dismiss();
            }
        });
        custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom2btnDialog.dismiss();
            }
        });
        custom2btnDialog.showInfo("测试正在进行，确定退出？","确定","取消");

    }
}
