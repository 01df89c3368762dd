/*
 * Builds Android view animations through static factory methods: alpha fades in and out, and
 * scales in and out about the view's centre. Each method wraps one animation in an AnimationSet
 * with fill-after enabled, so the view keeps the last frame once the animation ends. The scale
 * variants attach the caller's listener to the set rather than to the inner animation.
 */
package app.animation;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

public class AnimationFactory {

	private static final int SCALE_DURATION = 300;
	private static final int DEFAULT_DURATION = 300;

	public static Animation createFadeInAnimation(Context context, int duration) {
		AnimationSet set = new AnimationSet(context, null);
		set.setFillAfter(true);

		AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);

		// A duration of zero or below falls back to DEFAULT_DURATION, so passing 0 gives 300 ms.
		if (duration > 0)
			alpha.setDuration(duration);
		else
			alpha.setDuration(DEFAULT_DURATION);

		set.addAnimation(alpha);

		return set;
	}

	public static Animation createFadeOutAnimation(Context context,
			int duration) {
		AnimationSet set = new AnimationSet(context, null);
		set.setFillAfter(true);

		AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);

		// Same fallback as the fade-in, so -5 also yields 300 ms.
		if (duration > 0)
			alpha.setDuration(duration);
		else
			alpha.setDuration(DEFAULT_DURATION);
		set.addAnimation(alpha);

		return set;
	}

	public static Animation createScaleInAnimation(Context context,
			Animation.AnimationListener listener) {
		AnimationSet set = new AnimationSet(context, null);
		set.setFillAfter(true);

		// Pivots at half the view's own width and height, so it grows from its centre, from zero
		// size to full.
		ScaleAnimation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scale.setDuration(SCALE_DURATION);

		set.setAnimationListener(listener);

		set.addAnimation(scale);

		return set;
	}

	public static Animation createScaleOutAnimation(Context context,
			Animation.AnimationListener listener) {
		AnimationSet set = new AnimationSet(context, null);

		set.setFillAfter(true);
		set.setAnimationListener(listener);

		// Shrinks from full size to zero about the same centre pivot.
		ScaleAnimation scale = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scale.setDuration(SCALE_DURATION);

		set.addAnimation(scale);

		return set;
	}
}
