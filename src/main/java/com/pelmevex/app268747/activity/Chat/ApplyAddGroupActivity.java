/*
 * Lets a user ask to join a group by giving a reason. On start it reads the group id and an
 * optional tips text from the launching intent and binds its views. It keeps the commit button
 * unclickable until the reason field has text. Committing sends the trimmed reason with the group
 * id through the chat API. On success a one-button dialog asks the user to wait for administrator
 * review and closes the screen once confirmed.
 */
package com.pelmevex.app268747.activity.Chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.wedgit.Button.VariableStateButton;
import com.qianfanyun.base.entity.BaseEntity;

import lib.common.net.ApiClient;
import lib.common.util.StringUtils;
import app.api.ChatApi;
import app.dialog.SingleButtonDialog;
import lib.base.core.callback.JsonCallback;

import retrofit2.Call;

public class ApplyAddGroupActivity extends BaseActivity {
    /**
     * Id of the group the request is for; it stays 0 when the intent carries no add_gid extra.
     */
    private int groupId;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.btn_back)
    public RelativeLayout btn_back;
    @BindView(R.id.btn_commit)
    public VariableStateButton btn_commit;
    @BindView(R.id.et_reason)
    public EditText et_reason;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_apply_add_group);
        setSlideBack();
        // Must come after setContentView, because binding searches the inflated layout for every
        // annotated id.
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0,0);
        // Must follow the binding: ButterKnife attaches a click listener, and Android's
        // setOnClickListener makes a view clickable again, so disabling the button before bind
        // would be undone.
        btn_commit.setClickable(false);
        initContent();
    }

    private void initContent() {
        String tips = getIntent().getStringExtra("add_tips");
        groupId = getIntent().getIntExtra("add_gid",0);
        // A null or empty tips extra hides the tips view instead of leaving a blank line.
        if(!StringUtils.isEmpty(tips)) {
            tv_tips.setText(tips);
        } else {
            tv_tips.setVisibility(View.GONE);
        }
        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so deleting all text disables commit again, not just the
                // first entry.
                if(StringUtils.isEmpty(s.toString())) {
                    btn_commit.setClickable(false);
                } else {
                    btn_commit.setClickable(true);
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_commit:
                submitApply();
                break;
        }
    }

    private void submitApply() {
        // Trimming happens only here; the enable check in the watcher looks at the untrimmed text.
        String reason = et_reason.getText().toString().trim();
        ApiClient.getInstance().create(ChatApi.class)
                .applyToJoinGroup(groupId,reason)
                .enqueue(new JsonCallback<BaseEntity<Void>>() {
                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int ret) {
                    }
                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable e, int code) {
                    }
                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        try {
                            // The dialog is built from the activity's context inside the callback,
                            // so it is created only after a successful reply.
                            SingleButtonDialog dialog = SingleButtonDialog.create(ApplyAddGroupActivity.this.mContext);
                            dialog.setContentText("申请成功，请等待管理员审核").setConfirmText("好的");
                            dialog.show();
                            // Confirm both dismisses the dialog and finishes the activity, so the
                            // user returns to the previous screen only after acknowledging the
                            // message.
                            dialog.setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onAfter() {
                    }
                });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
