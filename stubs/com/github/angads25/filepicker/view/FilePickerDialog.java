// Stand-in for the file picker library's dialog (com.github.angads25:filepicker,
// FilePickerDialog), which no registry here serves: a small working dialog built in code.
package com.github.angads25.filepicker.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.utils.ExtensionFilter;

/**
 * Lists the folders and the matching files under the root folder. A tap on a folder opens it, the
 * ".." row goes back up (never above the root), a tap on a file selects it, and the select button
 * hands the selected path to the listener.
 */
public final class FilePickerDialog extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener {
    /** Properties: root folder and extensions. */
    public DialogProperties properties;
    /** Receives the chosen paths. */
    public DialogSelectionListener selectionListener;
    /** Filter for the entries of a folder. */
    public ExtensionFilter filter;
    /** Names of the select and the cancel button. */
    public String positiveButtonName;
    public String negativeButtonName;

    public File current;
    public String selected;
    public final ArrayList<File> entries = new ArrayList<>();
    public final TextView pathView;
    public final ListView listView;
    public final Button selectButton;
    public final Button cancelButton;

    public FilePickerDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(context);
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(this);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        selectButton = new Button(context);
        cancelButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        buttons.addView(cancelButton);
        buttons.addView(selectButton);
        root.addView(pathView);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        root.addView(buttons);
        setContentView(root);
    }

    /** Opens at the root folder with nothing selected. */
    @Override
    public final void show() {
        selectButton.setText(positiveButtonName);
        cancelButton.setText(negativeButtonName);
        current = properties.root;
        selected = null;
        showFolder();
        super.show();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Folders first, then files, each by name; ".." first when below the root. */
    public final void showFolder() {
        entries.clear();
        ArrayList<String> names = new ArrayList<>();
        if (!current.equals(properties.root)) {
            entries.add(current.getParentFile());
            names.add("..");
        }
        File[] files = current.listFiles(filter);
        if (files != null) {
            Arrays.sort(files, (f1, f2) -> f1.isDirectory() != f2.isDirectory()
                    ? (f1.isDirectory() ? -1 : 1) : f1.getName().compareToIgnoreCase(f2.getName()));
            for (File file : files) {
                entries.add(file);
                names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
        listView.clearChoices();
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        pathView.setText(current.getAbsolutePath());
        selectButton.setEnabled(selected != null);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File file = entries.get(position);
        if (file.isDirectory()) {
            current = file;
            selected = null;
            showFolder();
        } else {
            selected = file.getAbsolutePath();
            selectButton.setEnabled(true);
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == selectButton) {
            selectionListener.onSelectedFilePaths(new String[]{selected});
        }
        dismiss();
    }
}
