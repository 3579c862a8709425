/*
 * Holds the two text views of a folder row. They are looked up once per holder, so FolderAdapter
 * only sets the folder name and video count on each bind.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrarex.realPlayerMobile.R;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final TextView folderCount;
    public final TextView folderName;


    public FolderViewHolder(View view) {
        super(view);
        folderCount = view.findViewById(R.id.folderCard);
        folderName = view.findViewById(R.id.tctfoldername);

    }
}
