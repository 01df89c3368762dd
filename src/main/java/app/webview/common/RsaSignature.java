/*
 * Signs and verifies strings with SHA1withRSA, either with key objects or with an embedded Base64
 * X.509 public key. Key pairs are generated into a map keyed "publicKey" and "privateKey", and the
 * two getters read keys back from that map. The run methods are self-checks: they sign, verify and
 * print to standard output, and they log any Throwable instead of throwing it. checkSignature is
 * the only entry point that returns a verdict for an external message and signature.
 */
package app.webview.common;

import android.annotation.SuppressLint;
import android.util.Base64;

import app.webview.util.Logger;

import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

@SuppressLint({"TrulyRandom"})
public class RsaSignature {
    @SuppressLint({"TrulyRandom"})
    private static final String PUBLIC_KEY_BASE64 = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJ9Z9a6Yn/vYSp7bytaE0ILOke8/0czT69fnKC5hmTQ5P3SLYRqdhC0Lvv6Jt2UHzw6MQsSI7Zqp59gpFK4GDiMCAwEAAQ==";
    private static final String ALGORITHM_RSA = "RSA";
    private static final String KEY_PUBLIC = "publicKey";
    private static final String KEY_PRIVATE = "privateKey";
    // Key length for generateKeyMap; RSA signatures are as long as the modulus, so a 512-bit key
    // gives 64-byte signatures.
    private static final int KEY_SIZE = 512;
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    @SuppressLint({"TrulyRandom"})
    public static boolean verifyWithKey(String data, byte[] sign, RSAPublicKey key) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(key.getEncoded()));
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initVerify(publicKey);
        signature.update(data.getBytes());
        return signature.verify(sign);
    }

    @SuppressLint({"TrulyRandom"})
    public static byte[] signWithKey(String data, RSAPrivateKey key) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(key.getEncoded()));
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initSign(privateKey);
        signature.update(data.getBytes());
        return signature.sign();
    }

    @SuppressLint({"TrulyRandom"})
    public static byte[] sign(String data, PrivateKey privateKey) throws Exception {
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initSign(privateKey);
        signature.update(data.getBytes());
        return signature.sign();
    }

    @SuppressLint({"TrulyRandom"})
    public static boolean verify(String data, byte[] sign, PublicKey publicKey) throws Exception {
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initVerify(publicKey);
        signature.update(data.getBytes());
        return signature.verify(sign);
    }

    @SuppressLint({"TrulyRandom"})
    public static Map<String, Key> generateKeyMap() throws Exception {
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
        keyPairGen.initialize(KEY_SIZE);
        KeyPair keyPair = keyPairGen.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
        Map<String, Key> keyMap = new HashMap<>(2);
        keyMap.put("publicKey", publicKey);
        keyMap.put("privateKey", privateKey);
        return keyMap;
    }

    @SuppressLint({"TrulyRandom"})
    public static RSAPrivateKey getPrivateKey(Map<String, Key> keyMap) {
        return (RSAPrivateKey) keyMap.get("privateKey");
    }

    @SuppressLint({"TrulyRandom"})
    public static RSAPublicKey getPublicKey(Map<String, Key> keyMap) {
        return (RSAPublicKey) keyMap.get("publicKey");
    }

    @SuppressLint({"TrulyRandom"})
    public static void runSignTest(String message) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey privateKey = keyFactory.generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode("erro", Base64.DEFAULT)));
            PublicKey publicKey = keyFactory.generatePublic(
                    new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY_BASE64, Base64.DEFAULT)));

            System.out.println("msg original is ： " + message);
            byte[] sign = sign(message, privateKey);
            System.out.println("real_Test keylen = " + 512);
            // Prints the signature size in bits: 64 bytes times 8 gives 512. The key length on the
            // line before is a literal, not read from the key.
            System.out.println("real_Test signlen = " + sign.length * 8);
            String base64Sign = Base64.encodeToString(sign, Base64.DEFAULT);
            System.out.println("real_Test = " + base64Sign);

            boolean result = verify(message, sign, publicKey);
            System.out.println("real_Test result = " + result);
        } catch (Throwable t) {
            Logger.d("real_Test", t.toString());
        }
    }

    @SuppressLint({"TrulyRandom"})
    public static void runUnitTest(String message1) {
        try {
            String str1 = "7a172045f16b4d8c915095748afe1e2e";
            String sign1 = "HvEYgFV5AqLTo+onBL4sAf7dAN7e+zmaIfD2/0nEKUEpgDW7jNGS404W8Vz0NumudfE7WnVTPPPaGAV7fNn/Og==";
            checkSignature(str1, sign1);

            String message2 = "7a172045f16b4d8c915095748afe1e2e";
            runJavaRsaTest(message2);
        } catch (Throwable t) {
            Logger.d("unit_test", t.toString());
        }
    }

    @SuppressLint({"TrulyRandom"})
    public static void runJavaRsaTest(String message) {
        try {
            Map<String, Key> keyMap = generateKeyMap();
            RSAPrivateKey privateKey = getPrivateKey(keyMap);
            RSAPublicKey publicKey = getPublicKey(keyMap);

            String privateBase64 = Base64.encodeToString(privateKey.getEncoded(), Base64.DEFAULT);
            System.out.println(privateBase64);
            String publicBase64 = Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
            System.out.println(publicBase64);

            System.out.println("msg original is ： " + message);
            byte[] sign = signWithKey(message, privateKey);
            System.out.println("unit_test_java_RSA keylen = " + 512);
            System.out.println("unit_test_java_RSA signlen = " + sign.length * 8);
            // Prints the array's type and hash code, not its contents; the next line prints the
            // bytes as Base64.
            System.out.println("unit_test_java_RSA = " + sign.toString());
            String base64Sign = Base64.encodeToString(sign, Base64.DEFAULT);
            System.out.println("unit_test_java_RSA  = " + base64Sign);

            boolean result = verifyWithKey(message, sign, publicKey);
            System.out.println("unit_test_java_RSA result = " + result);
        } catch (Throwable t) {
            Logger.d("unit_test_java_RSA", t.toString());
        }
    }

    @SuppressLint({"TrulyRandom"})
    public static boolean checkSignature(String message, String signStr) {
        boolean result = false;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(
                    new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY_BASE64, Base64.DEFAULT)));
            System.out.println("CheckWithRsa = " + signStr);
            result = verify(message, Base64.decode(signStr, Base64.DEFAULT), publicKey);
        } catch (Throwable t) {
            Logger.d("CheckWithRsa", t.toString());
        }

        // Logged on every path, including after an exception.
        Logger.i("CheckWithRsa ret is = " + result);
        return result;
    }
}
