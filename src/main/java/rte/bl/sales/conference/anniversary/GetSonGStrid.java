package rte.bl.sales.conference.anniversary;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import manit.M;

import utility.prename.Prename;

/**
 * The members under a G strid: every upcode row whose gstrid is the G strid (the G's own row
 * among them), in strid order, with the persons whose highStrid is that strid.
 */
public class GetSonGStrid {
	public GetSonGStrid() {
	}
	/**
	 * Each member is String[8] {preName, firstName, lastName, salesID, nameID, personID,
	 * branchCode, highStrid}. The second argument is not used.
	 */
	public ArrayList getSonGStrid(String gStrid, String option) throws Exception {
		// Stays empty when the G strid has no upcode rows or none of its strids has persons.
		ArrayList arr = new ArrayList();
		Connection conR = ConnectFnc.getConnectionRsale();
		Connection conS = ConnectFnc.getConnectionSales();
		try {
			PreparedStatement psR = conR.prepareStatement("select strid from upcode where gstrid = ? order by strid");
			psR.setString(1, gStrid);
			ResultSet rsR = psR.executeQuery();
			// Prepared once and run again for each strid of the outer query.
			PreparedStatement ps = conS.prepareStatement("select p.salesID,p.nameID,p.personID,p.branchCode,p.highStrid,n.preName,n.firstName,n.lastName from person p "
					+ "inner join name n on p.nameID = n.nameID where p.highStrid = ? order by p.salesID");
			// Rows come out in strid order, then salesID order within a strid.
			while (rsR.next()) {
				ps.setString(1, rsR.getString("strid"));
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					// Element order must match the String[8] layout in the method comment.
					arr.add(new String[] { Prename.getAbb(rs.getString("preName")),
							M.stou(rs.getString("firstName")), M.stou(rs.getString("lastName")),
							rs.getString("salesID"), rs.getString("nameID"), rs.getString("personID"),
							rs.getString("branchCode"), rs.getString("highStrid") });
				}
			}
		} finally {
			// Both connections are closed even when a query throws, and their statements go with
			// them.
			conR.close();
			conS.close();
		}
		return arr;
	}
}
