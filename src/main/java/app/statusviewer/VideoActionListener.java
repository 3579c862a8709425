/*
 * Runs the bottom-sheet actions for one video in the list it was given. Mode 0 shares the file
 * through the system chooser. Any other mode opens an info sheet with the video's name, folder,
 * size, length, format and two retriever metadata values. Both paths set
 * AppOpenManager_Vp.skipAppOpenAd first and close the fragment's bottomSheet at the end.
 */
package app.statusviewer;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import base.ClickListener;
import model.VideoItem2;

public final class VideoActionListener implements View.OnClickListener {
    public final VideoListFragment fragment;
    public final int position;
    public final int mode;
    /**
     * A raw list of VideoItem2; position indexes into it and must still be valid when the click
     * arrives.
     */
    public final ArrayList videos;

    public VideoActionListener(VideoListFragment fragment, ArrayList videos, int position, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.videos = videos;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                AppOpenManager_Vp.skipAppOpenAd = true;
                // If the file no longer exists, sharing is skipped, but the bottom sheet is still
                // closed below.
                File videoFile = new File(((VideoItem2) this.videos.get(this.position)).path);
                if (videoFile.exists()) {
                    // The authority is the package name plus ".provider", which must match a
                    // FileProvider declared in the manifest; otherwise getUriForFile throws
                    // IllegalArgumentException.
                    Uri videoUri = FileProvider.getUriForFile(this.fragment.getActivity(),
                            this.fragment.getActivity().getPackageName() + ".provider", videoFile);
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("video/mp4");
                    // setDataAndType replaces the "video/mp4" type set just above with the type
                    // the resolver reports for the content URI; a null from the resolver leaves
                    // the intent with no type.
                    shareIntent.setDataAndType(videoUri, this.fragment.getActivity().getContentResolver().getType(videoUri));
                    shareIntent.putExtra("android.intent.extra.SUBJECT", this.fragment.getResources().getString(R.string.app_name));
                    shareIntent.putExtra("android.intent.extra.STREAM", videoUri);
                    Intent chooser = Intent.createChooser(shareIntent, "Video Share");
                    androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
                    // Throws IllegalStateException instead of starting the chooser with no
                    // activity.
                    if (activity == null) {
                        throw new IllegalStateException("Fragment " + this.fragment + " not attached to Activity");
                    }
                    Object lock = corecompat.CompatLock.sync;
                    androidx.core.content.ContextCompat.startActivity(activity, chooser, null);
                }
                this.fragment.bottomSheet.dismiss();
                break;
            default:
                AppOpenManager_Vp.skipAppOpenAd = true;
                // Kept on the fragment, so the sheet outlives this call.
                this.fragment.infoDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this.fragment.getActivity(), R.style.BottomSheetTheme);
                this.fragment.infoDialog.setContentView(R.layout.speedtreck1);
                this.fragment.infoDialog.setCanceledOnTouchOutside(true);
                // Shown before its fields are filled; findViewById already works once
                // setContentView has run.
                this.fragment.infoDialog.show();

                TextView resolutionText = this.fragment.infoDialog.findViewById(R.id.txtresoliton);
                TextView formatText = this.fragment.infoDialog.findViewById(R.id.txtforment);
                TextView lengthText = this.fragment.infoDialog.findViewById(R.id.txtLagegth);
                TextView sizeText = this.fragment.infoDialog.findViewById(R.id.txtsize11);
                TextView nameText = this.fragment.infoDialog.findViewById(R.id.txtpath);
                TextView pathText = this.fragment.infoDialog.findViewById(R.id.txtfile);

                nameText.setText(((VideoItem2) this.videos.get(this.position)).name);

                String filePath = ((VideoItem2) this.videos.get(this.position)).path;
                // Keeps everything before the last '/': "/storage/Videos/a.mp4" gives
                // "/storage/Videos". The path must contain a '/', otherwise substring(0, -1)
                // throws.
                pathText.setText(filePath.substring(0, filePath.lastIndexOf("/")));

                sizeText.setText(((VideoItem2) this.videos.get(this.position)).size);

                long duration = ((VideoItem2) this.videos.get(this.position)).duration;
                // Example: 3725000 ms gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s, shown as
                // 01:02:05; 125000 ms gives 0 h and is shown as 02:05.
                long hours = TimeUnit.MILLISECONDS.toHours(duration);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60L;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60L;

                if (hours > 0L) {
                    lengthText.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
                } else {
                    lengthText.setText(String.format("%02d:%02d", minutes, seconds));
                }

                String itemName = ((VideoItem2) this.videos.get(this.position)).name;
                // Shows the text after the last '.': "clip.mp4" gives "mp4"; with no '.',
                // lastIndexOf returns -1, so the whole name is shown.
                formatText.setText(itemName.substring(itemName.lastIndexOf(".") + 1));

                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                // A file the retriever cannot open leaves the resolution empty.
                try {
                    // Reads from fragment.videoList instead of this.videos, so both lists must share
                    // index order.
                    retriever.setDataSource(((VideoItem2) this.fragment.videoList.get(this.position)).path);

                    String heightStr = retriever.extractMetadata(19);
                    // extractMetadata returns null for a value the file lacks, and string
                    // concatenation prints it as "null".
                    resolutionText.setText(retriever.extractMetadata(18) + "x" + heightStr);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // Released in finally, so the retriever's native resources are freed even
                        // after a failure.
                        retriever.release();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                }

                Button okButton = this.fragment.infoDialog.findViewById(R.id.okButton);
                okButton.setOnClickListener(new ClickListener(19, this));

                // The action sheet closes after the info sheet has opened, so only the info sheet
                // remains on screen.
                this.fragment.bottomSheet.dismiss();
                break;
        }
    }
}
