/*
 * Static table with one row per team: column 0 is the team name and column 1 a number string
 * running 1 to 12 in row order.
 */
package Templet;

public final class TeamData {

	 static String teams[][] = {
		 	{"Afghanistan","1"},
		 	{"Australia","2"},
		 	{"Bangladesh","3"},
		 	{"England","4"},
		 	{"India","5"},
		 	{"Ireland","6"},
		 	{"New Zealand","7"},
		 	{"Pakistan","8"},
		 	{"South Africa","9"},
		 	{"Sri Lanka","10"},
		 	{"West Indies","11"},
		 	{"Zimbabwe","12"},
		 };
	    
}
