// Stand-in for Carbon's ShadowView: a view that keeps its own elevation.
package widget;

public interface ElevatedView {
    float getElevation();

    void setElevation(float elevation);
}
