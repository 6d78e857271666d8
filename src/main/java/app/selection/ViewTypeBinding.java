/*
 * Pairs a view holder factory with the default view style, stored per view type by the adapters.
 */
package app.selection;

import bind.DefaultViewStyle;

public final class ViewTypeBinding {

    public final DefaultViewStyle style;
    public final ViewHolderFactory factory;

    public ViewTypeBinding(ViewHolderFactory factory) {
        this.style = DefaultViewStyle.DEFAULT;
        this.factory = factory;
    }
}
