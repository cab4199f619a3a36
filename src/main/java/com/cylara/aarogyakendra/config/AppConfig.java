/*
 * Holds preference key names, one address constant and mutable static fields that screens write
 * and read in turn. This static state lives only as long as the process and is never saved. A
 * restarted process therefore begins again with empty strings, zero counts, false flags, "0" for
 * serviceCode and empty lists.
 */
package com.cylara.aarogyakendra.config;

import java.util.ArrayList;

/**
 * Keys, addresses and the state that the screens share while the app runs.
 */
public class AppConfig {

    // Preference keys
    public static final String KEY_FULL_NAME = "FULLNAME";
    public static final String KEY_MOBILE = "MOBILE";
    public static final String KEY_GENDER = "GENDER";

    // Visit form
    public static ArrayList<String> flags = new ArrayList<>();
    public static String visitState = "";
    public static String lmpDate = "";
    public static String childDob = "";
    public static String selectedTitle = "";
    public static int visitType;
    public static int field69Position;
    public static int fromSearchPeople;
    public static int searchMode;
    public static int selectedCode;
    public static int selectedIndex;
    public static int currentIndex;
    public static int ancCount;
    public static int pncCount;
    public static int deliveryCount;
    public static int immunisationCount;
    public static int referralCount;
    public static int followupCount;
    public static int visitCount;
    public static int facilityCode;
    public static String serviceCode = "0";

    // Gap-analysis survey
    public static int month;
    public static int year;
    public static int serverStatus;
    public static boolean noBuilding;
    public static boolean noDeliveryFacility;
    // Sign-in and master data
    public static final String USER_MANUAL_URL = "https://api.example:8443/HWCService/UserManual.pdf";
    public static ArrayList<String> selectedItems = new ArrayList<>();
}
