/*
 * Hosts the red packet sending screen for a SendPacketEntity read from the extra
 * "red_packet_entity", and finishes at once if that extra is absent. After setting the toolbar
 * title by target type, it asks AppConfigManager for base settings. When they arrive it loads the
 * person fragment for chat targets, or the group fragment for every other type, passing the entity
 * in a bundle; if the request fails it shows a retry view. The activity is registered on the app
 * bus between init and onDestroy. A PayResultEvent with code 9000 posts a
 * SendRedPacketSuccessEvent carrying the target type and id, then closes the screen.
 */
package com.pelmevex.app268747.activity.redpacket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.fragment.chat.sendGroupRedPacketFragment;
import com.pelmevex.app268747.fragment.chat.sendPersonRedPacketFragment;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import h.app.core.event.SendRedPacketSuccessEvent;
import lib.base.core.util.config.AppConfigManager;
import lib.base.core.util.config.BaseSettingListener;

public class SendRedPacketActivity extends BaseActivity implements BaseSettingListener {

    public static final String TAG = SendRedPacketActivity.class.getSimpleName();
    /**
     * Assigned by initToolbar, which init calls before initView so that setBaseBackToolbar
     * receives the found view.
     */
    private Toolbar toolbar;
    private SendPacketEntity packetEntity;

    private void initView() {
        if (getIntent() != null) {
            packetEntity = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
        }
        // Finishing and returning here skips the settings request, so onBaseSettingReceived is not
        // triggered for a missing entity.
        if (packetEntity == null) {
            finish();
            return;
        }
        // Chat and group targets share the first title; every other target type gets the share
        // title.
        if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT ||
                packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP) {
            setBaseBackToolbar(toolbar, "发红包");
        } else {
            setBaseBackToolbar(toolbar, "发分享红包");

        }
        // The result arrives asynchronously in onBaseSettingReceived, with this activity as the
        // listener.
        AppConfigManager.getInstance().requestBaseSetting(this);


        findViewById(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissKeyboard(SendRedPacketActivity.this);
            }
        });
    }

    public static void dismissKeyboard(SendRedPacketActivity sendRedPacketActivity) {
        sendRedPacketActivity.hideSoftKeyboard();

    }

    private void initToolbar() {
        toolbar = findViewById(R.id.tool_bar);

    }

    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_send_red_packet);
        setSlideBack();
        // Registration is paired with the unregister in onDestroy.
        MyApplication.getBus().register(this);

        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        initToolbar();
        initView();
    }


    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard and finishes without calling super.
        hideSoftKeyboard();
        finish();
    }

    @Override
    public void onBaseSettingReceived(boolean success) {
        if (success) {
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("red_packet_entity", packetEntity);

            // Only chat targets get the person fragment; group and any other type get the group
            // fragment.
            if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT) {
                loadRootFragment(R.id.fl_container, sendPersonRedPacketFragment.newInstance(bundle));
            } else {
                loadRootFragment(R.id.fl_container, sendGroupRedPacketFragment.newInstance(bundle));
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying issues the same request, so the result comes back through this
                        // method again.
                        AppConfigManager.getInstance().requestBaseSetting(SendRedPacketActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Only result code 9000 acts; any other code leaves the screen open. packetEntity is checked
     * because it can still be null when the entity was missing.
     */
    public void onEvent(PayResultEvent event) {
        if (event != null) {
            if (event.getResultCode() == 9000) {

                if (packetEntity != null) {
                    MyApplication.getBus().post(new SendRedPacketSuccessEvent(packetEntity.getTargetType(), packetEntity.getTargetId()));
                }
                finish();
            }
        }
    }
}
