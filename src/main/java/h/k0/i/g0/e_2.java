package h.k0.i.g0;

/**
 * String helper used by MyLikeEntity for avatar URLs. What the original did to the URL is not
 * known from the code that calls it, so l returns its argument unchanged.
 */
public class e_2 {

    public static String l(String s) {
        return s;
    }
}
