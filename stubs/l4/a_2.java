// Stand-in for the file picker library's extension filter (com.github.angads25:filepicker,
// ExtensionFilter), which no registry here serves.
package l4;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Accepts readable folders and the files whose name ends with one of the properties' extensions.
 */
public final class a_2 implements FileFilter {
    public final k4.a_2 properties;

    public a_2(k4.a_2 properties) {
        this.properties = properties;
    }

    @Override
    public final boolean accept(File file) {
        if (file.isDirectory()) {
            return file.canRead();
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : properties.d) {
            if (name.endsWith(extension.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
