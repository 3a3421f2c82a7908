package utility.cfile;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for utility's temp file, held in memory: named fields whose sizes cut longer values,
 * records walked by first and next in the order of key 0, equal keys in the order they were added.
 */
public class TempFile {
	private String[] fieldName;
	private int[] size;
	private String[][] keys;
	private ArrayList<String[]> records = new ArrayList<String[]>();
	private String[] current;
	private int position;
	public TempFile(String[] fieldName, int[] size) {
		this.fieldName = fieldName;
		this.size = size;
	}
	public void setNoOfKey(int noOfKey) {
		keys = new String[noOfKey][];
	}
	public void setKey(int index, String[] names) {
		keys[index] = names;
	}
	public void newRecord() {
		current = new String[fieldName.length];
		Arrays.fill(current, "");
	}
	/**
	 * A null value is stored as "".
	 */
	public void set(String field, String value) {
		int i = index(field);
		if (value == null)
			value = "";
		current[i] = value.length() > size[i] ? value.substring(0, size[i]) : value;
	}
	public void add() {
		int at = records.size();
		while (at > 0 && compare(records.get(at - 1), current) > 0)
			at--;
		records.add(at, current);
	}
	public boolean first() {
		position = -1;
		return next();
	}
	public boolean next() {
		position++;
		if (position >= records.size())
			return false;
		current = records.get(position);
		return true;
	}
	public String get(String field) {
		return current[index(field)];
	}
	private int compare(String[] a, String[] b) {
		for (String name : keys[0]) {
			int c = a[index(name)].compareTo(b[index(name)]);
			if (c != 0)
				return c;
		}
		return 0;
	}
	private int index(String field) {
		for (int i = 0; i < fieldName.length; i++) {
			if (fieldName[i].equals(field))
				return i;
		}
		throw new IllegalArgumentException("TempFile : no field " + field);
	}
}
