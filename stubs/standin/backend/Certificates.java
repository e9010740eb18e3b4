// Stand-in for the backend's TLS certificates: a CA made at start, which the run trusts, and a certificate for
// each host the app asks for, signed by it. BouncyCastle builds and signs them.
package standin.backend;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.CertIOException;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

class Certificates {
    static final String PASSWORD = "standin";
    private static final long DAY = 24L * 3600 * 1000;

    private final KeyPair caKeys;
    private final KeyPair hostKeys;
    private final X500Name caName = new X500Name("CN=Backend stand-in CA");
    private final X509Certificate ca;
    private final AtomicLong serial = new AtomicLong(System.currentTimeMillis());
    private final Map<String, SSLContext> contexts = new ConcurrentHashMap<>();

    Certificates() throws GeneralSecurityException, IOException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        caKeys = generator.generateKeyPair();
        hostKeys = generator.generateKeyPair();
        ca = sign(builder(caName, caKeys.getPublic())
                .addExtension(Extension.basicConstraints, true, new BasicConstraints(true)));
    }

    /** Writes a PKCS12 trust store holding the CA, for javax.net.ssl.trustStore. */
    File trustStore() throws GeneralSecurityException, IOException {
        File file = File.createTempFile("standin-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            caStore().store(out, PASSWORD.toCharArray());
        }
        return file;
    }

    /**
     * A client-side socket factory that trusts the CA, for the JVM's default HTTPS connections, whose default context an
     * earlier run may have made with the trust store of its time. Its context is made at the first connection, from the
     * first provider that offers TLS then, as the server side's: the stand-in starts before Robolectric puts Conscrypt
     * first, and the JDK's own TLS can't start after that.
     */
    SSLSocketFactory trusting() {
        return new SSLSocketFactory() {
            private SSLSocketFactory made;

            private synchronized SSLSocketFactory made() {
                if (made == null) {
                    try {
                        TrustManagerFactory trust =
                                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                        trust.init(caStore());
                        SSLContext context = SSLContext.getInstance("TLS");
                        context.init(null, trust.getTrustManagers(), null);
                        made = context.getSocketFactory();
                    } catch (GeneralSecurityException | IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
                return made;
            }

            @Override
            public String[] getDefaultCipherSuites() {
                return made().getDefaultCipherSuites();
            }

            @Override
            public String[] getSupportedCipherSuites() {
                return made().getSupportedCipherSuites();
            }

            @Override
            public Socket createSocket() throws IOException {
                return made().createSocket();
            }

            @Override
            public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
                return made().createSocket(socket, host, port, autoClose);
            }

            @Override
            public Socket createSocket(String host, int port) throws IOException {
                return made().createSocket(host, port);
            }

            @Override
            public Socket createSocket(String host, int port, InetAddress local, int localPort) throws IOException {
                return made().createSocket(host, port, local, localPort);
            }

            @Override
            public Socket createSocket(InetAddress host, int port) throws IOException {
                return made().createSocket(host, port);
            }

            @Override
            public Socket createSocket(InetAddress host, int port, InetAddress local, int localPort) throws IOException {
                return made().createSocket(host, port, local, localPort);
            }
        };
    }

    private KeyStore caStore() throws GeneralSecurityException, IOException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("standin-ca", ca);
        return store;
    }

    /**
     * A server-side TLS context presenting a certificate for host, from the first provider that offers TLS (under
     * Robolectric that is Conscrypt, whose EC parameters the JDK's own TLS can't start with).
     */
    SSLContext context(String host) {
        return contexts.computeIfAbsent(host, h -> {
            try {
                X509Certificate cert = sign(builder(new X500Name("CN=" + h), hostKeys.getPublic())
                        .addExtension(Extension.basicConstraints, false, new BasicConstraints(false))
                        .addExtension(Extension.subjectAlternativeName, false,
                                new GeneralNames(new GeneralName(GeneralName.dNSName, h))));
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

    private X509v3CertificateBuilder builder(X500Name subject, PublicKey key) {
        long now = System.currentTimeMillis();
        return new JcaX509v3CertificateBuilder(caName, BigInteger.valueOf(serial.incrementAndGet()),
                new Date(now - DAY), new Date(now + 365 * DAY), subject, key);
    }

    private X509Certificate sign(X509v3CertificateBuilder builder) throws GeneralSecurityException, CertIOException {
        try {
            return new JcaX509CertificateConverter().getCertificate(
                    builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(caKeys.getPrivate())));
        } catch (OperatorCreationException e) {
            throw new GeneralSecurityException(e);
        }
    }
}
