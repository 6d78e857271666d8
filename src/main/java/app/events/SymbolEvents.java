package app.events;

import app.rx.PublishSubject;

public final class SymbolEvents {
    /** Emoji picked in the emoji tab (String). */
    public static final PublishSubject symbolClicks = new PublishSubject();
    /** Symbol long-pressed in a symbol tab (String). */
    public static final PublishSubject symbolLongClicks = new PublishSubject();
    /** Search button pressed (Boolean). */
    public static final PublishSubject searchTriggered = new PublishSubject();
    /** Symbol tapped in a symbol tab or a search result (String). */
    public static final PublishSubject selectedSymbol = new PublishSubject();
    /** A search result was picked (Boolean). */
    public static final PublishSubject symbolPicked = new PublishSubject();
}
