/*
 * Finds each view whose id is in IDS and sends its taps to the activity's onClick through a
 * debouncing listener. unbind removes those listeners and drops the references, and it may be
 * called only once.
 */
package com.pelmevex.app268747.activity.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.pelmevex.app268747.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the taps of LiveLookFinishActivity's @OnClick ids (back, the streamer's home, follow, the
 * replay list, close) to its onClick.
 */
public class LiveLookFinishActivity_ViewBinding implements Unbinder {
  /**
   * The order of the ids sets the order of views; every one must be present in the layout.
   */
  private static final int[] IDS = {R.id.iv_back_livelookfinish, R.id.btn_user_livelookfinish,
      R.id.btn_follow_livelookfinish, R.id.btn_go_reservetlist, R.id.btn_back_livelookfinish};

  private LiveLookFinishActivity target;

  private View[] views = new View[IDS.length];

  @UiThread
  public LiveLookFinishActivity_ViewBinding(LiveLookFinishActivity target) {
    // Looks up the ids anywhere under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveLookFinishActivity_ViewBinding(final LiveLookFinishActivity target, View source) {
    this.target = target;
    for (int i = 0; i < IDS.length; i++) {
      // Fails when the view is absent, naming the onClick method in the message.
      View view = Utils.findRequiredView(source, IDS[i], "method 'onClick'");
      views[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    for (int i = 0; i < views.length; i++) {
      // Clearing the listeners means the views no longer hold the activity after unbind.
      views[i].setOnClickListener(null);
      views[i] = null;
    }
  }
}
