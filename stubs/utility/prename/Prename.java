package utility.prename;

import manit.M;

/**
 * Stand-in for utility's name-prefix table: the abbreviation of a Thai prefix, any other prefix
 * as it is.
 */
public class Prename {
	private static final String[][] ABBREVIATION = { { "นางสาว", "น.ส." }, { "เด็กชาย", "ด.ช." },
			{ "เด็กหญิง", "ด.ญ." } };
	public static String getAbb(String preName) {
		String name = M.stou(preName);
		for (String[] abb : ABBREVIATION) {
			if (abb[0].equals(name))
				return abb[1];
		}
		return name;
	}
}
