/*
 * Creates one background worker thread when the class loads, gives it a queue that holds at most
 * ten entries, and starts it. The worker loops forever taking entries, and an interrupted wait is
 * logged under the AsyncLayoutInflater tag before the loop goes back to waiting.
 */
package app.layout2;

import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;

public final class LayoutInflaterThread extends Thread {

    public static final int FLAG_RUNNING = 0;
    public ArrayBlockingQueue mQueue;

    // Starts the shared background thread when the class is loaded.
    static {
        LayoutInflaterThread inflaterThread = new LayoutInflaterThread();
        inflaterThread.mQueue = new ArrayBlockingQueue<>(10);
        inflaterThread.start();
    }

    @Override
    public final void run() {
        while (true) {
            try {
                mQueue.take();
            } catch (InterruptedException e) {
                Log.w("AsyncLayoutInflater", e);
                continue;
            }
            try {
                throw null;
            } catch (RuntimeException e) {
                Log.w("AsyncLayoutInflater", "Failed to inflate resource in the background! Retrying on the UI thread", e);
                throw null;
            }
        }
    }
}
