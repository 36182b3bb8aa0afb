package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

/**
 * Reads a crash/ANR log into records: header lines "Key: value" (a value in single quotes loses
 * them) and sections written by LogFileWriter as "heading:" followed by their content up to the
 * next blank line.
 */
public abstract class CrashLogReader {

    public static HashMap<String, String> readRecords(String path) throws IOException {
        HashMap<String, String> records = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            String section = null;
            StringBuilder content = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                if (section != null) {
                    if (line.isEmpty()) {
                        records.put(section, content.toString());
                        section = null;
                        content.setLength(0);
                    } else {
                        if (content.length() > 0) {
                            content.append('\n');
                        }
                        content.append(line);
                    }
                    continue;
                }
                if (line.isEmpty()) {
                    continue;
                }
                if (line.endsWith(":")) {
                    section = line.substring(0, line.length() - 1);
                    continue;
                }
                int colon = line.indexOf(": ");
                if (colon > 0) {
                    String value = line.substring(colon + 2).trim();
                    if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
                        value = value.substring(1, value.length() - 1);
                    }
                    records.put(line.substring(0, colon), value);
                }
            }
            if (section != null) {
                records.put(section, content.toString());
            }
        }
        return records;
    }
}
