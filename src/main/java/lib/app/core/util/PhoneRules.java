package lib.app.core.util;

/**
 * Mobile number rules per area code: how many digits a number has and whether an entered number
 * is well formed. Area codes may come with or without their plus sign ("+86" or "86").
 */
public class PhoneRules {

    /**
     * Area code of mainland China, used where the app offers no country choice.
     */
    public static final String defaultPrefix = "+86";

    /**
     * Longest number the ITU allows (E.164), used for area codes without a rule of their own.
     */
    private static final int MAX_LENGTH = 15;

    /**
     * Number of digits of a mobile number under the area code.
     */
    public static int getMaxLength(String prefix) {
        // code() drops the plus sign and outer spaces, so "+86" and "86" reach the same case.
        switch (code(prefix)) {
            case "86":
                return 11;
            case "852":
            case "853":
                return 8;
            case "886":
                return 9;
            default:
                return MAX_LENGTH;
        }
    }

    /**
     * True when the number is made of digits only and fits the area code: under 86 eleven digits
     * starting with 1; under 852, 853 and 886 exactly their length; elsewhere 1 to 15 digits.
     */
    public static boolean isValid(String prefix, String phone) {
        if (phone == null || !phone.matches("[0-9]+")) {
            return false;
        }
        String code = code(prefix);
        // The code is already stripped here; getMaxLength strips it again, which changes nothing.
        int length = getMaxLength(code);
        // Area codes without a rule of their own only get the 15-digit upper bound. The regex
        // above already rules out an empty number.
        if (length == MAX_LENGTH) {
            return phone.length() <= MAX_LENGTH;
        }
        // The regex guarantees at least one digit, so charAt(0) exists.
        if ("86".equals(code) && phone.charAt(0) != '1') {
            return false;
        }
        return phone.length() == length;
    }

    private static String code(String prefix) {
        // A null prefix becomes "", which falls to the default rule.
        return prefix == null ? "" : prefix.trim().replace("+", "");
    }
}
