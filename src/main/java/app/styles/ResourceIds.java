/*
 * Holds integer attribute ids in fixed arrays, plus small position constants that name entries
 * within them. The static initializer sets every value once, when the class is first initialized.
 */
package app.styles;

// Attribute id arrays and the indices into them.
public final class ResourceIds
{

    /**
     * These six indices run from 0 to 5, which matches the positions of the six-entry primaryAttrs
     * and secondaryAttrs.
     */
    public static final int firstIndex;
    public static final int secondIndex;
    public static final int thirdIndex;
    public static final int fourthIndex;
    public static final int fifthIndex;
    public static final int sixthIndex;
    /**
     * Offsets 0 and 1 cover a two-entry array such as pairAttrs or pairAltAttrs.
     */
    public static final int firstOffset;
    public static final int secondOffset;
    /**
     * Slots 0 to 3 cover the four entries of quadAttrs.
     */
    public static final int firstSlot;
    public static final int secondSlot;
    public static final int thirdSlot;
    public static final int fourthSlot;
    public static final int[] primaryAttrs;
    public static final int[] pairAttrs;
    public static final int[] quadAttrs;
    public static final int[] tripleAttrs;
    public static final int[] septetAttrs;
    public static final int[] decadeAttrs;
    public static final int[] dodecadeAttrs;
    public static final int[] pairAltAttrs;
    public static final int[] secondaryAttrs;
    public static final int[] singleAttr;

    /**
     * These finals get their values here rather than at declaration, so they are not compile-time
     * constants and other classes read them at run time.
     */
    static
    {
        firstIndex = 0;
        secondIndex = 1;
        thirdIndex = 2;
        fourthIndex = 3;
        fifthIndex = 4;
        sixthIndex = 5;
        firstOffset = 0;
        secondOffset = 1;
        firstSlot = 0;
        secondSlot = 1;
        thirdSlot = 2;
        fourthSlot = 3;
        // Every array lists its ids in ascending order, and inserting one moves later positions.
        primaryAttrs = (new int[] {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        });
        pairAttrs = (new int[] {
            16842960, 16843161
        });
        quadAttrs = (new int[] {
            16843161, 16843849, 16843850, 16843851
        });
        tripleAttrs = (new int[] {
            16843173, 16843551, 2130903081
        });
        septetAttrs = (new int[] {
            2130903183, 2130903184, 2130903185, 2130903186, 2130903187, 2130903188, 2130903189
        });
        decadeAttrs = (new int[] {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130903181, 2130903190, 2130903191, 2130903192, 
            2130903335
        });
        dodecadeAttrs = (new int[] {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 
            16844050, 16844051
        });
        pairAltAttrs = (new int[] {
            16843173, 16844052
        });
        // Same six values as primaryAttrs, but a separate array object.
        secondaryAttrs = (new int[] {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        });
        // 16843161 also appears in pairAttrs and quadAttrs.
        singleAttr = (new int[] {
            16843161
        });
    }
}
