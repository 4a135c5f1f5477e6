// Stand-in for the app's servers (*.example): one HTTPS server on 127.0.0.1:443 with a self-signed
// certificate made at start for every host, answering from the data files under stubs/data.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Tests and the launcher call {@link #start()} before the app goes online. The JVM trusts the
 * certificate through javax.net.ssl.trustStore and resolves the hosts through jdk.net.hosts.file
 * (stubs/hosts), both set in surefire's argLine. Routes are path prefixes; each computes its answer
 * from the request and the data files.
 */
public final class StubServer {
    /** An answer: HTTP status and body. */
    public static final class Reply {
        final int code;
        final byte[] body;
        String type = "text/plain; charset=utf-8";

        public Reply(int code, byte[] body) {
            this.code = code;
            this.body = body;
        }

        public static Reply html(String body) {
            Reply r = text(200, body);
            r.type = "text/html; charset=utf-8";
            return r;
        }

        public static Reply text(int code, String body) {
            return new Reply(code, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One route's handler. */
    public interface Route {
        Reply answer(HttpExchange exchange) throws IOException;
    }

    static final String[] HOSTS = {"website.example", "backend.example", "backup.example", "regional.example",
            "primary.example", "api.blocklists.example", "api-ru.blocklists.example", "api.directory.example",
            "api.directory-ru.example", "help.shieldline.example", "shieldline.example"};
    static final String PASSWORD = "changeit";
    static final Path DATA = new File(System.getProperty("user.dir"), "stubs/data").toPath();
    static final Map<String, Route> ROUTES = new LinkedHashMap<>();
    /** The list names last POSTed for each key, so that the key's index can follow. */
    static final Map<String, List<String>> KEY_LISTS = new HashMap<>();

    /** The reviews received, one form body a line (emptied at start). */
    static final File REVIEWS = new File(System.getProperty("user.dir"), "target/stub-server/reviews.txt");

    static {
        ROUTES.put("/ins-api/", StubServer::insights);
        ROUTES.put("/review.php", StubServer::review);
        ROUTES.put("/mc.php", StubServer::message);
        ROUTES.put("/db/", StubServer::database);
        ROUTES.put("/lists/", StubServer::lists);
        ROUTES.put("/catalog/", StubServer::catalog);
        ROUTES.put("/secureReceiver3v1.php", StubServer::licence);
        ROUTES.put("/", StubServer::guide);
    }

    private StubServer() {
    }

    /** Starts the server once per JVM (Robolectric may load this class in more than one sandbox). */
    public static synchronized void start() {
        if (System.getProperty("stubserver.started") != null) {
            return;
        }
        try {
            File trust = new File(System.getProperty("javax.net.ssl.trustStore", "target/stub-server/truststore.p12"));
            File keys = new File(trust.getParentFile(), "server.p12");
            File cert = new File(trust.getParentFile(), "server.cer");
            trust.getParentFile().mkdirs();
            for (File f : new File[] {trust, keys, cert, REVIEWS}) f.delete();
            StringBuilder san = new StringBuilder("SAN=");
            for (String host : HOSTS) san.append(san.length() > 4 ? ",dns:" : "dns:").append(host);
            keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=stub.example", "-ext", san.toString(), "-keystore", keys.getPath(),
                    "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
            keytool("-exportcert", "-alias", "stub", "-keystore", keys.getPath(), "-storepass", PASSWORD,
                    "-file", cert.getPath());
            keytool("-importcert", "-noprompt", "-alias", "stub", "-file", cert.getPath(), "-keystore",
                    trust.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD);

            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) {
                store.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(store, PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);

            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/", StubServer::dispatch);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            System.setProperty("stubserver.started", "true");
            // one request through the JVM's TLS stack, so that the app's first lookup (900 ms
            // timeouts) does not pay for initializing it
            HttpsURLConnection warmUp = (HttpsURLConnection) new URL("https://" + HOSTS[0] + "/").openConnection();
            warmUp.setConnectTimeout(30000);
            warmUp.setReadTimeout(30000);
            warmUp.getResponseCode();
            warmUp.disconnect();
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        String[] cmd = new String[args.length + 1];
        cmd[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        System.arraycopy(args, 0, cmd, 1, args.length);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException("keytool " + Arrays.toString(args) + ": " + out);
        }
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Route route = null;
        int longest = -1;
        for (Map.Entry<String, Route> e : ROUTES.entrySet()) {
            if (path.startsWith(e.getKey()) && e.getKey().length() > longest) {
                route = e.getValue();
                longest = e.getKey().length();
            }
        }
        Reply reply;
        try {
            reply = route != null ? route.answer(exchange) : Reply.text(404, "");
        } catch (RuntimeException e) {
            reply = Reply.text(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        boolean empty = reply.body.length == 0 || reply.code == 204 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.code, empty ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!empty) out.write(reply.body);
        }
    }

    /** The query's parameters, decoded. */
    public static Map<String, String> query(HttpExchange exchange) {
        return form(exchange.getRequestURI().getRawQuery());
    }

    /** An url-encoded form (a query or a POST body), decoded. */
    public static Map<String, String> form(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /**
     * /ins-api/<number>?id=<key>[&list=<names>]: the reply data/insights.txt holds for the number; a
     * row naming a cloud list answers only when the request asks for that list. "0" otherwise.
     */
    static Reply insights(HttpExchange exchange) throws IOException {
        String number = exchange.getRequestURI().getPath().substring("/ins-api/".length());
        List<String> lists = Arrays.asList(query(exchange).getOrDefault("list", "").split(","));
        for (String line : Files.readAllLines(DATA.resolve("insights.txt"), StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+");
            if (line.startsWith("#") || f.length < 2 || !f[0].equals(number)) continue;
            if (f.length > 2 && !lists.contains(f[2])) continue;
            return Reply.text(200, f[1]);
        }
        return Reply.text(200, "0");
    }

    /**
     * /lists/<name>.txt and /lists/<name>_index.txt: the block list data/lists/<name>.txt (one number
     * prefix a line) and its index (one marker a list line), 404 for an unknown name. POST lists=a,b
     * to /lists/<key>.txt answers the named lists joined and keeps them for /lists/<key>_index.txt.
     */
    static synchronized Reply lists(HttpExchange exchange) throws IOException {
        String file = exchange.getRequestURI().getPath().substring("/lists/".length());
        if (!file.matches("[A-Za-z0-9-]+(_index)?\\.txt")) return Reply.text(404, "");
        boolean index = file.endsWith("_index.txt");
        String name = file.substring(0, file.length() - (index ? "_index.txt" : ".txt").length());
        List<String> names = Arrays.asList(name);
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            names = Arrays.asList(form(body).getOrDefault("lists", "").split(","));
            KEY_LISTS.put(name, names);
        } else if (KEY_LISTS.containsKey(name)) {
            names = KEY_LISTS.get(name);
        }
        StringBuilder body = new StringBuilder();
        for (String n : names) {
            Path data = DATA.resolve("lists").resolve(n + (index ? "_index.txt" : ".txt"));
            if (!n.matches("[A-Za-z0-9-]+") || !Files.exists(data)) return Reply.text(404, "");
            String part = Files.readString(data, StandardCharsets.UTF_8);
            body.append(index ? part.trim() : part.endsWith("\n") ? part : part + "\n");
        }
        return Reply.text(200, body.toString());
    }

    /** /catalog/<cc>?mode=wv: an HTML page linking every list under data/lists as .../set?id=<name>. */
    static Reply catalog(HttpExchange exchange) throws IOException {
        String cc = exchange.getRequestURI().getPath().substring("/catalog/".length());
        String host = exchange.getRequestHeaders().getFirst("Host");
        StringBuilder page = new StringBuilder("<html><body><h1>Block lists (" + cc + ")</h1><ul>");
        try (java.util.stream.Stream<Path> files = Files.list(DATA.resolve("lists"))) {
            files.map(f -> f.getFileName().toString()).filter(f -> !f.endsWith("_index.txt")).sorted()
                    .map(f -> f.substring(0, f.length() - ".txt".length()))
                    .forEach(n -> page.append("<li><a href=\"https://").append(host).append("/set?id=").append(n)
                            .append("\">").append(n).append("</a></li>"));
        }
        return Reply.html(page.append("</ul></body></html>").toString());
    }

    /**
     * POST /review.php (app_id, phone, category, type, who, text as a form): a review with a number
     * is stored (200 "1"); one without a number is refused (400).
     */
    static Reply review(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!"POST".equals(exchange.getRequestMethod()) || form(body).getOrDefault("phone", "").isEmpty()) {
            return Reply.text(400, "0");
        }
        synchronized (REVIEWS) {
            Files.write(REVIEWS.toPath(), (body + "\n").getBytes(StandardCharsets.UTF_8),
                    java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
        }
        return Reply.text(200, "1");
    }

    /** The reviews stored so far, oldest first, each decoded. */
    public static List<Map<String, String>> reviews() throws IOException {
        List<Map<String, String>> list = new java.util.ArrayList<>();
        if (!REVIEWS.exists()) return list;
        for (String line : Files.readAllLines(REVIEWS.toPath(), StandardCharsets.UTF_8)) list.add(form(line));
        return list;
    }

    /**
     * help.shieldline.example/<lang>/<vendor>: the optimisation guide, 200 when data/guides.txt lists
     * the vendor for that language, else 404 (also for any other host's unrouted path).
     */
    static Reply guide(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (!String.valueOf(exchange.getRequestHeaders().getFirst("Host")).startsWith("help.shieldline.example")
                || parts.length != 3) return Reply.text(404, "");
        for (String line : Files.readAllLines(DATA.resolve("guides.txt"), StandardCharsets.UTF_8)) {
            List<String> f = Arrays.asList(line.trim().split("\\s+"));
            if (!line.startsWith("#") && f.get(0).equals(parts[1]) && f.subList(1, f.size()).contains(parts[2])) {
                return Reply.text(200, "Guide for " + parts[2] + " (" + parts[1] + ")");
            }
        }
        return Reply.text(404, "");
    }

    /** POST /mc.php: the first row of data/messages.txt for the form's lang (or "*"), else "0". */
    static Reply message(HttpExchange exchange) throws IOException {
        String lang = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getOrDefault("lang", "");
        for (String line : Files.readAllLines(DATA.resolve("messages.txt"), StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+", 2);
            if (line.startsWith("#") || f.length < 2) continue;
            if (f[0].equals("*") || f[0].equals(lang)) return Reply.text(200, f[1]);
        }
        return Reply.text(200, "0");
    }

    /**
     * /db/zdb.zip: the spam database, a zip of "ZI" files built from data/spamdb.txt ("ZI", uint32 LE
     * record count, flag 1, records of uint32 LE id + code byte; the id is the number without its
     * first 3 digits, or whole under 10 digits) and zzdata/index.dat naming the zzdata files.
     */
    static Reply database(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/db/zdb.zip")) return Reply.text(404, "");
        Map<String, ByteArrayOutputStream> files = new TreeMap<>();
        for (String line : Files.readAllLines(DATA.resolve("spamdb.txt"), StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+");
            if (line.startsWith("#") || f.length < 3) continue;
            boolean isShort = f[1].length() < 10;
            String name = f[0] + "data/db" + (isShort ? "ssn" : f[1].substring(0, 3)) + ".zdata";
            ByteArrayOutputStream records = files.computeIfAbsent(name, k -> new ByteArrayOutputStream());
            writeInt(records, Long.parseLong(isShort ? f[1] : f[1].substring(3, Math.min(14, f[1].length()))));
            records.write(Integer.parseInt(f[2]));
        }
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        StringBuilder index = new StringBuilder();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (Map.Entry<String, ByteArrayOutputStream> e : files.entrySet()) {
                out.putNextEntry(new ZipEntry(e.getKey()));
                out.write(new byte[] {'Z', 'I'});
                writeInt(out, e.getValue().size() / 5);
                out.write(1);
                e.getValue().writeTo(out);
                if (e.getKey().startsWith("zzdata/")) index.append(e.getKey().substring(7)).append('\n');
            }
            out.putNextEntry(new ZipEntry("zzdata/index.dat"));
            out.write(index.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new Reply(200, zip.toByteArray());
    }

    private static void writeInt(OutputStream out, long value) throws IOException {
        for (int i = 0; i < 4; i++) out.write((int) (value >> (8 * i)));
    }

    /**
     * /secureReceiver3v1.php: the licence server's stand-in. It holds no licences, so whatever
     * app_id, purchase_token and order_id are posted, the purchase is inactive: 204, no body.
     */
    static Reply licence(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        return Reply.text(204, "");
    }
}
