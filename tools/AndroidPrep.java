import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step that stands in for the Android Gradle plugin, run by Maven (exec-maven-plugin) with
 * the JDK's source launcher: {@code java tools/AndroidPrep.java key=value ...}.
 *
 * <ol>
 *   <li>Unpacks every AAR that maven-dependency-plugin copied (main scope into {@code classes},
 *       test-only ones into {@code testClasses}): classes.jar and libs/*.jar are extracted so that
 *       kotlinc, javac and surefire see them; res/, R.txt and AndroidManifest.xml are kept.</li>
 *   <li>Patches the libraries' res so that the old aapt (v1) accepts what aapt2 accepts.</li>
 *   <li>Runs aapt once for the app manifest + app res + all library res, producing the binary
 *       resource APK that Robolectric loads, and R.txt with every symbol.</li>
 *   <li>Writes R.java for the app package (all symbols) and for each library package (only the
 *       symbols listed in that library's R.txt), all with the ids of the one APK.</li>
 *   <li>Writes com/android/tools/test_config.properties for Robolectric.</li>
 *   <li>Copies the Java and Kotlin sources of {@code javaSrc} into {@code appSrc}, the compiled
 *       source root, less the files listed in {@code pending} (paths from {@code basedir}, one a
 *       line, # for comments): the sources that don't compile yet.</li>
 * </ol>
 *
 * <p>A hand-written top-level class named {@code R$type} in a Java source dir (for example
 * androidx/appcompat/R$string.java) has the same binary name as the nested class R.type, so the
 * main R for that package is written without that nested class, and a complete R for that package
 * is written to {@code testR}: it is compiled into test-classes, which come first on the test class
 * path, so at test time the library code reads the ids that match the APK.
 */
public class AndroidPrep {

  static final Pattern ID_TAG = Pattern.compile("<id(?=[\\s/>])");
  static final Pattern ID_END = Pattern.compile("</id>");
  static final Pattern ATTR_FORMAT_BEFORE =
      Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*?\\bname=\"android:)");
  static final Pattern ATTR_FORMAT_AFTER =
      Pattern.compile("(<attr\\b[^>]*?\\bname=\"android:[^\"]*\"[^>]*?)\\s+format=\"[^\"]*\"");
  static final Pattern ID_REF = Pattern.compile("\"@id/");
  static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen(\\s[^>]*)>(\\s*-?[0-9.]+%p?\\s*)</dimen>");
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>\\s*");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern MANIFEST_PACKAGE = Pattern.compile("<manifest\\b[^>]*?\\bpackage=\"([^\"]+)\"", Pattern.DOTALL);

  public static void main(String[] args) throws Exception {
    long t0 = System.nanoTime();
    Map<String, String> o = new LinkedHashMap<>();
    for (String a : args) {
      int i = a.indexOf('=');
      if (i < 0) throw new IllegalArgumentException("expected key=value, got " + a);
      o.put(a.substring(0, i), a.substring(i + 1));
    }
    Path target = Paths.get(req(o, "target")).toAbsolutePath();
    Path work = target.resolve("android");
    Path manifest = Paths.get(req(o, "manifest")).toAbsolutePath();
    Path mainAars = Paths.get(req(o, "mainAars"));
    Path allAars = Paths.get(req(o, "allAars"));
    Path classes = Paths.get(o.getOrDefault("classes", target.resolve("classes").toString()));
    Path testClasses = Paths.get(o.getOrDefault("testClasses", target.resolve("test-classes").toString()));
    Path genR = Paths.get(o.getOrDefault("mainR", target.resolve("generated-sources/android-r").toString()));
    Path testR = Paths.get(o.getOrDefault("testR", target.resolve("generated-test-sources/android-r").toString()));
    Path testRes = Paths.get(o.getOrDefault("testResources", target.resolve("generated-test-resources/android").toString()));
    String aapt = o.getOrDefault("aapt", "aapt");
    String include = req(o, "include");
    boolean finalIds = Boolean.parseBoolean(o.getOrDefault("finalIds", "true"));
    // shadow (default): main R without the hand-written nested types + complete R compiled into test-classes
    // omit: main R without them, nothing else (the hand-written classes serve at run time)
    // clash: ignore the hand-written classes (to see what javac/kotlinc say)
    // skip-package: write no R at all for such a package
    String handWrittenMode = o.getOrDefault("handWrittenR", "shadow");

    deleteTree(work.resolve("aar"));
    deleteTree(genR);
    deleteTree(testR);
    Files.createDirectories(work);

    // 1. unpack the AARs
    Set<String> mainNames = new TreeSet<>(aarNames(mainAars));
    List<Path> libDirs = new ArrayList<>();
    for (String name : new TreeSet<>(aarNames(allAars))) {
      Path aar = (mainNames.contains(name) ? mainAars : allAars).resolve(name + ".aar");
      Path dir = work.resolve("aar").resolve(name);
      unzip(aar, dir, e -> true);
      Path classesOut = mainNames.contains(name) ? classes : testClasses;
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs"))) {
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
          for (Path p : ds) jars.add(p);
        }
      }
      for (Path jar : jars) {
        unzip(jar, classesOut, e -> !e.equals("META-INF/MANIFEST.MF") && !e.endsWith("module-info.class")
            && !(e.startsWith("META-INF/") && (e.endsWith(".SF") || e.endsWith(".RSA") || e.endsWith(".DSA"))));
      }
      libDirs.add(dir);
    }

    // 2. make the library res acceptable to aapt v1
    Map<String, String> macros = new LinkedHashMap<>();
    for (Path dir : libDirs) {
      if (Files.isDirectory(dir.resolve("res"))) collectMacros(dir.resolve("res"), macros);
    }
    int patched = 0;
    for (Path dir : libDirs) {
      Path res = dir.resolve("res");
      if (Files.isDirectory(res)) patched += patchRes(res, macros);
    }

    // 3. aapt
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", include,
        "-F", work.resolve("resources.apk").toString(),
        "-J", work.resolve("aapt-r").toString(),
        "--output-text-symbols", work.toString()));
    for (String r : o.getOrDefault("res", "").split(",")) {
      if (!r.isBlank() && Files.isDirectory(Paths.get(r))) cmd.addAll(List.of("-S", Paths.get(r).toAbsolutePath().toString()));
    }
    for (Path dir : libDirs) {
      if (Files.isDirectory(dir.resolve("res"))) cmd.addAll(List.of("-S", dir.resolve("res").toString()));
    }
    String assets = o.get("assets");
    if (assets != null && Files.isDirectory(Paths.get(assets))) cmd.addAll(List.of("-A", Paths.get(assets).toAbsolutePath().toString()));
    for (String extra : o.getOrDefault("aaptArgs", "").split(" ")) if (!extra.isBlank()) cmd.add(extra);
    deleteTree(work.resolve("aapt-r"));
    Files.createDirectories(work.resolve("aapt-r"));
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    Files.writeString(work.resolve("aapt-output.txt"), out);
    if (rc != 0) {
      System.err.println(out);
      System.err.println("AndroidPrep: aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt"));
      System.exit(1);
    }

    // 4. R.java files
    String appPackage = manifestPackage(manifest);
    Symbols all = Symbols.read(work.resolve("R.txt"));
    Map<String, Set<String>> handWritten = handWrittenMode.equals("clash")
        ? Map.of() : handWrittenR(o.getOrDefault("javaSrc", ""));
    Map<String, Set<String>> wanted = new TreeMap<>(); // package -> "type/name" keys, null entry = all
    wanted.put(appPackage, null);
    // more packages that get a complete R (like aapt's --extra-packages), e.g. code that imports
    // <its own package>.R while the manifest package differs
    for (String extra : o.getOrDefault("extraRPackages", "").split(",")) {
      if (!extra.isBlank()) wanted.put(extra.trim(), null);
    }
    Set<String> allKeys = all.keys();
    int missing = 0;
    for (Path dir : libDirs) {
      Path m = dir.resolve("AndroidManifest.xml");
      if (!Files.exists(m) || !Files.isDirectory(dir.resolve("res")) && !Files.exists(dir.resolve("R.txt"))) continue;
      String pkg = manifestPackage(m);
      if (pkg.equals(appPackage)) continue;
      Path rtxt = dir.resolve("R.txt");
      if (!Files.exists(rtxt)) {
        wanted.put(pkg, null);
        continue;
      }
      Set<String> keys = Symbols.read(rtxt).keys();
      if (keys.isEmpty()) continue;
      for (String k : keys) {
        if (!allKeys.contains(k)) {
          if (missing++ < 20) System.out.println("AndroidPrep: WARNING " + dir.getFileName() + " lists " + k + ", which aapt did not produce");
        }
      }
      if (wanted.containsKey(pkg) && wanted.get(pkg) == null) continue;
      wanted.computeIfAbsent(pkg, k -> new LinkedHashSet<>()).addAll(keys);
    }
    int files = 0;
    for (Map.Entry<String, Set<String>> e : wanted.entrySet()) {
      String pkg = e.getKey();
      Set<String> skipTypes = handWritten.getOrDefault(pkg, Set.of());
      if (!skipTypes.isEmpty() && handWrittenMode.equals("skip-package")) {
        System.out.println("AndroidPrep: " + pkg + ": hand-written R$" + String.join(", R$", skipTypes)
            + " in the sources; no R written for this package");
        continue;
      }
      all.writeJava(genR, pkg, e.getValue(), skipTypes, finalIds);
      files++;
      if (!skipTypes.isEmpty()) {
        if (handWrittenMode.equals("shadow")) all.writeJava(testR, pkg, e.getValue(), Set.of(), finalIds);
        System.out.println("AndroidPrep: " + pkg + ": hand-written R$" + String.join(", R$", skipTypes)
            + " in the sources; main " + pkg + ".R leaves them out"
            + (handWrittenMode.equals("shadow") ? "; a complete " + pkg + ".R is compiled into test-classes" : ""));
      }
    }

    // 5. Robolectric's build-system API file
    Path cfg = testRes.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "# written by tools/AndroidPrep.java\n"
        + "android_resource_apk=" + work.resolve("resources.apk").toString().replace("\\", "\\\\") + "\n"
        + "android_merged_manifest=" + manifest.toString().replace("\\", "\\\\") + "\n"
        + "android_custom_package=" + appPackage + "\n");

    // 6. the compiled sources: every source file but the pending ones
    int copied = 0, left = 0;
    if (o.containsKey("appSrc")) {
      Path appSrc = Paths.get(o.get("appSrc")).toAbsolutePath();
      Path basedir = Paths.get(o.getOrDefault("basedir", ".")).toAbsolutePath().normalize();
      Set<String> pending = new TreeSet<>();
      Path pendingFile = Paths.get(o.getOrDefault("pending", "tools/pending-sources.txt"));
      if (Files.exists(pendingFile)) {
        for (String line : Files.readAllLines(pendingFile, StandardCharsets.UTF_8)) {
          line = line.strip();
          if (!line.isEmpty() && !line.startsWith("#")) pending.add(line);
        }
      }
      deleteTree(appSrc);
      for (String d : o.getOrDefault("javaSrc", "").split(",")) {
        Path root = Paths.get(d).toAbsolutePath().normalize();
        if (d.isBlank() || !Files.isDirectory(root)) continue;
        List<Path> found = new ArrayList<>();
        Files.walkFileTree(root, new SimpleFileVisitor<>() {
          @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) {
            String n = f.getFileName().toString();
            if (n.endsWith(".java") || n.endsWith(".kt")) found.add(f);
            return FileVisitResult.CONTINUE;
          }
        });
        for (Path f : found) {
          if (pending.contains(basedir.relativize(f).toString().replace('\\', '/'))) { left++; continue; }
          Path to = appSrc.resolve(root.relativize(f).toString());
          Files.createDirectories(to.getParent());
          Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
          copied++;
        }
      }
    }

    System.out.printf("AndroidPrep: %d sources compiled, %d pending%n", copied, left);
    System.out.printf("AndroidPrep: %d AARs (%d main), %d res files patched for aapt v1, %d R classes, apk %s (%.1f s)%n",
        libDirs.size(), mainNames.size(), patched, files, work.resolve("resources.apk"), (System.nanoTime() - t0) / 1e9);
  }

  static String req(Map<String, String> o, String k) {
    String v = o.get(k);
    if (v == null) throw new IllegalArgumentException("missing " + k + "=...");
    return v;
  }

  static List<String> aarNames(Path dir) throws IOException {
    List<String> names = new ArrayList<>();
    if (!Files.isDirectory(dir)) return names;
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.aar")) {
      for (Path p : ds) {
        String f = p.getFileName().toString();
        names.add(f.substring(0, f.length() - 4));
      }
    }
    return names;
  }

  interface EntryFilter { boolean accept(String name); }

  static void unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
    Path destAbs = dest.toAbsolutePath().normalize();
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (!filter.accept(e.getName())) continue;
        Path out = destAbs.resolve(e.getName()).normalize();
        if (!out.startsWith(destAbs)) throw new IOException("bad entry " + e.getName() + " in " + zip);
        if (e.isDirectory()) {
          Files.createDirectories(out);
        } else {
          Files.createDirectories(out.getParent());
          Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  /** aapt2's <macro name="x">value</macro>: aapt v1 has none, so each @macro/x is replaced by its value. */
  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    Files.walkFileTree(res, new SimpleFileVisitor<>() {
      @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException {
        String dir = f.getParent().getFileName().toString();
        if (f.toString().endsWith(".xml") && (dir.equals("values") || dir.startsWith("values-"))) {
          Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
          while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        return FileVisitResult.CONTINUE;
      }
    });
  }

  static String expandMacros(String t, Map<String, String> macros) {
    for (int round = 0; round < 5 && t.contains("@macro/"); round++) {
      Matcher m = MACRO_REF.matcher(t);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
      }
      m.appendTail(sb);
      t = sb.toString();
    }
    return t;
  }

  static int patchRes(Path res, Map<String, String> macros) throws IOException {
    int[] n = {0};
    Files.walkFileTree(res, new SimpleFileVisitor<>() {
      @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException {
        if (!f.toString().endsWith(".xml")) return FileVisitResult.CONTINUE;
        String dir = f.getParent().getFileName().toString();
        String s = Files.readString(f, StandardCharsets.UTF_8);
        String t = s;
        if (dir.equals("values") || dir.startsWith("values-")) {
          // aapt v1 has no <id name=".."/> tag: write <item type="id" .../>
          t = ID_END.matcher(ID_TAG.matcher(t).replaceAll("<item type=\"id\"")).replaceAll("</item>");
          // aapt v1 refuses a format on an android: attr inside declare-styleable
          t = ATTR_FORMAT_BEFORE.matcher(t).replaceAll("$1$2");
          t = ATTR_FORMAT_AFTER.matcher(t).replaceAll("$1");
          // aapt v1 takes no <macro>
          t = MACRO.matcher(t).replaceAll("");
          // aapt v1 takes no fraction in <dimen>: <item type="dimen"> holds it
          t = PERCENT_DIMEN.matcher(t).replaceAll("<item type=\"dimen\"$1>$2</item>");
          t = expandMacros(t, macros);
        } else {
          t = expandMacros(t, macros);
          // aapt v1 does not resolve forward references to ids declared later with @+id
          t = ID_REF.matcher(t).replaceAll("\"@+id/");
        }
        if (!t.equals(s)) {
          Files.writeString(f, t, StandardCharsets.UTF_8);
          n[0]++;
        }
        return FileVisitResult.CONTINUE;
      }
    });
    return n[0];
  }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = MANIFEST_PACKAGE.matcher(Files.readString(manifest, StandardCharsets.UTF_8));
    if (!m.find()) throw new IOException("no package= in " + manifest);
    return m.group(1);
  }

  /** package -> nested type names that exist in the sources as top-level classes R$type. */
  static Map<String, Set<String>> handWrittenR(String dirs) throws IOException {
    Map<String, Set<String>> found = new TreeMap<>();
    for (String d : dirs.split(",")) {
      if (d.isBlank()) continue;
      Path root = Paths.get(d);
      if (!Files.isDirectory(root)) continue;
      Files.walkFileTree(root, new SimpleFileVisitor<>() {
        @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) {
          String n = f.getFileName().toString();
          if (n.startsWith("R$") && (n.endsWith(".java") || n.endsWith(".kt"))) {
            String pkg = root.relativize(f.getParent()).toString().replace('/', '.').replace('\\', '.');
            found.computeIfAbsent(pkg, k -> new TreeSet<>()).add(n.substring(2, n.lastIndexOf('.')));
          }
          return FileVisitResult.CONTINUE;
        }
      });
    }
    return found;
  }

  /** The symbols of an R.txt written by aapt --output-text-symbols (or shipped in an AAR). */
  static final class Symbols {
    // type -> name -> line (as in R.txt: "int attr foo 0x7f010000" / "int[] styleable Foo { ... }")
    final Map<String, Map<String, String[]>> byType = new TreeMap<>();

    static Symbols read(Path rtxt) throws IOException {
      Symbols s = new Symbols();
      for (String line : Files.readAllLines(rtxt, StandardCharsets.UTF_8)) {
        line = line.trim();
        if (line.isEmpty()) continue;
        String[] f = line.split(" ", 4); // kind type name value
        if (f.length < 4) continue;
        s.byType.computeIfAbsent(f[1], k -> new LinkedHashMap<>()).put(f[2], f);
      }
      return s;
    }

    Set<String> keys() {
      Set<String> k = new LinkedHashSet<>();
      byType.forEach((t, m) -> m.keySet().forEach(n -> k.add(t + "/" + n)));
      return k;
    }

    void writeJava(Path root, String pkg, Set<String> only, Set<String> skipTypes, boolean finalIds) throws IOException {
      StringBuilder b = new StringBuilder(1 << 16);
      String mod = finalIds ? "public static final " : "public static ";
      b.append("/* Generated by tools/AndroidPrep.java from aapt's R.txt. Do not edit. */\n");
      b.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, Map<String, String[]>> t : byType.entrySet()) {
        if (skipTypes.contains(t.getKey())) continue;
        StringBuilder body = new StringBuilder();
        for (String[] f : t.getValue().values()) {
          if (only != null && !only.contains(t.getKey() + "/" + f[2])) continue;
          if (f[0].equals("int[]")) {
            body.append("    ").append(mod).append("int[] ").append(f[2]).append(" = ")
                .append(f[3].replace(" }", "}").replace("{ ", "{")).append(";\n");
          } else {
            body.append("    ").append(mod).append("int ").append(f[2]).append(" = ").append(f[3]).append(";\n");
          }
        }
        if (body.length() == 0) continue;
        b.append("\n  public static final class ").append(t.getKey()).append(" {\n    private ")
            .append(t.getKey()).append("() {}\n").append(body).append("  }\n");
      }
      b.append("}\n");
      Path f = root.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, b.toString(), StandardCharsets.UTF_8);
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    Files.walkFileTree(p, new SimpleFileVisitor<>() {
      @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException {
        Files.delete(f);
        return FileVisitResult.CONTINUE;
      }
      @Override public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException {
        Files.delete(d);
        return FileVisitResult.CONTINUE;
      }
    });
  }
}
