// Build step, run by exec-maven-plugin in generate-sources as a single-file program: it unpacks the
// AARs that Maven lists (target/aar-main.txt, target/aar-test.txt) onto the class paths and runs
// Debian's aapt, which makes the R classes (the app's and the libraries') and target/resources.ap_.
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Prepara {

    public static void main(String[] args) throws Exception {
        List<String> comando = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", args[0],
                "-J", "target/generated-sources/r", "-F", "target/resources.ap_", "-S", "src/main/res"));
        List<String> pacchetti = new ArrayList<>();
        String[][] gruppi = {{"target/aar-main.txt", "target/classes"}, {"target/aar-test.txt", "target/test-classes"}};
        int n = 0;
        for (String[] gruppo : gruppi) {
            String elenco = new String(Files.readAllBytes(Paths.get(gruppo[0]))).trim();
            if (elenco.isEmpty())
                continue;
            for (String aar : elenco.split(File.pathSeparator)) {
                // Two AARs share the file name runtime-1.1.1.aar, so each gets a folder of its own.
                Path cartella = Paths.get("target/aar", String.valueOf(n++));
                estrai(Paths.get(aar), cartella);
                Path classi = Paths.get(gruppo[1]);
                if (Files.exists(cartella.resolve("classes.jar")))
                    estrai(cartella.resolve("classes.jar"), classi);
                Path libs = cartella.resolve("libs");
                if (Files.isDirectory(libs))
                    for (File jar : libs.toFile().listFiles())
                        estrai(jar.toPath(), classi);
                if (gruppo[1].equals("target/test-classes"))
                    continue;
                if (Files.isDirectory(cartella.resolve("res"))) {
                    comando.add("-S");
                    comando.add(cartella.resolve("res").toString());
                }
                Path rtxt = cartella.resolve("R.txt");
                if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                    String manifest = new String(Files.readAllBytes(cartella.resolve("AndroidManifest.xml")));
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    if (m.find())
                        pacchetti.add(m.group(1));
                }
            }
        }
        comando.add("--extra-packages");
        comando.add(String.join(":", pacchetti));
        Files.createDirectories(Paths.get("target/generated-sources/r"));
        Process aapt = new ProcessBuilder(comando).inheritIO().start();
        System.exit(aapt.waitFor());
    }

    private static void estrai(Path archivio, Path destinazione) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(archivio))) {
            ZipEntry voce;
            while ((voce = zip.getNextEntry()) != null) {
                Path file = destinazione.resolve(voce.getName());
                if (voce.isDirectory())
                    continue;
                Files.createDirectories(file.getParent());
                Files.copy(zip, file, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
