package app.ui.listeners;

public final class AttrIds {
    // Attribute resource ids for a styleable lookup.
    public static final int[] attrIds = {2130968993};
}
