package lib.base.core.widget.share;

/**
 * What the share sheet hands back to its screen: the blacklist item was tapped, to add the user
 * to the blacklist or to take them off it. A screen overrides the actions it handles.
 */
public abstract class ShareCallback {

    /**
     * Both actions are empty by default, so an unhandled tap does nothing.
     */
    public void onAddBlacklist() {
    }

    public void onRemoveBlacklist() {
    }
}
