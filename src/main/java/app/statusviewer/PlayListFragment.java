/*
 * Shows a grid of status media and decides when it can be loaded. Below API 29, access means both
 * storage runtime permissions are granted; from API 29 on, it means the app holds a persisted
 * document-tree grant. onCreateView binds the views, several of them into static fields that
 * MediaLoader and StatusFolderClickListener read, and then calls checkPermissionAndLoad. onResume
 * loads again when pendingLoad is set and access is present; at API 29 or below it also reloads
 * whenever the app checked by package name is installed and enabled, or else shows an install
 * prompt. Each load starts a MediaLoader scan that refills the shared statusItems list.
 */
package app.statusviewer;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ads.callbacks.AdConfig;
import app.dialog.InstallPromptDialog;
import app.media.MediaStorage;
import callbacks.ResultCallback;
import com.torrarex.realPlayerMobile.Adds.AppOpenManager_Vp;
import com.torrarex.realPlayerMobile.Adds.MainApplication;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.R;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import base.ClickListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlayListFragment extends Fragment {
    /**
     * Checked one by one only below API 29; from API 29 on, isPermissionMissing looks at persisted
     * URI grants instead.
     */
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public RelativeLayout imageContainer;
    /**
     * Read in onResume: when it is true and access is present, a load runs and the flag goes back
     * to false.
     */
    public static boolean pendingLoad = false;
    public static TextView messageText;
    public static LinearLayout noPermissionLayout;
    public InstallPromptDialog installPrompt;
    public RecyclerView recyclerView;
    public static LinearLayout grantPermissionLayout;
    public static Dialog permissionDialog;
    /**
     * Static and final, so every instance shares one list; MediaLoader refills it on the main
     * thread, and each StatusAdapter receives this same list.
     */
    public static final ArrayList statusItems = new ArrayList<>();
    public Context appContext;
    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to be
     * called before the fragment is created; results go to ResultCallback.
     */
    public final ActivityResultLauncher permissionLauncher;

    public PlayListFragment() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        permissionLauncher = registerForActivityResult(contract, new ResultCallback(24, this));
    }

    /**
     * From API 29 on, any persisted grant counts as access, whatever folder it covers; below that,
     * one denied permission out of the two is enough to return true.
     */
    public final boolean isPermissionMissing() {
        if (Build.VERSION.SDK_INT >= 29) {
            return getActivity().getContentResolver().getPersistedUriPermissions().size() <= 0;
        }
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public final void loadImages() {
        recyclerView.setVisibility(View.VISIBLE);
        noPermissionLayout.setVisibility(View.GONE);
        // Above API 29 the document tree scan is used, otherwise direct file access. Each call
        // creates a new executor, shut down once its scan is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The threshold differs from isPermissionMissing: at API 29 the file scan (action 0) runs,
        // and at API 30 the tree scan (action 1) runs.
        if (Build.VERSION.SDK_INT > 29) {
            executor.execute(new MediaLoader(this, 1));
        } else {
            executor.execute(new MediaLoader(this, 0));
        }
        // shutdown lets the task already submitted finish and stops the executor from taking new
        // tasks.
        executor.shutdown();
    }

    public final void checkPermissionAndLoad() {
        // Without a grant above API 29, only a click listener is installed and nothing loads; the
        // grant is obtained later and loading follows through pendingLoad or a later call.
        if (Build.VERSION.SDK_INT > 29 && isPermissionMissing()) {
            grantPermissionLayout.setOnClickListener(new ClickListener(20, this));
            return;
        }
        Context contextF = getActivity();
        boolean whatsappEnabled = false;
        try {
            // Loading happens only when the package is installed and enabled.
            // NameNotFoundException leaves whatsappEnabled false.
            if (contextF.getPackageManager().getApplicationInfo("com.whatsapp", 0).enabled) {
                whatsappEnabled = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (whatsappEnabled) {
            loadImages();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdConfig.interstitialLoading = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        AdConfig.interstitialLoading = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdConfig.interstitialLoading = false;
        // Below API 29 this test always passes; at API 29 and above it needs a persisted grant, so
        // at API 29 with no grant pendingLoad stays set.
        if (Build.VERSION.SDK_INT < 29 || !isPermissionMissing()) {
            if (pendingLoad) {
                loadImages();
                pendingLoad = false;
            }
        }
        // This block runs on every resume at API 29 or below, separately from pendingLoad, so such
        // a resume can start a second scan in the same call.
        if (Build.VERSION.SDK_INT <= 29) {
            noPermissionLayout.setVisibility(View.GONE);
            Context contextF = getActivity();
            boolean whatsappEnabled = false;
            try {
                if (contextF.getPackageManager().getApplicationInfo("com.whatsapp", 0).enabled) {
                    whatsappEnabled = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (whatsappEnabled) {
                loadImages();
            } else if (MainActivity.viewPager.getCurrentItem() == 2) {
                recyclerView.setVisibility(View.VISIBLE);
                noPermissionLayout.setVisibility(View.GONE);
                AppOpenManager_Vp.skipAppOpenAd = true;
                Toast.makeText(getActivity(), getResources().getString(R.string.Whatsapp__), Toast.LENGTH_SHORT).show();
                Dialog dialog = installPrompt;
                // The isShowing check keeps a second resume from showing the dialog again while it
                // is still open.
                if (dialog != null && !dialog.isShowing()) {
                    MainActivity.adsBottomLayout.setVisibility(View.GONE);
                    installPrompt.show();
                }
            }
        }
        String rootPath = MediaStorage.rootPath;
        // The default path under DCIM is set only when rootPath is null or empty, so a value set
        // elsewhere is kept.
        if (rootPath == null || rootPath.isEmpty()) {
            MediaStorage.rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/" + MainApplication.folderName;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_play_list, viewGroup, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewImage);
        messageText = (TextView) view.findViewById(R.id.messageTextImage);
        noPermissionLayout = (LinearLayout) view.findViewById(R.id.loutpormisson);
        grantPermissionLayout = (LinearLayout) view.findViewById(R.id.loutgpermissiion);
        imageContainer = (RelativeLayout) view.findViewById(R.id.image_container);
        appContext = getActivity().getApplicationContext();
        installPrompt = new InstallPromptDialog(getActivity());
        // messageText has just been inflated, so this reads the layout's initial visibility, not a
        // scan result.
        if (messageText.getVisibility() == View.VISIBLE) {
            MainActivity.adsBottomLayout.setVisibility(View.GONE);
        }
        // Must come after the views are bound, because loadImages and the loaders it starts use
        // recyclerView, noPermissionLayout and messageText.
        checkPermissionAndLoad();
        return view;
    }
}
