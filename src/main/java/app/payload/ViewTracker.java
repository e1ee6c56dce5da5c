/*
 * Tracker contract for one view, extending the node contract with parent rebinding, handler
 * attachment and lifecycle steps.
 */
package app.payload;

import java.lang.reflect.Method;

public interface ViewTracker extends TrackedNode {

    void bindTo(final TrackedNode parent, final Integer position);

    <S, T, V> void addHandler(final EventHolder<S, T, V> provider, final Method method);

    void initialize();

    void start();

    void refresh();

    void pause();

    void release();

    void reset();
}
