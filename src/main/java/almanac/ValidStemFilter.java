package almanac;

import android.text.TextUtils;

import java.util.function.Predicate;

/**
 * For removeIf on the sets of stem and branch relations: a pair with no relation in the table
 * leaves a null (or empty) entry, and this drops it.
 */
public final class ValidStemFilter implements Predicate<Object> {
    @Override
    public boolean test(Object entry) {
        return entry == null || TextUtils.isEmpty(entry.toString());
    }
}
