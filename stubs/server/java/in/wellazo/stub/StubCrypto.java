package in.wellazo.stub;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server side of the app's encryption (AES/CBC/PKCS5, Base64 text) and its client-key check,
 * with the secret, vector and key given in stub-seed.json.
 */
public final class StubCrypto {
    private byte[] secret;
    private byte[] iv;
    private String clientKey;

    void configure(String secret, String iv, String clientKey) {
        this.secret = secret.getBytes(StandardCharsets.UTF_8);
        this.iv = iv.getBytes(StandardCharsets.UTF_8);
        this.clientKey = clientKey;
    }

    public boolean keyAccepted(String key) {
        return key != null && key.trim().equals(clientKey);
    }

    public String encrypt(String text) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    public String decrypt(String text) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(secret, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
