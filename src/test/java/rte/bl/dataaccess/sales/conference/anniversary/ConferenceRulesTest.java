/*
 * JUnit tests that drive SearchDataConference, InvitationSearchDAO, InvitationAmendDAO and
 * RteConference against the live databases ConnectFnc opens. Before each test
 * ConferenceTestData.load resets the fixed rows, so every test starts from the same data whatever
 * the one before saved; the test then opens its own commap, sales and rsale connections, builds a
 * SearchDataConference on all three, and closes them afterwards. Saves are judged by reading them
 * back through run and byKey and the response string that RteConferenceTest.responses builds.
 */
package rte.bl.dataaccess.sales.conference.anniversary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static rte.bl.dataaccess.sales.conference.anniversary.ConferenceTestData.byKey;
import static rte.bl.dataaccess.sales.conference.anniversary.ConferenceTestData.run;
import static rte.bl.dataaccess.sales.conference.anniversary.ConferenceTestData.set;
import static rte.bl.dataaccess.sales.conference.anniversary.RteConferenceTest.find;
import static rte.bl.dataaccess.sales.conference.anniversary.RteConferenceTest.responses;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import layout.bean.sales.conference.anniversary.InvitationBeanSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rte.bl.sales.conference.anniversary.ConnectFnc;

/**
 * The rules that the jobs rest on: who may invite, the G's food answer, the branch filter, the
 * frame's display codes and line labels, the saves that change into one another, lack lists or
 * fail on a row, the search DAO's answer for a missing key or an error, and the statements and
 * connections that a search or save leaves open.
 */
public class ConferenceRulesTest {
	/**
	 * One connection per database, opened fresh for each test: con to commap, conS to sales, conR
	 * to rsale.
	 */
	Connection con, conS, conR;
	SearchDataConference search;

	@Before
	public void load() throws Exception {
		// The reload comes first; load opens and closes its own connections, so the ones opened
		// next see the reset rows.
		ConferenceTestData.load();
		con = ConnectFnc.getConnection();
		conS = ConnectFnc.getConnectionSales();
		conR = ConnectFnc.getConnectionRsale();
		search = new SearchDataConference(con, conS, conR);
	}

	@After
	public void close() throws Exception {
		con.close();
		conS.close();
		conR.close();
	}

	@Test
	public void onlyAGOrAListedPersonAboveGInALineOfThePatternsMayInvite() throws Exception {
		// Traced on the fixture: a D strid is refused; G999001 with its own person T9000001
		// passes, but G999002 with T9000004, on line N3999, is refused; an N strid with T9000001
		// is refused.
		assertFalse(search.processCheckStridCanInviteGuest("D99900101", "T9000002"));
		assertTrue(search.processCheckStridCanInviteGuest("G999001", "T9000001"));
		assertFalse(search.processCheckStridCanInviteGuest("G999002", "T9000004"));
		assertFalse(search.processCheckStridCanInviteGuest("N2999", "T9000001"));
		// Not a PERSON row of the fixture; the same ID passes on N2999, N1119 and N1179 and fails
		// on N1139 and N3999.
		String listed = "00103514";
		assertTrue(search.processCheckStridCanInviteGuest("N2999", listed));
		assertTrue(search.processCheckStridCanInviteGuest("N1119", listed));
		assertTrue(search.processCheckStridCanInviteGuest("N1179", listed));
		assertFalse(search.processCheckStridCanInviteGuest("N1139", listed));
		assertFalse(search.processCheckStridCanInviteGuest("N3999", listed));
	}

	@Test
	public void theGsFoodAnswerGoesOnlyToAConfirmedDGuestWhoMayNotReserveFood() {
		// In T1, T9000003's G is T9000004, whose own unconfirmed row answers question 1 with
		// choice 2; T9000003 still shows only its own answer 2=2.
		ArrayList list = run("selectAll", new String[] { "", "T1" }, "S");
		assertEquals("T9000003:2=2", responses(find(list, "T9000003")));
		// In T2, T9000002 is unconfirmed and has no answers of its own, and nothing comes through
		// from its G T9000001's T2 answer.
		assertEquals("", responses(find(run("selectAll", new String[] { "", "T2" }, "S"), "T9000002")));
	}

	@Test
	public void aBranchCodeKeepsTheGuestsOfThatBranchInPersonOrOldperson() {
		// Of T2's four invited guests, T9000001 and T9000002 are in branch T1, leaving T9000003
		// from person and T9000006 from oldperson.
		ArrayList list = run("selectAll", new String[] { "T2", "T2" }, "S");
		assertEquals(2, list.size());
		find(list, "T9000003");
		// T9000006 exists only in oldperson, and the first name asserted is the one stored in
		// oldname.
		assertEquals("สมเก่า", find(list, "T9000006").getPersonBean().getFirstName());
	}

	@Test
	public void getNGivesTheDisplayCodeOfEachLevelAndTheLineLabel() {
		// Each level fills its part of the code and deeper parts stay as x's; D, B and A strids
		// all give the D's full code. O999 gets an empty label, N2999 a line label.
		assertArrayEquals(new String[] { "", "9.999.xxx.xxx.xxx.xx.xxxxxxxx" }, search.getN("O999"));
		assertArrayEquals(new String[] { "สาย 9", "9.999.299.xxx.xxx.xx.xxxxxxxx" }, search.getN("N2999"));
		assertEquals("9.999.299.999.xxx.xx.xxxxxxxx", search.getN("L999")[1]);
		assertEquals("9.999.299.999.999001.xxxxxxxx", search.getN("G999001")[1]);
		assertEquals("9.999.299.999.999001.99900101", search.getN("D99900101")[1]);
		assertEquals("9.999.299.999.999001.99900101", search.getN("B9990010101")[1]);
		assertEquals("9.999.299.999.999001.99900101", search.getN("A9990010102")[1]);
		// G000000 has no fixture upcode row and gets two empty strings.
		assertArrayEquals(new String[] { "", "" }, search.getN("G000000"));
		// getDataN returns the label alone; N3999 gets an empty one.
		assertEquals("สาย 15", search.getDataN("N1259"));
		assertEquals("สาย 7", search.getDataN("N1179"));
		assertEquals("", search.getDataN("N3999"));
	}

	@Test
	public void anInsertOfAnExistingKeyUpdatesAndAnUpdateOfANewKeyInserts() {
		// T9000001 already has a T1 invitation, an accompany row and two answers; the insert
		// reports TRUE and the read-back shows the old children replaced by the one new guest and
		// the single answer 1=2.
		assertEquals(Arrays.asList(Boolean.TRUE), run("insertInvitationBeanSet", set("T9000001", "Y", "0817777777",
				new String[] { "ใหม่" }, new String[] { "2" }), "I"));
		InvitationBeanSet saved = byKey("T9000001");
		assertEquals("0817777777", saved.getInvitation().getMobileNo());
		assertEquals(1, saved.getAccompanyList().size());
		assertEquals("ใหม่", saved.getAccompanyList().get(0).getAccompName());
		assertEquals("T9000001:1=2", responses(saved));
		// T9000006 has no T1 invitation, yet the update reports TRUE and creates one.
		assertEquals(Arrays.asList(Boolean.TRUE), run("updateInvitationBeanSet", set("T9000006", "Y", "0816666666",
				new String[0], new String[] { "1" }), "I"));
		assertEquals("0816666666", byKey("T9000006").getInvitation().getMobileNo());
	}

	@Test
	public void anUpdateWithStatusNRemovesTheChildRows() {
		// Status N leaves no accompany or answer rows even though the set carries one of each; the
		// invitation row itself is kept, with status N.
		assertEquals(Arrays.asList(Boolean.TRUE), run("updateInvitationBeanSet", set("T9000001", "N", "",
				new String[] { "ก" }, new String[] { "1" }), "I"));
		InvitationBeanSet saved = byKey("T9000001");
		assertEquals("N", saved.getInvitation().getConfirmStatus());
		assertEquals(0, saved.getAccompanyList().size());
		assertEquals("", responses(saved));
	}

	@Test
	public void aSaveWithoutAnswersOrWithNullListsReportsTrueAndKeepsItsRows() {
		// With no answers in the set, the two T9000001 had are gone after the save, while its one
		// accompany guest is saved.
		assertEquals(Arrays.asList(Boolean.TRUE), run("updateInvitationBeanSet", set("T9000001", "Y", "0812222222",
				new String[] { "เพื่อน" }, new String[0]), "I"));
		InvitationBeanSet saved = byKey("T9000001");
		assertEquals("เพื่อน", saved.getAccompanyList().get(0).getAccompName());
		assertEquals("", responses(saved));
		// Null lists, not just empty ones, still let the invitation row be inserted, and the save
		// reports TRUE.
		InvitationBeanSet nullLists = set("T9000005", "Y", "0813333333", new String[0], new String[0]);
		nullLists.setAccompanyList(null);
		nullLists.setInvitationResponseList(null);
		assertEquals(Arrays.asList(Boolean.TRUE), run("insertInvitationBeanSet", nullLists, "I"));
		assertEquals("0813333333", byKey("T9000005").getInvitation().getMobileNo());
	}

	@Test
	public void aSearchDaoGivesNothingForAMissingKeyAfterAFoundOne() throws Exception {
		InvitationSearchDAO dao = new InvitationSearchDAO(con, conS);
		// The found key comes first, so the missing one right after must still give a set whose
		// invitation is null.
		assertEquals("T9000001", dao.selectInvitationByKey("T1", "P", "T9000001").getInvitation().getGuestReferID());
		// A missing invitation yields a set, not null, whose getInvitation is null.
		assertNull(dao.selectInvitationByKey("T1", "P", "T9000005").getInvitation());
		assertEquals(2, dao.getArrayInvitationResponse("T1", "P", "T9000001").size());
		// T9000002 answered only question 2 in T1, so question 1 gives null; a person absent from
		// the sales rows gives a null name.
		assertNull(dao.getArrayInvitationResponseByKey("T1", "P", "T9000002", "1"));
		assertNull(dao.getPersonName("T9000099"));
	}

	@Test
	public void aSaveWhoseChildRowFailsReportsFalseAndLeavesNoChildRows() {
		InvitationBeanSet sameSeq = set("T9000001", "Y", "0811111111", new String[] { "ก", "ข" }, new String[] { "1" });
		// The second guest's seq becomes 1, so both accompany rows share a key.
		sameSeq.getAccompanyList().get(1).setAccompSeq("1");
		// The failure comes back as FALSE inside the list; run has already required code 0.
		assertEquals(Arrays.asList(Boolean.FALSE), run("updateInvitationBeanSet", sameSeq, "I"));
		// T9000001 ends with no accompany or answer rows at all, its fixture rows included.
		assertEquals(0, byKey("T9000001").getAccompanyList().size());
		assertEquals("", responses(byKey("T9000001")));
		InvitationBeanSet sameQuestion = set("T9000005", "Y", "0815555555", new String[] { "ค" }, new String[] { "1", "2" });
		// Two answers to question 1 make the insert fail the same way, leaving T9000005 without
		// child rows.
		sameQuestion.getInvitationResponseList().get(1).setQuestionSeq("1");
		assertEquals(Arrays.asList(Boolean.FALSE), run("insertInvitationBeanSet", sameQuestion, "I"));
		assertEquals(0, byKey("T9000005").getAccompanyList().size());
		assertEquals("", responses(byKey("T9000005")));
	}

	@Test
	public void aSearchErrorReachesTheCaller() throws Exception {
		// Each call here throws rather than returning an empty result: the export search on a
		// SearchDataConference built with two connections, selectAll with a null branch, and a
		// lookup over a closed sales connection.
		assertThrows(Exception.class, () -> new SearchDataConference(con, conS).searchAccompanyForExport("T1"));
		assertThrows(Exception.class, () -> new InvitationSearchDAO(con, conS).selectAll(null, "T1"));
		Connection closed = ConnectFnc.getConnectionSales();
		closed.close();
		assertThrows(Exception.class, () -> new InvitationSearchDAO(con, closed).selectInvitationByKey("T1", "P", "T9000001"));
	}

	@Test
	public void aSearchOrSaveClosesTheStatementsAndConnectionsItOpens() throws Exception {
		List<Statement> statements = new ArrayList<Statement>();
		// c and s act as con and conS but record every Statement they hand out, so the loop below
		// can check that each was closed.
		Connection c = recording(con, statements), s = recording(conS, statements);
		InvitationSearchDAO dao = new InvitationSearchDAO(c, s);
		assertEquals(2, dao.selectAll("T2", "T2").size());
		dao.selectInvitationByKey("T1", "P", "T9000001");
		dao.getArrayInvitationResponseByKey("T1", "P", "T9000001", "1");
		dao.getInvitationResponseByKeyAndQuestion("T1", "P", "T9000002", "P", "T9000001", "1");
		// The two inserts give T9000001 and T9000005 child rows, so the existence check and
		// deletes that follow have rows to find.
		new InvitationAmendDAO(c, s, set("T9000001", "Y", "", new String[] { "ก", "ข" }, new String[] { "1", "2" }))
				.insertInvitationBeanSet();
		new InvitationAmendDAO(c, s, set("T9000005", "Y", "", new String[] { "ค" }, new String[] { "1" }))
				.insertInvitationBeanSet();
		InvitationAmendDAO amend = new InvitationAmendDAO(c, s);
		assertTrue(amend.isAccompanyExistByKey("T1", "P", "T9000005", "1"));
		assertTrue(amend.deleteAccompanyByKey("T1", "P", "T9000005", "1"));
		assertTrue(amend.deleteInvitation("T1", "P", "T9000005"));
		for (Statement statement : statements) {
			assertTrue(statement.isClosed());
		}
		// Built without an rsale connection; after a select, a key lookup and a frame transform,
		// its conR field is closed each time.
		SearchDataConference instance = new SearchDataConference(con, conS);
		instance.selectAll("", "T1");
		assertTrue(instance.conR.isClosed());
		instance.selectInvitationByKey("T1", "P", "T9000002");
		assertTrue(instance.conR.isClosed());
		instance.transformToFrame(instance.selectAll("", "T1"));
		assertTrue(instance.conR.isClosed());
	}

	/**
	 * Hands out con's statements as usual and keeps each one in the list.
	 */
	static Connection recording(final Connection con, final List<Statement> statements) {
		// Forwards each Connection call to con unchanged; any result that is a Statement, a
		// PreparedStatement included, is added to the list before it is returned.
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class[] { Connection.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						try {
							Object result = method.invoke(con, args);
							if (result instanceof Statement)
								statements.add((Statement) result);
							return result;
						} catch (InvocationTargetException e) {
							// Rethrowing the cause hands the caller the real SQLException or other
							// error; the InvocationTargetException itself would reach it as an
							// UndeclaredThrowableException.
							throw e.getCause();
						}
					}
				});
	}
}
