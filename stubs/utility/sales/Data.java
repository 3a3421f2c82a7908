package utility.sales;

/**
 * Stand-in for utility's sales data: the name of a strid's level, by its first letter.
 */
public class Data {
	private static final String[][] LEVEL = { { "O", "Office" }, { "N", "Line" }, { "L", "Area" },
			{ "G", "Group" }, { "D", "Unit" }, { "B", "Agent" }, { "A", "Agent" } };
	public Data() {
	}
	public static String getStridDetailName(String strid) {
		for (String[] level : LEVEL) {
			if (strid.startsWith(level[0]))
				return level[1];
		}
		return "";
	}
}
