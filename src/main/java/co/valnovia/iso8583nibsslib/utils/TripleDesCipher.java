/*
 * Package-private Triple DES in ECB mode without padding, run through the Bouncy Castle provider.
 * Both encode and decode register the provider, wrap the raw key bytes as a DESede key, obtain the
 * cipher from "BC" and process the whole input in one doFinal. Any checked JCE failure is rethrown
 * as KeyException with the cause attached.
 */
package co.valnovia.iso8583nibsslib.utils;

import co.valnovia.iso8583nibsslib.exception.KeyException;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class TripleDesCipher {

    private static final String ALGORITHM = "DESede";
    private static final String BOUNCY_CASTLE_PROVIDER = "BC";
    /**
     * With no padding, input must be a multiple of 8 bytes; other lengths raise
     * IllegalBlockSizeException, which surfaces as KeyException.
     */
    private static final String TRIPLE_DES_TRANSFORMATION = "DESede/ECB/Nopadding";

    private TripleDesCipher() {
    }

    private static void init() {
        // Called on every encode and decode; addProvider leaves the provider list unchanged when
        // one of the same name is already installed, so repeat calls add nothing.
        Security.addProvider(new BouncyCastleProvider());
    }

    static byte[] encode(final byte[] byteKey, final byte[] dataIn) {
        try {
            init();

            final SecretKeySpec key = new SecretKeySpec(byteKey,
                    ALGORITHM);

            final Cipher c = Cipher.getInstance(TRIPLE_DES_TRANSFORMATION,
                    BOUNCY_CASTLE_PROVIDER);
            // The provider checks the key length here; an unsuitable key gives
            // InvalidKeyException.
            c.init(Cipher.ENCRYPT_MODE, key);

            return c.doFinal(dataIn);
        } catch (IllegalBlockSizeException | BadPaddingException
                | InvalidKeyException | NoSuchPaddingException
                | NoSuchAlgorithmException | NoSuchProviderException e) {
            final GeneralSecurityException exception = e;
            // KeyException is thrown without a throws clause, so callers are not forced to catch
            // it.
            throw new KeyException("Unable to encrypting with Triple DES key  "
                    + ": " + exception.getMessage(), exception);
        }
    }

    static byte[] decode(final byte[] byteKey, final byte[] dataIn) {
        try {
            init();

            final SecretKeySpec key = new SecretKeySpec(byteKey,
                    ALGORITHM);

            final Cipher c = Cipher.getInstance(TRIPLE_DES_TRANSFORMATION,
                    BOUNCY_CASTLE_PROVIDER);
            c.init(Cipher.DECRYPT_MODE, key);

            return c.doFinal(dataIn);
        } catch (IllegalBlockSizeException | BadPaddingException
                | InvalidKeyException | NoSuchPaddingException
                | NoSuchAlgorithmException | NoSuchProviderException e) {
            final GeneralSecurityException exception = e;
            throw new KeyException("Unable to decrypting with Triple DES key  "
                    + ": " + exception.getMessage(), exception);
        }
    }
}
