package utility.personnel.support;

import java.util.Vector;

/**
 * Stand-in for utility's vector printer: each element on a line, a String[] joined with "|".
 */
public class ZVector {
	public static void show(Vector v) {
		for (Object o : v) {
			System.out.println(o instanceof String[] ? String.join("|", (String[]) o) : String.valueOf(o));
		}
	}
}
