// Stand-in for the servers that the app talks to (not part of the app), on 127.0.0.1:
// - /rdc, the remote database connector: runs the named SQL commands of rdc.properties on an H2
//   database made from schema.sql; a request is JSON {"commands":[{"name","parameters"}],"limit"}
//   with ?method=query (one command; its columns and rows come back) or ?method=batch (all
//   commands in one transaction; "AffectedRows" comes back); a failure answers 500 with its message.
// - /smsapi, the SMS API, over HTTPS with a self-signed certificate for the API's host (made by
//   keytool in the build), reached through the JVM's https.proxyHost/https.proxyPort: the proxy
//   answers CONNECT and joins the caller to the TLS server. It reads apikey, username, senderId,
//   recipient and message from the path, each percent-decoded, records the message and answers
//   success; a missing or empty part answers 400.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONObject;

public class Server {
    public final Connection db;
    /** The messages sent, each {recipient, message}. */
    public final List<String[]> messages = new ArrayList<>();
    private final Properties commands = new Properties();
    private final HttpServer http;
    private final HttpsServer https;
    /** The proxy for the SMS API's host. */
    public final ServerSocket proxy;
    /** Holds the certificate of the SMS API's host, as key and as trusted certificate. */
    public final SSLContext tls = SSLContext.getInstance("TLS");

    public Server(int port) throws Exception {
        db = org.h2.Driver.load().connect("jdbc:h2:mem:", new Properties());
        db.createStatement().execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
        commands.load(Server.class.getResourceAsStream("/rdc.properties"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/rdc", this::rdc);
        http.start();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(Server.class.getResourceAsStream("/smsapi.p12"), "standin".toCharArray());
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        keyManagers.init(keys, "standin".toCharArray());
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX");
        trustManagers.init(keys);
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/smsapi", this::sms);
        https.start();
        proxy = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
        new Thread(this::tunnel).start();
    }

    public void stop() throws Exception {
        http.stop(0);
        proxy.close();
        https.stop(0);
        db.close();
    }

    private void rdc(HttpExchange x) throws IOException {
        try {
            JSONObject request = new JSONObject(new String(x.getRequestBody().readAllBytes(), "UTF-8"));
            boolean batch = "method=batch".equals(x.getRequestURI().getQuery());
            JSONArray list = request.getJSONArray("commands"), columns = new JSONArray().put("AffectedRows"), rows = new JSONArray();
            db.setAutoCommit(false);
            try {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject command = list.getJSONObject(i);
                    String sql = commands.getProperty(command.getString("name"));
                    if (sql == null)
                        throw new IllegalArgumentException("Unknown command: " + command.getString("name"));
                    PreparedStatement st = db.prepareStatement(sql);
                    JSONArray parameters = command.getJSONArray("parameters");
                    for (int p = 0; p < parameters.length(); p++)
                        st.setObject(p + 1, parameters.isNull(p) ? null : parameters.get(p));
                    if (batch) {
                        rows.put(new JSONArray().put(st.executeUpdate()));
                        continue;
                    }
                    st.setMaxRows(request.optInt("limit"));
                    ResultSet rs = st.executeQuery();
                    columns = new JSONArray();
                    for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++)
                        columns.put(rs.getMetaData().getColumnLabel(c));
                    while (rs.next()) {
                        JSONArray row = new JSONArray();
                        for (int c = 1; c <= columns.length(); c++)
                            row.put(rs.getObject(c));
                        rows.put(row);
                    }
                }
                db.commit();
            } catch (Exception e) {
                db.rollback();
                throw e;
            } finally {
                db.setAutoCommit(true);
            }
            reply(x, 200, new JSONObject().put("columns", columns).put("rows", rows).toString());
        } catch (Exception e) {
            reply(x, 500, String.valueOf(e.getMessage()));
        }
    }

    private void sms(HttpExchange x) throws IOException {
        Map<String, String> parts = new HashMap<>();
        for (String segment : x.getRequestURI().getRawPath().split("/")) {
            int eq = segment.indexOf('=');
            if (eq > 0)
                parts.put(segment.substring(0, eq), URLDecoder.decode(segment.substring(eq + 1).replace("+", "%2B"), "UTF-8"));
        }
        for (String name : new String[] {"apikey", "username", "senderId", "recipient", "message"}) {
            if (parts.getOrDefault(name, "").isEmpty()) {
                reply(x, 400, "missing " + name);
                return;
            }
        }
        messages.add(new String[] {parts.get("recipient"), parts.get("message")});
        reply(x, 200, "{\"status\":\"success\"}");
    }

    /** Answers each CONNECT with success and joins the caller to the TLS server, whatever host it names. */
    private void tunnel() {
        while (!proxy.isClosed()) {
            try {
                Socket caller = proxy.accept();
                int b, last = 0;
                while ((b = caller.getInputStream().read()) >= 0 && (last = last << 8 | b) != 0x0D0A0D0A);
                caller.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("UTF-8"));
                Socket target = new Socket("127.0.0.1", https.getAddress().getPort());
                pipe(caller, target);
                pipe(target, caller);
            } catch (IOException e) {
                // the proxy was closed, or a caller left
            }
        }
    }

    private static void pipe(Socket from, Socket to) {
        new Thread(() -> {
            try {
                from.getInputStream().transferTo(to.getOutputStream());
                to.shutdownOutput();
            } catch (IOException e) {
                // either side closed
            }
        }).start();
    }

    private static void reply(HttpExchange x, int status, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        x.sendResponseHeaders(status, bytes.length);
        x.getResponseBody().write(bytes);
        x.close();
    }
}
