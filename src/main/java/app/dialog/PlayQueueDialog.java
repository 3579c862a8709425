/*
 * Shows the play queue as a vertical list in a bottom sheet. The constructor stores the list, the
 * context and the media handler, which is kept as the queue listener. onCreateDialog inflates
 * play_dailog into the sheet built by the superclass. It then gives a QueueAdapter the same list,
 * that sheet and a DeleteRequestListener in mode 9 bound to this fragment.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.torrarex.realPlayerMobile.AllActivity.VideoPlayActivity;
import com.torrarex.realPlayerMobile.R;

import app.core.NotificationMediaHandler;

import callbacks.DeleteRequestListener;

import java.util.ArrayList;

import app.adapter.QueueAdapter;

import app.callbacks.QueueListener;

import base.ClickListener;

public final class PlayQueueDialog extends BottomSheetDialogFragment
{
  public QueueAdapter queueAdapter;
  public BottomSheetDialog contentDialog;
  public RecyclerView recyclerView;
  /**
   * Passed straight to the adapter; nothing in this fragment changes it.
   */
  public final ArrayList queueList;
  public final Context context;
  public final QueueListener queueListener;

  public PlayQueueDialog(ArrayList list, Context context, VideoPlayActivity activity, NotificationMediaHandler mediaHandler)
  {
    queueList = list;
    this.context = context;
    // NotificationMediaHandler is stored under the QueueListener type, so it must implement that
    // interface.
    queueListener = mediaHandler;
  }

  @Override
  public final Dialog onCreateDialog(Bundle bundle)
  {
    // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog; the adapter also
    // receives this same sheet.
    contentDialog = (BottomSheetDialog) super.onCreateDialog(bundle);
    Context context = this.context;
    View view = LayoutInflater.from(context)
      .inflate(R.layout.play_dailog, null);
    contentDialog.setContentView(view);
    recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView10);
    ((ImageView) view.findViewById(R.id.closequeue))
      .setOnClickListener(new ClickListener(15, this));
    BottomSheetDialog dialog = contentDialog;
    DeleteRequestListener listener = new DeleteRequestListener(9, this);
    ArrayList list = queueList;
    queueAdapter = new QueueAdapter(list, context, dialog, listener);
    LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(queueAdapter);
    queueAdapter.notifyDataSetChanged();
    return contentDialog;
  }
}
