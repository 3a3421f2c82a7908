/*
 * Reads conference invitations through the connection con and adds each guest's name details
 * through conS, returning InvitationBeanSet objects. selectInvitationByKey and selectAll query
 * invitation rows. For each row they call getArrayAccompanyBeanByGuestReferID on con and
 * getPersonName on conS. selectAll can also filter rows by branch through isBranchCodeMatch, which
 * looks in person first and then oldperson. The row-to-bean helpers build their beans in shared
 * instance fields and return those same objects, so each call replaces what the fields held
 * before. close closes both connections given to the constructor.
 */
package rte.bl.dataaccess.sales.conference.anniversary;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import layout.bean.sales.conference.anniversary.AccompanyBean;
import layout.bean.sales.conference.anniversary.InvitationBean;
import layout.bean.sales.conference.anniversary.InvitationBeanSet;
import layout.bean.sales.conference.anniversary.InvitationResponseBean;
import layout.bean.sales.conference.anniversary.PersonBean;

import manit.M;

import utility.prename.Prename;

public class InvitationSearchDAO {
	/**
	 * conS serves the person, oldperson, name and oldname tables; con serves invitation, accompany
	 * and invitation_response.
	 */
	Connection conS = null;
	Connection con = null;
	AccompanyBean accompanyBean; 
  	InvitationBean invitation; 
  	InvitationResponseBean invitationResponseBean;
  	InvitationBeanSet invitationBeanSet;
  	PersonBean personBean;

	/**
	 * Only stores the two connections; nothing is opened or checked here, and they stay open until
	 * close is called.
	 */
	public InvitationSearchDAO(Connection con,Connection conS) throws Exception{
		this.con = con;
		this.conS = conS;
	}
	
	/**
	 * Builds one set from the invitation row, the person's name and the accompany rows. Any
	 * exception is printed and thrown on.
	 */
	public InvitationBeanSet selectInvitationByKey(String confID,String guestType,String guestReferID) throws Exception{
		ResultSet rs = null;
		PreparedStatement ps = null;
		String sql = "select * from invitation where confID = ? and guestType = ? and "+
			"guestReferID = ?";
			
		
		try{
			ps = con.prepareStatement(sql);
			ps.setString(1,confID);
			ps.setString(2,guestType);
			ps.setString(3,guestReferID);
		 	rs = ps.executeQuery();
		 	
		 	// The new set is also kept in the invitationBeanSet field, which selectAll overwrites
		 	// row by row.
		 	invitationBeanSet = new InvitationBeanSet();
	 		// When no row matches, the set's invitation is null.
	 		invitationBeanSet.setInvitationBean(getInvitationBean(rs));
	 		invitationBeanSet.setPersonBean(getPersonName(guestReferID));
	 		invitationBeanSet.setAccompanyList(getArrayAccompanyBeanByGuestReferID(confID,guestType,guestReferID));
	 		ps.close();
		}
		catch(Exception e){
			e.printStackTrace();
			System.out.println("Error InvitationBean selectInvitationByKey : "+e.getMessage());
			throw new Exception("Error InvitationBean selectInvitationByKey : "+e.getMessage());
		}
		
		return invitationBeanSet;
	}
    
    /**
     * Returns one InvitationBeanSet per invitation row of confID. An empty branchCode keeps every
     * row. Any other value keeps a row only when isBranchCodeMatch finds that branch for the row's
     * guestReferID. Each kept row adds an accompany query and one or two person queries. The list
     * is empty, not null, when nothing matches.
     */
    public ArrayList selectAll(String branchCode,String confID) throws Exception{
  	  	ArrayList arr = new ArrayList();
  	  	ResultSet rs = null;
  	  	PreparedStatement ps = null;
  	  
  	  	try{
			ps = con.prepareStatement("select * from invitation where confID = ?");	
			ps.setString(1,confID);
			rs = ps.executeQuery();
			while(rs.next()){
				// A null branchCode throws here, and the catch throws it on.
				if(!branchCode.equals("")){
					if(isBranchCodeMatch(branchCode,rs.getString("guestReferID"))){	
			 			invitation = new InvitationBean();
						invitation.setConfID(rs.getString("confID"));
						invitation.setConfirmRequired(rs.getString("confirmRequired"));
						invitation.setGuestType(rs.getString("guestType"));
						invitation.setGuestReferID(rs.getString("guestReferID"));
						invitation.setConfirmStatus(rs.getString("confirmStatus"));
						invitation.setMobileNo(rs.getString("mobileNo"));
						invitation.setExportDate(rs.getString("exportDate"));
						invitationBeanSet = new InvitationBeanSet();
						invitationBeanSet.setInvitationBean(invitation);
						// The keys come from the current row, before the next call to rs.next()
						// moves the cursor.
						invitationBeanSet.setAccompanyList(getArrayAccompanyBeanByGuestReferID(rs.getString("confID"),rs.getString("guestType"),rs.getString("guestReferID")));
						invitationBeanSet.setPersonBean(getPersonName(rs.getString("guestReferID")));
						arr.add(invitationBeanSet);
				   	}
				}else{
					// Same mapping as the filtered branch above, applied to every row.
					invitation = new InvitationBean();
	 				invitation.setConfID(rs.getString("confID"));
					invitation.setConfirmRequired(rs.getString("confirmRequired"));
					invitation.setGuestType(rs.getString("guestType"));
					invitation.setGuestReferID(rs.getString("guestReferID"));
					invitation.setConfirmStatus(rs.getString("confirmStatus"));
					invitation.setMobileNo(rs.getString("mobileNo"));
					invitation.setExportDate(rs.getString("exportDate"));
					invitationBeanSet = new InvitationBeanSet();
				 	invitationBeanSet.setInvitationBean(invitation);
					invitationBeanSet.setAccompanyList(getArrayAccompanyBeanByGuestReferID(rs.getString("confID"),rs.getString("guestType"),rs.getString("guestReferID")));
						invitationBeanSet.setPersonBean(getPersonName(rs.getString("guestReferID")));
				 	arr.add(invitationBeanSet);
				}
				
			}
			ps.close();
  	  	}
		catch(Exception e){
			e.printStackTrace();
			System.out.println("Error InvitationBeanSet selectAll : " + e.getMessage());
			throw new Exception("Error InvitationBeanSet selectAll : " + e.getMessage());
		}
		
		return arr;
    }

    /**
     * Looks up personID's branchCode in person and falls back to oldperson only when person has no
     * row. A person row with a different branch therefore returns false without looking in
     * oldperson. Errors are printed and give false instead of being thrown, including a null
     * branchCode column, whose equals call throws inside the try.
     */
    public boolean isBranchCodeMatch(String branchCode,String personID) throws SQLException{
    	ResultSet rs = null;
    	PreparedStatement ps = null;
    	PreparedStatement psOld = null;
    	
    	try{
		    ps = conS.prepareStatement("select branchCode from person where personID = ?");
		    ps.setString(1,personID);
	      	rs = ps.executeQuery();
	      	if(rs.next()){ 
	      		if(rs.getString("branchCode").equals(branchCode)){
	      			return true;
	      		}
	      	}else{
	      		ResultSet rsOld = null;
		    	psOld = conS.prepareStatement("select branchCode from oldperson where personID = ?");
		    	psOld.setString(1,personID);
		    	rsOld = psOld.executeQuery();
		    	if(rsOld.next()){ 
		    		if(rsOld.getString("branchCode").equals(branchCode)){
		    			return true;
			      	}  		
		    	}
	      	}
	      	// Printed on every path that returns false without an exception, including when a row
	      	// was found with another branch.
	      	System.out.println("not found in person and oldperson!");
    	}catch(Exception e){
    		e.printStackTrace();
    			System.out.println("Error isBranchCodeMatch : "+e.getMessage());
    	}finally{
    		// Both statements are closed here whatever happened above, and closing a JDBC
    		// statement also closes its result set.
    		if(ps!=null)	ps.close();
    		if(psOld!=null)	psOld.close();
    	}
    	return false;
    }

	/**
	 * With several rows the last one wins; with none it returns null.
	 */
	public InvitationBean getInvitationBean(ResultSet rs) throws SQLException
	{
		// Resetting first makes an empty result return null rather than the bean left by an
		// earlier call.
		invitation = null;
		while(rs.next())
		{	
			invitation = new InvitationBean();
			invitation.setConfID(rs.getString("confID"));
			invitation.setConfirmRequired(rs.getString("confirmRequired"));
			invitation.setGuestType(rs.getString("guestType"));
			invitation.setGuestReferID(rs.getString("guestReferID"));
			invitation.setConfirmStatus(rs.getString("confirmStatus"));
			invitation.setMobileNo(rs.getString("mobileNo"));
			invitation.setExportDate(rs.getString("exportDate"));
		}
		return invitation;
	}
	/**
	 * Reads only the first row. With no row it returns null, as the overload below does.
	 */
	public InvitationResponseBean getInvitationResponseBean(ResultSet rs) throws SQLException
	{
		// Reset so that an empty result returns null and not the previous call's response.
		invitationResponseBean = null;
		if(rs.next())
		{
			invitationResponseBean = new InvitationResponseBean();
			invitationResponseBean.setConfID(rs.getString("confID"));
			invitationResponseBean.setGuestType(rs.getString("guestType"));
			invitationResponseBean.setGuestReferID(rs.getString("guestReferID"));
			invitationResponseBean.setQuestionSeq(rs.getString("questionSeq"));
			invitationResponseBean.setChoiceCode(rs.getString("choiceCode"));
		}
		return invitationResponseBean;
	}
	/**
	 * Takes confID, questionSeq and choiceCode from the row, but sets guestType and guestReferID
	 * from the arguments. The bean therefore carries the caller's keys, not the ones the row was
	 * selected by.
	 */
	public InvitationResponseBean getInvitationResponseBean(ResultSet rs,String guestType,String guestReferID) throws SQLException
	{
		invitationResponseBean = null;
		if(rs.next())
		{
			invitationResponseBean = new InvitationResponseBean();
			invitationResponseBean.setConfID(rs.getString("confID"));
			invitationResponseBean.setGuestType(guestType);
			invitationResponseBean.setGuestReferID(guestReferID);
			invitationResponseBean.setQuestionSeq(rs.getString("questionSeq"));
			invitationResponseBean.setChoiceCode(rs.getString("choiceCode"));
		}
		return invitationResponseBean;
	}
	/**
	 * Maps every row, returning an empty list when there are none. The caller owns rs and its
	 * statement.
	 */
	public ArrayList getArrayInvitationResponseBean(ResultSet rs) throws SQLException
	{
		ArrayList arr = new ArrayList(); 
		while(rs.next())
		{
			invitationResponseBean = new InvitationResponseBean();
			invitationResponseBean.setConfID(rs.getString("confID"));
			invitationResponseBean.setGuestType(rs.getString("guestType"));
			invitationResponseBean.setGuestReferID(rs.getString("guestReferID"));
			invitationResponseBean.setQuestionSeq(rs.getString("questionSeq"));
			invitationResponseBean.setChoiceCode(rs.getString("choiceCode"));
			arr.add(invitationResponseBean);
		}
		return arr;
	}
	
	/**
	 * Returns every accompany row for the three keys in the order the database gives them, or an
	 * empty list.
	 */
	public ArrayList getArrayAccompanyBeanByGuestReferID(String confID,String guestType,String guestReferID) throws SQLException
	{
		ArrayList arr = new ArrayList();
		ResultSet rs = null;
		PreparedStatement ps = null;
		String sql = "select * from accompany where confID = ? and guestType = ? and "+
					"guestReferID = ?";
		
		ps = con.prepareStatement(sql);
		ps.setString(1,confID);
		ps.setString(2,guestType);
		ps.setString(3,guestReferID);
		rs = ps.executeQuery();
		while(rs.next())
		{
			accompanyBean = new AccompanyBean();
			accompanyBean.setConfID(rs.getString("confID"));
			accompanyBean.setGuestType(rs.getString("guestType"));
			accompanyBean.setGuestReferID(rs.getString("guestReferID"));
			accompanyBean.setAccompSeq(rs.getString("accompSeq"));
			accompanyBean.setAccompName(rs.getString("accompName"));
			accompanyBean.setCitizenID(rs.getString("citizenID"));
			accompanyBean.setMobileNo(rs.getString("mobileNo"));
			accompanyBean.setExportDate(rs.getString("exportDate"));
			arr.add(accompanyBean);

		}
		ps.close();
		return arr;
	}
	/**
	 * Tries person joined with name, then oldperson joined with oldname. When neither has the ID,
	 * it returns null. Prefix and names pass through Prename.getAbb and M.stou before they are
	 * stored.
	 */
	public PersonBean getPersonName(String personID) throws SQLException
	{
		ResultSet rs = null,oldRs = null;
		PreparedStatement ps = null,oldPs = null;
		String sql = "select p.highStrid,p.branchCode,n.preName,n.firstName,n.lastName from person p "+
			"inner join name n on p.nameID = n.nameID where personID = ?";
			
		String oldSql = "select p.highStrid,p.branchCode,n.preName,n.firstName,n.lastName from oldperson p "+
			"inner join oldname n on p.nameID = n.nameID where personID = ?";
	
		// Reset so that an ID found in neither table returns null instead of an earlier person.
		personBean = null;
		ps = conS.prepareStatement(sql);
		ps.setString(1,personID);
		rs = ps.executeQuery();
		// Only the first row is read. A match in person means oldperson is never queried.
		if(rs.next())
		{
			personBean = new PersonBean();
			personBean.setPersonID(personID);
			personBean.setBranchCode(rs.getString("branchCode"));
			personBean.setHighStrid(rs.getString("highStrid"));
			personBean.setPreName(Prename.getAbb(rs.getString("preName")));
			personBean.setFirstName(M.stou(rs.getString("firstName")));
			personBean.setLastName(M.stou(rs.getString("lastName")));
		}else{
			System.out.println("not in person ========== personID : "+personID);
			oldPs = conS.prepareStatement(oldSql);
			oldPs.setString(1,personID);
			oldRs = oldPs.executeQuery();
			if(oldRs.next())
			{
				personBean = new PersonBean();
				personBean.setPersonID(personID);
				personBean.setBranchCode(oldRs.getString("branchCode"));
				personBean.setHighStrid(oldRs.getString("highStrid"));
				personBean.setPreName(Prename.getAbb(oldRs.getString("preName")));
				personBean.setFirstName(M.stou(oldRs.getString("firstName")));
				personBean.setLastName(M.stou(oldRs.getString("lastName")));
			}
			// oldPs exists only on this branch, so it is closed here; ps below is closed on both
			// paths.
			oldPs.close();
		}
		ps.close();
		return personBean;
	}
	public ArrayList getArrayInvitationResponse(String confID,String guestType,String guestReferID) throws SQLException
	{
		ArrayList arr = new ArrayList();
		ResultSet rs = null;
		PreparedStatement ps = null;
		
		String sql = "select * from invitation_response where confID = ? and guestType = ? and "+
				"guestReferID = ?";
		ps = con.prepareStatement(sql);
		ps.setString(1,confID);
		ps.setString(2,guestType);
		ps.setString(3,guestReferID);
		rs = ps.executeQuery();
		// Replaces the empty list created above with the helper's list of every response row.
		arr = getArrayInvitationResponseBean(rs); 
		ps.close();
		
		return arr;
	}
	public InvitationResponseBean getArrayInvitationResponseByKey(String confID,String guestType,String guestReferID,String questionSeq) throws SQLException
	{
		ResultSet rs = null;
		PreparedStatement ps = null; 
		
		String sql = "select * from invitation_response where confID = ? and guestType = ? and "+
				"guestReferID = ? and questionSeq = ?";
		ps = con.prepareStatement(sql);
		ps.setString(1,confID);
		ps.setString(2,guestType);
		ps.setString(3,guestReferID);
		ps.setString(4,questionSeq);
		rs = ps.executeQuery();
		
		// The finally closes the statement after the bean has been built, and also when reading it
		// throws.
		try{
			return getInvitationResponseBean(rs);
		}finally{
			ps.close();
		}
	}
	/**
	 * Selects the response by guestType and guestReferID but labels the result with amgGuestType
	 * and amgGuestReferID. For example, a row found under guest B comes back marked as guest A. It
	 * returns null when no row matches.
	 */
	public InvitationResponseBean getInvitationResponseByKeyAndQuestion(String confID,String amgGuestType,String amgGuestReferID,String guestType,String guestReferID,String questionSeq) throws SQLException
	{
		ResultSet rs = null;
		PreparedStatement ps = null; 
		String sql = "select * from invitation_response where confID = ? and guestType = ? and "+
				"guestReferID = ? and questionSeq = ?";
		ps = con.prepareStatement(sql);
		ps.setString(1,confID);
		ps.setString(2,guestType);
		ps.setString(3,guestReferID);
		ps.setString(4,questionSeq);
		rs = ps.executeQuery();
		
		try{
			return getInvitationResponseBean(rs,amgGuestType,amgGuestReferID);
		}finally{
			ps.close();
		}
	}
	/**
	 * Closes the connections the caller passed in, so any later query through this instance runs
	 * on closed connections.
	 */
	public void close() throws SQLException{
		if(con!=null)	con.close();
		if(conS!=null)	conS.close();
	}
	public static void main(String[] args) throws Exception
	{
	}
}
