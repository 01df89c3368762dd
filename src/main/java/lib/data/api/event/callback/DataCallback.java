package lib.data.api.event.callback;

/**
 * Hands one result back to the code that asked for it: a picked item, a chosen index, the outcome
 * of a save, a list read from storage. Screens opened "with a callback" keep it and call
 * {@link #getData} once the user has chosen.
 *
 * @param <T> type of the result
 */
public interface DataCallback<T> {

    /**
     * Receives the result.
     */
    void getData(T data);
}
