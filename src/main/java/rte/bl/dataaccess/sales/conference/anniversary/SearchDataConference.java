/*
 * Loads conference invitations through InvitationSearchDAO and reshapes them in three ways: a list
 * of invitation sets with their question responses, a nine-column table for a display frame, or a
 * flat export of invitees with their subordinate members and accompanying guests. Three
 * connections are used: commap (con) for question choices, conS for person rows, and conR for
 * upcode rows. selectAll, selectInvitationByKey and transformToFrame open conR through ConnectFnc
 * and close it before returning. Results build up in instance fields (arrInvitationBeanSet,
 * vResult, tmp, branchCode) that the entry points reset, so one instance should serve one call at
 * a time.
 */
package rte.bl.dataaccess.sales.conference.anniversary;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Vector;

import layout.bean.sales.conference.anniversary.AccompanyBean;
import layout.bean.sales.conference.anniversary.InvitationBean;
import layout.bean.sales.conference.anniversary.InvitationBeanSet;
import layout.bean.sales.conference.anniversary.InvitationResponseBean;
import layout.bean.sales.conference.anniversary.PersonBean;

import manit.M;

import rte.bl.sales.conference.anniversary.ConnectFnc;
import rte.bl.sales.conference.anniversary.GetSonGStrid;
import rte.bl.sales.conference.anniversary.ProcessCheckStridCanInviteGuest;

import utility.cfile.TempFile;
import utility.sales.Data;
import utility.support.Branch;

public class SearchDataConference {

	/**
	 * conS is used for person lookups and con for question_choice lookups; conR can be replaced by
	 * the connection that selectAll, selectInvitationByKey or transformToFrame open.
	 */
	Connection conS = null;
	Connection con = null;
	Connection conR = null;
	/**
	 * Statement and result reused by checkStridCanResearveFood on each call.
	 */
	PreparedStatement psRf = null;
	ResultSet rsRf = null;

	InvitationBean invitationBean;
	PersonBean personBean;
	InvitationResponseBean invitationResponseBean;
	AccompanyBean accompanyBean;
	/**
	 * Filled only by setFoodResponseDFollowByG, which appends, so callers clear it before each
	 * batch.
	 */
	ArrayList<InvitationBeanSet> arrInvitationBeanSet = new ArrayList<InvitationBeanSet>();
	ArrayList<AccompanyBean> arrAccompanyBean;
	ArrayList<InvitationResponseBean> arrInvitationResponseBean;
	InvitationBeanSet invitationBeanSet;
	InvitationSearchDAO invSearchDAO;

	/**
	 * Set as a side effect of getStrid from the person row it finds; searchAccompanyForExport
	 * clears it before each invitee and then reads it for the invitee's branch columns.
	 */
	String branchCode = "";
	ArrayList arr = new ArrayList();
	/**
	 * Export rows appended by setVector; searchAccompanyForExport returns the whole Vector as the
	 * single element of arr.
	 */
	Vector vResult = new Vector();

	ProcessCheckStridCanInviteGuest p = new ProcessCheckStridCanInviteGuest();

	/**
	 * Built by buildTmp, filled by setTmp and read back by setVectorForFrame within one
	 * transformToFrame call.
	 */
	TempFile tmp = null;

	/**
	 * Used by transformToFrame and getN against conR.
	 */
	Statement stmtR = null;
	ResultSet rsR = null;
	PreparedStatement psR = null;

	/**
	 * With this constructor conR stays null until one of the methods that open their own conR
	 * runs.
	 */
	public SearchDataConference(Connection commap, Connection conS)
			throws Exception {

		this.conS = conS;
		this.con = commap;
		invSearchDAO = new InvitationSearchDAO(commap, conS);

	}

	public SearchDataConference(Connection commap, Connection conS,
			Connection conR) throws Exception {
		this.conS = conS;
		this.con = commap;
		this.conR = conR;
		invSearchDAO = new InvitationSearchDAO(commap, conS);
	}

	/**
	 * Invitation sets whose getInvitation() is null are left out of the result, because only
	 * setFoodResponseDFollowByG appends to arrInvitationBeanSet.
	 */
	public ArrayList<InvitationBeanSet> selectAll(String strid, String confID)
			throws Exception {

		arrInvitationBeanSet = new ArrayList<InvitationBeanSet>();

		ArrayList arrInv = invSearchDAO.selectAll(strid, confID);
		// Opened after the DAO call and overwrites any conR passed to the constructor; getStrid
		// and checkStridCanResearveFood need it while the loop runs.
		conR = ConnectFnc.getConnectionRsale();
		try {
			for (int i = 0; i < arrInv.size(); i++) {
				invitationBeanSet = (InvitationBeanSet) arrInv.get(i);
				if (invitationBeanSet.getInvitation() != null) {
					setFoodResponseDFollowByG(invitationBeanSet);
				}

			}
		} finally {
			// Closed in finally so the connection is released even when attaching responses
			// throws.
			conR.close();
		}
		return arrInvitationBeanSet;
	}

	public ArrayList selectAllForFrame(String strid, String confID)
			throws Exception {

		System.out.println("--------------selectAllForFrame------------- branchCode = "
				+ strid + "|confID = " + confID);
		// selectAll and transformToFrame each open and close their own conR, so one call opens the
		// connection twice.
		arrInvitationBeanSet = this.selectAll(strid, confID);
		return this.transformToFrame(arrInvitationBeanSet);

	}

	/**
	 * An invitation qualifies when getStrid returns an empty string for its guest and
	 * processCheckStridCanInviteGuest accepts the guest's highStrid. Each qualifying invitation
	 * gets a group number nCount. Its rows are the invitee, then each subordinate from
	 * getSonGStrid other than the invitee, then each accompanying guest, and nCountMember numbers
	 * them from 1. Example: three subordinates, one of them the invitee, and two companions give
	 * members 1 to 5 in one group. If getSonGStrid returns nothing, no invitee row is written and
	 * the companions start at 1.
	 */
	public ArrayList searchAccompanyForExport(String confID) throws Exception {

		System.out
				.println("--------------searchAccompanyForExport--------------- "
						+ confID);
		arrInvitationBeanSet = new ArrayList<InvitationBeanSet>();
		vResult = new Vector();
		arr = new ArrayList();
		ArrayList arrWarinInv;
		new Data();
		try {
			// An empty strid is passed to the DAO as the filter for this search.
			arrWarinInv = invSearchDAO.selectAll("", confID);

			// Counts only qualifying invitations, so group numbers have no gaps for skipped ones.
			int nCount = 1;
			for (int i = 0; i < arrWarinInv.size(); i++) {
				invitationBeanSet = (InvitationBeanSet) arrWarinInv.get(i);

				int nCountMember = 1;

				if (invitationBeanSet.getInvitation() != null) {
					invitationBean = invitationBeanSet.getInvitation();
					arrAccompanyBean = invitationBeanSet.getAccompanyList();
					personBean = invitationBeanSet.getPersonBean();
					// Cleared so a branch code left over from the previous invitee is not reused
					// when getStrid finds no person row.
					branchCode = "";
					// The && stops early, so the upcode check runs only when getStrid returned an
					// empty string; getStrid also refreshes branchCode here.
					if (getStrid(invitationBean.getGuestReferID()).equals(
							"")
							&& processCheckStridCanInviteGuest(personBean
									.getHighStrid(), personBean.getPersonID())) {

						ArrayList arrMemberOnly = new ArrayList();

						GetSonGStrid gs = new GetSonGStrid();
						arrMemberOnly = gs.getSonGStrid(personBean
								.getHighStrid(), "");
						System.out.println("size son = " + arrMemberOnly.size());
						for (int j = 0; j < arrMemberOnly.size(); j++) {
							// Columns used below: 0 to 2 are the name parts, 5 the refer ID
							// compared with the invitee's, 6 the branch code and 7 the strid
							// passed to getStridDetailName.
							String arrData[] = (String[]) arrMemberOnly.get(j);

							// The invitee's own row is written once, on the first pass of the
							// subordinate loop, so it always comes before the subordinates.
							if (nCountMember == 1) {
								System.out.println("0 : j========== " + j + "|"
										+ invitationBean.getGuestReferID() + "|"
										+ personBean.getPreName() + "|"
										+ personBean.getFirstName() + "|"
										+ personBean.getHighStrid());
								// Arguments fill setVector's slots by position, not by its
								// parameter names: group number, refer ID, prefix, first name,
								// last name, branch name, branch code, strid detail and member
								// number, followed by empty companion columns and the fixed mobile
								// value.
								setVector(String.valueOf(nCount), "", "",
										invitationBean.getGuestReferID(),
										personBean.getPreName(), personBean
												.getFirstName(), personBean
												.getLastName(), Branch
												.getBranchName(branchCode),
										branchCode, Data
												.getStridDetailName(personBean
														.getHighStrid()),
										String.valueOf(nCountMember), "", "",
										"0000000000");
								nCountMember++;
							}

							// Skips the invitee when getSonGStrid returns them too, so they are
							// not listed twice.
							if (!invitationBean.getGuestReferID().equals(
									arrData[5])) {
								System.out.println("j========== " + j + "|"
										+ arrData[5] + "|"
										+ personBean.getPreName() + "|"
										+ arrData[1] + "|" + arrData[7]);
								setVector(String.valueOf(nCount), "", "",
										arrData[5], arrData[0], arrData[1],
										arrData[2], Branch
												.getBranchName(arrData[6]),
										arrData[6], Data
												.getStridDetailName(arrData[7]),
										String.valueOf(nCountMember), "", "",
										"0000000000");
								nCountMember++;
							}

						}

						for (int j = 0; j < arrAccompanyBean.size(); j++) {
							accompanyBean = arrAccompanyBean.get(j);
							// Companion rows leave the person columns empty and fill only the
							// member number, companion name, citizen ID and mobile.
							setVector(String.valueOf(nCount), "", "", "", "",
									"", "", "", "", "", String
											.valueOf(nCountMember), accompanyBean
											.getAccompName(), accompanyBean
											.getCitizenID(), accompanyBean
											.getMobileNo());
							nCountMember++;
						}

						nCount++;
					}

				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("Error searchAccompanyForExport : "
					+ ex.getMessage());
			// Any failure is rethrown as a plain Exception carrying only the message, and the
			// partial vResult is not returned.
			throw new Exception("Error searchAccompanyForExport : "
					+ ex.getMessage());
		}

		arr.add(vResult);
		return arr;
	}

	/**
	 * Rejects codes that sort before 'G'. Codes after 'G' are rejected unless personID is in
	 * checkDupStridOverG's list. The rest go to an upcode lookup: N codes use the row's own strid,
	 * others its nstrid, and the person is accepted when that value's second character is '2', or
	 * characters 2 and 3 are "11" and the fourth is '1' or '7'. Example: "X117" gives "11" and
	 * '7', so it is accepted. No upcode row means false, and an empty highStrid throws on charAt.
	 */
	public boolean processCheckStridCanInviteGuest(String highStrid,
			String personID) throws Exception {
		if (highStrid.charAt(0) < 'G')
			return false;
		// This if has no else, so a listed person whose code sorts after 'G' falls through to the
		// upcode lookup.
		if (highStrid.charAt(0) > 'G')
			if (checkDupStridOverG(personID))
				return false;

		// check nRank For Person
		ResultSet rs = null;
		String nstrid = "";
		PreparedStatement ps = null;
		String sql = "select * from upcode where strid = ?";
		System.out.println(sql);
		// conR is the one given to the three-argument constructor. selectAll,
		// selectInvitationByKey and transformToFrame open their own and close it before they
		// return, so searchAccompanyForExport needs an instance built with three connections.
		ps = conR.prepareStatement(sql);
		try {
			ps.setString(1, highStrid);
			rs = ps.executeQuery();
			if (rs.next()) {
				if (highStrid.charAt(0) == 'N')
					nstrid = rs.getString("strid");
				else
					nstrid = rs.getString("nstrid");

				if (nstrid.charAt(1) == '2') {
					return true;
				}

				if (nstrid.substring(1, 3).equals("11")
						&& (nstrid.charAt(3) == '1' || nstrid.charAt(3) == '7')) {
					return true;
				}

			}
		} finally {
			// Closed in finally so the statement is released on every return path, including the
			// early true returns.
			ps.close();
		}
		return false;
	}

	/**
	 * Scans the fixed list and returns false on the first match, true otherwise;
	 * processCheckStridCanInviteGuest lets only the listed IDs continue. A null strid throws
	 * NullPointerException.
	 */
	public boolean checkDupStridOverG(String strid) throws Exception {

		String[] maxPG = { "00103514", "00725965", "00737966", "00746155",
				"00764986", "00902452", "01002333", "01230389", "01402157",
				"03111682", "04112561", "04119238", "06102250", "06124357",
				"07110669", "09410107", "11410520", "12211092", "13111223",
				"13112732", "13114718", "13610065", "14610286", "14810444",
				"15110619", "20212276", "20410788", "26111728", "27510322",
				"27510416", "30411362", "33110925", "37116006", "37210964",
				"37211664", "39121701", "45112670", "45410428", "45411500",
				"46111793", "47113974", "47213621", "47215801", "53310983",
				"55510363", "62410283", "63210880",
				"64111216", "64510864", "66412690", "68211624", "69410426",
				"72510843", "80027124", "80029100", "80029427", "80033080",
				"80040251", "80053428", "80067939", "95010829", "95023177" };

		for (int i = 0; i < maxPG.length; i++) {
			if (strid.equals(maxPG[i]))
				return false;

		}

		return true;
	}

	// เสื้อ
	public boolean checkClothPermission(String strid) throws Exception {

		// Returns false when strid matches an entry in this list and true otherwise, using the
		// same scan as checkDupStridOverG.
		String[] maxPG = { "80015848", "06400257", "01246245", "06101990",
				"99412241", "95017486", "80011572", "00749925", "14227840",
				"24423124", "65110533", "27410264", "80018184" };

		for (int i = 0; i < maxPG.length; i++) {
			if (strid.equals(maxPG[i]))
				return false;

		}

		return true;
	}

	/**
	 * Stores 12 trimmed columns; name and food are accepted but never stored, and a null argument
	 * throws on trim.
	 */
	public void setVector(String confirmStatus, String name, String food,
			String referID, String strid, String nstrid, String gstrid,
			String lstrid, String branch, String stridDetail, String f,
			String aname, String acard, String ahp) {

		vResult.addElement(new String[] { confirmStatus, referID.trim(),
				strid.trim(), nstrid.trim(), gstrid.trim(), lstrid.trim(),
				branch.trim(), stridDetail.trim(), f.trim(), aname.trim(),
				acard.trim(), ahp.trim() });

	}

	/**
	 * The result holds at most one set, and it is empty when the DAO's set has no invitation.
	 */
	public ArrayList<InvitationBeanSet> selectInvitationByKey(String confID,
			String ownerType, String ownerReferID) throws Exception {

		arrInvitationBeanSet = new ArrayList<InvitationBeanSet>();

		invitationBeanSet = invSearchDAO.selectInvitationByKey(confID,
				ownerType, ownerReferID);
		// Opened before the null check so the early return still passes through finally and closes
		// it.
		conR = ConnectFnc.getConnectionRsale();
		try {
			if (invitationBeanSet.getInvitation() == null)
				return arrInvitationBeanSet;
			setFoodResponseDFollowByG(invitationBeanSet);
		} finally {
			conR.close();
		}

		return arrInvitationBeanSet;
	}

	/**
	 * When getStrid finds a person for the guest and the guest has confirmed with "Y", the guest's
	 * own responses are fetched. If checkStridCanResearveFood refuses the guest's highStrid, one
	 * extra question "1" response keyed with the found personID is added to them. Otherwise only
	 * the guest's own responses are attached. The set is appended to arrInvitationBeanSet in every
	 * case, and conR must be open.
	 */
	public void setFoodResponseDFollowByG(InvitationBeanSet invitationBeanSet)
			throws Exception {

		invitationBean = invitationBeanSet.getInvitation();
		arrAccompanyBean = invitationBeanSet.getAccompanyList();
		personBean = invitationBeanSet.getPersonBean();
		String strid = getStrid(invitationBean.getGuestReferID());
		if (!strid.equals("")
				&& invitationBean.getConfirmStatus().equals("Y")) { // อาหาร ของ g
			arrInvitationResponseBean = new ArrayList<InvitationResponseBean>();
			System.out.println("setFoodResponseDFollowByG ====== "
					+ !this.checkStridCanResearveFood(personBean
							.getHighStrid()));

			// Reset so a response fetched for an earlier invitation is never appended to this one.
			invitationResponseBean = null;
			if (!this.checkStridCanResearveFood(personBean.getHighStrid()))
				invitationResponseBean = invSearchDAO
						.getInvitationResponseByKeyAndQuestion(invitationBean
								.getConfID(), invitationBean.getGuestType(),
								invitationBean.getGuestReferID(), invitationBean
										.getGuestType(), strid, "1");

			arrInvitationResponseBean = invSearchDAO
					.getArrayInvitationResponse(invitationBean.getConfID(),
							invitationBean.getGuestType(), invitationBean
									.getGuestReferID());

			// Added only when the DAO returned a response, so the list holds no null entry.
			if (invitationResponseBean != null)
				arrInvitationResponseBean.add(invitationResponseBean);

			invitationBeanSet
					.setInvitationResponseList(arrInvitationResponseBean);

		} else {
			invitationBeanSet.setInvitationResponseList(invSearchDAO
					.getArrayInvitationResponse(invitationBean.getConfID(),
							invitationBean.getGuestType(), invitationBean
									.getGuestReferID()));
		}

		arrInvitationBeanSet.add(invitationBeanSet);

	}

	/**
	 * Looks up the person's highStrid and branchCode on conS and stores branchCode in the field.
	 * Only codes starting with 'D' go on: upcode on conR gives gsalesID, and the person with that
	 * salesID gives the personID returned. An empty string is returned when any lookup finds no
	 * row or the code does not start with 'D'.
	 */
	public String getStrid(String pid) throws Exception {
		ResultSet rs = null;
		ResultSet rs2 = null;
		String sql = "";
		PreparedStatement ps = null;
		PreparedStatement ps2 = null;
		String strid = "";
		sql = "select highStrid ,branchCode from person where personID = ?";
		ps = conS.prepareStatement(sql);
		ps.setString(1, pid);
		rs = ps.executeQuery();
		if (rs.next()) {
			branchCode = rs.getString("branchCode");
			if (rs.getString("highStrid").charAt(0) != 'D') {
				return strid;
			}
			sql = "select gsalesID from upcode where strid = ?";
			ps2 = conR.prepareStatement(sql);
			ps2.setString(1, rs.getString("highStrid"));
			rs2 = ps2.executeQuery();
			if (rs2.next()) {
				sql = "select personID from person where salesID = ?";
				PreparedStatement ps3 = conS.prepareStatement(sql);
				ps3.setString(1, rs2.getString("gsalesID"));
				ResultSet rs3 = ps3.executeQuery();
				if (rs3.next()) {
					strid = rs3.getString("personID");
					return strid;
				}
			}

		}
		return strid;
	}

	/**
	 * Prints arrInvitationBeanSet from the last search; each set needs a non-null response list or
	 * the inner loop throws.
	 */
	public void testShowData() {

		for (int i = 0; i < arrInvitationBeanSet.size(); i++) {

			invitationBeanSet = arrInvitationBeanSet.get(i);
			invitationBean = invitationBeanSet.getInvitation();
			arrAccompanyBean = invitationBeanSet.getAccompanyList();
			personBean = invitationBeanSet.getPersonBean();
			arrInvitationResponseBean = invitationBeanSet
					.getInvitationResponseList();

			System.out
					.println("#######################################################################");
			System.out.println("--------------- invitation ---------------");
			System.out.println(invitationBean.getConfID() + "|"
					+ invitationBean.getGuestType() + "|"
					+ invitationBean.getGuestReferID() + "|"
					+ invitationBean.getConfirmRequired() + "|"
					+ invitationBean.getConfirmStatus() + "|"
					+ invitationBean.getMobileNo() + "|"
					+ invitationBean.getExportDate());

			System.out.println(personBean.getPersonID() + "|"
					+ personBean.getPreName() + "|"
					+ personBean.getFirstName() + "|"
					+ personBean.getLastName() + "|"
					+ personBean.getBranchCode() + "|"
					+ personBean.getHighStrid());

			System.out.println("--------------- accompany ---------------");
			for (int j = 0; j < arrAccompanyBean.size(); j++) {
				accompanyBean = arrAccompanyBean.get(j);
				System.out.println(accompanyBean.getConfID() + "|"
						+ accompanyBean.getGuestType() + "|"
						+ accompanyBean.getGuestReferID() + "|"
						+ accompanyBean.getAccompSeq() + "|"
						+ accompanyBean.getAccompName() + "|"
						+ accompanyBean.getCitizenID() + "|"
						+ accompanyBean.getMobileNo() + "|"
						+ accompanyBean.getExportDate());

			}

			System.out
					.println("--------------- invitation_response ---------------");
			for (int j = 0; j < arrInvitationResponseBean.size(); j++) {

				invitationResponseBean = arrInvitationResponseBean.get(j);
				System.out.println(invitationResponseBean.getConfID() + "|"
						+ invitationResponseBean.getGuestType() + "|"
						+ invitationResponseBean.getGuestReferID() + "|"
						+ invitationResponseBean.getQuestionSeq() + "|"
						+ invitationResponseBean.getChoiceCode());

			}
			System.out
					.println("#######################################################################");
		}

	}

	/**
	 * Starts a fresh tmp, then for each set builds one row: 0 refer ID, 1 prefix joined directly
	 * to first name plus a space and last name, 2 highStrid, 3 mobile, 4 status label, 5 and 6 the
	 * choices for questions 1 and 2, 7 the getDataN label and 8 the display code from getN. Rows
	 * are written to tmp, which is keyed on upperCode, and read back after conR is closed.
	 */
	public ArrayList transformToFrame(ArrayList<InvitationBeanSet> arr)
			throws SQLException {

		String arrData[] = { "", "", "", "", "", "", "", "" ,""};

		// set struct
		this.buildTmp();
		conR = ConnectFnc.getConnectionRsale();
		try {
			stmtR = conR.createStatement();
			System.out.println("****** transformToFrame ********");
			for (int i = 0; i < arr.size(); i++) {
				// A fresh array per invitation keeps food and cloth empty when a set has no answer
				// for that question.
				arrData = new String[] { "", "", "", "", "", "", "", "","" };
				invitationBeanSet = arr.get(i);
				invitationBean = invitationBeanSet.getInvitation();
				arrAccompanyBean = invitationBeanSet.getAccompanyList();
				personBean = invitationBeanSet.getPersonBean();
				arrInvitationResponseBean = invitationBeanSet
						.getInvitationResponseList();

				arrData[0] = invitationBean.getGuestReferID();
				arrData[1] = personBean.getPreName() + personBean.getFirstName()
						+ " " + personBean.getLastName();
				arrData[2] = personBean.getHighStrid();
				arrData[3] = invitationBean.getMobileNo();
				arrData[4] = this.getNameStatus(invitationBean.getConfirmStatus());
				String[] n = getN(personBean.getHighStrid());
				arrData[7] = n[0];
				arrData[8] = n[1];

				// If several responses share a question number, the last one in the list wins.
				for (int j = 0; j < arrInvitationResponseBean.size(); j++) {

					invitationResponseBean = arrInvitationResponseBean.get(j);
					if (invitationResponseBean.getQuestionSeq().equals("1"))
						arrData[5] = this.getNameChoice(invitationResponseBean
								.getConfID(), invitationResponseBean
								.getQuestionSeq(), invitationResponseBean
								.getChoiceCode());
					if (invitationResponseBean.getQuestionSeq().equals("2"))
						arrData[6] = this.getNameChoice(invitationResponseBean
								.getConfID(), invitationResponseBean
								.getQuestionSeq(), invitationResponseBean
								.getChoiceCode());
				}
				this.setTmp(arrData);
			}
		} finally {
			conR.close();
		}

		// Runs after conR is closed; it reads only tmp.
		return setVectorForFrame();
	}

	/**
	 * Returns rows in the order TempFile's first and next traversal gives, with columns in the
	 * same order as setTmp; buildTmp must have run first.
	 */
	public ArrayList setVectorForFrame() {

		System.out.println("setVectorForFrame");
		ArrayList arr = new ArrayList();

		for (boolean b = tmp.first(); b; b = tmp.next()) {

			arr.add(new String[] { tmp.get("referID"), tmp.get("name"),
					tmp.get("strid"), tmp.get("mobileNo"),
					tmp.get("confirmStatus"), tmp.get("food"),
					tmp.get("cloth"), tmp.get("nstrid"),tmp.get("upperCode")});
		}

		return arr;
	}

	public void buildTmp() {
		String[] fieldName = { "referID", "name", "strid", "mobileNo",
				"confirmStatus", "food", "cloth", "nstrid","upperCode" };
		// Widths match fieldName one to one; upperCode is the single key set below.
		int[] size = { 10, 200, 10, 10, 20, 20, 10, 20,30 };
		String[] nameIndex1 = { "upperCode" };
		tmp = new TempFile(fieldName, size);
		tmp.setNoOfKey(1);
		tmp.setKey(0, nameIndex1);

	}

	/**
	 * Each record follows newRecord, set for each field, then add; arrData must have at least nine
	 * entries.
	 */
	public void setTmp(String[] arrData) {
		tmp.newRecord();
		tmp.set("referID", arrData[0]);
		tmp.set("name", arrData[1]);
		tmp.set("strid", arrData[2]);
		tmp.set("mobileNo", arrData[3]);
		tmp.set("confirmStatus", arrData[4]);
		tmp.set("food", arrData[5]);
		tmp.set("cloth", arrData[6]);
		tmp.set("nstrid", arrData[7]);
		tmp.set("upperCode", arrData[8]);
		tmp.add();
	}

	/**
	 * Returns {label from getDataN, display code}. O codes give the first digit, its three-digit
	 * segment and placeholders. Other codes start from ostrid: A builds the full chain, and B, D,
	 * G, L and N append their own segments with x placeholders for the lower levels. Example:
	 * ostrid "O123", nstrid "N456", lstrid "L789", strid "G123456" give
	 * "1.123.456.789.123456.xxxxxxxx". Errors are logged and whatever was built so far is
	 * returned.
	 */
	public String[] getN(String strid) {
		String nstrid = "";
		String str[] = { "", "" };
		String displayStrid = "";
		String sql = "select * from upcode where strid = ?";
		try {
			psR = conR.prepareStatement(sql);
			psR.setString(1, strid);
			rsR = psR.executeQuery();
			if (rsR.next()) {
				nstrid = rsR.getString("nstrid");

				// Checks the strid argument, while the branches below check the strid column of
				// the row.
				if (strid.charAt(0) == 'O') {
					displayStrid = rsR.getString("strid").substring(1, 2)
							+ "."
							+ rsR.getString("strid").substring(1, 4)
							+ ".xxx.xxx.xxx.xx.xxxxxxxx";
				} else {
					displayStrid = rsR.getString("ostrid").substring(1, 2)
							+ "."
							+ rsR.getString("ostrid").substring(1, 4) + ".";
					if (rsR.getString("strid").charAt(0) == 'A') {
						displayStrid = rsR.getString("ostrid").substring(1, 2)
								+ "."
								+ rsR.getString("ostrid").substring(1, 4)
								+ "."
								+ rsR.getString("nstrid").substring(1, 4)
								+ "."
								+ rsR.getString("lstrid").substring(1, 4)
								+ "."
								+ rsR.getString("gstrid").substring(1, 7)
								+ "."
								+ rsR.getString("dstrid").substring(1, 9);

					}
				}
				if (rsR.getString("strid").charAt(0) == 'B') {
					displayStrid = displayStrid
							+ rsR.getString("nstrid").substring(1, 4) + "."
							+ rsR.getString("lstrid").substring(1, 4) + "."
							+ rsR.getString("gstrid").substring(1, 7) + "."
							+ rsR.getString("dstrid").substring(1, 9);
				} else if (rsR.getString("strid").charAt(0) == 'D') {
					displayStrid = displayStrid
							+ rsR.getString("nstrid").substring(1, 4) + "."
							+ rsR.getString("lstrid").substring(1, 4) + "."
							+ rsR.getString("gstrid").substring(1, 7) + "."
							+ rsR.getString("strid").substring(1, 9);
				} else if (rsR.getString("strid").charAt(0) == 'G') {
					displayStrid = displayStrid
							+ rsR.getString("nstrid").substring(1, 4) + "."
							+ rsR.getString("lstrid").substring(1, 4) + "."
							+ rsR.getString("strid").substring(1, 7)
							+ ".xxxxxxxx";
				} else if (rsR.getString("strid").charAt(0) == 'L') {
					displayStrid = displayStrid
							+ rsR.getString("nstrid").substring(1, 4) + "."
							+ rsR.getString("strid").substring(1, 4)
							+ ".xxx.xx.xxxxxxxx";
				} else if (rsR.getString("strid").charAt(0) == 'N') {
					displayStrid = displayStrid
							+ rsR.getString("strid").substring(1, 4)
							+ ".xxx.xxx.xx.xxxxxxxx";
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("Error getN : " + ex.getMessage());
		}
		// Turned into a label only when an upcode row supplied nstrid; otherwise the first element
		// stays empty.
		if (!nstrid.equals(""))
			nstrid = getDataN(nstrid);
		str[0] = nstrid;
		str[1] = displayStrid;
		return str;

	}

	/**
	 * Builds the fixed label with a digit part taken from the code. A second character of '2' uses
	 * the fourth character. Otherwise "12" at positions 1 and 2 passes characters 2 and 3 to
	 * M.subnum. Otherwise a second character of '1' uses the fourth character. Any other code
	 * gives an empty string. The "12" test must come before the plain '1' test, or it would never
	 * be reached.
	 */
	public String getDataN(String nstrid) {
		String nstridDetail = "";
		if (nstrid.equals(""))
			return nstridDetail;
		if (nstrid.substring(1, 2).equals("2"))
			nstridDetail = M.stou("สาย ") + nstrid.substring(3, 4);
		else if (nstrid.substring(1, 3).equals("12"))
			nstridDetail = M.stou("สาย ")
					+ M.subnum(nstrid.substring(2, 4), "10");
		else if (nstrid.substring(1, 2).equals("1"))
			nstridDetail = M.stou("สาย ") + nstrid.substring(3, 4);

		return nstridDetail;
	}

	/**
	 * Uses the same upcode rule as processCheckStridCanInviteGuest but the other way round: a
	 * match gives false. The default is true, and that is also the result when no row is found or
	 * an error is caught.
	 */
	public boolean checkStridCanResearveFood(String strid) {
		boolean permission = true;
		try {
			String sql = "select * from upcode where strid = ?";
			psRf = conR.prepareStatement(sql);
			psRf.setString(1, strid);
			rsRf = psRf.executeQuery();
			if (rsRf.next()) {
				String nstrid = "";
				if (strid.charAt(0) == 'N')
					nstrid = rsRf.getString("strid");
				else
					nstrid = rsRf.getString("nstrid");

				if (nstrid.charAt(1) == '2') {
					permission = false;
				}

				if (nstrid.substring(1, 3).equals("11")
						&& (nstrid.charAt(3) == '1' || nstrid.charAt(3) == '7')) {
					permission = false;
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("Error checkStridCanResearveFood : "
					+ ex.getMessage());
		}

		return permission;
	}

	/**
	 * Uses con, the commap connection, and returns an empty string when no choice matches or the
	 * query fails.
	 */
	public String getNameChoice(String confID, String questionSeq,
			String choiceCode) {
		ResultSet rs = null;
		PreparedStatement ps = null;
		String name = "";
		String sql = "select choiceDescription from question_choice where confID = ?"
				+ " and questionSeq = ?"
				+ " and "
				+ "choiceCode = ?";
		try {
			ps = con.prepareStatement(sql);
			ps.setString(1, confID);
			ps.setString(2, questionSeq);
			ps.setString(3, choiceCode);
			rs = ps.executeQuery();
			if (rs.next())
				name = M.stou(rs.getString("choiceDescription"));
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("Error getNameChoice : " + ex.getMessage());
		}

		return name;
	}

	/**
	 * "Y" and "N" map to fixed labels and anything else to an empty string; a null status throws
	 * NullPointerException.
	 */
	public String getNameStatus(String status) {

		if (status.equals("Y"))
			return M.stou("เข้าร่วมงาน");
		else if (status.equals("N"))
			return M.stou("ไม่เข้าร่วม");
		else
			return "";

	}

	/**
	 * Only builds an instance from ConnectFnc connections; no search is run.
	 */
	public static void main(String args[]) throws Exception {
		Connection con = null;
		Connection conS = null;
		con = ConnectFnc.getConnection();
		conS = ConnectFnc.getConnectionSales();
		SearchDataConference s = new SearchDataConference(con, conS);

	}

}
