package co.valnovia.iso8583nibsslib.utils;

/**
 * Small helpers for building requests.
 */
public final class Utils {

    private Utils() {
    }

    public static boolean isNotBlank(String s) {
        return s != null && !s.trim().isEmpty();
    }

    /** The battery part of the call-home status, e.g. "BATTERY:85%". */
    public static String batteryStatus(int batteryPercentage) {
        return "BATTERY:" + batteryPercentage + "%";
    }

    /** The paper part of the call-home status. */
    public static String checkPaperStatus(boolean isPaperOk) {
        return isPaperOk ? "PAPER:OK" : "PAPER:OUT";
    }
}
