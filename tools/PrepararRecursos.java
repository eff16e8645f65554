/*
 * main runs every step once, in a fixed order. The AAR loop fills pastasRes and simbolosPorPacote,
 * which are then used for the aapt call and for the library R classes. aapt must finish before
 * gerarRBibliotecas, because that method parses the app R.java that aapt writes. Each library R
 * takes its values from that app R, so the library and app ids agree. The static base and target
 * paths are the only state shared across the run.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin) before compiling: unpacks the AARs that
 * copy-dependencies left in target/aar, has Debian's aapt make R and target/resources.ap_ from
 * src/main/res and the AARs' res/, writes one R class per library package, and writes the
 * configuration through which Robolectric finds the resources.
 *
 * Usage: java tools/PrepararRecursos.java <project dir> <build dir> <framework-res.apk>
 */
public class PrepararRecursos {

    /**
     * Both are set at the start of main, as absolute paths, from the first two arguments.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        // The framework APK is given to aapt with -I, so android: resources resolve against it.
        String framework = args[2];
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path resDir = target.resolve("aar-res");
        Path gen = target.resolve("generated-sources/r");
        // Both generated folders are wiped first, so files from an AAR that is gone do not linger;
        // apagar does nothing for a missing folder.
        apagar(resDir);
        apagar(gen);
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        Files.createDirectories(gen);

        // A TreeSet yields the AARs in file-name order, so folders and generated files come out
        // the same on every run.
        Set<String> principais = new TreeSet<>();
        Map<String, List<String[]>> simbolosPorPacote = new TreeMap<>();
        List<String> pastasRes = new ArrayList<>();
        // aar/main must exist, since newDirectoryStream throws otherwise; only names ending in
        // .aar are taken.
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(target.resolve("aar/main"), "*.aar")) {
            for (Path aar : ds) principais.add(aar.getFileName().toString());
        }
        for (String nome : principais) {
            Path aar = target.resolve("aar/main").resolve(nome);
            // The resource folder is named after the AAR without .aar; for example, foo-1.0.aar
            // goes to aar-res/foo-1.0.
            Path res = resDir.resolve(nome.replace(".aar", ""));
            String pacote = null;
            List<String[]> simbolos = new ArrayList<>();
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    if (n.equals("classes.jar")) {
                        extrairJar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/")) {
                        // The res/ prefix is stripped; for example, res/values/values.xml is
                        // stored as values/values.xml under that AAR's folder.
                        copiarRecurso(n.substring(4), lerTudo(zip.getInputStream(e)), res);
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                                .matcher(new String(lerTudo(zip.getInputStream(e)), StandardCharsets.UTF_8));
                        // With no package attribute, pacote stays null and this AAR's symbols are
                        // dropped below.
                        if (m.find()) pacote = m.group(1);
                    } else if (n.equals("R.txt")) {
                        for (String linha : new String(lerTudo(zip.getInputStream(e)), StandardCharsets.UTF_8).split("\n")) {
                            // Each R.txt line is type, class, name, value; for example, int string
                            // app_name 0x7f0e0001 gives {string, app_name}, and shorter lines such
                            // as blank ones are skipped.
                            String[] p = linha.trim().split(" ");
                            if (p.length >= 3) simbolos.add(new String[] {p[1], p[2]});
                        }
                    }
                }
            }
            // Only an AAR with at least one res/ file adds a folder for aapt.
            if (Files.isDirectory(res)) pastasRes.add(res.toString());
            // AARs declaring the same package merge their symbol lists, and the duplicates are
            // removed in gerarRBibliotecas.
            if (pacote != null && !simbolos.isEmpty())
                simbolosPorPacote.computeIfAbsent(pacote, k -> new ArrayList<>()).addAll(simbolos);
        }
        // AARs only the tests need (androidx.test and the like) go to the test class path.
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(target.resolve("aar/test"), "*.aar")) {
            for (Path aar : ds) {
                // An AAR with the same file name in both folders was already handled as a main
                // one.
                if (principais.contains(aar.getFileName().toString())) continue;
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    ZipEntry e = zip.getEntry("classes.jar");
                    // Only classes.jar is taken from test AARs; their resources never reach aapt.
                    if (e != null) extrairJar(zip.getInputStream(e), testClasses);
                }
            }
        }

        // -m writes R.java under package folders in the -J folder, --auto-add-overlay lets later
        // -S folders add resources the first one lacks, and -0 arsc stores resources.arsc
        // uncompressed.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-0", "arsc",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // material first: its resources override the ones of the libraries it builds upon.
        pastasRes.sort(Comparator.comparing(s -> s.contains("material-") ? 0 : s.contains("appcompat") ? 1 : 2));
        // The sort is stable, so folders of equal rank keep their file-name order, and
        // src/main/res stays the first -S, ahead of every AAR folder.
        for (String p : pastasRes) { cmd.add("-S"); cmd.add(p); }
        // aapt output goes to the Maven log, and a non-zero exit stops the build before any R is
        // derived.
        Process proc = new ProcessBuilder(cmd).inheritIO().start();
        if (proc.waitFor() != 0) throw new IllegalStateException("aapt falhou");

        // Because of -m, the app R is written under its package path inside gen.
        Path rApp = gen.resolve("br/com/pelroro/coletor/R.java");
        gerarRBibliotecas(new String(Files.readAllBytes(rApp), StandardCharsets.UTF_8), simbolosPorPacote, gen);

        // The file goes into test-classes so it sits on the test class path, and its paths are
        // absolute because they come from base and target.
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=br.com.pelroro.coletor\n");
    }

    /** One R per library package, holding the fields its R.txt names with the values aapt gave. */
    static void gerarRBibliotecas(String rApp, Map<String, List<String[]>> simbolos, Path gen) throws IOException {
        // class name -> field name -> declaration
        Map<String, Map<String, String>> campos = new HashMap<>();
        // This relies on aapt's layout of R.java: each inner class is indented four spaces and
        // closes on a line of four spaces and a brace, where the lazy match stops.
        Matcher classe = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(rApp);
        // Matches int and int[] fields; with DOTALL, [^;]* takes in array initialisers that span
        // several lines, such as a styleable int[].
        Pattern campo = Pattern.compile("public static final (int(?:\\[\\])?) (\\w+)\\s*=\\s*([^;]*);", Pattern.DOTALL);
        while (classe.find()) {
            Map<String, String> m = new HashMap<>();
            Matcher c = campo.matcher(classe.group(2));
            while (c.find()) m.put(c.group(2), "        public static " + c.group(1) + " " + c.group(2) + " = " + c.group(3).trim() + ";\n");
            campos.put(classe.group(1), m);
        }
        for (Map.Entry<String, List<String[]>> e : simbolos.entrySet()) {
            // The app package already has the R that aapt wrote, so that file is not replaced.
            if (e.getKey().equals("br.com.pelroro.coletor")) continue;
            Map<String, StringBuilder> porClasse = new TreeMap<>();
            Set<String> vistos = new HashSet<>();
            for (String[] s : e.getValue()) {
                // A symbol whose class or field is missing from the app R is skipped, and vistos
                // stops a symbol listed by two AARs from being declared twice.
                Map<String, String> m = campos.get(s[0]);
                String decl = m == null ? null : m.get(s[1]);
                if (decl == null || !vistos.add(s[0] + "." + s[1])) continue;
                porClasse.computeIfAbsent(s[0], k -> new StringBuilder()).append(decl);
            }
            // The TreeMap emits the inner classes sorted by name, each holding its fields in R.txt
            // order.
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> c : porClasse.entrySet())
                sb.append("    public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("    }\n");
            sb.append("}\n");
            // For example, package androidx.appcompat is written to gen/androidx/appcompat/R.java.
            Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
        }
    }

    /** Copies one res/ entry, turning the aapt2-only syntax into what aapt v1 reads. */
    static void copiarRecurso(String caminho, byte[] dados, Path res) throws IOException {
        // caminho must contain a slash, as a res/ file sits in a type folder; without one, indexOf
        // gives -1 and substring throws.
        String pasta = caminho.substring(0, caminho.indexOf('/'));
        Matcher v = Pattern.compile("-v(\\d+)").matcher(pasta);
        // Folders qualified above API 29 are skipped: values-v31 is left out, values-v21 is kept,
        // and only the first -vN in the name is checked.
        if (v.find() && Integer.parseInt(v.group(1)) > 29) return;
        if (caminho.endsWith(".xml")) {
            String xml = new String(dados, StandardCharsets.UTF_8);
            // For example, <id name="x"/> becomes <item type="id" name="x"/>.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // format is removed from declarations of android: attributes, whether it comes after
            // the name or before it.
            xml = xml.replaceAll("(<attr name=\"android:\\w+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\" (name=\"android:\\w+\")", "<attr $1");
            // In layouts, @id/ becomes @+id/, so aapt creates an id even when no values file
            // declares it.
            if (pasta.startsWith("layout")) xml = xml.replace("\"@id/", "\"@+id/");
            dados = xml.getBytes(StandardCharsets.UTF_8);
        }
        // A file already at this path is overwritten.
        Path f = res.resolve(caminho);
        Files.createDirectories(f.getParent());
        Files.write(f, dados);
    }

    static void extrairJar(InputStream in, Path destino) throws IOException {
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // META-INF entries are not copied, and a later jar's entry with the same name
                // overwrites an earlier one.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path f = destino.resolve(e.getName());
                Files.createDirectories(f.getParent());
                Files.write(f, z.readAllBytes());
            }
        }
    }

    static byte[] lerTudo(InputStream in) throws IOException {
        // The stream is closed after reading, whether the read succeeds or fails.
        try (in) { return in.readAllBytes(); }
    }

    static void apagar(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            // Reverse order puts a folder's contents before the folder itself, so each folder is
            // already empty when it is deleted.
            s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
        }
    }
}
