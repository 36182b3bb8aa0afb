/*
 * Accepts only file names beginning with "media_codecs".
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class MediaCodecsFileFilter implements FilenameFilter {
	@Override
	public final boolean accept(File dir, String filename) {
		return filename.startsWith("media_codecs");
	}
}
