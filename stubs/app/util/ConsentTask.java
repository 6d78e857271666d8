// Stand-in for the UMP SDK's internal merged background task: type 2 runs after a privacy options form
// was shown or refused and drops that form, as a form shows only once and no consent SDK loads another.
package app.util;

public final class ConsentTask implements Runnable {
    private final int type;
    private final ConsentState state;

    public ConsentTask(int type, ConsentState state) {
        this.type = type;
        this.state = state;
    }

    @Override
    public void run() {
        if (type == 2) {
            state.formReference.set(null);
        }
    }
}
