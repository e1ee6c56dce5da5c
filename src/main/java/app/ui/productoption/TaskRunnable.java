/*
 * Runnable that, when run, calls TaskRunnerCallback.execute with the TaskRunner and Product
 * captured at construction.
 */
package app.ui.productoption;

import app.cart.model.Product;

public final class TaskRunnable implements Runnable
{
    public final TaskRunner taskRunner;
    public final Product product;

    public TaskRunnable(final TaskRunner taskRunner, final Product product) {
        this.taskRunner = taskRunner;
        this.product = product;
    }
    
    @Override
    public final void run() {
        // Both arguments are fixed, so each run repeats the same call.
        TaskRunnerCallback.execute(this.taskRunner, this.product);
    }
}
