package app.widget;

/**
 * Stand-in for Material's TabLayout.TabView, whose content size is not public: a tab view that
 * knows the size of its content.
 */
public interface ContentView {
    int getContentWidth();

    int getContentHeight();
}
