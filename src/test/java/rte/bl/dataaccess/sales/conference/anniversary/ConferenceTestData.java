/*
 * Fixture loader and call helpers for the conference tests. load deletes every row carrying the
 * fixture's keys from the commap, sales and rsale tables and inserts the arrays below again, so
 * repeated runs never meet duplicate keys. run calls RteConference.execute with the host's
 * Object[]{method, argument, type} and requires code 0; byKey reads one T1 invitation back through
 * run; set builds the InvitationBeanSet that the saves take.
 */
package rte.bl.dataaccess.sales.conference.anniversary;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;

import layout.bean.sales.conference.anniversary.AccompanyBean;
import layout.bean.sales.conference.anniversary.InvitationBean;
import layout.bean.sales.conference.anniversary.InvitationBeanSet;
import layout.bean.sales.conference.anniversary.InvitationResponseBean;

import manit.rte.Result;

import rte.bl.sales.conference.anniversary.ConnectFnc;

/**
 * The tests' own rows: conferences T1 and T2, persons T900000n (salesID TS0n), strids with 9s.
 * G T9000001 (G999001, line N2999: may invite, may not reserve food) leads D T9000002 and agent
 * T9000005; G T9000004 (G999002, line N3999) leads D T9000003; T9000006 is only in oldperson.
 */
public class ConferenceTestData {
	/**
	 * Values are salesID, personID, nameID, highStrid and branchCode, in the person table's own
	 * column order since insert names no columns; T9000006 is not here, only in oldperson.
	 */
	static final String[][] PERSON = { { "TS01", "T9000001", "TN01", "G999001", "T1" },
			{ "TS02", "T9000002", "TN02", "D99900101", "T1" }, { "TS03", "T9000003", "TN03", "D99900201", "T2" },
			{ "TS04", "T9000004", "TN04", "G999002", "T2" }, { "TS05", "T9000005", "TN05", "B9990010101", "T1" } };
	/**
	 * nameID, then preName, firstName and lastName; each nameID belongs to one PERSON row.
	 */
	static final String[][] NAME = { { "TN01", "นาย", "สมชาย", "ดีมาก" }, { "TN02", "นางสาว", "สมหญิง", "ใจดี" },
			{ "TN03", "นาย", "สมศักดิ์", "รักงาน" }, { "TN04", "นาง", "สมใจ", "มีสุข" }, { "TN05", "เด็กชาย", "สมปอง", "ขยัน" } };
	/**
	 * Each row holds a strid, then the strid at each level from O downward with itself included
	 * and blanks below it, and last the salesID of the G's person, TS01 or TS04. L998 appears only
	 * as a level, never as a strid of its own.
	 */
	static final String[][] UPCODE = { { "O999", "O999", "", "", "", "", "" },
			{ "N2999", "O999", "N2999", "", "", "", "" }, { "N3999", "O999", "N3999", "", "", "", "" },
			{ "N1119", "O999", "N1119", "", "", "", "" }, { "N1179", "O999", "N1179", "", "", "", "" },
			{ "N1139", "O999", "N1139", "", "", "", "" }, { "N1259", "O999", "N1259", "", "", "", "" },
			{ "L999", "O999", "N2999", "L999", "", "", "" },
			{ "G999001", "O999", "N2999", "L999", "G999001", "", "TS01" },
			{ "D99900101", "O999", "N2999", "L999", "G999001", "D99900101", "TS01" },
			{ "B9990010101", "O999", "N2999", "L999", "G999001", "D99900101", "TS01" },
			{ "A9990010102", "O999", "N2999", "L999", "G999001", "D99900101", "TS01" },
			{ "G999002", "O999", "N3999", "L998", "G999002", "", "TS04" },
			{ "D99900201", "O999", "N3999", "L998", "G999002", "D99900201", "TS04" } };
	/**
	 * Fields follow InvitationBean's order; T9000004 in T1 and T9000002 in T2 are the only
	 * unconfirmed rows, and T9000005 is invited to neither conference.
	 */
	static final String[][] INVITATION = { { "T1", "P", "T9000001", "Y", "Y", "0810000001", "20261201" },
			{ "T1", "P", "T9000002", "Y", "Y", "0810000002", "20261201" },
			{ "T1", "P", "T9000003", "Y", "Y", "0810000003", "20261201" },
			{ "T1", "P", "T9000004", "Y", "N", "0810000004", "20261201" },
			{ "T2", "P", "T9000001", "Y", "Y", "", "20261201" }, { "T2", "P", "T9000002", "Y", "N", "", "20261201" },
			{ "T2", "P", "T9000003", "Y", "Y", "", "20261201" }, { "T2", "P", "T9000006", "Y", "Y", "", "20261201" } };
	static final String[][] ACCOMPANY = {
			{ "T1", "P", "T9000001", "1", "แขก หนึ่ง", "1100000000011", "0890000001", "20261201" } };
	/**
	 * confID, guestType, guestReferID, questionSeq, choiceCode: T9000001 answers both T1
	 * questions, T9000002 and T9000003 only question 2, T9000004 only question 1.
	 */
	static final String[][] RESPONSE = { { "T1", "P", "T9000001", "1", "1" }, { "T1", "P", "T9000001", "2", "2" },
			{ "T1", "P", "T9000002", "2", "1" }, { "T1", "P", "T9000003", "2", "2" },
			{ "T1", "P", "T9000004", "1", "2" }, { "T2", "P", "T9000001", "1", "1" } };
	/**
	 * T1's choices as confID, questionSeq, choiceCode and label, two for each of questions 1 and
	 * 2.
	 */
	static final String[][] CHOICE = { { "T1", "1", "1", "หมู" }, { "T1", "1", "2", "ไก่" }, { "T1", "2", "1", "S" },
			{ "T1", "2", "2", "M" } };

	/**
	 * Removes the rows with the tests' own keys, then loads them again.
	 */
	static void load() throws Exception {
		Connection con = ConnectFnc.getConnection();
		Connection conS = ConnectFnc.getConnectionSales();
		Connection conR = ConnectFnc.getConnectionRsale();
		try {
			// The child tables are cleared by conference as well, so rows a test saved under T1 or
			// T2 do not reach the next test.
			for (String table : new String[] { "invitation", "accompany", "invitation_response", "question_choice" }) {
				delete(con, table, "confID", "T1");
				delete(con, table, "confID", "T2");
			}
			// In LIKE the underscore matches exactly one character, so T900000_ covers T9000000 to
			// T9000009 and TN0_ covers TN00 to TN09; T1 and T2 have no wildcard and match only
			// themselves.
			delete(conS, "person", "personID", "T900000_");
			delete(conS, "oldperson", "personID", "T900000_");
			delete(conS, "name", "nameID", "TN0_");
			delete(conS, "oldname", "nameID", "TN0_");
			delete(conS, "branch", "branchCode", "T1");
			delete(conS, "branch", "branchCode", "T2");
			// upcode is cleared strid by strid, because its fixture keys share no single pattern.
			for (String[] row : UPCODE) {
				delete(conR, "upcode", "strid", row[0]);
			}
			insert(conS, "person", PERSON);
			insert(conS, "name", NAME);
			// T9000006 goes only into oldperson and oldname.
			insert(conS, "oldperson", new String[][] { { "TS06", "T9000006", "TN06", "D99900201", "T2" } });
			insert(conS, "oldname", new String[][] { { "TN06", "นาย", "สมเก่า", "ลาออก" } });
			insert(conS, "branch", new String[][] { { "T1", "สาขาหนึ่ง" }, { "T2", "สาขาสอง" } });
			insert(conR, "upcode", UPCODE);
			insert(con, "invitation", INVITATION);
			insert(con, "accompany", ACCOMPANY);
			insert(con, "invitation_response", RESPONSE);
			insert(con, "question_choice", CHOICE);
		} finally {
			con.close();
			conS.close();
			conR.close();
		}
	}

	static void delete(Connection con, String table, String column, String pattern) throws Exception {
		// Table and column are pasted into the SQL as given; only the pattern is bound.
		PreparedStatement ps = con.prepareStatement("delete from " + table + " where " + column + " like ?");
		ps.setString(1, pattern);
		ps.executeUpdate();
		ps.close();
	}

	static void insert(Connection con, String table, String[][] rows) throws Exception {
		for (String[] row : rows) {
			// One placeholder per value, so a five-value row gives ?,?,?,?,?.
			StringBuilder marks = new StringBuilder("?");
			for (int i = 1; i < row.length; i++) {
				marks.append(",?");
			}
			// With no column list, each row must give every column of the table in its declared
			// order.
			PreparedStatement ps = con.prepareStatement("insert into " + table + " values (" + marks + ")");
			for (int i = 0; i < row.length; i++) {
				ps.setString(i + 1, row[i]);
			}
			ps.executeUpdate();
			ps.close();
		}
	}

	/**
	 * Calls the task as the host does and returns its list, after checking code 0.
	 */
	static ArrayList run(String method, Object argument, String type) {
		Result result = new RteConference().execute(new Object[] { method, argument, type });
		// A nonzero code fails the test here; a save that fails on a row still passes this check
		// and reports FALSE in the list.
		assertEquals(0, result.getCode());
		return (ArrayList) result.getValue();
	}

	/**
	 * The one set that selectInvitationByKey gives for a guest of T1.
	 */
	static InvitationBeanSet byKey(String referID) {
		// Always conference T1 and guest type P, and exactly one set must come back.
		ArrayList list = run("selectInvitationByKey", new String[] { "T1", "P", referID }, "S");
		assertEquals(1, list.size());
		return (InvitationBeanSet) list.get(0);
	}

	/**
	 * An invitation of T1 with accompanying guests of the given names, numbered from 1, and the
	 * given choices as the answers to questions 1, 2 and on.
	 */
	static InvitationBeanSet set(String referID, String status, String mobileNo, String[] accompNames,
			String[] choices) {
		InvitationBean invitation = new InvitationBean();
		invitation.setConfID("T1");
		invitation.setGuestType("P");
		invitation.setGuestReferID(referID);
		invitation.setConfirmRequired("Y");
		invitation.setConfirmStatus(status);
		invitation.setMobileNo(mobileNo);
		invitation.setExportDate("20261212");
		ArrayList<AccompanyBean> accompany = new ArrayList<AccompanyBean>();
		// Seqs count from 1 in array order, so two names give seqs 1 and 2; citizen ID and mobile
		// number are empty and the export date is fixed.
		for (int i = 0; i < accompNames.length; i++) {
			AccompanyBean a = new AccompanyBean();
			a.setConfID("T1");
			a.setGuestType("P");
			a.setGuestReferID(referID);
			a.setAccompSeq(String.valueOf(i + 1));
			a.setAccompName(accompNames[i]);
			a.setCitizenID("");
			a.setMobileNo("");
			a.setExportDate("20261212");
			accompany.add(a);
		}
		ArrayList<InvitationResponseBean> responses = new ArrayList<InvitationResponseBean>();
		// Choice i answers question i+1: choices {1, 2} give question 1 choice 1 and question 2
		// choice 2.
		for (int i = 0; i < choices.length; i++) {
			InvitationResponseBean r = new InvitationResponseBean();
			r.setConfID("T1");
			r.setGuestType("P");
			r.setGuestReferID(referID);
			r.setQuestionSeq(String.valueOf(i + 1));
			r.setChoiceCode(choices[i]);
			responses.add(r);
		}
		InvitationBeanSet set = new InvitationBeanSet();
		set.setInvitationBean(invitation);
		set.setAccompanyList(accompany);
		set.setInvitationResponseList(responses);
		return set;
	}
}
