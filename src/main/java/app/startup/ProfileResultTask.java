/*
 * Bundles a c_3 target, an int and an Object so that the static c_2.a call receives all three
 * later, in that order, when run.
 */
package app.startup;

public final class ProfileResultTask implements Runnable {
    public final androidx.profileinstaller.c_2.c_3 target;
    public final int value;
    public final Object data;

    public ProfileResultTask(androidx.profileinstaller.c_2.c_3 c_3, int n, Object obj) {
        this.target = c_3;
        this.value = n;
        this.data = obj;
    }

    @Override
    public final void run() {
        androidx.profileinstaller.c_2.a(target, value, data);
    }
}
