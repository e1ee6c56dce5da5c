/*
 * Bundles a b_2 target, an int and an Object and forwards them unchanged, in that order, to the
 * static b_2.a when run.
 */
package app.startup;

public final class ProfileSaveTask implements Runnable {
    public final androidx.profileinstaller.b_2 target;
    public final int value;
    public final Object data;

    public ProfileSaveTask(androidx.profileinstaller.b_2 b_2, int n, Object obj) {
        this.target = b_2;
        this.value = n;
        this.data = obj;
    }

    @Override
    public final void run() {
        androidx.profileinstaller.b_2.a(target, value, data);
    }
}
