package common.config.constant;

/**
 * What kind of page a column fragment is.
 */
public class PageType {

    /** A placeholder column with no content of its own. */
    public static final int DEFAULT = 0;
}
