/*
 * Unwraps keys that a host sends in field 53. The first 32 hex characters are Triple DES decrypted
 * through TripleDesCipher under the caller's hex key. While validate is true, the next six hex
 * characters are then checked against the check value of the result. The TMK and TSK paths run
 * identical steps, and the class also offers XOR of hex key components and a SHA-256 helper.
 */
package co.valnovia.iso8583nibsslib.utils;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.jpos.iso.ISOUtil;

public final class KeyService {

    /**
     * Static switch read by both decrypt paths; when false, the check value is skipped and
     * whatever the decryption yields is returned.
     */
    private static boolean validate = true;

    public static String getXORComponentKey(final String comp1,
                                            final String comp2) {
        return ISOUtil.hexor(comp1, comp2);
    }

    public static String getDecryptedTMKFromHost(final String fld53,
                                                 final String key) {
        // Only a placeholder is logged, not field 53 or the key.
        Log.e("fld53 MASTER KEY ", ".....");
        return decryptTMKFromHost(fld53, key);
    }

    public static String getDecryptedTSKFromHost(final String fld53,
                                                 final String key) {
        Log.e("fld53 SESSIONkEY KEY ", ".....");
        return decryptTSKFromHost(fld53, key);
    }

    private static String decryptTMKFromHost(String DataBlock, String extKey) {
        //get 1st 32 character
        String encKey = DataBlock.substring(0, 32);
        byte[] decryptedKey = TripleDesCipher.decode(ISOUtil.hex2byte(extKey), ISOUtil.hex2byte(encKey));
        if (validate) {
            // Needs fld53 of at least 38 hex characters here; shorter input makes substring throw
            // StringIndexOutOfBoundsException.
            String kcv = DataBlock.substring(32, 38);
            // The check value is the decrypted key encrypting 16 zero bytes; if its hex form does
            // not start with the six supplied characters, the string "0" is returned instead of
            // throwing.
            byte[] encryptedKcv = TripleDesCipher.encode(decryptedKey, ISOUtil.hex2byte("00000000000000000000000000000000"));
            if (!ISOUtil.hexString(encryptedKcv).startsWith(kcv))
                return "0";
        }

        return ISOUtil.hexString(decryptedKey);
    }

    private static String decryptTSKFromHost(String DataBlock, String extKey) {
        //get 1st 32 character
        String encKey = DataBlock.substring(0, 32);
        byte[] decryptedKey = TripleDesCipher.decode(ISOUtil.hex2byte(extKey), ISOUtil.hex2byte(encKey));
        if (validate) {
            String kcv = DataBlock.substring(32, 38);
            byte[] encryptedKcv = TripleDesCipher.encode(decryptedKey, ISOUtil.hex2byte("00000000000000000000000000000000"));
            if (!ISOUtil.hexString(encryptedKcv).startsWith(kcv))
                return "0";
        }
        return ISOUtil.hexString(decryptedKey);
    }

    /**
     * SHA-256 digest of formulaIn followed by digestIn.
     *
     * @param digestIn  value to be digested
     * @param formulaIn value hashed before digestIn
     * @return the digest, or {0} if SHA-256 is unavailable
     */
    public static byte[] performSHA256Hash(byte[] digestIn, byte[] formulaIn) {
        byte[] digOut = {0};
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            sha256.reset();
            // formulaIn is fed before digestIn, so swapping the arguments changes the digest.
            sha256.update(formulaIn);
            sha256.update(digestIn);
            digOut = sha256.digest();
        } catch (NoSuchAlgorithmException exe) {
        }
        return digOut;
    }

}
