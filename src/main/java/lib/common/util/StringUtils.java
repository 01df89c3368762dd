package lib.common.util;

/**
 * String checks shared by the screens.
 */
public class StringUtils {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * The password rule of registration: 6 to 16 characters, neither all digits nor all letters.
     * "abc123" passes; "123456", "abcdef" and "abc" do not.
     */
    public static boolean isPasswordValid(String password) {
        // The length is checked first, so the patterns below only see 6 to 16 characters.
        if (password == null || password.length() < 6 || password.length() > 16) {
            return false;
        }
        // The "*" and "+" make no difference here, since the length is at least 6. Any other
        // character, such as "@", also keeps a password from being all digits or all letters.
        return !password.matches("[0-9]*") && !password.matches("[a-zA-Z]+");
    }

    /**
     * A phone number with its middle four digits hidden, as "138****5678". Numbers shorter than
     * eight characters come back unchanged ("" for null).
     */
    public static String maskPhone(String phone) {
        if (phone == null) {
            return "";
        }
        // With 8 characters the start is 2, e.g. "12345678" becomes "12****78".
        if (phone.length() < 8) {
            return phone;
        }
        // The four hidden digits are centred, with the extra one at the end when the length is
        // odd: 11 characters give start 3, so "13812345678" becomes "138****5678".
        int start = (phone.length() - 4) / 2;
        return phone.substring(0, start) + "****" + phone.substring(start + 4);
    }
}
