package manit;

import java.math.BigDecimal;

/**
 * Stand-in for the manit framework's string helpers that this project calls.
 */
public class M {
	/**
	 * TIS-620 text held one byte a char (0xA1 to 0xFB) to Unicode Thai (U+0E01 to U+0E5B); every
	 * other char, Unicode Thai among them, is left as it is.
	 */
	public static String stou(String s) {
		StringBuilder b = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			b.append(c >= 0xA1 && c <= 0xFB ? (char) (c + 0x0D60) : c);
		}
		return b.toString();
	}
	/**
	 * a minus b, both number strings.
	 */
	public static String subnum(String a, String b) {
		return new BigDecimal(a.trim()).subtract(new BigDecimal(b.trim())).toPlainString();
	}
}
