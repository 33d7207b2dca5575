/*
 * Encrypts and decrypts with one fixed key and one fixed IV, each the UTF-8 bytes of a
 * 16-character string, which gives 128-bit AES. A fresh Cipher is made for every call, so
 * instances hold no cipher state and calls do not affect one another. Text is UTF-8 before
 * encryption and after decryption, and Base64 without line breaks carries the ciphertext.
 */
package com.lanbefen.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5 with the app's shared secret; ciphertext travels as Base64 text.
 */
public class CryptoHelper {
    private static final String SECRET = "wellazoAppSecret";
    private static final String IV = "wellazoInitVectr";

    public String encrypt(String plain) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes("UTF-8"));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(String encrypted) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // The input must be Base64 of this class's own output. A ciphertext whose length is not a
        // multiple of 16 bytes fails with IllegalBlockSizeException, and bad padding after
        // decryption fails with BadPaddingException.
        byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        return new String(out, "UTF-8");
    }

    private Cipher cipher(int mode) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // PKCS5 padding rounds up to whole 16-byte blocks. A 20-byte JSON body therefore encrypts
        // to 32 bytes, which is 44 Base64 characters.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(SECRET.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(IV.getBytes("UTF-8")));
        return cipher;
    }
}
