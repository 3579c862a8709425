// Stand-in for the file picker library's extension filter (com.github.angads25:filepicker,
// ExtensionFilter), which no registry here serves.
package com.github.angads25.filepicker.utils;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

import com.github.angads25.filepicker.model.DialogProperties;

/**
 * Accepts readable folders and the files whose name ends with one of the properties' extensions.
 */
public final class ExtensionFilter implements FileFilter {
    public final DialogProperties properties;

    public ExtensionFilter(DialogProperties properties) {
        this.properties = properties;
    }

    @Override
    public final boolean accept(File file) {
        if (file.isDirectory()) {
            return file.canRead();
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : properties.extensions) {
            if (name.endsWith(extension.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
