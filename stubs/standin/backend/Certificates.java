// Stand-in for the backend's TLS certificates: a CA made at start, which the run trusts, and a certificate for
// each host the app asks for, signed by it. The X.509 DER is written here so that no tool or internal API is needed.
package standin.backend;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

class Certificates {
    static final String PASSWORD = "standin";
    private static final String SHA256_RSA = "1.2.840.113549.1.1.11";
    private static final long DAY = 24L * 3600 * 1000;

    private final KeyPair caKeys;
    private final KeyPair hostKeys;
    private final byte[] caName;
    private final X509Certificate ca;
    private final AtomicLong serial = new AtomicLong(System.currentTimeMillis());
    private final Map<String, SSLContext> contexts = new ConcurrentHashMap<>();

    Certificates() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        caKeys = generator.generateKeyPair();
        hostKeys = generator.generateKeyPair();
        caName = name("Backend stand-in CA");
        ca = sign(caName, caKeys.getPublic(), seq(extension("2.5.29.19", true, seq(der(0x01, new byte[]{(byte) 0xff})))));
    }

    /** Writes a PKCS12 trust store holding the CA, for javax.net.ssl.trustStore. */
    File trustStore() throws GeneralSecurityException, IOException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("standin-ca", ca);
        File file = File.createTempFile("standin-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, PASSWORD.toCharArray());
        }
        return file;
    }

    /**
     * A server-side TLS context presenting a certificate for host, from the first provider that offers TLS (under
     * Robolectric that is Conscrypt, whose EC parameters the JDK's own TLS can't start with).
     */
    SSLContext context(String host) {
        return contexts.computeIfAbsent(host, h -> {
            try {
                byte[] san = der(0x82, h.getBytes(StandardCharsets.US_ASCII));
                X509Certificate cert = sign(name(h), hostKeys.getPublic(), seq(
                        extension("2.5.29.19", false, seq()),
                        extension("2.5.29.17", false, seq(san))));
                KeyStore store = KeyStore.getInstance("PKCS12");
                store.load(null, null);
                store.setKeyEntry(h, hostKeys.getPrivate(), PASSWORD.toCharArray(), new Certificate[]{cert, ca});
                KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keys.init(store, PASSWORD.toCharArray());
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(keys.getKeyManagers(), null, null);
                return context;
            } catch (GeneralSecurityException | IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private X509Certificate sign(byte[] subject, PublicKey key, byte[] extensions) throws GeneralSecurityException {
        long now = System.currentTimeMillis();
        byte[] algorithm = seq(oid(SHA256_RSA), der(0x05, new byte[0]));
        byte[] tbs = seq(der(0xa0, integer(BigInteger.valueOf(2))), integer(BigInteger.valueOf(serial.incrementAndGet())),
                algorithm, caName, seq(time(now - DAY), time(now + 365 * DAY)), subject,
                key.getEncoded(), der(0xa3, extensions));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(caKeys.getPrivate());
        signature.update(tbs);
        byte[] sig = signature.sign();
        byte[] bits = new byte[sig.length + 1];
        System.arraycopy(sig, 0, bits, 1, sig.length);
        byte[] cert = seq(tbs, algorithm, der(0x03, bits));
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(cert));
    }

    private static byte[] name(String commonName) {
        byte[] cn = seq(oid("2.5.4.3"), der(0x0c, commonName.getBytes(StandardCharsets.UTF_8)));
        return seq(der(0x31, cn));
    }

    private static byte[] extension(String id, boolean critical, byte[] value) {
        return critical ? seq(oid(id), der(0x01, new byte[]{(byte) 0xff}), der(0x04, value)) : seq(oid(id), der(0x04, value));
    }

    private static byte[] time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return der(0x17, format.format(new Date(millis)).getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] integer(BigInteger value) {
        return der(0x02, value.toByteArray());
    }

    private static byte[] oid(String dotted) {
        String[] parts = dotted.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(Integer.parseInt(parts[0]) * 40 + Integer.parseInt(parts[1]));
        for (int i = 2; i < parts.length; i++) {
            long v = Long.parseLong(parts[i]);
            for (int s = (63 - Long.numberOfLeadingZeros(v | 1)) / 7 * 7; s > 0; s -= 7) {
                out.write((int) ((v >> s) & 0x7f) | 0x80);
            }
            out.write((int) (v & 0x7f));
        }
        return der(0x06, out.toByteArray());
    }

    private static byte[] seq(byte[]... items) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] item : items) {
            out.writeBytes(item);
        }
        return der(0x30, out.toByteArray());
    }

    private static byte[] der(int tag, byte[] content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int length = content.length;
        if (length < 0x80) {
            out.write(length);
        } else {
            int bytes = (32 - Integer.numberOfLeadingZeros(length) + 7) / 8;
            out.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--) {
                out.write(length >> (8 * i));
            }
        }
        out.writeBytes(content);
        return out.toByteArray();
    }
}
