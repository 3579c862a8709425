/*
 * Handles a video menu click in one of three ways chosen by actionType: 0 opens a rename dialog on
 * a FolderGetVideoActivity, 1 shows the menu view in the activity's bottom sheet and then an info
 * sheet, and any other value opens a rename dialog on a VideoListFragment. host and extra are
 * plain Objects cast per branch, so the host passed in must match the branch. list and position
 * pick the video, and position must be a valid index. The dialog buttons get listeners that
 * receive this object back.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ClickListener;
import app.compat.RenameClickListener;

import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.AllActivity.FolderGetVideoActivity;
import com.torrarex.realPlayerMobile.R;

import app.statusviewer.VideoListFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import model.VideoItem2;

import java.io.File;
import java.util.ArrayList;

public final class RenameAndInfoDialogClickListener implements View.OnClickListener {

  public final int actionType;
  public final Object host;
  public final ArrayList<VideoItem2> list;
  /**
   * Read only in case 1, which casts it to View; the four-argument constructor stores the menu
   * view here.
   */
  public final Object extra;
  public final int position;

  public RenameAndInfoDialogClickListener(Object host, ArrayList list, int position, VideoItem2 video, int actionType) {
    this.actionType = actionType;
    this.host = host;
    this.list = list;
    this.position = position;
    this.extra = video;
  }

  /**
   * Always selects the info branch, with menuView as the content for the activity's bottom sheet.
   */
  public RenameAndInfoDialogClickListener(FolderGetVideoActivity host, View menuView, ArrayList list, int position) {
    this.actionType = 1;
    this.host = host;
    this.extra = menuView;
    this.list = list;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    switch (this.actionType) {

      case 0: {
        AppOpenManager_Vp.skipAppOpenAd = true;
        FolderGetVideoActivity hostActivity = (FolderGetVideoActivity)this.host;
        hostActivity.optionsDialog = new Dialog(hostActivity, R.style.BottomSheetTheme);
        hostActivity.optionsDialog.setContentView(R.layout.renamedailog);
        // Gravity 17 is Gravity.CENTER; -1 and -2 below are MATCH_PARENT width and WRAP_CONTENT
        // height, and ColorDrawable(0) makes the window backdrop transparent.
        hostActivity.optionsDialog.getWindow().setGravity(17);
        hostActivity.optionsDialog.getWindow().setLayout(-1, -2);
        hostActivity.optionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        LinearLayout cancelBtn = hostActivity.optionsDialog.findViewById(R.id.loutcancelrr);
        LinearLayout renameBtn = hostActivity.optionsDialog.findViewById(R.id.rename);
        EditText editText = hostActivity.optionsDialog.findViewById(R.id.edittexzt);
        String path = list.get(this.position).path;
        File file = new File(path);
        String oldName = list.get(this.position).name;

        // An extension is cut only when a dot follows the first character: "clip.final.mp4"
        // becomes "clip.final", while ".nomedia" has its dot at index 0 and stays whole.
        if (oldName.indexOf(".") > 0) {
          oldName = oldName.substring(0,oldName.lastIndexOf("."));
        }

        String filename = file.getName();
        if (filename.indexOf(".") > 0) {
          filename = filename.substring(0,filename.lastIndexOf("."));
        }
        // The editor is filled from the file name on disk, while oldName comes from name. Both
        // are handed to RenameClickListener.
        editText.setText(filename);
        // 6 is EditorInfo.IME_ACTION_DONE, so the keyboard offers Done.
        editText.setImeOptions(6);
        editText.requestFocus();
        hostActivity.optionsDialog.show();

        cancelBtn.setOnClickListener(new ClickListener(6,this));
        // The trailing 1 here and 2 in the fragment branch are passed unchanged to
        // RenameClickListener, along with the original name, the editor and the file.
        renameBtn.setOnClickListener(new RenameClickListener(this,oldName,editText,file,1));
        // The menu sheet is closed only after the rename dialog is already showing.
        hostActivity.bottomSheet.dismiss();

        break;
      }
      case 1: {
        FolderGetVideoActivity hostActivity = (FolderGetVideoActivity) this.host;

        // The menu view fills the shared bottomSheet and is shown, the info sheet opens over it,
        // and the sheet is dismissed again at the end of this branch.
        hostActivity.bottomSheet.setContentView((View) extra);
        AppOpenManager_Vp.skipAppOpenAd = true;
        hostActivity.bottomSheet.show();
        AppOpenManager_Vp.skipAppOpenAd = true;
        hostActivity.infoDialog = new BottomSheetDialog(hostActivity, R.style.BottomSheetTheme);
        hostActivity.infoDialog.setContentView(R.layout.speedtreck1);
        hostActivity.infoDialog.setCanceledOnTouchOutside(true);
        hostActivity.infoDialog.show();
        TextView sizeText = hostActivity.infoDialog.findViewById(R.id.txtsize11);
        TextView pathText = hostActivity.infoDialog.findViewById(R.id.txtfile);
        TextView resolutionText = hostActivity.infoDialog.findViewById(R.id.txtresoliton);
        TextView lengthText = hostActivity.infoDialog.findViewById(R.id.txtLagegth);
        TextView nameText = hostActivity.infoDialog.findViewById(R.id.txtpath);
        TextView formatText = hostActivity.infoDialog.findViewById(R.id.txtforment);
        nameText.setText(list.get(this.position).name);
        String text = list.get(this.position).path;
        // Shows the folder: "/sdcard/Movies/a.mp4" gives "/sdcard/Movies". The path must contain a
        // slash, since lastIndexOf returns -1 otherwise and substring(0, -1) throws.
        pathText.setText(text.substring(0, text.lastIndexOf("/")));
        sizeText.setText(list.get(this.position).size);
        lengthText.setText(FolderGetVideoActivity.formatDuration(list.get(this.position).duration));
        String videoName = list.get(this.position).name;
        // Format is the text after the last dot of the name: "a.mkv" gives "mkv", and a name with
        // no dot is shown whole because -1 + 1 is 0.
        formatText.setText(videoName.substring(videoName.lastIndexOf(".") + 1));
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // A file the retriever cannot open leaves the resolution empty.
        try {
          // Reads from the activity's videoList rather than list, so position must index that list
          // too.
          retriever.setDataSource(((VideoItem2) hostActivity.videoList.get(this.position)).path);
          // Key 19 is METADATA_KEY_VIDEO_HEIGHT and 18 is METADATA_KEY_VIDEO_WIDTH, giving text
          // such as 1920x1080.
          String height = retriever.extractMetadata(19);
          String width = retriever.extractMetadata(18);
          resolutionText.setText(width + "x" + height);
        } catch (RuntimeException e) {
          e.printStackTrace();
        } finally {
          try {
            // release declares IOException, caught here so the rest of the dialog setup still
            // runs.
            retriever.release();
          } catch (java.io.IOException e) {
            e.printStackTrace();
          }
        }
        ((Button) hostActivity.infoDialog.findViewById(R.id.okButton)).setOnClickListener(new ClickListener(7,this));
        hostActivity.bottomSheet.dismiss();


        break;
      }

      default: {
        AppOpenManager_Vp.skipAppOpenAd = true;
        // The fragment's getActivity() is the dialog context, so the fragment must be attached
        // when this runs.
        VideoListFragment hostFragment = (VideoListFragment)this.host;

        hostFragment.renameDialog = new Dialog(hostFragment.getActivity(), R.style.BottomSheetTheme);
        hostFragment.renameDialog.setContentView(R.layout.renamedailog);
        hostFragment.renameDialog.getWindow().setGravity(17);
        hostFragment.renameDialog.getWindow().setLayout(-1, -2);
        hostFragment.renameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        LinearLayout cancelBtn = hostFragment.renameDialog.findViewById(R.id.loutcancelrr);
        LinearLayout renameBtn = hostFragment.renameDialog.findViewById(R.id.rename);
        EditText editText = hostFragment.renameDialog.findViewById(R.id.edittexzt);

        String path = list.get(this.position).path;
        File file = new File(path);

        String oldName = list.get(this.position).name;
        if (oldName.indexOf(".") > 0) {
          oldName = oldName.substring(0, oldName.lastIndexOf("."));
        }
        String filename = file.getName();
        if (filename.indexOf(".") > 0) {
          filename = filename.substring(0, filename.lastIndexOf("."));
        }
        editText.setText(filename);
        editText.setImeOptions(6);
        editText.requestFocus();
        hostFragment.renameDialog.show();

        cancelBtn.setOnClickListener(new ClickListener(18,this));

        renameBtn.setOnClickListener(new RenameClickListener(this,oldName,editText,file,2));

        // The fragment's own bottomSheet is closed once the rename dialog is showing.
        hostFragment.bottomSheet.dismiss();
      }
    }
  }
}
