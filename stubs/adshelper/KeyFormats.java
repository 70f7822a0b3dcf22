// Stand-in for a Google Mobile Ads internal type named by TaskDispatcher (not served here).
package adshelper;

public final class KeyFormats {
    public static String packKey(String field, String packName) {
        return null;
    }

    public static String sliceKey(String field, String packName, String sliceId) {
        return null;
    }
}
