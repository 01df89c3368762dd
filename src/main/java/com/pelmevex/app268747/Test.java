/*
 * Shows a camera preview and pushes a live stream through LiveStreamHelper, and ties the helper's
 * resume, pause, stop and release to the activity lifecycle. init starts the preview on a
 * CameraGLSurfaceView and stores a fixed push URL, and tapping the image starts pushing to that
 * URL. createLive instead asks the server to create a live and pushes to the URL it returns. Going
 * back asks the server to delete the live and finishes the stream from that request's onAfter.
 */
package com.pelmevex.app268747;

import android.os.Bundle;
import android.view.View;

import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.base.retrofit.HostManager;
import com.pelmevex.app268747.entity.live.LiveEntity;
import com.pelmevex.app268747.wedgit.CameraGLSurfaceView;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import support.app.main.api.LiveApi;
import support.app.main.util.live.LiveStreamHelper;
import lib.base.core.callback.JsonCallback;
import support.base.core.media.listener.StreamStateListener;
import support.base.core.media.listener.StreamingHandler;
import lib.common.net.ApiClient;
import com.wangjing.utilslibrary.ResourceUtils;

public class Test extends BaseActivity {

  /**
   * Set in init and read by startPushStream, so a push started by the tap always uses the URL
   * assigned there.
   */
  private String pushUrl;

  private void startPushStream() {

    // Frames are 480 by 848. This call only prepares the stream, and pushing starts when the
    // listener receives state code 1.
    LiveStreamHelper.setupStream(mContext, pushUrl, 480, 848, new StreamStateListener() {
      @Override
      public void onStateChanged(int code) {
        if (code == 1) {
          LiveStreamHelper.startStream();
        }
      }

    }, new StreamingHandler() {
      @Override
      public void onRestartStreamingHandled(int code) {

      }

      @Override
      public void onRecordAudioFailedHandled(int code) {

      }
    }, true);
  }

  /**
   * The push URL comes from the server reply, not from pushUrl. Failures and other return codes
   * are ignored, so in those cases nothing is pushed.
   */
  private void createLive() {

    ApiClient.getInstance().create(LiveApi.class)
        .createLive(HostManager.HOST + "live/live/create",
            "title",
            "front2_0_2564_FmYSvhK8SOcuc3DWb-iBhZ03hJvY.1634709110_13_51_50.jpg",
            "",
            "",
            "",
            0.0,
            0.0,
            0,
            "0",
            "AvlYhJ3Q8mXL3aUkj3dJ4phfpeB_tUaYekGwIx_yMQXn")
        .enqueue(new JsonCallback<BaseEntity<LiveEntity>>() {
          @Override
          public void onFail(Call<BaseEntity<LiveEntity>> call, Throwable t, int code) {

          }

          @Override
          public void onSuc(BaseEntity<LiveEntity> s) {
            // Same size and state-1 start rule as startPushStream. Only the source of the URL
            // differs.
            LiveStreamHelper.setupStream(mContext, s.getData().getPush_stream(), 480, 848, new StreamStateListener() {
              @Override
              public void onStateChanged(int code) {
                if (code == 1) {
                  LiveStreamHelper.startStream();
                }
              }

            }, new StreamingHandler() {
              @Override
              public void onRestartStreamingHandled(int code) {

              }

              @Override
              public void onRecordAudioFailedHandled(int code) {

              }
            }, true);

          }

          @Override
          public void onOtherRet(BaseEntity<LiveEntity> o, int ret) {

          }

          @Override
          public void onAfter() {

          }
        });
  }

  @Override
  public void init(Bundle savedInstanceState) {
    setContentView(R.layout.test_screenscream);
    CameraGLSurfaceView gl = findViewById(R.id.gl);
    findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        //推流
        startPushStream();
      }
    });
    // It is safe to assign this after the click listener is registered, because a click is handled
    // on the main thread only after init returns.
    pushUrl =
        "rtmp://pili-publish.qnsdk.com/sdk-live/3bc0f7cb-d80a-4ad6-83e9-85502186bdbb?e=1634703294&token=YOUR_ACCESS_KEY:YOUR_SIGNATURE";
    // The preview has its own state-1 trigger and calls startPreviewStream, not startStream, so
    // previewing and pushing start separately.
    LiveStreamHelper.setupPreview(mContext, gl, pushUrl, new StreamStateListener() {
      @Override
      public void onStateChanged(int code) {
        if (code == 1) {
          LiveStreamHelper.startPreviewStream();
        }
      }
    }, new StreamingHandler() {
      @Override
      public void onRestartStreamingHandled(int code) {

      }

      @Override
      public void onRecordAudioFailedHandled(int code) {

      }
    }, ResourceUtils.getString(R.string.debug));
  }

  @Override
  public void setAppTheme() {

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The activity is already finishing when the delete request is sent. finishStream is placed in
    // onAfter rather than onSuc, and the other callbacks do nothing.
    ApiClient.getInstance().create(LiveApi.class).deleteLive(HostManager.HOST + "live/live/delete")
        .enqueue(new JsonCallback<BaseEntity<LiveEntity>>() {
          @Override
          public void onFail(Call<BaseEntity<LiveEntity>> call, Throwable t, int code) {

          }

          @Override
          public void onSuc(BaseEntity<LiveEntity> s) {

          }

          @Override
          public void onOtherRet(BaseEntity<LiveEntity> o, int ret) {

          }

          @Override
          public void onAfter() {
            LiveStreamHelper.finishStream();
          }
        });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    //停止推流
    LiveStreamHelper.stopStream();
    LiveStreamHelper.release();
  }

  @Override
  public void onResume() {
    super.onResume();
    // resume here pairs with pause in onStop, so the stream pauses while the activity is not
    // visible.
    LiveStreamHelper.resume();
  }

  @Override
  public void onStop() {
    super.onStop();
    LiveStreamHelper.pause();
  }
}
