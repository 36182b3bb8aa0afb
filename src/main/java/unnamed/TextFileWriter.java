/*
 * Appends a tagged entry to a file through LogManager, refusing an empty path or tag and null
 * content.
 */
package unnamed;

import android.text.TextUtils;

public class TextFileWriter {
    public static boolean writeLine(String filePath, String tag, String content) {
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(tag) || content == null) {
            return false;
        }

        // Each entry ends with a blank line.
        return LogManager.getInstance().writeToFile(filePath, tag + content + "\n\n");
    }

}
