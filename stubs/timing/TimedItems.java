// Stand-in for a made-up name: androidx.media3.extractor.text.Subtitle under the name
// timing.TimedItems, with its members under the names the files use (indexAfter =
// getNextEventTimeIndex, itemsAt = getCues, timeCount = getEventTimeCount, timeAt = getEventTime);
// the real members hand on to them.
package timing;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.Subtitle;
import java.util.List;

public interface TimedItems extends Subtitle {
    int indexAfter(long timeUs);

    List itemsAt(long timeUs);

    int timeCount();

    long timeAt(int index);

    @Override
    default int getNextEventTimeIndex(long timeUs) { return indexAfter(timeUs); }

    @SuppressWarnings("unchecked")
    @Override
    default List<Cue> getCues(long timeUs) { return itemsAt(timeUs); }

    @Override
    default int getEventTimeCount() { return timeCount(); }

    @Override
    default long getEventTime(int index) { return timeAt(index); }
}
