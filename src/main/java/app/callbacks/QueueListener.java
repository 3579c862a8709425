package app.callbacks;

import java.util.ArrayList;

/**
 * A video was picked in the play queue: its path, position, title and the queue itself.
 */
public interface QueueListener {
    /**
     * position indexes items, the queue passed in the same call.
     */
    void onItemClick(String path, int position, String title, ArrayList items);
}
