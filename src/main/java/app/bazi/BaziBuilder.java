package app.bazi;

import almanac.BirthInfo;

/**
 * The birth data of a Qimen chart's four pillars, under the name the deferred task uses.
 */
public final class BaziBuilder extends BirthInfo {
}
