package utility.cfile;

import manit.Mrecord;

import rte.bl.sales.conference.anniversary.ConnectFnc;

/**
 * Stand-in for utility's record-file opener: "table@database" opens that table of the database
 * that database.properties names, through ConnectFnc.
 */
public class CFile {
	public static Mrecord opens(String name) throws Exception {
		int at = name.indexOf('@');
		return new Mrecord(ConnectFnc.getConnection(name.substring(at + 1)), name.substring(0, at));
	}
}
