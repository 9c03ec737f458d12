/*
 * Long-pressing back resets the fragment's playback tracker and then steps the video back one
 * segment. Returning true consumes the long press.
 */
package unnamed;

import android.view.View;

public final class PreviousSegmentLongClickListener implements View.OnLongClickListener {
    public final HowToMeasureDialogFragment owner;

    public PreviousSegmentLongClickListener(HowToMeasureDialogFragment howToMeasureDialogFragment) {
        this.owner = howToMeasureDialogFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        owner.playbackTracker.reset();
        owner.previousSegment();
        return true;
    }
}
