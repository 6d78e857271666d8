// Stand-in for the UMP SDK's internal merged callback task: type 0 runs the form page's handler.
package app.util;

public final class CallbackRunnable implements Runnable {
    private final Runnable target;
    private final int type;

    public CallbackRunnable(Runnable target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 0) {
            target.run();
        }
    }
}
