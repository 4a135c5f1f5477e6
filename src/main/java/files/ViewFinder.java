package files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** File reading as ModuleScreeningService calls it. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The lines of the offline database's index.dat: one database file name per line. */
    public static Iterable<String> readIndex(File file) throws IOException {
        // Reads the whole file at once as UTF-8. A missing file or invalid UTF-8 throws
        // IOException.
        return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
    }
}
