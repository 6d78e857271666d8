// Stand-in for the base of Carbon's item-touch drawing helpers, merged by the optimiser into one
// class whose role is picked by type.
package touch;

public abstract class SwipeDragCallback {

    public SwipeDragCallback(int type) {
    }
}
