package manit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.HashMap;

/**
 * Stand-in for the manit framework's record file, over a JDBC table: equal(key) makes the row
 * whose primary key equals key the current record; copy() and get(field) read its values.
 */
public class Mrecord {
	private Connection con;
	private String table;
	private String keyColumn;
	private HashMap<String, String> values = new HashMap<String, String>();
	private Mrecord() {
	}
	public Mrecord(Connection con, String table) throws Exception {
		this.con = con;
		this.table = table;
		ResultSet rs = con.getMetaData().getPrimaryKeys(null, null, table);
		if (!rs.next())
			throw new Exception("Mrecord : no primary key on " + table);
		keyColumn = rs.getString("COLUMN_NAME");
		rs.close();
	}
	public boolean equal(String key) throws Exception {
		values.clear();
		PreparedStatement ps = con.prepareStatement("select * from " + table + " where " + keyColumn + " = ?");
		ps.setString(1, key);
		ResultSet rs = ps.executeQuery();
		boolean found = rs.next();
		if (found) {
			ResultSetMetaData md = rs.getMetaData();
			for (int i = 1; i <= md.getColumnCount(); i++) {
				values.put(md.getColumnLabel(i).toLowerCase(), rs.getString(i));
			}
		}
		ps.close();
		return found;
	}
	public Mrecord copy() {
		Mrecord rec = new Mrecord();
		rec.values.putAll(values);
		return rec;
	}
	public String get(String field) {
		return values.get(field.toLowerCase());
	}
}
