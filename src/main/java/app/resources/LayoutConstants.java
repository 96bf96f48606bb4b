/*
 * Collects shared int constants: three mode values (0 to 2), two orientation values (0 and 1), and
 * several int arrays of attribute ids. All arrays are assigned once in the static initializer and
 * never changed here. Each array lists its ids in ascending order. Some ids appear in more than
 * one array: ColorAttrs holds the first and last entries of ViewAttrs, and ThemeAttrs and
 * StateAttrs start with the same value.
 */
package app.resources;

public final class LayoutConstants {
    
    /**
     * The three mode values are consecutive, 0, 1 and 2, so a mode can be range-checked against
     * MODE_NONE..MODE_MULTIPLE.
     */
    public static final int MODE_NONE = 0;
    
    public static final int MODE_SINGLE = 1;
    
    public static final int MODE_MULTIPLE = 2;
    
    /**
     * Orientation values reuse 0 and 1, so a mode and an orientation can't be told apart by value
     * alone.
     */
    public static final int ORIENTATION_HORIZONTAL = 0;
    
    public static final int ORIENTATION_VERTICAL = 1;
    
    public static final int[] ThemeAttrs;
    
    public static final int[] ButtonAttrs;
    
    public static final int[] ToolbarAttrs;
    
    public static final int[] ViewAttrs;
    
    public static final int[] ColorAttrs;
    
    public static final int[] TextAppearanceAttrs;
    
    public static final int[] StateAttrs;
    
    static {
        // Each array is filled here rather than at its declaration, and its entries stay in
        // ascending order; keep that order when adding an id.
        ThemeAttrs = new int[]{
                16843173,
                16843551,
                2130903081
        };
        ButtonAttrs = new int[]{
                2130903183,
                2130903184,
                2130903185,
                2130903186,
                2130903187,
                2130903188,
                2130903189
        };
        ToolbarAttrs = new int[]{
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130903181,
                2130903190,
                2130903191,
                2130903192,
                2130903335
        };
        ViewAttrs = new int[]{
                16842755,
                16842960,
                16842961
        };
        ColorAttrs = new int[]{
                16842755,
                16842961
        };
        TextAppearanceAttrs = new int[]{
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };
        StateAttrs = new int[]{
                16843173,
                16844052
        };
    }
}
