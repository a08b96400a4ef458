package segment;

import java.util.List;

/**
 * Splits text into words.
 */
public interface Segmenter {
    List segmentText(String text);
}
