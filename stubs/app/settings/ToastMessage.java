// Stand-in for an R8-merged AdMob holder class whose field carries a toast's text.
package app.settings;

public final class ToastMessage {
    public final String text;

    public ToastMessage(String text) {
        this.text = text;
    }
}
