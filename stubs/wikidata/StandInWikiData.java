package wikidata;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;

/**
 * STAND-IN for the WikiData SPARQL endpoint, an outside web service. A POST with the form body
 * query=&lt;SPARQL&gt; gets CSV: a header row of the query's SELECT variables and a row per match in
 * a small data file (data.txt here). It reads what the project's queries use: triple patterns
 * and paths, FILTER (?x &gt; n) (other filters are ignored), the label service (?xLabel,
 * ?xAltLabel), sample(?x) AS ?y, GROUP BY, ORDER BY DESC and LIMIT. Entities are sent as URIs.
 *
 * Start: java wikidata.StandInWikiData [port [data file]], port 0 for any free port.
 */
public class StandInWikiData {

    /** subject, property, values */
    private final Map<String, Map<String, List<String>>> data = new LinkedHashMap<>();
    private final HttpServer server;

    public StandInWikiData(int port, Path dataFile) throws IOException {
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            String[] s = line.trim().split("\\s+", 3);
            if (s.length == 3 && !s[0].startsWith("#")) {
                data.computeIfAbsent(s[0], k -> new HashMap<>()).computeIfAbsent(s[1], k -> new ArrayList<>()).add(s[2]);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Any path gets an answer here, not only /sparql as on the real endpoint.
        server.createContext("/", this::handle);
    }

    public void start() { server.start(); }
    public void stop() { server.stop(0); }
    public int getPort() { return server.getAddress().getPort(); }

    private void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/csv; charset=utf-8");
        // Every query gets status 200, even one this stub cannot read, while the real endpoint
        // answers a malformed query with an error status.
        ex.sendResponseHeaders(200, 0);
        try (Writer out = new OutputStreamWriter(ex.getResponseBody(), StandardCharsets.UTF_8)) {
            answer(URLDecoder.decode(body.substring(body.indexOf("query=") + 6), StandardCharsets.UTF_8), out);
        }
    }

    /** Writes the CSV answer of a query */
    void answer(String query, Writer out) throws IOException {
        int where = query.indexOf("WHERE"), close = query.lastIndexOf('}');
        List<String> columns = new ArrayList<>(), sources = new ArrayList<>();
        Matcher m = Pattern.compile("sample\\(\\?(\\w+)\\) AS \\?(\\w+)|\\?(\\w+)").matcher(query.substring(query.indexOf("SELECT") + 6, where));
        while (m.find()) {
            columns.add(m.group(3) != null ? m.group(3) : m.group(2));
            sources.add(m.group(3) != null ? m.group(3) : m.group(1));
        }
        String body = query.substring(query.indexOf('{', where) + 1, close).replaceAll("SERVICE wikibase:label \\{[^}]*\\}", "");
        Map<String, Double> greater = new HashMap<>();
        for (m = Pattern.compile("FILTER \\(\\?(\\w+) > (\\d+)\\)").matcher(body); m.find(); ) greater.put(m.group(1), Double.parseDouble(m.group(2)));
        List<String[]> triples = new ArrayList<>();
        for (String t : body.replaceAll("FILTER\\s*\\((?:[^()]|\\([^()]*\\))*\\)", "").split("\\.")) {
            if (!t.isBlank()) triples.add(t.trim().split("\\s+"));
        }
        List<Map<String, String>> matches = new ArrayList<>();
        match(triples, 0, new HashMap<>(), matches);
        matches.removeIf(b -> greater.entrySet().stream().anyMatch(g -> Double.parseDouble(b.get(g.getKey())) <= g.getValue()));

        String tail = query.substring(close + 1), order = find("ORDER BY DESC\\(\\?(\\w+)\\)", tail);
        String groupBy = find("GROUP BY \\?(\\w+)", tail), limit = find("LIMIT (\\d+)", tail);
        // Only ORDER BY DESC is read; a plain ascending ORDER BY leaves rows in match order here,
        // where SPARQL would sort them ascending.
        if (order != null) matches.sort(Comparator.comparing((Map<String, String> b) -> Double.parseDouble(b.get(order))).reversed());
        // With GROUP BY, the first row of a group is its sample
        Map<String, String[]> rows = new LinkedHashMap<>();
        for (Map<String, String> b : matches) {
            rows.putIfAbsent(groupBy != null ? value(groupBy, b) : "" + rows.size(), sources.stream().map(v -> value(v, b)).toArray(String[]::new));
        }
        CSVPrinter printer = new CSVPrinter(out, CSVFormat.DEFAULT.withHeader(columns.toArray(new String[0])));
        printer.printRecords(rows.values().stream().limit(limit != null ? Long.parseLong(limit) : Long.MAX_VALUE));
        printer.flush();
    }

    private static String find(String regex, String text) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    /** Binds the triple patterns from index i on in every way that the data allows */
    private void match(List<String[]> triples, int i, Map<String, String> binding, List<Map<String, String>> result) {
        if (i == triples.size()) {
            result.add(binding);
            return;
        }
        String[] t = triples.get(i);
        String s = term(t[0], binding), o = term(t[2], binding);
        for (String subject : s != null ? List.of(s) : data.keySet()) {
            for (String object : follow(subject, t[1])) {
                if (o != null && !o.equals(object)) continue;
                Map<String, String> b = new HashMap<>(binding);
                if (s == null) b.put(t[0].substring(1), subject);
                if (o == null) b.put(t[2].substring(1), object);
                match(triples, i + 1, b, result);
            }
        }
    }

    /** A term's value: null for an unbound variable, else its id or literal */
    private static String term(String term, Map<String, String> binding) {
        return term.startsWith("?") ? binding.get(term.substring(1)) : term.substring(term.indexOf(':') + 1);
    }

    /** The values reached from a subject by a property path such as (wdt:P31/wdt:P279*) */
    private Set<String> follow(String subject, String path) {
        Set<String> from = Set.of(subject);
        for (String step : path.replaceAll("[()]", "").split("/")) {
            boolean star = step.endsWith("*");
            String property = term(step.replace("*", ""), Map.of());
            Set<String> next = star ? new LinkedHashSet<>(from) : new LinkedHashSet<>();
            Deque<String> todo = new ArrayDeque<>(from);
            while (!todo.isEmpty()) {
                for (String value : values(todo.pop(), property)) {
                    if (next.add(value) && star) todo.push(value);
                }
            }
            from = next;
        }
        return from;
    }

    private List<String> values(String subject, String property) {
        return data.getOrDefault(subject, Map.of()).getOrDefault(property, List.of());
    }

    /** A variable's text: an entity's URI, a literal, or a label (?xLabel, ?xAltLabel) */
    private String value(String var, Map<String, String> b) {
        String v = b.get(var);
        if (v != null) return v.matches("Q\\d+") ? "http://www.wikidata.org/entity/" + v : v;
        String alt = b.get(var.replaceFirst("AltLabel$", "")), of = b.get(var.replaceFirst("Label$", ""));
        if (var.endsWith("AltLabel") && alt != null) return String.join(", ", values(alt, "altLabel"));
        return of != null ? values(of, "label").stream().findFirst().orElse(of) : "";
    }

    public static void main(String[] args) throws Exception {
        StandInWikiData wikiData = new StandInWikiData(args.length > 0 ? Integer.parseInt(args[0]) : 0, Paths.get(args.length > 1 ? args[1] : "stubs/wikidata/data.txt"));
        wikiData.start();
        System.out.println("Stand-in WikiData endpoint at http://localhost:" + wikiData.getPort() + "/sparql");
        Thread.currentThread().join();
    }
}
