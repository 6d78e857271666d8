// Stand-in for Carbon's SelectionMode of its adapters.
package widget;

public enum SelectionMode {
    NONE, SINGLE, MULTI
}
