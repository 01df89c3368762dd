/*
 * Declares a single no-argument hook, onDone, for implementers to supply.
 */
package app.animation.callback;

public interface AnimationDoneCallback {
	public void onDone();
}
