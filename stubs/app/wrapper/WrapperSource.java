/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): the content of
 * a resource whose state holds what it was decoded from (a BufferWrapper for raw bytes).
 */
package app.wrapper;

public final class WrapperSource {
    public final State state;

    public WrapperSource(Object content) {
        this.state = new State(content);
    }

    public static final class State {
        public final Object content;

        public State(Object content) {
            this.content = content;
        }
    }
}
