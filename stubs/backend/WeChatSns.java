// Stand-in for WeChat's sign-in service, the sns API at https://api.weixin.qq.com/sns/ (a sign-in service that cannot
// be had): oauth2/access_token turns a sign-in code it has not seen used into an access token, userinfo answers for a
// token it issued, with an openid and nickname derived from the code. A loopback HTTPS proxy: it accepts CONNECT to
// api.weixin.qq.com:443 and ends the TLS itself with the certificate in stubs/backend/wechat-sns.p12 (password
// wechat-sns). The app reaches it through -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=<port> and trusts it through
// -Djavax.net.ssl.trustStore=stubs/backend/wechat-sns.p12 -Djavax.net.ssl.trustStorePassword=wechat-sns.
package backend;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class WeChatSns {
    private static final String HOST = "api.weixin.qq.com";
    public static final String KEYSTORE = "stubs/backend/wechat-sns.p12", PASSWORD = "wechat-sns";

    private final ServerSocket server;
    private final KeyManager[] keyManagers;
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, String> codeOfToken = new HashMap<>();

    private WeChatSns(int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(KEYSTORE))) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        keyManagers = kmf.getKeyManagers();
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket s = server.accept();
                    Thread t = new Thread(() -> tunnel(s));
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "wechat-sns");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the stand-in on loopback; port 0 takes any free port. */
    public static WeChatSns start(int port) throws Exception {
        return new WeChatSns(port);
    }

    public int port() {
        return server.getLocalPort();
    }

    /** One proxy connection: CONNECT to api.weixin.qq.com, then one request over TLS. */
    private void tunnel(Socket plain) {
        try (Socket s = plain) {
            String[] connect = line(s.getInputStream()).split(" ");
            while (!line(s.getInputStream()).isEmpty()) ;
            if (!connect[0].equals("CONNECT") || !connect[1].equals(HOST + ":443")) {
                s.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            // made per connection from the provider first at the time: once a test runs, Robolectric puts Conscrypt
            // first, and the JDK's own TLS no longer starts
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers, null, null);
            SSLSocket t = (SSLSocket) context.getSocketFactory().createSocket(s, HOST, 443, false);
            t.setUseClientMode(false);
            URI target = URI.create(line(t.getInputStream()).split(" ")[1]);
            while (!line(t.getInputStream()).isEmpty()) ;
            Map<String, String> query = new HashMap<>();
            for (String p : target.getRawQuery() == null ? new String[0] : target.getRawQuery().split("&")) {
                String[] kv = p.split("=", 2);
                query.put(BackendServer.decode(kv[0]), kv.length > 1 ? BackendServer.decode(kv[1]) : "");
            }
            byte[] body = BackendServer.GSON.toJson(answer(target.getPath(), query)).getBytes(StandardCharsets.UTF_8);
            OutputStream out = t.getOutputStream();
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=utf-8\r\nConnection: close\r\nContent-Length: "
                    + body.length + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(body);
            out.flush();
            t.close();
        } catch (IOException | GeneralSecurityException | RuntimeException e) {
            System.out.println("WeChat sns stand-in: " + e);
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) throw new IOException("connection closed");
            if (c != '\r') b.write(c);
        }
        return b.toString("UTF-8");
    }

    private synchronized Map<String, Object> answer(String path, Map<String, String> q) {
        Map<String, Object> r = new LinkedHashMap<>();
        if (path.equals("/sns/oauth2/access_token")) {
            String code = q.get("code");
            if (Rec.empty(code) || !usedCodes.add(code)) return error(r, 40163, "code been used");
            String token = UUID.randomUUID().toString().replace("-", "");
            codeOfToken.put(token, code);
            r.put("access_token", token);
            r.put("expires_in", 7200);
            r.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            r.put("openid", openid(code));
            r.put("scope", "snsapi_userinfo");
        } else if (path.equals("/sns/userinfo")) {
            String code = codeOfToken.get(q.get("access_token"));
            if (code == null || !openid(code).equals(q.get("openid"))) return error(r, 40001, "invalid credential, access_token is invalid or not latest");
            r.put("openid", openid(code));
            r.put("nickname", "微信用户" + code);
            r.put("sex", 0);
            r.put("province", "");
            r.put("city", "");
            r.put("country", "");
            r.put("headimgurl", "");
        } else {
            return error(r, 40066, "invalid url");
        }
        return r;
    }

    private static Map<String, Object> error(Map<String, Object> r, int code, String message) {
        r.put("errcode", code);
        r.put("errmsg", message);
        return r;
    }

    /** WeChat's id of the user behind this sign-in code, for this app. */
    private static String openid(String code) {
        return "o" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 27);
    }
}
