package views;

/**
 * Posted on the ruler's top image so it runs after the first layout pass. Kind 1 carries no
 * target: the ruler's sizes arrive later through the image loader's callback, so it has nothing
 * to update.
 */
public final class RulerRunnable implements Runnable {
    public final int kind;

    public RulerRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
