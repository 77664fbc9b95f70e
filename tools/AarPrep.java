/*
 * Turns the AAR dependencies under target/aar into inputs for a Robolectric test run, without
 * Gradle. main handles each AAR in sorted order and keeps the shared state: the resource
 * directories, the manifest package names and the rebuilt assets directory. For each AAR it
 * jetifies when needed, unpacks, fixes resources and merges classes. It then runs one aapt command
 * over all of them and writes the properties file that points at the results. The helpers below
 * read or write only what main passes them.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by the pom (maven-antrun-plugin): what Gradle's Android plugin does for AARs.
 * Each AAR that dependency:copy-dependencies put in target/aar/ is jetified where it refers to
 * android.support, unpacked, its resources rewritten where aapt v1 rejects aapt2-only syntax and its
 * classes put into target/classes (without R); then aapt makes R for the app and every library
 * package and the resource apk, and Robolectric's test_config.properties points at them.
 * Arguments: the project's base dir, the framework-res.apk that aapt links against.
 */
public class AarPrep {

    /**
     * Expects args[0] as the project base dir and args[1] as the framework apk passed to aapt with
     * -I; a non-zero aapt exit aborts the build with an exception.
     */
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]), target = base.resolve("target");
        Path unpacked = target.resolve("aar-unpacked"), classes = target.resolve("classes");
        Path assets = target.resolve("assets");
        Files.createDirectories(classes);
        List<Path> aars = new ArrayList<>();
        try (Stream<Path> s = Files.walk(target.resolve("aar"))) {
            // Sorting fixes the order of the -S directories and package names, and decides which
            // AAR's file wins when two unpack a class or asset to the same path, since later
            // copies replace earlier ones.
            s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
        }
        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>();
        // Assets are rebuilt from scratch each run, so a file removed from an AAR or from
        // src/main/assets does not linger; the app's own assets are copied last and override
        // same-named library files.
        deleteTree(assets);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            // A present AndroidManifest.xml marks an AAR as already unpacked and fixed, so
            // jetifying, unzipping and resource rewriting happen once; classes and assets are
            // still merged on every run.
            if (!Files.exists(dir.resolve("AndroidManifest.xml"))) {
                Path source = aar;
                if (refersToSupport(aar)) {
                    source = target.resolve("jetified").resolve(name + ".aar");
                    Files.createDirectories(source.getParent());
                    // Writes a jetified copy to target/jetified/<name>.aar, which is unpacked
                    // instead of the original.
                    Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                            false, false, true, false, true, null)
                            .transform2(Collections.singleton(new FileMapping(aar.toFile(), source.toFile())), true, false);
                }
                unzip(Files.newInputStream(source), dir, null);
                // Runs only on a fresh unpack, so the rewrites are applied to each file at most
                // once.
                fixResources(dir.resolve("res"));
            }
            Path jar = dir.resolve("classes.jar");
            // Skipping "R" drops every R.class and R$*.class, such as R$id.class, because aapt
            // regenerates R for every package listed in --extra-packages.
            if (Files.exists(jar)) unzip(Files.newInputStream(jar), classes, "R");
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path lib : (Iterable<Path>) s::iterator) unzip(Files.newInputStream(lib), classes, "R");
                }
            }
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res").toString());
            copyTree(dir.resolve("assets"), assets);
            // Takes the first package attribute in the manifest; an AAR without a match still
            // contributes res and classes but gets no R class of its own.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                    .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (m.find()) packages.add(m.group(1));
        }
        copyTree(base.resolve("src/main/assets"), assets);
        Files.createDirectories(assets);
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // The flags: -f overwrites outputs; -m writes R.java into package directories under -J;
        // --auto-add-overlay lets the library -S directories add resources the app lacks; -F is
        // the packaged resource apk.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[1],
                "-S", base.resolve("src/main/res").toString()));
        for (String res : resDirs) Collections.addAll(cmd, "-S", res);
        // Packages are joined with colons, e.g. androidx.core and androidx.appcompat give
        // "androidx.core:androidx.appcompat".
        Collections.addAll(cmd, "--extra-packages", String.join(":", packages), "-A", assets.toString(),
                "-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString());
        // inheritIO sends aapt's output to the build log; waitFor blocks until it exits.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Properties config = new Properties();
        config.setProperty("android_merged_manifest", base.resolve("src/main/AndroidManifest.xml").toString());
        config.setProperty("android_resource_apk", target.resolve("resources.ap_").toString());
        config.setProperty("android_custom_package", "com.qualelor.forestmanage");
        // Placed under test-classes so it is on the test classpath as
        // com/android/tools/test_config.properties.
        Path configFile = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(configFile.getParent());
        try (var out = Files.newOutputStream(configFile)) {
            config.store(out, null);
        }
    }

    /**
     * True when a class of the AAR (in its classes.jar or libs) refers to an android.support type;
     * androidx's own libraries keep their legacy android.support names as they are.
     */
    private static boolean refersToSupport(Path aar) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            boolean refers = false, androidx = false;
            // Every entry is read fully so both flags are settled from the whole archive
            // regardless of entry order.
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                byte[] bytes = zip.readAllBytes();
                if (e.getName().equals("AndroidManifest.xml")) {
                    androidx = new String(bytes, StandardCharsets.UTF_8).contains("package=\"androidx.");
                } else if (e.getName().endsWith(".jar")) {
                    refers |= classRefersToSupport(new ZipInputStream(new ByteArrayInputStream(bytes)));
                }
            }
            // Example: a jar with Landroid/support/ in an AAR whose manifest package starts with
            // androidx. gives false.
            return refers && !androidx;
        }
    }

    private static boolean classRefersToSupport(ZipInputStream jar) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // ISO_8859_1 maps each byte to one char, so the type-descriptor prefix in the class
            // file's constant pool is found byte for byte; the scan stops at the first matching
            // class.
            if (e.getName().endsWith(".class")
                    && new String(jar.readAllBytes(), StandardCharsets.ISO_8859_1).contains("Landroid/support/")) {
                return true;
            }
        }
        return false;
    }

    /** Unzips into dir; with a skip name, leaves out classes of that name and its nested classes. */
    private static void unzip(InputStream in, Path dir, String skip) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // The part after the last slash, e.g. "a/b/R$id.class" becomes "R$id.class".
                String file = e.getName().substring(e.getName().lastIndexOf('/') + 1);
                // META-INF is dropped only when a skip name is given, i.e. for jars merged into
                // classes; unpacking the AAR itself keeps every entry.
                if (e.isDirectory() || (skip != null && (file.equals(skip + ".class") || file.startsWith(skip + "$")))
                        || (skip != null && e.getName().startsWith("META-INF/"))) continue;
                Path out = dir.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                // Copies from the zip stream only up to the end of the current entry.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The three rewrites that aapt v1 needs in aapt2-era library resources. */
    private static void fixResources(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".xml"))::iterator) {
                // The folder is the parent directory name, e.g. res/values-v21/x.xml gives
                // "values-v21", so qualified folders match too.
                String text = Files.readString(p), folder = p.getParent().getFileName().toString();
                String fixed = text;
                if (folder.startsWith("values")) {
                    // Example: <id name="foo"/> becomes <item type="id" name="foo"/>, and <attr
                    // format="string" name="android:text" becomes <attr name="android:text"; the
                    // attr pattern matches only when format comes before name.
                    fixed = fixed.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                }
                // Turning @id/x into @+id/x makes aapt create the id where it is referenced.
                if (folder.startsWith("layout")) fixed = fixed.replace("=\"@id/", "=\"@+id/");
                // Files are rewritten only when a pattern changed them.
                if (!fixed.equals(text)) Files.writeString(p, fixed);
            }
        }
    }

    private static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            // Files.walk visits a directory before its contents, so the directory exists before
            // its files are copied.
            for (Path p : (Iterable<Path>) s::iterator) {
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(out);
                else Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts deeper paths before their parents, so each directory is empty
            // when deleted; File::delete returns false rather than throwing on failure.
            s.sorted(Collections.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }
}
