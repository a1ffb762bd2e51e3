/*
 * Holds the fixed fixture list as a static table that other classes read directly; it has no
 * behaviour of its own.
 */
package Templet;

public final class MatchData {

    /**
     * Each of the 27 rows has seven fields: match label, stage, first side, second side, venue,
     * day and start time in GMT. MenuScreen compares fields 2 and 3 case-insensitively with a team
     * name and shares the matching row arrays, so side names here must equal those strings apart
     * from case. Rows whose sides are "TBC" or a bracketed group pairing never match any team. A
     * different row count also needs MenuScreen.matchCount changed, because that loop bound is not
     * read from this array.
     */
    static String[][] matches = {
        {"1st Match", "Group C", "Sri Lanka", "Zimbabwe", "Hambantota", "Tue Sep 18", "14:00 GMT"},
        {"2nd Match", "Group B", "Australia", "Ireland", "Colombo", "Wed Sep 19", "10:00 GMT"},
        {"3rd Match", "Group A", "Afghanistan", "India", "Colombo", "Wed Sep 19", "14:00 GMT"},
        {"4th Match", "Group C", "South Africa", "Zimbabwe", "Hambantota", "Thu Sep 20", "14:00 GMT"},
        {"5th Match", "Group D", "Bangladesh", "New Zealand", "Sri-Lanka", "Fri Sep 21", "10:00 GMT"},
        {"6th Match", "Group A", "Afghanistan", "England", "Colombo", "Fri Sep 21", "14:00 GMT"},
        {"7th Match", "Group C", "Sri Lanka", "South Africa", "Hambantota", "Sat Sep 22", "10:00 GMT"},
        {"8th Match", "Group B", "Australia", "West Indies", "Colombo", "Sat Sep 22", "14:00 GMT"},
        {"9th Match", "Group D", "New Zealand", "Pakistan", "Sri-Lanka", "Sun Sep 23", "10:00 GMT"},
        {"10th Match", "Group A", "England", "India", "Colombo", "Sun Sep 23", "14:00 GMT"},
        {"11th Match", "Group B", "Ireland", "West Indies", "Colombo", "Mon Sep 24", "14:00 GMT"},
        {"12th Match", "Group D", "Bangladesh", "Pakistan", "Sri-Lanka", "Tue Sep 25", "14:00 GMT"},
        {"13th Match", "Super Eights", "TBC", "TBC (C1 v D2)", "Sri-Lanka", "Thu Sep 27", "10:00 GMT"},
        {"14th Match", "Super Eights", "TBC", "TBC (A1 v B2)", "Sri-Lanka", "Thu Sep 27", "14:00 GMT"},
        {"15th Match", "Super Eights", "TBC", "TBC (D1 v C2)", "Colombo", "Fri Sep 28", "10:00 GMT "},
        {"16th Match", "Super Eights", "TBC", "TBC (B1 v A2)", "Colombo", "Fri Sep 28", "14:00 GMT "},
        {"17th Match", "Super Eights", "TBC", "TBC (A1 v D2)", "Sri-Lanka", "Sat Sep 29", "10:00 GMT "},
        {"18th Match", "Super Eights", "TBC", "TBC (C1 v B2)", "Sri-Lanka", "Sat Sep 29", "14:00 GMT "},
        {"19th Match", "Super Eights", "TBC", "TBC (B1 v C2)", "Colombo", "Sun Sep 30", "10:00 GMT "},
        {"20th Match", "Super Eights", "TBC", "TBC (D1 v A2)", "Colombo", "Sun Sep 30", "14:00 GMT "},
        {"21th Match", "Super Eights", "TBC", "TBC (B2 v D2)", "Sri-Lanka", "Mon Oct 1", "10:00 GMT "},
        {"22th Match", "Super Eights", "TBC", "TBC (A1 v C1)", "Sri-Lanka", "Mon Oct 1", "14:00 GMT "},
        {"23th Match", "Super Eights", "TBC", "TBC (B1 v D1)", "Colombo", "Tue Oct 2", "10:00 GMT "},
        {"24th Match", "Super Eights", "TBC", "TBC (A2 v C2)", "Colombo", "Tue Oct 2", "14:00 GMT "},
        {"25th Match", "Semi-Final", "TBC", "TBC", "Colombo", "Thu Oct 4", "13:30 GMT"},
        {"26th Match", "Semi-Final", "TBC", "TBC", "Colombo", "Fri Oct 5", "13:30 GMT"},
        {"27th Match", "Final", "TBC", "TBC", "Colombo", "Sun Oct 7", "13:30 GMT"}
    };
}
