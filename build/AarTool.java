import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build helper run by exec-maven-plugin (a JDK single-file program).
 * Maven puts no AAR on a class path, so this unzips them:
 *   classes AAR_DIR OUT_DIR : writes the entries of each AAR's classes.jar and libs/*.jar into OUT_DIR
 *   res AAR_DIR OUT_DIR     : writes each AAR's res/ and AndroidManifest.xml into OUT_DIR/NAME/ and
 *                             OUT_DIR/aapt.properties with aar.res.args and aar.packages for aapt
 */
public class AarTool {
    public static void main(String[] args) throws IOException {
        if (args.length != 3) {
            System.err.println("usage: AarTool classes|res AAR_DIR OUT_DIR");
            System.exit(2);
        }
        Path in = Paths.get(args[1]);
        Path out = Paths.get(args[2]);
        // Created before the AARs are listed, so OUT_DIR exists and res can write aapt.properties
        // even when no AAR is found.
        Files.createDirectories(out);
        List<Path> aars = new ArrayList<>();
        // A missing AAR_DIR counts as an empty list: classes writes nothing and res writes empty
        // properties, with no error.
        if (Files.isDirectory(in)) {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(in, "*.aar")) {
                for (Path p : ds) aars.add(p);
            }
        }
        // Sorted so the output is repeatable: later AARs overwrite same-named files from earlier
        // ones, and the -S order is fixed.
        Collections.sort(aars);
        if (args[0].equals("classes")) {
            for (Path aar : aars) classes(aar, out);
        } else if (args[0].equals("res")) {
            StringBuilder resArgs = new StringBuilder();
            List<String> packages = new ArrayList<>();
            for (Path aar : aars) {
                // For example, "foo-1.0.aar" unpacks into OUT_DIR/foo-1.0/.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path dir = out.resolve(name);
                boolean hasRes = res(aar, dir);
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                // Each package is kept once, in the order first seen.
                if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
                // Each AAR with resources adds " -S '<absolute dir>/res'"; the leading space is
                // trimmed when stored.
                if (hasRes) resArgs.append(" -S '").append(dir.resolve("res").toAbsolutePath()).append("'");
            }
            Properties props = new Properties();
            props.setProperty("aar.res.args", resArgs.toString().trim());
            // For example "a.b:c.d"; the value is empty when no manifest had a package.
            props.setProperty("aar.packages", String.join(":", packages));
            try (OutputStream os = Files.newOutputStream(out.resolve("aapt.properties"))) {
                props.store(os, "written by AarTool");
            }
        } else {
            System.err.println("unknown command " + args[0]);
            System.exit(2);
        }
    }

    private static void classes(Path aar, Path out) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    // The inner stream reads only the bytes of the current outer entry. NonClosing
                    // makes a close on it leave zin open.
                    unjar(new ZipInputStream(new NonClosing(zin)), out);
                }
            }
        }
    }

    private static void unjar(ZipInputStream jar, Path out) throws IOException {
        ZipEntry e;
        while ((e = jar.getNextEntry()) != null) {
            String n = e.getName();
            // Jar metadata is skipped so the manifests of several jars do not overwrite each other
            // in the merged output.
            if (n.startsWith("META-INF/")) continue;
            Path target = out.resolve(n).normalize();
            // An entry such as "../x" resolves outside OUT_DIR after normalize and is dropped.
            if (!target.startsWith(out)) continue;
            if (e.isDirectory()) {
                Files.createDirectories(target);
            } else {
                Files.createDirectories(target.getParent());
                // This copies only the current entry. A class that appears in several jars ends up
                // as the last one written.
                Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private static boolean res(Path aar, Path dir) throws IOException {
        boolean hasRes = false;
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                String n = e.getName();
                // Directory entries are skipped because parent directories are created for each
                // file.
                if (e.isDirectory() || !(n.startsWith("res/") || n.equals("AndroidManifest.xml"))) continue;
                Path target = dir.resolve(n).normalize();
                if (!target.startsWith(dir)) continue;
                Files.createDirectories(target.getParent());
                Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
                // A manifest alone does not count, so an AAR without res/ adds no -S argument.
                if (n.startsWith("res/")) hasRes = true;
            }
        }
        return hasRes;
    }

    private static String manifestPackage(Path manifest) throws IOException {
        // An AAR without a manifest contributes no package.
        if (!Files.exists(manifest)) return null;
        // The first package="..." found anywhere in the file is used.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"")
                .matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
        return m.find() ? m.group(1) : null;
    }

    /** Keeps the outer zip open when the nested jar stream is read to its end. */
    private static class NonClosing extends FilterInputStream {
        NonClosing(InputStream in) { super(in); }
        @Override public void close() { }
    }
}
