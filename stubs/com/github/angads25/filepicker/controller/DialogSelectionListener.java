// Stands in for the selection listener of the subtitle file picker library (com.github.angads25:
// filepicker, DialogSelectionListener; not served by any registry here): the picker dialog hands it
// the chosen paths.
package com.github.angads25.filepicker.controller;

public interface DialogSelectionListener {
    void onSelectedFilePaths(String[] files);
}
