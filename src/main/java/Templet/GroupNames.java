/*
 * Display names of the seven stages; GroupListScreen shows entry firstItemToDraw + row.
 */
package Templet;

public final class GroupNames {

    static String[] groupNames = {"Group A", "Group B", "Group C", "Group D", "Super Eights", "Semi Final",
        "Final"
    };
}
