package fairy.easy.httpmodel.resource;

/**
 * Stand-in for the fairy.easy HttpModel library (not served by any registry): the app's settings
 * for a diagnosis run.
 */
public interface HttpConfig {

    /** How long one check may take. */
    int getTimeoutMillis();
}
