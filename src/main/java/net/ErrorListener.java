package net;

import app.core.Payload;

/**
 * Told when input failed validation; payload carries the failure.
 */
public interface ErrorListener {
    void onValidationFailed(Payload payload);
}
