/*
 * Formats the current day, a timestamp, and a date 277 days after a given day-first date, and
 * keeps a shared list of flag keys in step with values entered for numbered concepts. updateFlags
 * picks a rule by resourceType and then by conceptId. It tests the entered value, a static count,
 * a day count or pending values, and then adds or removes one key built from a prefix and the
 * concept id in the static list AppConfig.flags. Every branch touches at most one key, and the
 * method returns the list itself. Because it reads static fields in SelectionState,
 * ServiceAdapter, VisitFormFragment and Extra, the outcome depends on what those fields hold at
 * the moment of the call.
 */
package com.cylara.aarogyakendra.Utils;

import com.cylara.aarogyakendra.extra.Extra;
import com.cylara.aarogyakendra.aarogyakendra.ServiceAdapter;
import com.cylara.aarogyakendra.config.AppConfig;
import com.cylara.aarogyakendra.extra.VisitFormFragment;
import com.cylara.aarogyakendra.extra.SelectionState;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The class has no instance fields, so all instances behave the same. updateFlags works only on
 * static state, so every instance reads and changes the one shared flag list.
 */
public class ReferralFlagger {

    /**
     * Returns today's date in the default time zone as year-month-day. Its order is year first,
     * unlike the day-first pattern that computeDueDate parses and returns, so the two strings
     * cannot be swapped for each other.
     */
    public static String getCurrentDate()
    {
        // A new formatter is built on each call and is never stored. No SimpleDateFormat instance
        // is shared between callers here.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = dateFormat.format(new Date());
        return time;
    }

    /**
     * Parses lmpdate as day-month-year, moves it forward 277 calendar days and formats the result
     * in the same day-first pattern. Month lengths and leap years are handled by Calendar, not by
     * this code.
     */
    public String computeDueDate(String lmpdate)
    {
        // One formatter both parses the input and formats the output, so the result keeps the
        // input's layout. SimpleDateFormat is lenient by default, so out-of-range fields such as
        // day 32 roll over into the next month instead of failing.
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
        // Calendar.getInstance starts at the current moment. That starting value is what remains
        // if the parse below fails.
        Calendar now1 = Calendar.getInstance();

        // On a ParseException the stack trace is printed and nothing else happens. now1 keeps the
        // current time, so the method returns today plus 277 days and the caller gets no sign that
        // the input was rejected.
        try {
            now1.setTime(sdf1.parse(lmpdate));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        // Adding to DAY_OF_MONTH moves by whole days and carries into later months and years. For
        // example, day 1 of a year plus 277 lands on day 278 of that year. Any time of day kept
        // after a failed parse is dropped when formatting.
        now1.add(Calendar.DAY_OF_MONTH, 277);
        String edd = sdf1.format(now1.getTime());

        return edd;
    }


    /**
     * Builds a twelve-digit string: day, month, two-digit year, then 24-hour hours, minutes and
     * seconds, with no separators.
     */
    public static String getTimestamp()
    {
        // The finest unit is one second, so two calls within the same second return equal strings.
        // Because the day comes first, these strings do not sort in time order as text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyHHmmss");
        String timestamp = dateFormat.format(new Date());
        return timestamp;
    }

    // Adds or removes flag keys in the shared flag list depending on the value
    // entered for a concept of the given resource type, and returns that list.
    public ArrayList<String> updateFlags(String conceptId,String resourceType,String value){

        // Matching uses exact string equality on resourceType and then on conceptId. A null
        // resourceType throws NullPointerException here. A resourceType or conceptId that matches
        // no branch leaves the list untouched and just returns it. Keys hold only the prefix and
        // conceptId, not the resource type, so several resource types share keys such as
        // Referral_1, and the latest call for that concept decides.
        if(resourceType.equals("16")){
            if(conceptId.equals("1")){
                // Float.parseFloat throws NumberFormatException for empty or non-numeric text and
                // NullPointerException for null. Neither is caught, so the exception reaches the
                // caller and the list is not changed by that call. The test is strict: "8.9" adds
                // Referral_1, while "9" or "9.0" removes it.
                if(Float.parseFloat(value)<9.0){
                    // The key is added only when it is absent, so repeated calls with the same
                    // out-of-range value do not stack copies. ArrayList.remove(Object) drops just
                    // the first match.
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    // ArrayList.remove(Object) returns false and changes nothing when the key is
                    // absent. Clearing a flag that was never set therefore has no effect.
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("223")) {

                // Multi-select concepts read a count from SelectionState, not value, so value
                // may be anything here. Any nonzero count flags, including a negative one. The
                // contains test in the else branch has the same effect as a plain remove.
                if(SelectionState.selectedCount223!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount223==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("224")) {

                // Concepts 224 to 226 follow the 223 pattern. Each reads the SelectionState count
                // whose suffix equals its own concept id, so the count field for a concept has to
                // be updated before this call for the flag to follow it.
                if(SelectionState.selectedCount224!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount224==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("225")) {

                if(SelectionState.selectedCount225!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount225==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("226")) {

                if(SelectionState.selectedCount226!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount226==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
        }

        else if(resourceType.equals("15")){
            // Resource type "15" repeats the concept 1 rule from "16". A value entered under
            // either type sets or clears the same Referral_1 entry.
            if(conceptId.equals("1")){
                if(Float.parseFloat(value)<9.0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("216")) {

                // Concepts 216 to 222 read only their matching selectedCount field. value is never
                // parsed on these paths, so a null or non-numeric value does not throw here.
                if(SelectionState.selectedCount216!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount216==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("217")) {

                if(SelectionState.selectedCount217!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount217==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("218")) {

                if(SelectionState.selectedCount218!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount218==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("219")) {

                // Example: if selectedCount219 holds 2, Referral_219 is added once; a later call
                // with the count back at 0 removes it.
                if(SelectionState.selectedCount219!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount219==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("220")) {

                if(SelectionState.selectedCount220!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount220==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("221")) {

                if(SelectionState.selectedCount221!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount221==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("222")) {

                if(SelectionState.selectedCount222!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount222==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
        }

        else if(resourceType.equals("14")){
            // Resource type "14" uses the same concept 1 rule and key as "16" and "15".
            if(conceptId.equals("1")){
                if(Float.parseFloat(value)<9.0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("211")) {

                // Concepts 211 and 213 to 215 use the count pattern. Each concept id maps to the
                // selectedCount field with the same number.
                if(SelectionState.selectedCount211!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount211==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("213")) {

                if(SelectionState.selectedCount213!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount213==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("214")) {

                if(SelectionState.selectedCount214!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount214==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("215")) {

                if(SelectionState.selectedCount215!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount215==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
        }

        else if(resourceType.equals("12")){

            // Concept 2 is flagged outside the half-open range from 90 up to but not including
            // 140. "89.9" and "140" add Referral_2, while "90" and "139.9" remove it. The text is
            // parsed twice, and the second parse runs only when the first comparison is false.
            if(conceptId.equals("2")){
                if((Float.parseFloat(value)<90.0)||(Float.parseFloat(value)>=140.0)){
                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("3")){
                // Concept 3 uses the half-open range from 60 up to but not including 90. "59.9"
                // and "90" add Referral_3, while "60" through "89.9" remove it.
                if((Float.parseFloat(value)<60.0)||(Float.parseFloat(value)>=90.0)){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("1")){
                // The concept 1 rule here writes the same Referral_1 entry as under "16", "15" and
                // "14".
                if(Float.parseFloat(value)<9.0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }

        }

        else if(resourceType.equals("10")){

            // Resource type "10" tests its count-based concepts 194 to 201 before the numeric
            // concepts 2, 3 and 1. The order does not change any result, because each conceptId
            // matches exactly one branch.
            if(conceptId.equals("194")) {

                // As with the other count rules, value is ignored and a negative count still adds
                // the flag.
                if(SelectionState.selectedCount194!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount194==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }

            else if(conceptId.equals("195")) {

                if(SelectionState.selectedCount195!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount195==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("196")) {

                if(SelectionState.selectedCount196!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount196==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("197")) {

                if(SelectionState.selectedCount197!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount197==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("198")) {

                if(SelectionState.selectedCount198!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount198==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("199")) {

                if(SelectionState.selectedCount199!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount199==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("200")) {

                if(SelectionState.selectedCount200!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount200==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("201")) {

                if(SelectionState.selectedCount201!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount201==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }


            else if(conceptId.equals("2")){
                // The thresholds for concepts 2, 3 and 1 here match those under "12". They write
                // the same Referral_2, Referral_3 and Referral_1 entries, so a value under "10"
                // can clear a flag set under "12".
                if((Float.parseFloat(value)<90.0)||(Float.parseFloat(value)>=140.0)){
                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }

            else if(conceptId.equals("3")){
                if((Float.parseFloat(value)<60.0)||(Float.parseFloat(value)>=90.0)){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }

            else if(conceptId.equals("1")){
                if(Float.parseFloat(value)<9.0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
        }


        else if(resourceType.equals("9")){

            // Resource type "9" has count rules for 189 to 191, followed by the same numeric rules
            // for 2, 3 and 1 that appear under "12" and "10".
            if(conceptId.equals("189")) {

                if(SelectionState.selectedCount189!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount189==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }

            else if(conceptId.equals("190")) {

                if(SelectionState.selectedCount190!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount190==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }

            else if(conceptId.equals("191")) {

                if(SelectionState.selectedCount191!=0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                }
                else if(SelectionState.selectedCount191==0 && AppConfig.flags.contains("Referral_".concat(conceptId))){

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }

            else if(conceptId.equals("2")){
                // The same two-sided test as concept 2 elsewhere: "140" is flagged but "90" is
                // not, because the lower bound is strict and the upper bound is inclusive.
                if((Float.parseFloat(value)<90.0)||(Float.parseFloat(value)>=140.0)){
                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }

            else if(conceptId.equals("3")){
                if((Float.parseFloat(value)<60.0)||(Float.parseFloat(value)>=90.0)){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }

            else if(conceptId.equals("1")){
                if(Float.parseFloat(value)<9.0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
        }

        else if(resourceType.equals("2")) {

            // Concept 73 compares the upper-cased value with "PRE-TERM", so "pre-term" and
            // "Pre-Term" add the flag. Any other text, including "" or text with surrounding
            // spaces, removes it. A null value throws NullPointerException.
            if (conceptId.equals("73")) {
                if (value.toUpperCase().equals("PRE-TERM")) {
                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))) {
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                } else {
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            } else if (conceptId.equals("28")) {
                // Concept 28 is flagged below 95.9 or above 99.5. The parsed float is widened to
                // double for the comparison. "95.9" parses to a float slightly above the double
                // 95.9, so it is not flagged. "99.5" is exact in binary and is not flagged either.
                // "95.8" and "99.6" are flagged.
                if ((Float.parseFloat(value) < 95.9) || (Float.parseFloat(value) > 99.5)) {
                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))) {
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                } else {
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            } else if (conceptId.equals("37")) {
                // Concept 37 treats any non-empty text other than exactly "[]" as a selection, so
                // "[ ]" or a single space still add the flag. Only "" and "[]" clear it. A null
                // value throws NullPointerException at length().
                if ((value.length() > 0) && (!value.equals("[]"))) {
                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))) {
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                } else {
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            } else if (conceptId.equals("71")) {
                // Concept 71 uses the prefix Lbw_ instead of Referral_. "2499.9" adds Lbw_71 and
                // "2500" removes it, because the integer 2500 is widened to float and the test is
                // strict.
                if (Float.parseFloat(value) < 2500) {
                    if (!AppConfig.flags.contains("Lbw_".concat(conceptId))) {
                        AppConfig.flags.add("Lbw_".concat(conceptId));
                    }
                } else {
                    AppConfig.flags.remove("Lbw_".concat(conceptId));
                }
            } else if (conceptId.equals("30")) {

                // Concepts 30 and 31 use the same emptiness test as 37, each with its own
                // Referral_ key.
                if ((value.length() > 0) && (!value.equals("[]"))) {
                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))) {
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                } else {
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            } else if (conceptId.equals("31")) {

                if ((value.length() > 0) && (!value.equals("[]"))) {
                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))) {
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                } else {
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }

            } else if (conceptId.equals("145")) {

                // Concept 145 adds its flag only for "YES" in any letter case. "Y", "true" or ""
                // remove it.
                if (value.toUpperCase().equals("YES")) {
                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))) {
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                } else {
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }

            } else if (conceptId.equals("1")) {
                // Resource type "2" ends with the shared concept 1 rule, so it also writes
                // Referral_1.
                if (Float.parseFloat(value) < 9.0) {
                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))) {
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                } else {
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
        }

        else if(resourceType.equals("3")) {

            // Concept 29 under "3" has the same 2500 threshold as concept 71 under "2" but writes
            // a separate key, Lbw_29.
            if (conceptId.equals("29")) {
                if (Float.parseFloat(value) < 2500) {
                    if (!AppConfig.flags.contains("Lbw_".concat(conceptId))) {
                        AppConfig.flags.add("Lbw_".concat(conceptId));
                    }
                } else {
                    AppConfig.flags.remove("Lbw_".concat(conceptId));
                }
            } else if (conceptId.equals("37")) {
                if ((value.length() > 0) && (!value.equals("[]"))) {
                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))) {
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }

                } else {
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            } else if (conceptId.equals("25")) {
                // The day window excludes both ends: daysSinceDate from 1 to 27 qualifies, and 0
                // or 28 do not. Because && short-circuits, value is parsed only inside the window,
                // so non-numeric text throws only there; outside the window the flag is removed
                // without parsing. Example: days 10 with "51" adds Referral_25, and days 10 with
                // "50" removes it.
                if ((ServiceAdapter.daysSinceDate > 0) && (ServiceAdapter.daysSinceDate < 28) && (Float.parseFloat(value) > 50)) {
                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))) {
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                } else {

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            } else if (conceptId.equals("28")) {
                // Concept 28 here has the same bounds as under "2" and shares the Referral_28 key
                // with it.
                if ((Float.parseFloat(value) < 95.9) || (Float.parseFloat(value) > 99.5)) {
                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))) {
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                } else {
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            } else if (conceptId.equals("159")) {
                // Concepts 159, 163, 161 and 157 each use their own prefix: Pneumonia_, Anemia_,
                // Diarrhea_ and Bacterial Infection_, the last containing a space. The same keys
                // are written under "3", "4" and "5", so a zero count seen during a call for one
                // resource type clears a flag that a call for another type set.
                if (SelectionState.selectedCount159 != 0) {
                    if (!AppConfig.flags.contains("Pneumonia_".concat(conceptId))) {
                        AppConfig.flags.add("Pneumonia_".concat(conceptId));
                    }
                } else if (SelectionState.selectedCount159 == 0 && AppConfig.flags.contains("Pneumonia_".concat(conceptId))) {
                    AppConfig.flags.remove("Pneumonia_".concat(conceptId));
                }
            } else if (conceptId.equals("163")) {
                if (SelectionState.selectedCount163 != 0) {
                    if (!AppConfig.flags.contains("Anemia_".concat(conceptId))) {
                        AppConfig.flags.add("Anemia_".concat(conceptId));
                    }
                } else if (SelectionState.selectedCount163 == 0 && AppConfig.flags.contains("Anemia_".concat(conceptId))) {
                    AppConfig.flags.remove("Anemia_".concat(conceptId));
                }
            } else if (conceptId.equals("161")) {
                if (SelectionState.selectedCount161 != 0) {
                    if (!AppConfig.flags.contains("Diarrhea_".concat(conceptId))) {
                        AppConfig.flags.add("Diarrhea_".concat(conceptId));
                    }
                } else if (SelectionState.selectedCount161 == 0 && AppConfig.flags.contains("Diarrhea_".concat(conceptId))) {
                    AppConfig.flags.remove("Diarrhea_".concat(conceptId));
                }
            } else if (conceptId.equals("157")) {
                if (SelectionState.selectedCount157 != 0) {
                    if (!AppConfig.flags.contains("Bacterial Infection_".concat(conceptId))) {
                        AppConfig.flags.add("Bacterial Infection_".concat(conceptId));
                    }
                } else if (SelectionState.selectedCount157 == 0 && AppConfig.flags.contains("Bacterial Infection_".concat(conceptId))) {
                    AppConfig.flags.remove("Bacterial Infection_".concat(conceptId));
                }
            }
        }

        else if(resourceType.equals("4")){
            // Resource type "4" repeats the four count rules from "3" in a different order. The
            // order has no effect, since only one conceptId branch runs.
            if(conceptId.equals("157")) {
                if (SelectionState.selectedCount157!=0){
                    if (!AppConfig.flags.contains("Bacterial Infection_".concat(conceptId))){
                        AppConfig.flags.add("Bacterial Infection_".concat(conceptId));
                    }
                }
                else if (SelectionState.selectedCount157==0 && AppConfig.flags.contains("Bacterial Infection_".concat(conceptId))){
                    AppConfig.flags.remove("Bacterial Infection_".concat(conceptId));
                }
            }
            else if(conceptId.equals("159")) {
                if (SelectionState.selectedCount159!=0){
                    if (!AppConfig.flags.contains("Pneumonia_".concat(conceptId))){
                        AppConfig.flags.add("Pneumonia_".concat(conceptId));
                    }
                }
                else if (SelectionState.selectedCount159==0 && AppConfig.flags.contains("Pneumonia_".concat(conceptId))){
                    AppConfig.flags.remove("Pneumonia_".concat(conceptId));
                }
            }
            else if(conceptId.equals("161")) {
                if (SelectionState.selectedCount161!=0){
                    if (!AppConfig.flags.contains("Diarrhea_".concat(conceptId))){
                        AppConfig.flags.add("Diarrhea_".concat(conceptId));
                    }
                }
                else if (SelectionState.selectedCount161==0 && AppConfig.flags.contains("Diarrhea_".concat(conceptId))){
                    AppConfig.flags.remove("Diarrhea_".concat(conceptId));
                }
            }
            else if(conceptId.equals("163")) {
                if (SelectionState.selectedCount163!=0){
                    if (!AppConfig.flags.contains("Anemia_".concat(conceptId))){
                        AppConfig.flags.add("Anemia_".concat(conceptId));
                    }
                }
                else if (SelectionState.selectedCount163==0 && AppConfig.flags.contains("Anemia_".concat(conceptId))){
                    AppConfig.flags.remove("Anemia_".concat(conceptId));
                }
            }
            else if(conceptId.equals("164")) {
                // Concept 164 is flagged only when daysSinceDate is strictly between 180 and 1825
                // and value is below 115. Example: days 200 with "110" adds Referral_164, while
                // days 180 or a value of "115" removes it. As with concept 25, value is parsed
                // only when the day test passes.
                if ((ServiceAdapter.daysSinceDate>180 && ServiceAdapter.daysSinceDate<1825) && (Float.parseFloat(value)<115)) {
                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }

            else if(conceptId.equals("25")) {
                // Concept 25 under "4" uses the window 61 to 364 days with a value above 50. Under
                // "3" the window is 1 to 27 days, and under "5" it is 181 to 1824 days with a
                // value above 40. All three write the single key Referral_25, so the most recent
                // call decides it.
                if ((ServiceAdapter.daysSinceDate>60 && ServiceAdapter.daysSinceDate<365) && (Float.parseFloat(value)>50)) {
                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("28")) {
                // Same bounds and float-widening behaviour for concept 28 as under "2" and "3".
                if ((Float.parseFloat(value) < 95.9) || (Float.parseFloat(value) > 99.5)) {
                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("1")){
                // Concept 1 here writes the same shared Referral_1 entry as in the other resource
                // types.
                if(Float.parseFloat(value)<9.0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
        }
        else if(resourceType.equals("5")) {

            // Concept 202 ignores value and reads SelectionState.pendingValue202 and
            // pendingValue168. If either is empty, or the lookup returns null or an empty string,
            // nothing is added or removed, and any earlier Malnourish_202 entry stays. Both fields
            // are dereferenced directly, so a null in either one throws NullPointerException.
            if (conceptId.equals("202")) {
                if (!SelectionState.pendingValue202.isEmpty() && !SelectionState.pendingValue168.isEmpty()) {
                    // A trailing decimal point followed only by zeros is removed. For example "12.0"
                    // becomes "12". The result is written back to the static fields, so later
                    // calls and any other reader of pendingValue202 and pendingValue168 see the
                    // stripped text.
                    SelectionState.pendingValue202 = SelectionState.pendingValue202.replaceAll("\\.0+$", "");
                    SelectionState.pendingValue168 = SelectionState.pendingValue168.replaceAll("\\.0+$", "");
                    // The lookup receives the stripped pendingValue202 and the static
                    // Extra.gender. Because stripping happens first, "12.0" and "12" are passed as
                    // the same string "12".
                    String standard = VisitFormFragment.dataStore.getStandardWeight(SelectionState.pendingValue202, Extra.gender);
                    if(standard!=null && !standard.isEmpty())
                    {
                        // Both sides are parsed as double, and a value strictly below the standard
                        // adds the flag. With "7" against "8.5", 7 is below 8.5, so Malnourish_202
                        // is added; equal values remove it. Non-numeric text on either side throws
                        // NumberFormatException, which is not caught here.
                        if (Double.parseDouble(SelectionState.pendingValue168) < Double.parseDouble(standard)) {
                            // Malnutrition
                            if(!AppConfig.flags.contains("Malnourish_".concat(conceptId))){
                                AppConfig.flags.add("Malnourish_".concat(conceptId));
                            }
                        } else {
                            AppConfig.flags.remove("Malnourish_".concat(conceptId));
                        }
                    }
                }
            }

            else if (conceptId.equals("164")) {
                // Under "5", concept 164 uses the same day window and threshold as under "4" and
                // writes the same Referral_164 key.
                if ((ServiceAdapter.daysSinceDate > 180 && ServiceAdapter.daysSinceDate < 1825) && (Float.parseFloat(value) < 115)) {
                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))) {
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                } else {
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            } else if (conceptId.equals("25")) {

                // The threshold here is above 40 rather than above 50. Example: days 400 with "45"
                // adds Referral_25, whereas under "4" the same inputs would remove it, because 400
                // is outside that window and 45 is not above 50.
                if ((ServiceAdapter.daysSinceDate > 180 && ServiceAdapter.daysSinceDate < 1825) && (Float.parseFloat(value) > 40)) {

                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))) {
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                } else {

                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            } else if (conceptId.equals("159")) {
                // Concepts 159, 163 and 161 repeat the count rules from "3" and "4" with the same
                // prefixed keys. Bacterial Infection_157 is not handled under this resource type.
                if (SelectionState.selectedCount159 != 0) {
                    if (!AppConfig.flags.contains("Pneumonia_".concat(conceptId))) {
                        AppConfig.flags.add("Pneumonia_".concat(conceptId));
                    }
                } else if (SelectionState.selectedCount159 == 0 && AppConfig.flags.contains("Pneumonia_".concat(conceptId))) {
                    AppConfig.flags.remove("Pneumonia_".concat(conceptId));
                }
            } else if (conceptId.equals("163")) {
                if (SelectionState.selectedCount163 != 0) {
                    if (!AppConfig.flags.contains("Anemia_".concat(conceptId))) {
                        AppConfig.flags.add("Anemia_".concat(conceptId));
                    }
                } else if (SelectionState.selectedCount163 == 0 && AppConfig.flags.contains("Anemia_".concat(conceptId))) {
                    AppConfig.flags.remove("Anemia_".concat(conceptId));
                }
            } else if (conceptId.equals("161")) {
                if (SelectionState.selectedCount161 != 0) {
                    if (!AppConfig.flags.contains("Diarrhea_".concat(conceptId))) {
                        AppConfig.flags.add("Diarrhea_".concat(conceptId));
                    }
                } else if (SelectionState.selectedCount161 == 0 && AppConfig.flags.contains("Diarrhea_".concat(conceptId))) {
                    AppConfig.flags.remove("Diarrhea_".concat(conceptId));
                }
            }
        }

        else if(resourceType.equals("6")){
            // Resource type "6" has a count rule for concept 237 plus the shared numeric rules for
            // 1, 2 and 3, all writing Referral_ keys.
            if(conceptId.equals("237")) {
                if (SelectionState.selectedCount237 != 0) {
                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))) {
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                } else if (SelectionState.selectedCount237 == 0 && AppConfig.flags.contains("Referral_".concat(conceptId))) {
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("1")){
                if(Float.parseFloat(value)<9.0){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
            else if(conceptId.equals("2")){
                // The same half-open range as concept 2 elsewhere: "139.9" removes Referral_2 and
                // "140" adds it.
                if((Float.parseFloat(value)<90.0)||(Float.parseFloat(value)>=140.0)){
                    if (!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }

            else if(conceptId.equals("3")){
                if((Float.parseFloat(value)<60.0)||(Float.parseFloat(value)>=90.0)){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
        }
        else if(resourceType.equals("7")){
             // Resource type "7" uses inclusive lower thresholds. Concepts 53 and 44 are flagged
             // at 5 or more, so "5" adds the key and "4.9" removes it.
             if(conceptId.equals("53")) {
                 if(Float.parseFloat(value)>=5){
                     if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                         AppConfig.flags.add("Referral_".concat(conceptId));
                     }
                 }
                 else{
                     AppConfig.flags.remove("Referral_".concat(conceptId));
                 }
            }

            else if(conceptId.equals("44")){
                if(Float.parseFloat(value)>=5){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }

            else if(conceptId.equals("55")) {
                // Concept 55 is flagged at 2 or more: "2" adds Referral_55 and "1.9" removes it.
                if(Float.parseFloat(value)>=2){
                    if(!AppConfig.flags.contains("Referral_".concat(conceptId))){
                        AppConfig.flags.add("Referral_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Referral_".concat(conceptId));
                }
            }
        }

        else if(resourceType.equals("1")){
            // Resource type "1" applies the same concept thresholds as "7" and the numeric rules
            // elsewhere, but its keys use the prefix Hrp_. These entries are therefore separate
            // from the Referral_ entries for the same concept ids, and a call under "1" never
            // clears a Referral_ key.
            if(conceptId.equals("53")){
                if(Float.parseFloat(value)>=5){
                    if(!AppConfig.flags.contains("Hrp_".concat(conceptId))){
                        AppConfig.flags.add("Hrp_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Hrp_".concat(conceptId));
                }
            }

            else if(conceptId.equals("44")){
                if(Float.parseFloat(value)>=5){
                    if(!AppConfig.flags.contains("Hrp_".concat(conceptId))){
                        AppConfig.flags.add("Hrp_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Hrp_".concat(conceptId));
                }
            }

            else if(conceptId.equals("55")){
                if(Float.parseFloat(value)>=2){
                    if(!AppConfig.flags.contains("Hrp_".concat(conceptId))){
                        AppConfig.flags.add("Hrp_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Hrp_".concat(conceptId));
                }
            }

            else if(conceptId.equals("20")){
                // Concept 20 uses the emptiness test seen for concept 37: any non-empty text
                // except "[]" adds Hrp_20.
                if((value.length()>0) && (!value.equals("[]"))){
                    if(!AppConfig.flags.contains("Hrp_".concat(conceptId))){
                        AppConfig.flags.add("Hrp_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Hrp_".concat(conceptId));
                }
            }

            else if(conceptId.equals("1")){
                // Same strict threshold as elsewhere for concept 1, written to Hrp_1: "8.9" adds
                // it and "9" removes it.
                if(Float.parseFloat(value)<9.0){
                    if(!AppConfig.flags.contains("Hrp_".concat(conceptId))){
                        AppConfig.flags.add("Hrp_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Hrp_".concat(conceptId));
                }
            }

            else if(conceptId.equals("2")){
                if((Float.parseFloat(value)<90.0)||(Float.parseFloat(value)>=140.0)){
                    if (!AppConfig.flags.contains("Hrp_".concat(conceptId))){
                        AppConfig.flags.add("Hrp_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Hrp_".concat(conceptId));
                }
            }
            else if(conceptId.equals("3")){
                // Concept 3 under "1": "59.9" or "90" add Hrp_3, and values from "60" up to "89.9"
                // remove it.
                if((Float.parseFloat(value)<60.0)||(Float.parseFloat(value)>=90.0)){
                    if(!AppConfig.flags.contains("Hrp_".concat(conceptId))){
                        AppConfig.flags.add("Hrp_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Hrp_".concat(conceptId));
                }
            }

            else if(conceptId.equals("5")){
                // Concepts 5 and 6 add their Hrp_ key for "PRESENT" in any letter case. "ABSENT",
                // "" or any other text removes it, and a null value throws NullPointerException.
                if(value.toUpperCase().equals("PRESENT")){
                    if(!AppConfig.flags.contains("Hrp_".concat(conceptId))){
                        AppConfig.flags.add("Hrp_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Hrp_".concat(conceptId));
                }
            }
            else if(conceptId.equals("6")){
                if(value.toUpperCase().equals("PRESENT")){
                    if(!AppConfig.flags.contains("Hrp_".concat(conceptId))){
                        AppConfig.flags.add("Hrp_".concat(conceptId));
                    }
                }
                else{
                    AppConfig.flags.remove("Hrp_".concat(conceptId));
                }
            }

        }

        // The returned reference is the static list itself, so a caller that changes it changes
        // AppConfig.flags for everyone. It still holds keys added by earlier calls unless other
        // code has cleared them.
        return AppConfig.flags;
    }


}
