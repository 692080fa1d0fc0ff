package com.app.mehrazi.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Ciphers for the stored product files: AES/CBC/PKCS5Padding with a 128-bit key from
 * PBKDF2WithHmacSHA1(key, salt, 1000). The files carry no IV, so the IV is the first 16 bytes of
 * SHA-256 of key + salt.
 */
public class JealousSky2 {

    private static final JealousSky2 INSTANCE = new JealousSky2();

    private SecretKeySpec secretKey;
    private IvParameterSpec iv;

    public static JealousSky2 getInstance() {
        return INSTANCE;
    }

    /**
     * This must run before getCipher, because until then the key and IV are null and cipher init
     * throws. Calling it again replaces both for later ciphers only.
     */
    public synchronized void initialize(String key, String salt) throws GeneralSecurityException {
        // The iteration count and 128-bit length must match the files already stored, or those
        // files no longer decrypt.
        PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 1000, 128);
        byte[] keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        secretKey = new SecretKeySpec(keyBytes, "AES");
        byte[] hash = MessageDigest.getInstance("SHA-256").digest((key + salt).getBytes(StandardCharsets.UTF_8));
        iv = new IvParameterSpec(Arrays.copyOf(hash, 16));
    }

    /**
     * A new Cipher on every call, in the given Cipher mode.
     */
    public synchronized Cipher getCipher(int mode) throws GeneralSecurityException {
        // A Cipher holds per-operation state and cannot be shared between streams or threads, so
        // each caller gets its own.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, secretKey, iv);
        return cipher;
    }
}
