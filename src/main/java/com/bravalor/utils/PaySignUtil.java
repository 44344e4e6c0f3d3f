package com.bravalor.utils;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.lang.TypeReference;
import cn.hutool.json.JSONUtil;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;
import java.util.TreeMap;

public class PaySignUtil {

    /**
     * Signs the JSON fields of dto (all but sign) with SHA256withRSA and the Base64 PKCS#8 private
     * key. The signed bytes are the JSON of buildSignMap, exactly what PayHttpUtil checks.
     */
    public static String renderSign(Object dto, String privateKey) throws NoSuchAlgorithmException, InvalidKeySpecException, SignatureException, InvalidKeyException {
        Map<String, Object> map = JSONUtil.toBean(JSONUtil.toJsonStr(dto), new TypeReference<Map<String, Object>>() {}, true);
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey))));
        signature.update(JSONUtil.toJsonStr(buildSignMap(map)).getBytes());
        return Base64.encode(signature.sign());
    }

    /**
     * The fields sorted by key, without the sign entry. The map passed in is left as it is.
     */
    public static Map<String, Object> buildSignMap(Map<String, Object> map) {
        Map<String, Object> signMap = new TreeMap<>(map);
        signMap.remove("sign");
        return signMap;
    }

    /**
     * Checks a Base64 SHA256withRSA sign over data with the Base64 X.509 public key.
     */
    public static boolean verify(byte[] data, String publicKey, String sign) throws NoSuchAlgorithmException, InvalidKeySpecException, SignatureException, InvalidKeyException {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey))));
        signature.update(data);
        return signature.verify(Base64.decode(sign));
    }
}
