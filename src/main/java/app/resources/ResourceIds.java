/*
 * Holds three int id constants: iconId, labelId and titleId.
 */
package app.resources;

public final class ResourceIds {
    public static final int iconId = 2131230828;
    
    public static final int labelId = 2131230919;
    
    public static final int titleId = 2131230979;
}
