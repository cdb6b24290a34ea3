/*
 * Every method reads the three static fields that main sets first, so no step can run on its own
 * before main. The class and resource steps each keep a stamp file in target that holds the
 * newline-joined AAR list. They redo their extraction only when that list changes. copySources and
 * writeTree compare file by file instead, and delete whatever is no longer wanted. Resource
 * linking first asks aapt for the framework's attribute names, rewrites each library's XML against
 * them, links everything in one aapt run, then builds a library R from its R.txt with the linked
 * ids.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's prepare step (run by Maven with `java PrepareAndroid.java <basedir> <target> <framework apk>`):
 * puts the classes of the AARs on the class paths, copies the sources that are in the build,
 * links the resources with Debian's aapt, writes R for the app and for each library, and the
 * test config Robolectric reads.
 */
public class PrepareAndroid {
    /**
     * Package of the app's R: aapt's R.java is read from the folder of this package, no library R
     * is written for it, and the test config names it.
     */
    static final String APP_PACKAGE = "mobi.belmevex.easygerman";
    /**
     * Absolute project and output folders, set once by main; every path below resolves against one
     * of them.
     */
    static Path base, target;
    /**
     * Path of the framework APK, passed to aapt as the include (-I) and read for the attribute
     * dump.
     */
    static String framework;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        framework = args[2];
        List<Path> mainAars = readAars("aar-runtime.txt");
        // Copied because readAars can return the immutable List.of(), whose removeAll would throw.
        List<Path> testAars = new ArrayList<>(readAars("aar-test.txt"));
        // A library on both lists is unpacked only into classes, not a second time into
        // test-classes.
        testAars.removeAll(mainAars);
        unpackClasses(mainAars, target.resolve("classes"), "main");
        unpackClasses(testAars, target.resolve("test-classes"), "test");
        copySources();
        // Only the runtime AARs feed the resources; the test config written next points at the
        // resources.ap_ this produces.
        linkResources(mainAars);
        writeTestConfig();
    }

    /**
     * The file holds one line of paths joined by the platform's path separator, e.g. "a.aar:b.aar"
     * on Unix gives two paths; a missing or blank file gives no AARs.
     */
    static List<Path> readAars(String file) throws IOException {
        Path p = target.resolve(file);
        if (!Files.exists(p)) return List.of();
        String s = Files.readString(p).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static String aarName(Path aar) {
        // The last four characters, the ".aar" extension, are dropped: "core-1.0.aar" gives
        // "core-1.0", which names the library's resource folder and its renamed kotlin_module
        // files.
        String n = aar.getFileName().toString();
        return n.substring(0, n.length() - 4);
    }

    // ---- classes of the AARs ----------------------------------------------------------------

    /**
     * The AARs' classes go into the output folder, and only they stay there between builds: the
     * app's own classes are compiled afresh each time, so a class of a file that has left the
     * build cannot linger and satisfy its callers.
     */
    static void unpackClasses(List<Path> aars, Path dest, String kind) throws IOException {
        // The stamp holds the AAR list of the last full unpack and the listing holds every file
        // that unpack wrote, relative to dest; both are kept per kind, so main and test are
        // tracked apart.
        Path stamp = target.resolve("aar-" + kind + ".stamp");
        Path listing = target.resolve("aar-" + kind + ".files");
        String list = aars.stream().map(Path::toString).collect(Collectors.joining("\n"));
        // The shortcut needs both files; if the listing is gone, the full unpack below runs even
        // though the list is unchanged.
        if (Files.exists(stamp) && Files.readString(stamp).equals(list) && Files.exists(listing)) {
            Set<String> keep = new HashSet<>(Files.readAllLines(listing));
            try (Stream<Path> all = Files.walk(dest)) {
                for (Path p : all.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = dest.relativize(p).toString().replace('\\', '/');
                    // Files under com/android/tools/ are spared because writeTestConfig writes its
                    // properties file there in test-classes, and the listing never names it.
                    if (!keep.contains(rel) && !rel.startsWith("com/android/tools/")) Files.delete(p);
                }
            }
            return;
        }
        // The stamp is written last, after the listing, so a run that fails partway leaves no
        // matching stamp and listing, and the next run unpacks again.
        deleteTree(dest);
        Files.createDirectories(dest);
        List<String> files = new ArrayList<>();
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Only the AAR's classes.jar and the jars under libs/ are read, each straight
                    // from the AAR's entry stream without being written to disk.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unpackJar(in, dest, aarName(aar), files);
                        }
                    }
                }
            }
        }
        Files.write(listing, files);
        Files.writeString(stamp, list);
    }

    /**
     * Copies each file entry of one jar to dest under its entry name and records that name for the
     * listing. A class present in two jars is overwritten by the later one and listed twice.
     */
    static void unpackJar(InputStream in, Path dest, String owner, List<String> files) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/versions/")
                    || n.equals("META-INF/MANIFEST.MF")) continue;
            // E.g. META-INF/core_release.kotlin_module inside core-1.0.aar becomes
            // META-INF/core-1.0_core_release.kotlin_module.
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) {
                // several AARs name theirs alike (core_release.kotlin_module): keep each one
                n = "META-INF/" + owner + "_" + n.substring("META-INF/".length());
            }
            Path out = dest.resolve(n);
            Files.createDirectories(out.getParent());
            // Files.copy reads the ZipInputStream only to the end of the current entry, so the
            // loop can go on to the next one.
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
            files.add(n);
        }
    }

    // ---- sources in the build ---------------------------------------------------------------

    static void copySources() throws IOException {
        // Paths in build-excluded.txt are relative to src/main/java with forward slashes; blank
        // lines and lines starting with # are ignored.
        Path src = base.resolve("src/main/java");
        Path dest = target.resolve("app-src");
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("build-excluded.txt");
        if (Files.exists(list)) {
            for (String l : Files.readAllLines(list)) {
                l = l.trim();
                if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
            }
        }
        Set<String> wanted = new HashSet<>();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                wanted.add(rel);
                Path out = dest.resolve(rel);
                // Files.mismatch gives -1 for identical content, so an unchanged copy is not
                // rewritten and keeps its modification time.
                if (Files.exists(out) && Files.mismatch(p, out) == -1) continue;
                Files.createDirectories(out.getParent());
                Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Any file in app-src not seen this run is deleted, including one that was just added to
        // the exclusion list; only files are removed, so emptied folders stay.
        if (Files.isDirectory(dest)) {
            try (Stream<Path> files = Files.walk(dest)) {
                for (Path p : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (!wanted.contains(dest.relativize(p).toString().replace('\\', '/'))) Files.delete(p);
                }
            }
        } else {
            // The folder is created even when no source was copied.
            Files.createDirectories(dest);
        }
    }

    // ---- resources --------------------------------------------------------------------------

    static class Lib {
        /**
         * name is the AAR's file name without extension and also its folder under aar-res; pkg
         * comes from its manifest, or is null; rTxt holds the lines of its R.txt, and is empty
         * when there is none.
         */
        String name, pkg;
        Path res;
        List<String> rTxt;
    }

    /**
     * Extracts each AAR's rewritten res/ into aar-res/<name> when the AAR list differs from the
     * stamp. It links the app's and libraries' resources in one aapt run into
     * android/resources.ap_ and android/R.txt. Then it writes the app's R and one R per library
     * package into generated-sources/r.
     */
    static void linkResources(List<Path> aars) throws Exception {
        // The attribute names come first because extraction drops android: attributes that are not
        // among them.
        Set<String> frameworkAttrs = frameworkAttrs();
        List<Lib> libs = new ArrayList<>();
        Path resRoot = target.resolve("aar-res");
        Path stamp = target.resolve("aar-res.stamp");
        String list = aars.stream().map(Path::toString).collect(Collectors.joining("\n"));
        // When the stamp matches, the extracted folders are reused, but each AAR is still opened,
        // because its R.txt and package are read on every run.
        boolean fresh = Files.exists(stamp) && Files.readString(stamp).equals(list);
        if (!fresh) deleteTree(resRoot);
        for (Path aar : aars) {
            Lib lib = new Lib();
            lib.name = aarName(aar);
            lib.res = resRoot.resolve(lib.name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                ZipEntry r = zip.getEntry("R.txt");
                // An AAR without R.txt gets an empty list, and then no R class.
                lib.rTxt = r == null ? List.of() : new String(zip.getInputStream(r).readAllBytes(), StandardCharsets.UTF_8).lines().collect(Collectors.toList());
                ZipEntry m = zip.getEntry("AndroidManifest.xml");
                String manifest = new String(zip.getInputStream(m).readAllBytes(), StandardCharsets.UTF_8);
                // The package is the first package="..." in the manifest text; if there is none,
                // pkg is null and the library gets no R class.
                Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                lib.pkg = pm.find() ? pm.group(1) : null;
                if (!fresh) extractRes(zip, lib.res, frameworkAttrs);
            }
            libs.add(lib);
        }
        // Written only after every AAR was handled, so a failure before this point leaves a stamp
        // that does not match and forces extraction next run.
        Files.writeString(stamp, list);

        Path out = target.resolve("android");
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(out);
        // -f overwrites the outputs, --auto-add-overlay lets the later -S folders add resources
        // the first one lacks, -m with -J writes R.java under package folders in android/r, and
        // --output-text-symbols writes the R.txt read below.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework, "--min-sdk-version", "21", "--target-sdk-version", "34",
                "-F", out.resolve("resources.ap_").toString(), "-m", "-J", out.resolve("r").toString(),
                "--output-text-symbols", out.toString()));
        Path appRes = base.resolve("src/main/res");
        // The app's res comes first, then each library in AAR list order; aapt gives the leftmost
        // -S folder precedence, so the app's own values win over a library's.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Lib lib : libs) {
            // A library whose extraction wrote nothing has no folder and is left out.
            if (Files.isDirectory(lib.res)) { cmd.add("-S"); cmd.add(lib.res.toString()); }
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // android/r is emptied first, so R.java files of packages no longer linked do not remain
        // there.
        deleteTree(out.resolve("r"));
        Files.createDirectories(out.resolve("r"));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes to this process's console; a non-zero exit stops the build.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The app's R as aapt wrote it; the libraries' R with the linked values.
        Map<String, String> linked = new HashMap<>();
        // An R.txt line reads "<type> <resType> <name> <value>", e.g. "int string app_name
        // 0x7f0e0001", which is keyed "string app_name"; int[] styleable lines are skipped here
        // and rebuilt per library in libraryR.
        for (String l : Files.readAllLines(out.resolve("R.txt"))) {
            String[] f = l.split(" ", 4);
            if (f[0].equals("int")) linked.put(f[1] + " " + f[2], f[3]);
        }
        Map<String, String> sources = new TreeMap<>();
        String appPath = APP_PACKAGE.replace('.', '/') + "/R.java";
        // aapt writes R.java only for the manifest's package, so that package must equal
        // APP_PACKAGE or this read fails.
        sources.put(appPath, Files.readString(out.resolve("r").resolve(appPath)));
        // Seeding with the app's package means a library sharing it gets no second R; done.add
        // also skips a library whose package an earlier one already took.
        Set<String> done = new HashSet<>(Set.of(APP_PACKAGE));
        for (Lib lib : libs) {
            if (lib.pkg == null || lib.rTxt.isEmpty() || !done.add(lib.pkg)) continue;
            sources.put(lib.pkg.replace('.', '/') + "/R.java", libraryR(lib, linked));
        }
        // writeTree rewrites only the R files that changed and deletes those of libraries that are
        // gone.
        writeTree(rDir, sources);
    }

    static Set<String> frameworkAttrs() throws Exception {
        // stderr is merged into stdout so the one reader drains both, and aapt cannot block on a
        // full error pipe.
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        // Each match adds the name after android:attr/ on a "spec resource" line whose id starts
        // with 0x0101.
        Pattern spec = Pattern.compile("spec resource 0x0101\\w+ android:attr/(\\w+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        // The exit code is checked only after all output is read, since waiting first could stall
        // on an unread pipe.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt dump failed");
        return attrs;
    }

    /**
     * Locale folders are left out (the app ships its default texts only), and so are folders for
     * API levels above the framework table's (29), whose resources it cannot resolve.
     */
    static boolean leftOut(String dir) {
        // The folder name is split on "-", and the qualifier right after the type is checked: two
        // lower-case letters (values-de) or a b+ tag (values-b+sr+Latn) mark a locale folder. E.g.
        // values-de-v31 is left out as a locale, drawable-v31 is left out since 31 > 29, and
        // values-v21 is kept.
        String[] q = dir.split("-");
        if (q.length > 1 && (q[1].matches("[a-z]{2}") || q[1].startsWith("b+"))) return true;
        // Only a -vNN at the very end of the folder name is read as the API level.
        Matcher v = Pattern.compile("-v(\\d+)$").matcher(dir);
        return v.find() && Integer.parseInt(v.group(1)) > 29;
    }

    /**
     * Non-XML files under res/ are written straight away. XML is held in path order until every
     * <macro> in the AAR is collected, so a file can use a macro declared in another values file.
     * Output paths drop the "res/" prefix, e.g. res/layout/a.xml goes to dest/layout/a.xml.
     */
    static void extractRes(ZipFile zip, Path dest, Set<String> frameworkAttrs) throws IOException {
        Map<String, String> macros = new HashMap<>();
        Map<String, String> files = new TreeMap<>();
        for (ZipEntry e : Collections.list(zip.entries())) {
            String n = e.getName();
            if (e.isDirectory() || !n.startsWith("res/")) continue;
            // dir is the folder right below res/, e.g. "values-v31" for res/values-v31/values.xml.
            String dir = n.split("/")[1];
            if (leftOut(dir)) continue;
            byte[] data = zip.getInputStream(e).readAllBytes();
            if (!n.endsWith(".xml")) {
                Path out = dest.resolve(n.substring(4));
                Files.createDirectories(out.getParent());
                Files.write(out, data);
                continue;
            }
            String xml = new String(data, StandardCharsets.UTF_8);
            Matcher mm = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(xml);
            while (mm.find()) macros.put(mm.group(1), mm.group(2));
            files.put(n.substring(4), xml);
        }
        for (Map.Entry<String, String> f : files.entrySet()) {
            String xml = rewrite(f.getKey(), f.getValue(), macros, frameworkAttrs);
            if (xml == null) continue;
            Path out = dest.resolve(f.getKey());
            Files.createDirectories(out.getParent());
            Files.writeString(out, xml);
        }
    }

    /** Rewrites aapt2-only syntax and attributes newer than the framework table into aapt's. */
    static String rewrite(String path, String xml, Map<String, String> macros, Set<String> fwAttrs) {
        // Files in values* folders get the resource-table rewrites; every other XML gets the
        // attribute rewrites in the else branch.
        boolean values = path.startsWith("values");
        xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        // Each use of a macro becomes its text, either as element text ("@macro/name" right before
        // a closing tag) or as a whole quoted attribute value. E.g. with m = 8dp, <dimen
        // name="a">@macro/m</dimen> becomes <dimen name="a">8dp</dimen>.
        for (Map.Entry<String, String> m : macros.entrySet()) {
            xml = xml.replace("@macro/" + m.getKey() + "<", m.getValue() + "<")
                    .replace("\"@macro/" + m.getKey() + "\"", "\"" + m.getValue() + "\"");
        }
        if (values) {
            // <id name="x"/> becomes <item type="id" name="x"/>, and a percentage dimen such as
            // <dimen name="w">50%</dimen> becomes a fraction item with the same value.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>",
                    "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
            // android: attributes unknown to the framework table, or given a format, in styleables
            xml = dropUnknown(xml, Pattern.compile("<attr\\b[^>]*?\\bname=\"android:(\\w+)\"[^>]*?/>"), fwAttrs, true);
            // A style item that sets an unknown android: attribute is removed whole; known ones
            // stay as written.
            xml = dropUnknown(xml, Pattern.compile("<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>"), fwAttrs, false);
            // Runs after the two drops, so an attr that now appears twice in one styleable is kept
            // once.
            xml = dedupeStyleableAttrs(xml);
        } else {
            // Outside values, every @id/ reference becomes @+id/, so aapt creates an id that is
            // referenced without a declaration.
            xml = xml.replaceAll("\"@id/", "\"@+id/");
            // Each android: attribute missing from the framework table is removed together with
            // its leading whitespace.
            Matcher m = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, fwAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
            m.appendTail(sb);
            xml = sb.toString();
        }
        return xml;
    }

    /**
     * Each match of p whose first group is not a framework attribute is replaced with nothing; a
     * known one is rebuilt as a bare attr reference when stripFormat is set, or kept as written
     * otherwise.
     */
    static String dropUnknown(String xml, Pattern p, Set<String> fwAttrs, boolean stripFormat) {
        Matcher m = p.matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String keep;
            if (!fwAttrs.contains(m.group(1))) keep = "";
            else if (stripFormat) keep = "<attr name=\"android:" + m.group(1) + "\"/>";
            else keep = m.group();
            m.appendReplacement(sb, Matcher.quoteReplacement(keep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * The whole block, tags included, is re-emitted from inner, which is built from the full
     * match. (?s) lets blocks and attr bodies span lines. Self-closing attrs and attrs with a body
     * (enum or flag values) both count.
     */
    static String dedupeStyleableAttrs(String xml) {
        Matcher s = Pattern.compile("(?s)<declare-styleable[^>]*>(.*?)</declare-styleable>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (s.find()) {
            // seen is reset per block, so the first attr of each name is kept and later ones in
            // the same styleable are removed, while the same attr in two styleables stays in both.
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)<attr name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(s.group());
            StringBuilder inner = new StringBuilder();
            while (a.find()) a.appendReplacement(inner, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(inner);
            s.appendReplacement(sb, Matcher.quoteReplacement(inner.toString()));
        }
        s.appendTail(sb);
        return sb.toString();
    }

    /** A library's R: its R.txt names with the values linked into the app. */
    static String libraryR(Lib lib, Map<String, String> linked) {
        // A TreeMap, so the nested classes come out in alphabetical order of type; fields keep
        // their R.txt order within each class.
        Map<String, List<String>> byType = new TreeMap<>();
        // R.txt lists each styleable's index fields right after its array
        Map<String, List<String[]>> styleableIndexes = new HashMap<>();
        Map<String, String[]> styleableArrays = new LinkedHashMap<>();
        String current = null;
        for (String l : lib.rTxt) {
            String[] f = l.split(" ", 4);
            if (f.length < 4) continue;
            if (f[0].equals("int[]")) {
                // An array line reads "int[] styleable Name { 0x..., 0x... }"; braces and spaces
                // are stripped and the ids split on commas, so "{ }" gives an empty array.
                String body = f[3].replaceAll("[{}\\s]", "");
                current = f[2];
                styleableArrays.put(current, body.isEmpty() ? new String[0] : body.split(","));
            } else if (f[1].equals("styleable")) {
                styleableIndexes.computeIfAbsent(current, k -> new ArrayList<>()).add(new String[]{f[2], f[3]});
            } else {
                // Takes the id aapt linked for the same type and name, or the library's own value
                // when the app's R.txt lacks it.
                String v = linked.getOrDefault(f[1] + " " + f[2], f[3]);
                byType.computeIfAbsent(f[1], k -> new ArrayList<>())
                        .add("    public static final int " + f[2] + " = " + v + ";");
            }
        }
        List<String> styleables = new ArrayList<>();
        for (Map.Entry<String, String[]> s : styleableArrays.entrySet()) {
            String name = s.getKey();
            String[] ids = s.getValue();
            List<String[]> indexes = styleableIndexes.getOrDefault(name, List.of());
            // attribute of each index: android ones keep their framework id, app ones take the linked id
            List<long[]> attrs = new ArrayList<>();
            List<String> fields = new ArrayList<>();
            // An index line "int styleable Name_attr 3" gives the field and its slot in the
            // library's array; the attribute is what follows the styleable name and "_", e.g.
            // Name_android_textSize gives android_textSize.
            for (String[] ix : indexes) {
                int i = Integer.parseInt(ix[1]);
                if (i >= ids.length) continue;
                String attr = ix[0].substring(name.length() + 1);
                long id;
                // A name missing from the linked ids counts as id 0.
                if (attr.startsWith("android_")) id = Long.decode(ids[i]);
                else id = Long.decode(linked.getOrDefault("attr " + attr, "0x0"));
                // Each pair holds the id and the field's place in fields, so the field name
                // survives the sort.
                attrs.add(new long[]{id, fields.size()});
                fields.add(ix[0]);
            }
            // A styleable is written only if it got exactly one usable index per array entry;
            // otherwise it is left out of R.
            if (attrs.size() != ids.length) continue;
            // Sorted by id as longs, and each field's index becomes its new position: e.g. ids
            // [0x7f040001, 0x01010098] give the android field index 0 and the other index 1.
            attrs.sort(Comparator.comparingLong(a -> a[0]));
            StringBuilder arr = new StringBuilder("    public static final int[] " + name + " = {");
            for (int k = 0; k < attrs.size(); k++) {
                // %08x pads to eight hex digits, e.g. 2130968577 prints as 0x7f040001.
                arr.append(k == 0 ? " " : ", ").append(String.format("0x%08x", attrs.get(k)[0]));
                styleables.add("    public static final int " + fields.get((int) attrs.get(k)[1]) + " = " + k + ";");
            }
            // Each styleable's index fields come before its array in the styleable class.
            styleables.add(arr.append(" };").toString());
        }
        if (!styleables.isEmpty()) byType.put("styleable", styleables);
        StringBuilder java = new StringBuilder("package " + lib.pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> t : byType.entrySet()) {
            java.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String line : t.getValue()) java.append(line).append('\n');
            java.append("  }\n");
        }
        return java.append("}\n").toString();
    }

    // ---- Robolectric ------------------------------------------------------------------------

    static void writeTestConfig() throws IOException {
        // Robolectric reads this file at com/android/tools/test_config.properties on the test
        // class path. The values are absolute paths: the app's own manifest and assets, and the
        // resources.ap_ linked by aapt.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        String s = "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_resource_apk=" + target.resolve("android/resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n";
        Files.writeString(cfg, s);
    }

    // ---- files ------------------------------------------------------------------------------

    static void writeTree(Path dir, Map<String, String> files) throws IOException {
        // Each key is a path relative to dir with forward slashes; a file is written only when it
        // is missing or different, then every file under dir that is not a key is deleted.
        for (Map.Entry<String, String> f : files.entrySet()) {
            Path out = dir.resolve(f.getKey());
            if (Files.exists(out) && Files.readString(out).equals(f.getValue())) continue;
            Files.createDirectories(out.getParent());
            Files.writeString(out, f.getValue());
        }
        try (Stream<Path> all = Files.walk(dir)) {
            for (Path p : all.filter(Files::isRegularFile).collect(Collectors.toList())) {
                if (!files.containsKey(dir.relativize(p).toString().replace('\\', '/'))) Files.delete(p);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        // A missing folder is no error. Reverse path order puts each entry before its parent
        // folder, which must be empty before it can be deleted.
        if (!Files.exists(dir)) return;
        try (Stream<Path> all = Files.walk(dir)) {
            for (Path p : all.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
