package lib.toolkit.helper.url;

/**
 * Picture addresses as the server hands them out: one without a scheme ("//host/path") gets
 * "https:" in front; null becomes "".
 */
public class UrlResolver {

    public static String resolve(String url) {
        if (url == null) {
            return "";
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }
}
