/*
 * Runs the app's launch intent twice under Robolectric as a fresh install would, printing each
 * screen it reaches instead of asserting. walk opens the launcher activity, prints it, and acts as
 * the user on the language and permission screens. It also tours the main screen's tabs once. It
 * then calls next, which advances the clock a second at a time until an activity or the
 * application starts another screen, and open brings that screen up in the system's pause, start,
 * stop order. The printing side lays the window out at 1080×1920 and turns the view tree into one
 * line per text, tap target, tab bar and list row. The fields keep state across both starts and so
 * decide what the second start prints.
 */
package com.torrarex.realPlayerMobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torrarex.realPlayerMobile.AllActivity.LanguageActivity;
import com.torrarex.realPlayerMobile.AllActivity.MainActivity;
import com.torrarex.realPlayerMobile.AllActivity.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testsupport.Device;
import testsupport.MediaProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README.md): the app as a fresh install starts it, under Robolectric. It
 * launches the manifest's launcher activity, follows each screen the app opens, acts as the user
 * on the language and permission screens, and prints every screen it reaches with the text it
 * shows. Not a test (its name does not end in Test, so `mvn test` skips it).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Every controller opened, in order, across both starts; the last one is the screen in front,
     * which open pauses and stops when the next arrives.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Dialogs already printed, so a dialog that stays showing is printed only under the screen
     * where it first appears.
     */
    private final List<Dialog> printedDialogs = new ArrayList<>();
    /**
     * Set at the first MainActivity, so the tab tour runs once even though the second start
     * reaches the main screen again.
     */
    private boolean mainToured;

    @Test
    public void start() {
        // The device holds a media store with two videos; nothing else is set: a fresh install.
        MediaProvider media = MediaProvider.install();
        Device.video(media, "DCIM/Camera", "holiday.mp4", 3_000_000, 65_000, 1_700_000_000L);
        Device.video(media, "Movies", "concert.mp4", 12_000_000, 240_000, 1_700_100_000L);

        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The same intent is reused for the second start, which runs in the same application, so
        // anything the first start stored is still there.
        Intent launch = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("== first start (fresh install)");
        walk(launch);
        System.out.println();
        System.out.println("== second start (the app is opened again)");
        walk(launch);
    }

    /** Follows the screens from the launcher until none opens another. */
    private void walk(Intent launch) {
        Activity screen = open(launch);
        while (screen != null) {
            print(screen);
            // Each branch only does what a user would on that screen; whether a new screen opens
            // is left to next.
            if (screen instanceof LanguageActivity) {
                pickLanguage((LanguageActivity) screen);
            } else if (screen instanceof PermissionActivity) {
                allowAccess((PermissionActivity) screen);
            } else if (screen instanceof MainActivity && !mainToured) {
                mainToured = true;
                TabLayout tabs = screen.findViewById(R.id.tab_layout);
                // Tabs from index 1 on are selected and printed, since tab 0 was printed above;
                // tab 0 is selected again afterwards so the main screen is left on its default
                // tab.
                for (int i = 1; i < tabs.getTabCount(); i++) {
                    System.out.println("   user: taps the tab " + tabs.getTabAt(i).getText());
                    tabs.getTabAt(i).select();
                    idle(Duration.ZERO);
                    print(screen);
                }
                tabs.getTabAt(0).select();
                idle(Duration.ZERO);
            }
            screen = next(screen);
        }
        System.out.println("   (no further screen opens on its own)");
    }

    /** Starts an activity as the system would: the previous screen pauses, the new one comes up, the previous one stops. */
    private Activity open(Intent intent) {
        // Read before the new controller is added, so it is the screen being left.
        ActivityController<? extends Activity> previous = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (previous != null) {
            // Pausing the old screen, building the new one, then stopping the old one follows the
            // system's order; only a screen that called finish is destroyed, so one left on the
            // back stack stays stopped.
            previous.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
        // Runs work the new screen posted while starting, without moving the clock.
        idle(Duration.ZERO);
        return controller.get();
    }

    /** Lets time pass (the splash waits for its ad) until the screen opens another one. */
    private Activity next(Activity screen) {
        // Up to 30 steps of one simulated second each; a screen that opens nothing within 30
        // seconds ends the walk by returning null.
        for (int second = 0; second < 30; second++) {
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started == null) {
                // A screen started through the application context is recorded on the
                // application's shadow, not the activity's, so both are checked.
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // An intent without a component has already been taken off the queue here, so it is
            // dropped and the wait goes on.
            if (started != null && started.getComponent() != null) {
                System.out.println("   -> opens " + started.getComponent().getShortClassName());
                return open(started);
            }
            idle(Duration.ofSeconds(1));
        }
        return null;
    }

    /** The user taps the first language row, then Done. */
    private void pickLanguage(LanguageActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Without measure and layout the RecyclerView creates no rows, and
        // findViewHolderForAdapterPosition(0) would return null.
        layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        System.out.println("   user: taps \"" + texts(row) + "\", then Done");
        row.performClick();
        idle(Duration.ZERO);
        screen.findViewById(R.id.donebutton).performClick();
        idle(Duration.ZERO);
    }

    /** The user taps Allow and grants what the system dialog asks for. */
    private void allowAccess(PermissionActivity screen) {
        screen.findViewById(R.id.relativeAllow).performClick();
        idle(Duration.ZERO);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        System.out.println("   user: taps Allow; the system asks for " + String.join(", ", request.requestedPermissions) + ": Allow");
        // Robolectric records the request but does not answer it, so the permissions are granted
        // here and the callback is called directly. A new int array holds only 0, which is
        // PackageManager.PERMISSION_GRANTED, so every requested permission reads as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle(Duration.ZERO);
    }

    private static void idle(Duration time) {
        // idleFor moves the main looper's clock forward by the given time and runs what falls due;
        // idle then runs anything posted meanwhile. With Duration.ZERO only work already due runs.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View view) {
        // An exact 1080×1920 size gives the tree real bounds, so lists create rows and pager pages
        // get distinct left offsets.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private void print(Activity screen) {
        System.out.println();
        System.out.println("== " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        layout(root);
        List<String> lines = new ArrayList<>();
        collect(root, lines);
        // getShownDialogs keeps each dialog once shown, so only those still showing and not yet
        // printed are added.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !printedDialogs.contains(dialog)) {
                printedDialogs.add(dialog);
                lines.add("dialog: " + texts(dialog.getWindow().getDecorView()));
            }
        }
        // A screen with no text, tab or list line is described instead by the ids of its shown
        // leaf views.
        if (lines.isEmpty()) {
            List<String> views = new ArrayList<>();
            shownIds(root, views);
            lines.add("(no text; shows " + String.join(", ", views) + ")");
        }
        for (String line : lines) {
            System.out.println("   " + line);
        }
    }

    /** One line per shown text, tab bar and list row. */
    private static void collect(View view, List<String> lines) {
        // A hidden view hides its whole subtree, so nothing under it is printed.
        if (!view.isShown()) {
            return;
        }
        // Clickable containers and images are listed by id; TextViews are handled below as text or
        // button, and views with no id are left out here.
        if (view.hasOnClickListeners() && !(view instanceof TextView) && view.getId() != View.NO_ID) {
            lines.add("tap: " + name(view));
        }
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            StringBuilder line = new StringBuilder("tabs:");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                // The selected tab is bracketed: with tab 1 of three tabs A, B, C selected, the
                // line reads "tabs:  A [B]  C".
                line.append(i == tabs.getSelectedTabPosition() ? " [" : "  ").append(tabs.getTabAt(i).getText())
                        .append(i == tabs.getSelectedTabPosition() ? "]" : "");
            }
            lines.add(line.toString());
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // The count comes from the adapter, but rows come only from children laid out, so a
            // long list prints fewer rows than its count; a null adapter counts as 0.
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            lines.add("list " + name(view) + ": " + count + " rows");
            for (int i = 0; i < list.getChildCount(); i++) {
                lines.add("  row: " + texts(list.getChildAt(i)));
            }
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                lines.add((view.isClickable() ? "button: " : "text: ") + text);
            }
        } else if (view instanceof ViewPager) {
            // only the current page (no frame is drawn here, so a smooth scroll never moves)
            ViewPager pager = (ViewPager) view;
            for (int i = 0; i < pager.getChildCount(); i++) {
                // The page in view sits at currentItem times the page width plus margin; with
                // width 1080, margin 0 and item 1 that is a left of 1080.
                if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin())) {
                    collect(pager.getChildAt(i), lines);
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lines);
            }
        }
    }

    private static void shownIds(View view, List<String> ids) {
        // Shown groups are descended and a shown leaf is named by its id; a hidden view, or a leaf
        // with no id, adds nothing.
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownIds(((ViewGroup) view).getChildAt(i), ids);
            }
        } else if (view.isShown() && view.getId() != View.NO_ID) {
            ids.add(name(view));
        }
    }

    private static String texts(View view) {
        List<String> parts = new ArrayList<>();
        texts(view, parts);
        return String.join(" | ", parts);
    }

    private static void texts(View view, List<String> parts) {
        // A hidden view is skipped only when it has a parent, so a root passed in, such as a
        // dialog's decor view, is still read.
        if (!view.isShown() && view.getParent() != null) {
            return;
        }
        // An empty TextView adds nothing and, not being a group, is not descended.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            parts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), parts);
            }
        }
    }

    private static String name(View view) {
        // Falls back to the class name when the view has no id, since there is no resource entry
        // to look up.
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
    }
}
