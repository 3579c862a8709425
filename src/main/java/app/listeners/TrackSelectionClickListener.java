package app.listeners;

import android.content.DialogInterface;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import player.PlayerController;
import source.TrackGroup;

import trackselection.SelectionOverride;
import trackselection.TrackGroupArray;
import trackselection.TrackSelectionHolder;
import trackselection.TrackSelectionParameters;

import util.ObjectUtils;

import media.MediaFormat;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Applies the choices made in the dialog's tabs on top of the parameters captured when the dialog
 * was built, then publishes the result to the holder.
 */
public final class TrackSelectionClickListener implements DialogInterface.OnClickListener {

    public final TrackSelectionParameters fallbackParameters;
    public final TrackGroupArray mappedTrackInfo;

    public final TrackSelectionHolder selectionHolder;
    public final TrackSelectionDialog trackSelectionDialog;


    public TrackSelectionClickListener(
            TrackSelectionParameters fallbackParameters,
            TrackGroupArray mappedTrackInfo,
            TrackSelectionDialog trackSelectionDialog,
                    TrackSelectionHolder selectionHolder) {
        this.fallbackParameters = fallbackParameters;
        this.mappedTrackInfo = mappedTrackInfo;
        this.trackSelectionDialog = trackSelectionDialog;
        this.selectionHolder = selectionHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int rendererTypeNone = TrackSelectionDialog.RENDERER_TYPE_NONE;

        // Starts from the parameters captured at construction, not the holder's current value, so
        // changes made elsewhere while the dialog was open are replaced when this is published.
        TrackSelectionParameters parameters = fallbackParameters;

        SparseBooleanArray rendererDisabled;

        MediaFormat preferredAudioFormat = parameters.preferredAudioFormat;
        int maxAudioChannelCount = parameters.maxAudioChannelCount;
        MediaFormat preferredVideoFormat = parameters.preferredVideoFormat;
        int maxVideoWidth = parameters.maxVideoWidth;
        boolean allowVideoMixedMimeTypes = parameters.allowVideoMixedMimeTypes;
        int minVideoWidth = parameters.minVideoWidth;
        int maxVideoFrameRate = parameters.maxVideoFrameRate;
        int minVideoFrameRate = parameters.minVideoFrameRate;
        int maxVideoBitrate = parameters.maxVideoBitrate;
        int maxAudioBitrate = parameters.maxAudioBitrate;
        int minVideoBitrate = parameters.minVideoBitrate;
        int minAudioBitrate = parameters.minAudioBitrate;
        int viewportWidth = parameters.viewportWidth;
        int viewportHeight = parameters.viewportHeight;
        boolean allowAudioNonSeamless = parameters.allowAudioNonSeamless;
        boolean allowAudioMixedChannelCounts = parameters.allowAudioMixedChannelCounts;
        boolean allowVideoNonSeamless = parameters.allowVideoNonSeamless;
        int preferredVideoWidth = parameters.preferredVideoWidth;
        int preferredVideoHeight = parameters.preferredVideoHeight;
        boolean tunnelingEnabled = parameters.tunnelingEnabled;
        MediaFormat preferredTextFormat = parameters.preferredTextFormat;
        int preferredAudioChannelCount = parameters.preferredAudioChannelCount;
        int preferredVideoBitrate = parameters.preferredVideoBitrate;
        boolean forceHighestSupportedBitrate = parameters.forceHighestSupportedBitrate;
        boolean allowMultipleAdaptiveSelections = parameters.allowMultipleAdaptiveSelections;
        boolean allowVideoMixedMimeTypesAdaptive = parameters.allowVideoMixedMimeTypesAdaptive;
        boolean disableVideo = parameters.disableVideo;
        MediaFormat preferredAudioLanguageFormat = parameters.preferredAudioLanguageFormat;

        boolean disableAudio = parameters.disableAudio;
        boolean disableText = parameters.disableText;
        boolean ignoredTextSelection = parameters.ignoredTextSelection;
        boolean allowAudioMixedMimeTypesAdaptive = parameters.allowAudioMixedMimeTypesAdaptive;
        boolean forceMultipleOverrides = parameters.forceMultipleOverrides;
        // Each renderer's override map is copied into a new HashMap, so edits below never reach
        // the maps still held by the old parameters object.
        SparseArray override2 = new SparseArray();
        for ( int i = 0 ; i < parameters.overrides.size() ; ++ i ) {
            override2.put(parameters.overrides.keyAt(i), (new HashMap((Map) parameters.overrides.valueAt(i))));
        }

        // Cloned for the same reason: the old parameters keep their own disabled flags untouched.
        rendererDisabled = parameters.rendererDisabled.clone();



        for (int i = 0 ; i < mappedTrackInfo.length ; ++i) {
            Map override3 = (Map) override2.get(i);

            // A renderer with existing overrides loses all of them here. The tab's first override,
            // if any, is put back below.
            if (override3 != null && !override3.isEmpty()) {
                override2.remove(i);
            }

            TrackSelectionDialog.TrackSelectionTab navigationTraceSpec = (TrackSelectionDialog.TrackSelectionTab) trackSelectionDialog.trackSelectionTabs.get(i);
            // The tab's isSelectionEnabled field carries the disabled flag. A renderer without a
            // tab counts as not disabled, so any flag it had is cleared.
            boolean isDisabled = navigationTraceSpec != null && navigationTraceSpec.isSelectionEnabled;

            // False is stored by deleting the key rather than putting false, so the array only
            // ever holds disabled renderers.
            if (rendererDisabled.get(i) != isDisabled) {
                if (isDisabled) {
                    rendererDisabled.put(i, true);
                } else {
                    rendererDisabled.delete(i);
                }
            }



            TrackSelectionDialog.TrackSelectionTab override4 = (TrackSelectionDialog.TrackSelectionTab) trackSelectionDialog.trackSelectionTabs.get(i);
            List Parameters;
            if (override4 == null) {
                Parameters = Collections.emptyList();
            } else {
                Parameters = override4.overrides;
            }


            // Only the first override of a tab is used. A tab holding several keeps just index 0.
            if (!Parameters.isEmpty()) {
                // The override map is keyed by the renderer's TrackGroup object, the same key
                // newInstance uses to read it back.
                TrackGroup trackGroups = mappedTrackInfo.trackGroups[i];
                SelectionOverride override5 = (SelectionOverride) Parameters.get(0);

                Map selectionOverrides = (Map) override2.get(i);
                if (selectionOverrides == null) {
                    selectionOverrides = new HashMap();
                    override2.put(i, selectionOverrides);
                }

                if (!selectionOverrides.containsKey(trackGroups) || !ObjectUtils.areEqual(selectionOverrides.get(trackGroups), override5)) {
                    selectionOverrides.put(trackGroups, override5);
                }

            }



        }

        // Every other field passes through unchanged, so only override2 and rendererDisabled can
        // differ. Many neighbouring arguments share a type, so a swapped position would still
        // compile.
        parameters = new TrackSelectionParameters(
                maxVideoFrameRate, minVideoFrameRate, maxVideoBitrate, maxAudioBitrate,
                minVideoBitrate, minAudioBitrate, viewportWidth, viewportHeight,
                allowAudioNonSeamless, allowAudioMixedChannelCounts, allowVideoNonSeamless, preferredVideoWidth,
                preferredVideoHeight, tunnelingEnabled, preferredTextFormat, preferredAudioFormat,
                maxAudioChannelCount, preferredAudioChannelCount, preferredVideoBitrate, forceHighestSupportedBitrate,
                allowMultipleAdaptiveSelections, allowVideoMixedMimeTypesAdaptive, disableVideo, preferredAudioLanguageFormat,
                preferredVideoFormat, maxVideoWidth, allowVideoMixedMimeTypes, minVideoWidth,
                disableAudio, disableText, ignoredTextSelection, allowAudioMixedMimeTypesAdaptive,
                forceMultipleOverrides, override2, rendererDisabled);

        TrackSelectionHolder holder = selectionHolder;
        // getAndSet publishes atomically. The player is told to redo selection only when the
        // previous value differs by equals, so pressing OK with nothing changed sends no message.
        if (!((TrackSelectionParameters) holder.parametersReference.getAndSet(parameters)).equals(parameters)) {
            PlayerController invalidationListener = holder.invalidationListener;
            if (invalidationListener != null) {
                // Tell the player that the track selection has to be redone.
                invalidationListener.handler.sendEmptyMessage(10);
            }
        }

    }
}
