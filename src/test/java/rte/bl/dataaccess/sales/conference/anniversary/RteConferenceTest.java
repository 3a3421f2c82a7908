/*
 * Tests the conference task by calling RteConference.execute with an operation name, its
 * parameters and a mode letter, then reading the stored invitations back through byKey and the
 * select operations. ConferenceTestData.load runs before each test, and the test data helpers
 * build the calls. The last two tests call PersonDAO and the invitation DAOs directly on the same
 * tables.
 */
package rte.bl.dataaccess.sales.conference.anniversary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static rte.bl.dataaccess.sales.conference.anniversary.ConferenceTestData.byKey;
import static rte.bl.dataaccess.sales.conference.anniversary.ConferenceTestData.run;
import static rte.bl.dataaccess.sales.conference.anniversary.ConferenceTestData.set;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import layout.bean.sales.PersonBean;
import layout.bean.sales.conference.anniversary.InvitationBeanSet;
import layout.bean.sales.conference.anniversary.InvitationResponseBean;

import manit.rte.Result;

import org.junit.Before;
import org.junit.Test;

import rte.bl.dataaccess.sales.PersonDAO;
import rte.bl.sales.conference.anniversary.ConnectFnc;

/**
 * One test a job of ../shared/JOBS.md, through RteConference.execute as the host calls it.
 */
public class RteConferenceTest {
	/**
	 * Runs before every test, so the insert, update and delete tests each start from the data that
	 * ConferenceTestData.load sets up.
	 */
	@Before
	public void load() throws Exception {
		ConferenceTestData.load();
	}

	/**
	 * Scans the list in order and returns the first set whose invitation has this guest refer ID;
	 * with no match it throws an AssertionError, so the test fails and names the missing ID.
	 */
	static InvitationBeanSet find(ArrayList list, String referID) {
		for (Object o : list) {
			InvitationBeanSet set = (InvitationBeanSet) o;
			if (set.getInvitation().getGuestReferID().equals(referID))
				return set;
		}
		throw new AssertionError("no invitation of " + referID);
	}

	/**
	 * Joins each response as referID:questionSeq=choiceCode with a space between, in list order,
	 * so assertions on this string also check the order of the rows; an empty list gives "".
	 */
	static String responses(InvitationBeanSet set) {
		StringBuilder b = new StringBuilder();
		for (InvitationResponseBean r : set.getInvitationResponseList()) {
			// A response with guest T9000001, question 2 and choice 1 adds "T9000001:2=1 ", and
			// trim drops the final space.
			b.append(r.getGuestReferID() + ":" + r.getQuestionSeq() + "=" + r.getChoiceCode() + " ");
		}
		return b.toString().trim();
	}

	@Test
	public void selectAllGivesEverySetAndTheGsFoodAnswerToADGuest() {
		ArrayList list = run("selectAll", new String[] { "", "T1" }, "S");
		assertEquals(4, list.size());
		InvitationBeanSet g = find(list, "T9000001");
		assertEquals("แขก หนึ่ง", g.getAccompanyList().get(0).getAccompName());
		// The two answers have the same guest ID, so only question and choice tell the rows apart.
		assertEquals("T9000001:1=1 T9000001:2=2", responses(g));
		InvitationBeanSet d = find(list, "T9000002");
		assertEquals("น.ส.", d.getPersonBean().getPreName());
		assertEquals("สมหญิง", d.getPersonBean().getFirstName());
		// Question 2 comes before question 1 here, so the list keeps the order the rows were read
		// in and is not sorted by question.
		assertEquals("T9000002:2=1 T9000002:1=1", responses(d));
	}

	@Test
	public void selectAllForFrameGivesRowsInDisplayCodeOrder() {
		ArrayList rows = run("selectAllForFrame", new String[] { "", "T1" }, "S");
		assertEquals(4, rows.size());
		// Each row is a String[] of nine display columns; row 0 belongs to T9000002 because the
		// rows come in display-code order.
		assertArrayEquals(new String[] { "T9000002", "น.ส.สมหญิง ใจดี", "D99900101", "0810000002", "เข้าร่วมงาน", "หมู", "S",
				"สาย 9", "9.999.299.999.999001.99900101" }, (String[]) rows.get(0));
		String order = "";
		for (Object row : rows) {
			order += ((String[]) row)[0] + " ";
		}
		assertEquals("T9000002 T9000001 T9000003 T9000004", order.trim());
		assertEquals("ไม่เข้าร่วม", ((String[]) rows.get(3))[4]);
	}

	@Test
	public void selectInvitationByKeyGivesThatSetOrNone() {
		assertEquals("0810000001", byKey("T9000001").getInvitation().getMobileNo());
		// The key is branch, a type code and refer ID; a refer ID with no row gives an empty list,
		// not an error.
		assertEquals(0, run("selectInvitationByKey", new String[] { "T1", "P", "T9000099" }, "S").size());
	}

	@Test
	public void searchAccompanyForExportListsTheGroupOfAnInvitingG() {
		ArrayList list = run("searchAccompanyForExport", new String[] { "T1" }, "S");
		// The result list holds one Vector, whose rows are String[] of twelve columns each.
		Vector rows = (Vector) list.get(0);
		assertEquals(4, rows.size());
		assertEquals(Arrays.asList("1", "T9000001", "นาย", "สมชาย", "ดีมาก", "สาขาหนึ่ง", "T1", "Group", "1", "", "", "0000000000"),
				Arrays.asList((String[]) rows.get(0)));
		assertEquals(Arrays.asList("1", "T9000005", "ด.ช.", "สมปอง", "ขยัน", "สาขาหนึ่ง", "T1", "Agent", "2", "", "", "0000000000"),
				Arrays.asList((String[]) rows.get(1)));
		assertEquals("T9000002|Unit|3", ((String[]) rows.get(2))[1] + "|" + ((String[]) rows.get(2))[7] + "|" + ((String[]) rows.get(2))[8]);
		// The last row has only its fourth column and the accompany's name, ID number and phone
		// filled; all person columns are empty.
		assertEquals(Arrays.asList("1", "", "", "", "", "", "", "", "4", "แขก หนึ่ง", "1100000000011", "0890000001"),
				Arrays.asList((String[]) rows.get(3)));
	}

	@Test
	public void insertInvitationBeanSetSavesTheSetAndItsRows() {
		ArrayList ret = run("insertInvitationBeanSet", set("T9000005", "Y", "0815555555", new String[] { "ผู้ติดตาม" },
				new String[] { "2", "1" }), "I");
		// A successful save returns a list holding just Boolean.TRUE.
		assertEquals(Arrays.asList(Boolean.TRUE), ret);
		InvitationBeanSet saved = byKey("T9000005");
		assertEquals("0815555555", saved.getInvitation().getMobileNo());
		assertEquals("ผู้ติดตาม", saved.getAccompanyList().get(0).getAccompName());
		assertEquals("T9000005:1=2 T9000005:2=1", responses(saved));
	}

	@Test
	public void updateInvitationBeanSetRebuildsTheChildRows() {
		ArrayList ret = run("updateInvitationBeanSet", set("T9000001", "Y", "0819999999", new String[] { "ก", "ข" },
				new String[] { "2" }), "I");
		assertEquals(Arrays.asList(Boolean.TRUE), ret);
		InvitationBeanSet saved = byKey("T9000001");
		assertEquals("0819999999", saved.getInvitation().getMobileNo());
		// The old accompany and the answer to question 2 are gone, so update replaces the child
		// rows instead of adding to them.
		assertEquals(2, saved.getAccompanyList().size());
		assertEquals("T9000001:1=2", responses(saved));
	}

	@Test
	public void deleteAccompanyByKeyRemovesTheChildRowsOnly() {
		ArrayList ret = run("deleteAccompanyByKey", set("T9000001", "Y", "", new String[0], new String[0]), "I");
		assertEquals(Arrays.asList(Boolean.TRUE), ret);
		InvitationBeanSet left = byKey("T9000001");
		// The invitation row keeps its stored mobile number even though the set passed in has an
		// empty one.
		assertEquals("0810000001", left.getInvitation().getMobileNo());
		assertEquals(0, left.getAccompanyList().size());
		assertEquals("", responses(left));
	}

	@Test
	public void aParameterOfAnotherShapeIsRefused() {
		// An Object[] without the mode element gets code 1 and a message; a plain String parameter
		// gets code -1.
		Result result = new RteConference().execute(new Object[] { "selectAll", new String[] { "", "T1" } });
		assertEquals(1, result.getCode());
		assertEquals("RteConference : Invalid Parameter", result.getValue());
		assertEquals(-1, new RteConference().execute("selectAll").getCode());
	}

	@Test
	public void getPersonGivesTheSalesPersonRecordOrNull() throws Exception {
		PersonBean person = PersonDAO.newInstance().getPerson("TS02");
		assertEquals("T9000002|TN02|D99900101|T1", person.getPersonID() + "|" + person.getNameID() + "|"
				+ person.getHighStrid() + "|" + person.getBranchCode());
		// An unknown sales ID gives null rather than throwing.
		assertNull(PersonDAO.newInstance().getPerson("TS99"));
	}

	@Test
	public void theDaoCallsOutsideTheTaskWorkOnTheSameTables() throws Exception {
		Connection con = ConnectFnc.getConnection();
		Connection conS = ConnectFnc.getConnectionSales();
		try {
			InvitationAmendDAO amend = new InvitationAmendDAO(con, conS);
			assertTrue(amend.isAccompanyExistByKey("T1", "P", "T9000001", "1"));
			assertTrue(amend.deleteAccompanyByKey("T1", "P", "T9000001", "1"));
			assertFalse(amend.isAccompanyExistByKey("T1", "P", "T9000001", "1"));
			assertEquals("2", new InvitationSearchDAO(con, conS).getArrayInvitationResponseByKey("T1", "P", "T9000001", "2")
					.getChoiceCode());
			assertTrue(amend.deleteInvitation("T1", "P", "T9000004"));
			// The second delete finds no row and returns false.
			assertFalse(amend.deleteInvitation("T1", "P", "T9000004"));
		} finally {
			// Both connections are closed in finally, even when an assertion fails.
			con.close();
			conS.close();
		}
	}
}
