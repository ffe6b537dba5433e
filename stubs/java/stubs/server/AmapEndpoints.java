// Stand-in: AMap's web service, which the search SDK asks for places (PoiSearch: /v3/place/around, /v3/place/text)
// and for the address of a point (GeocodeSearch: /v3/geocode/regeo), answered in that service's JSON from the places a
// test puts here. The SDK speaks HTTPS to the service's hosts on the devices the app targets; the device reaches them
// through its proxy (StartSupport.deviceNetwork): this proxy port ends the tunnels to those hosts here, under a
// certificate made for them at first use, and hands the requests to the stand-in server. Tunnels to other hosts are refused.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class AmapEndpoints {
    /** The port of the proxy that reaches the web service. */
    public static final int PROXY_PORT = Integer.getInteger("stub.amap.proxy.port", 18084);
    /** The web service's hosts (the SDK tries the dual-stack one first). */
    static final List<String> HOSTS = List.of("restsdk.amap.com", "dualstack-arestapi.amap.com");
    /** The places: {id, name, pname, cityname, adname, address, lat, lng}. */
    static final List<JsonObject> PLACES = new CopyOnWriteArrayList<>();
    private static X509Certificate certificate;
    private static KeyStore identity;
    private static SSLContext tls;

    private AmapEndpoints() {
    }

    /** Puts a place: its name, province, city and district, its address, and where it is (latitude, longitude). */
    public static void place(String name, String province, String city, String district, String address, double lat, double lng) {
        JsonObject p = new JsonObject();
        p.addProperty("id", "B" + (PLACES.size() + 1));
        p.addProperty("name", name);
        p.addProperty("pname", province);
        p.addProperty("cityname", city);
        p.addProperty("adname", district);
        p.addProperty("address", address);
        p.addProperty("lat", lat);
        p.addProperty("lng", lng);
        PLACES.add(p);
    }

    /** The certificate the web service's hosts answer under here, for the device to trust. */
    public static X509Certificate certificate() throws Exception {
        identity();
        return certificate;
    }

    static void register(StubServer s) {
        s.on("/v3/place/around", r -> {
            Map<String, String> q = params(r);
            double[] at = point(q.get("location"));
            int radius = Integer.parseInt(q.getOrDefault("radius", "5000"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : PLACES) {
                int d = distance(at, p);
                if (d <= radius && matches(p, q.get("keywords"))) {
                    JsonObject o = poi(p);
                    o.addProperty("distance", String.valueOf(d));
                    found.add(o);
                }
            }
            found.sort(Comparator.comparingInt(o -> Integer.parseInt(o.get("distance").getAsString())));
            return page(found, q);
        });
        s.on("/v3/place/text", r -> {
            Map<String, String> q = params(r);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : PLACES) {
                if (matches(p, q.get("keywords"))) found.add(poi(p));
            }
            return page(found, q);
        });
        s.on("/v3/geocode/regeo", r -> {
            Map<String, String> q = params(r);
            double[] at = point(q.get("location"));
            int radius = Integer.parseInt(q.getOrDefault("radius", "1000"));
            // the address of the point is that of the nearest place within the radius
            JsonObject near = PLACES.stream().filter(p -> distance(at, p) <= radius).min(Comparator.comparingInt(p -> distance(at, p))).orElse(null);
            java.util.function.Function<String, String> of = k -> near == null ? "" : near.get(k).getAsString();
            JsonObject part = new JsonObject();
            part.addProperty("province", of.apply("pname"));
            part.addProperty("city", of.apply("cityname"));
            part.addProperty("district", of.apply("adname"));
            JsonObject building = new JsonObject();
            building.addProperty("name", of.apply("name"));
            part.add("building", building);
            part.add("businessAreas", new JsonArray());
            JsonObject regeocode = new JsonObject();
            regeocode.addProperty("formatted_address", of.apply("pname") + of.apply("cityname") + of.apply("adname") + of.apply("address"));
            regeocode.add("addressComponent", part);
            JsonObject res = ok();
            res.add("regeocode", regeocode);
            return res;
        });
        proxy();
    }

    /** The request's parameters: the SDK posts them as a form. */
    private static Map<String, String> params(StubServer.Request r) {
        Map<String, String> q = r.form();
        q.putAll(r.query);
        return q;
    }

    /** "lng,lat" as {lat, lng}. */
    private static double[] point(String location) {
        String[] ll = location.split(",");
        return new double[]{Double.parseDouble(ll[1]), Double.parseDouble(ll[0])};
    }

    /** Metres between the point and the place, on the sphere. */
    private static int distance(double[] at, JsonObject p) {
        double la1 = Math.toRadians(at[0]), la2 = Math.toRadians(p.get("lat").getAsDouble());
        double dLa = la2 - la1, dLo = Math.toRadians(p.get("lng").getAsDouble() - at[1]);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    /** A place matches no keywords, or keywords in its name or address. */
    private static boolean matches(JsonObject p, String keywords) {
        return keywords == null || keywords.isEmpty() || p.get("name").getAsString().contains(keywords)
                || p.get("address").getAsString().contains(keywords);
    }

    private static JsonObject poi(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "pname", "cityname", "adname", "address"}) o.add(k, p.get(k));
        o.addProperty("location", p.get("lng").getAsDouble() + "," + p.get("lat").getAsDouble());
        return o;
    }

    private static JsonObject ok() {
        JsonObject res = new JsonObject();
        res.addProperty("status", "1");
        res.addProperty("info", "OK");
        res.addProperty("infocode", "10000");
        return res;
    }

    /** The asked page (page from 1, offset places a page) of the places found, with their count. */
    private static JsonObject page(List<JsonObject> found, Map<String, String> q) {
        int size = Integer.parseInt(q.getOrDefault("offset", "20"));
        int from = Math.min(found.size(), (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * size);
        JsonArray pois = new JsonArray();
        found.subList(from, Math.min(found.size(), from + size)).forEach(pois::add);
        JsonObject res = ok();
        res.addProperty("count", String.valueOf(found.size()));
        JsonObject suggestion = new JsonObject();
        suggestion.add("keywords", new JsonArray());
        suggestion.add("cities", new JsonArray());
        res.add("suggestion", suggestion);
        res.add("pois", pois);
        return res;
    }

    /** The hosts' key and certificate, made by keytool at first use. */
    private static synchronized KeyStore identity() throws Exception {
        if (identity == null) {
            File dir = java.nio.file.Files.createTempDirectory("amap-ws").toFile();
            File keys = new File(dir, "hosts.p12");
            dir.deleteOnExit();
            keys.deleteOnExit();
            Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
                    "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", "stand-in", "-alias", "hosts", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + HOSTS.get(0), "-ext", "SAN=dns:" + String.join(",dns:", HOSTS))
                    .redirectErrorStream(true).start();
            keytool.getInputStream().transferTo(OutputStream.nullOutputStream());
            keytool.waitFor();
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) {
                store.load(in, "stand-in".toCharArray());
            }
            certificate = (X509Certificate) store.getCertificate("hosts");
            identity = store;
        }
        return identity;
    }

    /** The proxy port: a CONNECT to one of the hosts gets a TLS tunnel to the stand-in server, any other is refused. */
    private static void proxy() {
        try {
            ServerSocket server = new ServerSocket(PROXY_PORT, 50, InetAddress.getLoopbackAddress());
            Thread accept = new Thread(() -> {
                while (true) {
                    try {
                        Socket c = server.accept();
                        new Thread(() -> tunnel(c), "amap-tunnel").start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "amap-proxy");
            accept.setDaemon(true);
            accept.start();
        } catch (Exception e) {
            throw new IllegalStateException("AMap stand-in: proxy port " + PROXY_PORT, e);
        }
    }

    /** TLS under the hosts' certificate, made at the first tunnel (with the security providers the process then has). */
    private static synchronized SSLContext tls() throws Exception {
        if (tls == null) {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(identity(), "stand-in".toCharArray());
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
        }
        return tls;
    }

    private static void tunnel(Socket c) {
        try (c) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return;
                head.append((char) b);
            }
            String[] line = head.toString().split("\r\n")[0].split(" ");
            String host = line.length > 1 ? line[1].split(":")[0] : "";
            if (!line[0].equals("CONNECT") || !HOSTS.contains(host)) {
                c.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            try (SSLSocket t = (SSLSocket) tls().getSocketFactory().createSocket(c, host, c.getPort(), true);
                 Socket plain = new Socket(InetAddress.getLoopbackAddress(), StubServer.PORT)) {
                t.setUseClientMode(false);
                Thread up = new Thread(() -> {
                    try {
                        t.getInputStream().transferTo(plain.getOutputStream());
                        plain.shutdownOutput();
                    } catch (IOException ignored) {
                        // the client closed the tunnel
                    }
                }, "amap-tunnel-up");
                up.start();
                plain.getInputStream().transferTo(t.getOutputStream());
            }
        } catch (Exception ignored) {
            // the tunnel ends: the client closed it, or its TLS failed
        }
    }
}
