package h.k0.i.g0;

/**
 * String helper that MyLikeEntity passes avatar URLs through. Its one caller shows no change made
 * to the URL, so l hands it on as it is.
 */
public class e_2 {

    public static String l(String s) {
        // The value is never changed, and null comes back as null.
        return s;
    }
}
