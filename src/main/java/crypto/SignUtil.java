package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Signs a request the way the server checks it: the text encrypted with the server's RSA public
 * key (RSA/ECB/PKCS1Padding), Base64 without line breaks. Only the server's private key opens it.
 */
public class SignUtil {

    private SignUtil() {
    }

    /**
     * @param plain           the text, e.g. "01&md5&timestamp"
     * @param base64PublicKey the public key as Base64 of its X.509 encoding
     */
    public static String sign(String plain, String base64PublicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("cannot sign the request", e);
        }
    }
}
