package app.core;

/**
 * Receives a loaded JSON response.
 */
public interface ResponseListener {
    void onJsonLoaded(Object jsonData);
}
