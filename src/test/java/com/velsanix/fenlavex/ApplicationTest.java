/*
 * Checks the network layer's request headers and its update download against a loopback server
 * that the http.proxyPort property points at for the length of each test. recordRequests accepts
 * connections on a background thread, keeps each request head, and answers with a fixed raw HTTP
 * reply. Each test restores the previous proxy port and closes the server in a finally block,
 * which makes the pending accept throw and ends the recording thread.
 */
package com.velsanix.fenlavex;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.download.DownState;
import com.fenlavex.network.download.DownloadCallback;
import com.fenlavex.network.download.DownloadInfo;
import com.fenlavex.network.download.DownloadManager;
import com.fenlavex.network.entity.request.VersionRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ApplicationTest extends AppTestCase {

    /** The raw request heads seen by a loopback server standing in for the proxy; each gets the raw answer. */
    private static List<String> recordRequests(ServerSocket server, String answer) {
        // The recording thread adds under a lock on this list, while the test polls its size from
        // the main thread.
        final List<String> heads = new ArrayList<>();
        Thread thread = new Thread(() -> {
            // Serves one connection at a time. Closing the server makes accept throw, and the
            // catch then returns.
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    StringBuilder head = new StringBuilder();
                    // Reads header lines up to the blank line that ends the head; no request body
                    // is read.
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        head.append(line).append('\n');
                    }
                    synchronized (heads) {
                        heads.add(head.toString());
                    }
                    // Every request gets the same answer, whatever it asked for.
                    socket.getOutputStream().write(answer.getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    return;
                }
            }
        });
        thread.start();
        return heads;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void headersCarryTheTokenAsTheClientsExpect() throws Exception {
        // Port 0 picks a free port. The socket is bound to loopback with a backlog of 10.
        ServerSocket server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        String body = "{\"status\":\"fail\",\"message\":\"x\"}";
        // Content-Length uses body.length(), which equals the byte count here because the body is
        // ASCII.
        List<String> seen = recordRequests(server, "HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: "
                + body.length() + "\r\n\r\n" + body);
        String proxyPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(server.getLocalPort()));
        // Cached clients would keep connections to the earlier proxy, so they are dropped to reach
        // this server. The finally block drops them again so that later clients use the restored
        // port.
        dropClients();
        try {
            ApiManager.setToken("");
            ApiManager.getInstance().checkVersion(new VersionRequest(), new ApiSubscriber(new ApiCallback() { }, RuntimeEnvironment.getApplication()));
            waitFor(() -> seen.size() == 1);
            // the blank token goes out as a space, which OkHttp trims: the header is still there
            assertTrue(seen.get(0), seen.get(0).contains("\ntoken: \n"));
            assertTrue(seen.get(0).contains("User-Agent: SSB_Android\n"));

            ApiManager.setToken("t-1");
            ApiManager.getInstance().fetchUserInfo(new ApiSubscriber(new ApiCallback() { }, RuntimeEnvironment.getApplication()));
            waitFor(() -> seen.size() == 2);
            // Once a token is set, the user-info request carries it in x-motian-token along with
            // the client JSON header.
            assertTrue(seen.get(1).contains("x-motian-token: t-1\n"));
            assertTrue(seen.get(1).contains("x-motian-client: {\"platform\":\"android\""));
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
            server.close();
            dropClients();
        }
    }

    /** The update download saves a file that the server streams without a length, over an older one. */
    @Test
    public void aDownloadOfUnknownLengthIsSaved() throws Exception {
        ServerSocket server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        // One six-byte chunk followed by the zero-length terminator, so no Content-Length is sent
        // and the total is unknown.
        recordRequests(server, "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n6\r\napk-v2\r\n0\r\n\r\n");
        String proxyPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(server.getLocalPort()));
        try {
            File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update.apk");
            // The earlier file is longer than the new content, so the equality check at the end
            // also shows that no old bytes remain after the download.
            Files.write(apk.toPath(), "an earlier, longer package".getBytes(StandardCharsets.UTF_8));
            DownloadInfo info = new DownloadInfo("http://oss-bucket.example/app/ssb.apk");
            info.setSavePath(apk.getAbsolutePath());
            info.setCallback(new DownloadCallback<DownloadInfo>() {
                public void onStart() { }
                public void onProgress(long current, long total) { }
                public void onNext(DownloadInfo downloadInfo) { }
                public void onCompleted() { }
            });
            DownloadManager.getInstance().download(info);
            // Waits for either end state, so a failed download shows up as a wrong state instead
            // of a timeout.
            waitFor(() -> info.getState() == DownState.FINISH || info.getState() == DownState.ERROR);
            assertEquals(DownState.FINISH, info.getState());
            assertEquals("apk-v2", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
            server.close();
        }
    }
}
