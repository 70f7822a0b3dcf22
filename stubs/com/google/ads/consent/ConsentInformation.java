// Stand-in for the Consent SDK's ConsentInformation (not served here): the device checks work on the
// device itself; the consent info update needs no server here and reports an unknown status.
package com.google.ads.consent;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

public class ConsentInformation {

    private static ConsentInformation instance;

    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation(context);
        }
        return instance;
    }

    /** An emulator counts as a test device. */
    public boolean isTestDevice() {
        // Only the emulator check is made here. The Consent SDK also counts devices added with
        // addTestDevice, which this stub lacks.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /** The hashed device id: upper-case MD5 of the Android id ("emulator" on an emulator). */
    public String getHashedDeviceId() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null || isTestDevice()) {
            androidId = "emulator";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(androidId.getBytes());
            return String.format(Locale.US, "%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    // Stand-in for the SDK's task that asks the consent server for the publishers' consent info.
    // There is no server here: execute() reports an unknown status to the listener on the main thread.
    public static class ConsentInfoUpdateTask {

        private final ConsentInfoUpdateListener listener;

        /**
         * The url, consent information and publisher ids are ignored. The SDK's task sends them to
         * the consent server and stores the status it gets back.
         */
        public ConsentInfoUpdateTask(String url, ConsentInformation consentInformation, List<String> publisherIds,
                                     ConsentInfoUpdateListener listener) {
            this.listener = listener;
        }

        public void execute() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
                }
            });
        }
    }
}
