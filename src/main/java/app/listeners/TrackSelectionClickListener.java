package app.listeners;

import android.content.DialogInterface;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;

import java.util.Collections;
import java.util.List;

/**
 * Applies the choices made in the dialog's tabs on top of the parameters captured when the dialog
 * was built, then publishes the result to the selector.
 */
public final class TrackSelectionClickListener implements DialogInterface.OnClickListener {

    public final DefaultTrackSelector.Parameters fallbackParameters;
    public final MappedTrackInfo mappedTrackInfo;

    public final DefaultTrackSelector trackSelector;
    public final TrackSelectionDialog trackSelectionDialog;


    public TrackSelectionClickListener(
            DefaultTrackSelector.Parameters fallbackParameters,
            MappedTrackInfo mappedTrackInfo,
            TrackSelectionDialog trackSelectionDialog,
                    DefaultTrackSelector trackSelector) {
        this.fallbackParameters = fallbackParameters;
        this.mappedTrackInfo = mappedTrackInfo;
        this.trackSelectionDialog = trackSelectionDialog;
        this.trackSelector = trackSelector;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int rendererTypeNone = TrackSelectionDialog.RENDERER_TYPE_NONE;

        // Starts from the parameters captured at construction, not the selector's current value, so
        // changes made elsewhere while the dialog was open are replaced when this is published.
        DefaultTrackSelector.Parameters parameters = fallbackParameters;

        // Each renderer's override map is copied into a new HashMap, so edits below never reach
        // the maps still held by the old parameters object.
        // Cloned for the same reason: the old parameters keep their own disabled flags untouched.
        DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();

        for (int i = 0 ; i < mappedTrackInfo.getRendererCount() ; ++i) {
            // A renderer with existing overrides loses all of them here. The tab's first override,
            // if any, is put back below.
            builder.clearSelectionOverrides(i);

            TrackSelectionDialog.TrackSelectionTab tab = (TrackSelectionDialog.TrackSelectionTab) trackSelectionDialog.trackSelectionTabs.get(i);
            // The tab's isDisabled field carries the disabled flag. A renderer without a
            // tab counts as not disabled, so any flag it had is cleared.
            boolean isDisabled = tab != null && tab.isDisabled;

            // False is stored by deleting the key rather than putting false, so the array only
            // ever holds disabled renderers.
            builder.setRendererDisabled(i, isDisabled);



            TrackSelectionDialog.TrackSelectionTab overridesTab = (TrackSelectionDialog.TrackSelectionTab) trackSelectionDialog.trackSelectionTabs.get(i);
            List overrides;
            if (overridesTab == null) {
                overrides = Collections.emptyList();
            } else {
                overrides = overridesTab.overrides;
            }


            // Only the first override of a tab is used. A tab holding several keeps just index 0.
            if (!overrides.isEmpty()) {
                // The override is keyed by the renderer's TrackGroupArray, the same key
                // newInstance uses to read it back.
                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
                SelectionOverride override = (SelectionOverride) overrides.get(0);

                builder.setSelectionOverride(i, trackGroups, override);

            }



        }

        // getAndSet publishes atomically. The player is told to redo selection only when the
        // previous value differs by equals, so pressing OK with nothing changed sends no message.
        trackSelector.setParameters(builder);

    }
}
