/*
 * Plain static fields serve as shared state between screens; nothing in this class resets them, so
 * any clearing has to be done by the code that uses them.
 */
package com.cylara.aarogyakendra.extra;

/**
 * Selections of the visit form that are cleared whenever a sub-service is opened: the number of
 * checked options per multi-select field and the last height (field 202) and weight (field 168)
 * entered. VisitFormFragment writes them and ReferralFlagger reads them.
 */
public class SelectionState {
    /**
     * Each count starts at 0, Java's default for a static int, and keeps whatever value was last
     * written until another assignment.
     */
    public static int selectedCount157, selectedCount159, selectedCount161, selectedCount163, selectedCount237;
    public static int selectedCount189, selectedCount190, selectedCount191, selectedCount194, selectedCount195;
    public static int selectedCount196, selectedCount197, selectedCount198, selectedCount199, selectedCount200;
    public static int selectedCountR, selectedCount211, selectedCount213, selectedCount214, selectedCount215;
    public static int selectedCount223, selectedCount224, selectedCount225, selectedCount226;
    public static int selectedCount201, selectedCount216, selectedCount217, selectedCount218;
    public static int selectedCount219, selectedCount220, selectedCount221, selectedCount222;
    /**
     * Both pending values start as empty strings rather than null, so readers can compare or trim
     * them before any value has been stored.
     */
    public static String pendingValue202 = "";
    public static String pendingValue168 = "";
}
