// Stands in for the selection listener of the subtitle file picker library (not served by any
// registry here): the picker dialog hands it the chosen paths.
package picker;

public interface FilePickListener {
    void onPathsSelected(String[] paths);
}
