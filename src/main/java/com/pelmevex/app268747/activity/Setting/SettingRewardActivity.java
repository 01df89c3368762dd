/*
 * Lets the user edit one reward text and send it to the server through
 * SettingApi.updateRewardText. init inflates the layout and binds views with ButterKnife, then
 * initView preloads the stored text from MyApplication and initListener wires the back and save
 * controls. A TextWatcher restyles the save button whenever the field changes. The progressDialog
 * field is shared by submitReward and the network callbacks. After a successful reply the new text
 * is written back to MyApplication and the screen closes.
 */
package com.pelmevex.app268747.activity.Setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import lib.base.core.api.SettingApi;
import lib.base.core.callback.JsonCallback;
import lib.base.core.widget.dialog.ProgressDialogs;
import lib.common.net.ApiClient;
import lib.common.util.StringUtils;

import retrofit2.Call;

public class SettingRewardActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;


    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    @BindView(R.id.btn_save)
    public Button btn_save;
    @BindView(R.id.reward_content)
    public EditText reward_content;

    /**
     * Holds the stored text at start-up and, after a save tap, the submitted text; onSuc stores
     * this field, so it saves what was sent rather than what the field holds later.
     */
    private String rewardText;
    /**
     * Spinner shown while a save request is running; onAfter and onSuc both dismiss it.
     */
    private ProgressDialog progressDialog;

    @Override
    public void init(Bundle savedInstanceState) {

        // ButterKnife.bind must follow setContentView, and initView and initListener must follow
        // bind because they use the bound fields, which are null before binding.
        setContentView(R.layout.activity_setting_reward);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        initListener();
    }

    private void initListener() {
        rl_finish.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    private void initView() {
        // Any exception from the stored lookup falls back to an empty string, so the screen still
        // opens.
        try {
            rewardText = MyApplication.getRewardTxt();
        } catch (Exception e) {
            rewardText = "";
        }
        // Blank values such as "   " collapse to "", so the field starts empty and the button
        // starts with the grey style.
        if(StringUtils.isEmpty(rewardText) || StringUtils.isEmpty(rewardText.trim())){
            rewardText = "";
        }
        reward_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {



            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only the look changes here; the button stays clickable when the field is empty,
                // and submitReward does its own blank check.
                if (StringUtils.isEmpty(s.toString())){

                    btn_save.setBackgroundResource(R.drawable.bg_pai_detail_coner);
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                }else{
                    btn_save.setBackgroundResource(R.drawable.shape_can_send_btn);
                    btn_save.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.shape_can_send_btn));
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }

            }
        });

        // Set after the watcher is attached, so afterTextChanged runs for the preloaded text and
        // the button style matches it from the start.
        reward_content.setText(rewardText);

        // Created once per screen and reused by every save tap.
        progressDialog = ProgressDialogs.create(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在修改...");

        tv_toolbar_title.setText("打赏设置");
        btn_save.setText("保存");

    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_finish:
                 finish();
                break;
            case R.id.btn_save:

                submitReward();

                break;

        }

    }

    private void submitReward() {


        rewardText = reward_content.getText().toString();
        // Empty or whitespace-only input gets a toast and no request; for example "  " trims to
        // empty and returns here.
        if (StringUtils.isEmpty(rewardText) || StringUtils.isEmpty(rewardText.trim())){
            Toast.makeText(mContext, "请输入文案", Toast.LENGTH_SHORT).show();
            return;
        }
        if (progressDialog != null) {

            // The dialog is dismissed if a previous save is still showing it, then shown again, so
            // repeated taps reuse the one dialog.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.show();
        }

       // The request runs asynchronously. Both onAfter and onSuc dismiss the spinner, and their
       // isShowing checks make whichever runs second do nothing.
       ApiClient.getInstance().create(SettingApi.class)
                .updateRewardText(rewardText)
                .enqueue(new JsonCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int id) {

                    }

                    @Override
                    public void onSuc(BaseEntity<String> response) {

                        if (progressDialog != null) {

                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Updates the app-wide copy, so the next opening of this screen
                            // preloads the saved text.
                            MyApplication.setRewardTxt(rewardText);
                            finish();

                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> response, int id) {


                    }
                });


    }


    @Override
    public void onBackPressed() {
        // Back closes the screen through finish, the same as tapping rl_finish.
        finish();
    }

    /**
     * Passes no extras, because initView reads the text from MyApplication itself.
     */
    public static void navToActivity(Context context) {
        Intent intent = new Intent(context, SettingRewardActivity.class);
        context.startActivity(intent);
    }


}
