package com.torrarex.realPlayerMobile.AllActivity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torrarex.realPlayerMobile.AllModelClass.Language_BaseAct;
import com.torrarex.realPlayerMobile.R;

import java.io.File;
import java.util.ArrayList;

import app.adapter.VideoPagerAdapter;
import app.dialog.InstallPromptDialog;
import app.listeners.FileActionClickListener;
import app.listeners.ViewPagerPageListener;
import app.model.VideoItem;

/**
 * Pager over statuses, one page each: the list is the one stored in the "GG" preferences as
 * "json_G", opened at the "MyLIST_POS" extra, with back, save, share, share to WhatsApp and delete.
 */
public class ViewpagerActivity extends Language_BaseAct {
    /**
     * The statuses the pager shows, read once from the "GG" preferences; a confirmed delete
     * removes the item at currentPosition from it.
     */
    public ArrayList<VideoItem> mediaItems;
    /**
     * Index in mediaItems of the shown page; onActivityResult removes the item at this index.
     */
    public int currentPosition;
    public TextView nameText;
    public LinearLayout downloadLayout;
    public RelativeLayout rootLayout;
    public ViewPager viewPager;
    public VideoPagerAdapter pagerAdapter;
    /**
     * The delete confirmation shown below Android 11.
     */
    public Dialog dialog;
    /**
     * The install prompt shown when WhatsApp is missing.
     */
    public InstallPromptDialog installPrompt;
    public Uri shareUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);
        rootLayout = findViewById(R.id.loutrootvp);
        nameText = findViewById(R.id.txtnamevp);
        downloadLayout = findViewById(R.id.loutdownloadvp);
        viewPager = findViewById(R.id.viewpagervp);
        ImageView backImage = findViewById(R.id.imgbackvp);
        ImageView shareImage = findViewById(R.id.imgsharevp);
        ImageView whatsappImage = findViewById(R.id.imgwpvp);
        ImageView deleteImage = findViewById(R.id.imgdeletevp);
        installPrompt = new InstallPromptDialog(this);

        // With nothing stored the default "[]" gives an empty list.
        String json = getSharedPreferences("GG", 0).getString("json_G", "[]");
        mediaItems = new Gson().fromJson(json, new TypeToken<ArrayList<VideoItem>>() {
        }.getType());
        // Without the extra the pager opens at the first status.
        currentPosition = getIntent().getIntExtra("MyLIST_POS", 0);

        pagerAdapter = new VideoPagerAdapter(currentPosition, this, mediaItems);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPagerPageListener(this));
        viewPager.setCurrentItem(currentPosition);

        // Listener kinds: 0 back, 1 delete, 4 save; 2 and 3 share by path, 5 and 6 by URI.
        backImage.setOnClickListener(new FileActionClickListener(this, 0));
        deleteImage.setOnClickListener(new FileActionClickListener(this, 1));
        downloadLayout.setOnClickListener(new FileActionClickListener(this, 4));
        // Items from the granted status folder are documents and share by their URI; files
        // (statuses read from disk, saved statuses) share by their path.
        if (mediaItems.get(currentPosition).isUri) {
            shareImage.setOnClickListener(new FileActionClickListener(this, 5));
            whatsappImage.setOnClickListener(new FileActionClickListener(this, 6));
        } else {
            shareImage.setOnClickListener(new FileActionClickListener(this, 2));
            whatsappImage.setOnClickListener(new FileActionClickListener(this, 3));
        }
    }

    /**
     * 100 (video) and 105 (image) are the system delete requests of the delete button: once
     * confirmed, the page goes and the opener is told with RESULT_OK.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 100 || requestCode == 105) && resultCode == RESULT_OK) {
            // The list shrinks before the adapter is told of it.
            mediaItems.remove(currentPosition);
            pagerAdapter.notifyDataSetChanged();
            // RESULT_OK tells the opener that a status was deleted.
            setResult(RESULT_OK);
            Toast.makeText(this, R.string.Delete_Success, Toast.LENGTH_SHORT).show();
            // With no status left the screen closes instead of showing an empty pager.
            if (mediaItems.size() < 1) {
                onBackPressed();
                return;
            }
            // After the last page the one before it is shown, otherwise the next one.
            currentPosition = Math.min(currentPosition, mediaItems.size() - 1);
            // A new adapter is built with the new start position rather than only being notified.
            pagerAdapter = new VideoPagerAdapter(currentPosition, this, mediaItems);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(currentPosition);
        }
    }

    /**
     * The video and image versions differ only in the collection they query.
     */
    public final Uri getVideoUri(File file) {
        return getMediaUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file);
    }

    public final Uri getImageUri(File file) {
        return getMediaUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file);
    }

    public final String getVideoMediaId(File file) {
        return getMediaId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file);
    }

    public final String getImageMediaId(File file) {
        return getMediaId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file);
    }

    /**
     * The content URI of the file's row in collection; a file on disk without a row gets one, a
     * missing file gives null.
     */
    public final Uri getMediaUri(Uri collection, File file) {
        String path = file.getAbsolutePath();
        // Finds the row whose "_data" column holds exactly this absolute path.
        Cursor query = getContentResolver().query(collection, new String[]{"_id"}, "_data=? ", new String[]{path}, null);
        if (query != null && query.moveToFirst()) {
            int id = query.getInt(query.getColumnIndex("_id"));
            query.close();
            // Example: _id 42 gives the collection URI followed by "/42".
            return Uri.withAppendedPath(collection, "" + id);
        }
        // The cursor is closed on every path, including a query with no row.
        if (query != null) query.close();
        if (file.exists()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", path);
            return getContentResolver().insert(collection, contentValues);
        }
        return null;
    }

    /**
     * The _id of the file's row in collection as text, or the path itself when it has none.
     */
    public final String getMediaId(Uri collection, File file) {
        // Starts as the path, so the path is returned when no row matches.
        String id = file.getAbsolutePath();
        Cursor query = getContentResolver().query(collection, new String[]{"_id"}, "_data=? ", new String[]{id}, null);
        if (query != null && query.moveToFirst()) {
            id = String.valueOf(query.getInt(query.getColumnIndex("_id")));
            query.close();
        } else if (query != null) {
            query.close();
        }
        return id;
    }
}
