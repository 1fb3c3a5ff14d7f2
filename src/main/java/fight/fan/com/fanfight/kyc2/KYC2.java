/*
 * Draws each character independently from 62 letters and digits, using one static SecureRandom
 * shared by all callers. This gives 62^10, about 8.4 × 10^17, possible names.
 */
package fight.fan.com.fanfight.kyc2;

import java.security.SecureRandom;

/**
 * KYC document helpers.
 */
public class KYC2 {

    private static final String CHARACTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final int LENGTH = 10;
    private static final SecureRandom generator = new SecureRandom();

    /**
     * A random name of letters and digits, used as the suffix of an uploaded document's file name
     * so that every upload gets its own key.
     */
    public static String random() {
        StringBuilder randomStringBuilder = new StringBuilder(LENGTH);
        for (int i = 0; i < LENGTH; i++) {
            // nextInt(62) yields 0 to 61, each a valid index and each equally likely.
            randomStringBuilder.append(CHARACTERS.charAt(generator.nextInt(CHARACTERS.length())));
        }
        return randomStringBuilder.toString();
    }
}
