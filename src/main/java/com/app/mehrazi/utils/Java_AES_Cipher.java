package com.app.mehrazi.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the links the server sends: AES/CBC/PKCS5Padding with the first 16 bytes of SHA-256 of
 * the key string as the key; data is Base64 of a 16-byte IV followed by the ciphertext.
 */
public class Java_AES_Cipher {

    /**
     * Returns the plaintext bytes, or null on any failure.
     */
    public static byte[] decrypt(String key, String data) {
        try {
            byte[] raw = Base64.decode(data, Base64.DEFAULT);
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(hash, 16), "AES"),
                    new IvParameterSpec(raw, 0, 16));
            // Only the bytes after the IV are decrypted. For example, 48 decoded bytes give 32
            // bytes of ciphertext.
            return cipher.doFinal(raw, 16, raw.length - 16);
        } catch (Exception e) {
            // Bad Base64, data shorter than 16 bytes, and wrong key or padding all end here as
            // null.
            return null;
        }
    }
}
