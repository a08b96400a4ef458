package app.liuyao;

import divination.LyParams;

/**
 * The six-line cast request of the result screen (date and sex), under the name the deferred
 * task uses.
 */
public final class LyBuilder extends LyParams {
}
