/*
 * Saves one conference invitation and its child rows (accompanying people and question responses)
 * through JDBC on con, keyed by confID, guestType and guestReferID. The three-argument constructor
 * loads the invitation and both lists into fields that the save and cleanup methods read.
 * insertInvitationBeanSet and updateInvitationBeanSet each check whether the invitation row exists
 * and hand off to the other when it is in the wrong state. They then call insertSubTable, which
 * replaces each child table's rows for the key by deleting them and inserting the list. When a
 * child insert fails, deleteInvitationAndSon clears the child rows but leaves the invitation row.
 */
package rte.bl.dataaccess.sales.conference.anniversary;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import layout.bean.sales.conference.anniversary.AccompanyBean;
import layout.bean.sales.conference.anniversary.InvitationBean;
import layout.bean.sales.conference.anniversary.InvitationBeanSet;
import layout.bean.sales.conference.anniversary.InvitationResponseBean;
import layout.bean.sales.conference.anniversary.PersonBean;

public class InvitationAmendDAO{
	Connection conS = null;
	Connection con = null;
	InvitationBeanSet invitationBeanSet;
	Statement stmt;
	PersonBean personBean;
	/**
	 * The invitation being saved. It is set only by the three-argument constructor, so the save
	 * and cleanup methods need that constructor.
	 */
	InvitationBean invitation;
	InvitationResponseBean invitationResponseBean;
	/**
	 * A null list leaves the accompany table untouched in insertSubTable, while an empty list
	 * clears the stored accompany rows for the key.
	 */
	ArrayList<AccompanyBean> arrAccompanyBean;
	/**
	 * The same null-versus-empty rule applies to the response list and the invitation_response
	 * table.
	 */
	ArrayList<InvitationResponseBean> arrInvitationResponseBean;
	AccompanyBean accompanyBean;
	boolean firstInsert = false;
	/**
	 * Leaves invitation and both lists null, so this form suits only methods that take the key as
	 * arguments, such as deleteInvitation and the existence checks.
	 */
	public InvitationAmendDAO(Connection con,Connection conS) throws Exception{
		this.con = con;
		this.conS = conS;
	}
	/**
	 * Keeps only the invitation and the two lists from the set; the invitationBeanSet field itself
	 * stays null.
	 */
	public InvitationAmendDAO(Connection con,Connection conS,InvitationBeanSet invitationBeanSet) throws Exception{
		this.con = con;
		this.conS = conS;
		invitation = invitationBeanSet.getInvitation();
		arrAccompanyBean = invitationBeanSet.getAccompanyList();
		arrInvitationResponseBean = invitationBeanSet.getInvitationResponseList();
	}
	/**
	 * Returns true only when the invitation row and all child rows are written. If the row already
	 * exists, the call becomes an update. A failed insert returns false before any child row is
	 * touched, and any exception, including one from the update path, is rethrown with an "Error
	 * insertInvitationBeanSet" prefix.
	 */
	public boolean insertInvitationBeanSet() throws Exception {
    	int status = -1;
    	String sql = "";
    	PreparedStatement stmt = null;
	    try {
	    	// Checking first routes an already-saved guest to the update path instead of a second
	    	// positional insert for the same key.
	    	if(isInvitationExist(invitation.getConfID(),invitation.getGuestType(),invitation.getGuestReferID())){
	    		System.out.println("invitation exist >> change to update");
	    		return this.updateInvitationBeanSet();
	    	}else{
		        //----------------------------- INSERT INVITATION-----------------------------------------------
		        // Positional insert: the seven values must stay in the table's column order,
		        // because no column list is given.
		        sql = "insert into invitation values (?,?,?,?,?,?,?)";
		        stmt = con.prepareStatement(sql);
		        stmt.setString(1, String.valueOf(invitation.getConfID()));
		        stmt.setString(2, String.valueOf(invitation.getGuestType()));
		        stmt.setString(3, String.valueOf(invitation.getGuestReferID()));
		        stmt.setString(4, String.valueOf(invitation.getConfirmRequired()));
		        stmt.setString(5, String.valueOf(invitation.getConfirmStatus()));
		        stmt.setString(6, String.valueOf(invitation.getMobileNo()));
		        stmt.setString(7, String.valueOf(invitation.getExportDate()));
	            status = stmt.executeUpdate();
	            stmt.close();
	            // A count of zero stops here, so children are never inserted without their
	            // invitation row.
	            if(status > 0){
	            	firstInsert = true;
	            	System.out.println("*********** insert invitation success ***********");
	            } else{
	            	return false;	 
	            }
	            // The invitation row is already written at this point. If the children fail, it
	            // stays, and the insert helpers remove only child rows.
	            boolean subTableStatus = insertSubTable();
	            if(subTableStatus){
	            	System.out.println("########## insertInvitationBeanSet ##########");
	            }
	            return subTableStatus;
	        }
    	}catch (Exception e) {
	        	e.printStackTrace();
	        	System.out.println("Error insertInvitationBeanSet : " + e.getMessage());
	        	throw new Exception("Error insertInvitationBeanSet : " + e.getMessage());
        }//end catch
    }//end insertInvitationBeanSet
    
    /**
     * Accompany rows go first, and a failure there returns false before responses are touched.
     * Example: with an accompany list of 2 and a null response list, both accompany rows are
     * written and the response table keeps the rows it already had for the key.
     */
    public boolean insertSubTable() throws Exception{
    	System.out.println("insertSubTable : arrAccompanyBean = "+arrAccompanyBean+"|arrInvitationResponseBean = "+arrInvitationResponseBean);
    	if(arrAccompanyBean != null){
    		System.out.println("size arrAccompanyBean = "+arrAccompanyBean.size());
    		if(!insertAccompanyBean()){
    			return false;
    		}//end if(!insertAccompanyBean())
    	}
    	if(arrInvitationResponseBean != null){
    		System.out.println("size arrInvitationResponseBean = "+arrInvitationResponseBean.size());
    		if(!insertInvitationResponseBean()){
    			return false;
    		}
    	}
    	return true;
   	}//end insertSubTable
    
    /**
     * Replaces the accompany rows for the invitation's key: existing rows are deleted first, then
     * each list element is inserted in list order. The delete uses the invitation's key fields,
     * but each insert takes its key values from the accompany bean itself.
     */
    public boolean insertAccompanyBean() throws Exception{
    	System.out.println("-------- insertAccompanyBean --------");
    	boolean status = false;
    	int i = -1;
    	String sql = "";
    	PreparedStatement stmt = null;
    	try{
    		if(isAccompanyExistByReferID(invitation.getConfID(),invitation.getGuestType(),invitation.getGuestReferID())){
    			System.out.println("have isAccompanyExistByReferID >> change yo delete ");
	    		this.deleteAccompanyByReferID(invitation.getConfID(),invitation.getGuestType(),invitation.getGuestReferID());
    		}else{
    			System.out.println("hot have isAccompanyExistByReferID >> insert ");
    		}
    		System.out.println("size ====== "+arrAccompanyBean.size());
	    	// This is reached after the delete, so an empty list leaves no accompany rows for the
	    	// key and still reports success.
	    	if(arrAccompanyBean.size()==0){
	    		return true;
	    	}else{
	    		for(int row=0; row < arrAccompanyBean.size(); row++){
			    	accompanyBean = arrAccompanyBean.get(row);
			    	// Eight positional values, so their order must match the accompany table's
			    	// columns.
			    	sql = "insert into accompany values (?,?,?,?,?,?,?,?)";
		        	System.out.println("insert into accompanyBean sql ========== "+sql);
		        	stmt = con.prepareStatement(sql);
		        	stmt.setString(1, String.valueOf(accompanyBean.getConfID()));
		        	stmt.setString(2, String.valueOf(accompanyBean.getGuestType()));
		        	stmt.setString(3, String.valueOf(accompanyBean.getGuestReferID()));
		        	stmt.setString(4, String.valueOf(accompanyBean.getAccompSeq()));
		        	stmt.setString(5, String.valueOf(accompanyBean.getAccompName()));
		        	stmt.setString(6, String.valueOf(accompanyBean.getCitizenID()));
		        	stmt.setString(7, String.valueOf(accompanyBean.getMobileNo()));
		        	stmt.setString(8, String.valueOf(accompanyBean.getExportDate()));
		        	i = stmt.executeUpdate();
		        	stmt.close();
		        	System.out.println("i========= "+i);
			    	// The first row that affects nothing stops the loop. Rows already inserted
			    	// under the invitation's key are then removed by deleteInvitationAndSon.
			    	if(i <= 0){
			    		System.out.println("insertAccompanyBean fail!");
			            status = false;
			            break;//break for loop
			    	}else{
			    		status = true;
			    	}
		    	}
				// The method returns false whether or not the cleanup succeeds; the cleanup result
				// is only logged.
				if(!status){
					if(deleteInvitationAndSon()){
						System.out.println("***********  delete deleteInvitationAndSon success ***********");
						return status;
					}else{
						System.out.println("*********** cannot delete deleteInvitationAndSon! ***********");
						return status;
					}
				}else{
					System.out.println("*********** insert accompanyBean success ***********");
					return status;
				}
		    }
        }catch (Exception e) {
        	// A throw counts as a failed row: false, and the child rows are removed as above.
        	e.printStackTrace();
        	status = false;
        	// If the cleanup itself throws, that exception leaves this method instead of false.
        	deleteInvitationAndSon();
        }//end catch
        return status;
    }//end insertAccompanyBean
    /**
     * Uses the same replace pattern as insertAccompanyBean for the invitation_response table, with
     * five positional values per row. Example: with two stored responses and a list of three, the
     * two are deleted and the three are inserted in list order.
     */
    public boolean insertInvitationResponseBean()throws Exception{
    	System.out.println("----------- insertInvitationResponseBean ------------");
    	boolean status = false;
    	int i = -1;
    	String sql = "";
    	PreparedStatement stmt = null;
    	try{
    		if(isInvitationResponseExistByReferID(invitation.getConfID(),invitation.getGuestType(),invitation.getGuestReferID())){
    			System.out.println("isInvitationResponseExistByReferID exist >> change to delete");
    			this.deleteInvitationResponseByReferID(invitation.getConfID(),invitation.getGuestType(),invitation.getGuestReferID());
    		}
    		// An empty list counts as success, as in insertAccompanyBean.
    		status = arrInvitationResponseBean.size()==0;
    		for(int row=0; row<arrInvitationResponseBean.size(); row++){
		    	invitationResponseBean = arrInvitationResponseBean.get(row);
		       	sql = "insert into invitation_response values (?,?,?,?,?)";
		        System.out.println("insert into InvitationResponseBean sql ========== "+sql);
		        stmt = con.prepareStatement(sql);
		        stmt.setString(1, String.valueOf(invitationResponseBean.getConfID()));
		        stmt.setString(2, String.valueOf(invitationResponseBean.getGuestType()));
		        stmt.setString(3, String.valueOf(invitationResponseBean.getGuestReferID()));
		        stmt.setString(4, String.valueOf(invitationResponseBean.getQuestionSeq()));
		        stmt.setString(5, String.valueOf(invitationResponseBean.getChoiceCode()));
		        i = stmt.executeUpdate();
		        stmt.close();
		    	if(i <= 0){
		    		System.out.println("insertInvitationResponseBean fail!");
		            status = false;
		            break;
		    	}else{
		           	status = true;
		     	}
		    }
		    // The cleanup clears both child tables, including accompany rows written earlier in
		    // the same insertSubTable call.
		    if(!status){
		    	if(deleteInvitationAndSon()){
		    		System.out.println("***********  delete deleteInvitationAndSon success ***********");
		    		return status;
		    	}else{
		    		System.out.println("*********** cannot delete deleteInvitationAndSon! ***********");
		    		return status;
		    	}
		    }else{
		        	System.out.println("*********** insert invitationResponseBean success ***********");
		    		return status;
		    }
        }catch (Exception e) {
        	// Handled like insertAccompanyBean; the caller only sees the boolean.
        	e.printStackTrace();
        	status = false;
        	deleteInvitationAndSon();
        }//end catch
        return status;
	}//end insertInvitationResponseBean
	/**
	 * Rewrites the four non-key columns of the existing invitation row, then clears or replaces
	 * its children depending on confirmStatus. A missing row is sent to insertInvitationBeanSet,
	 * and exceptions are rethrown with the same "Error insertInvitationBeanSet" prefix as the
	 * insert path.
	 */
	public boolean updateInvitationBeanSet() throws Exception{
		int i = -1;
    	String sql = "";
    	boolean status = false;
        PreparedStatement stmt = null;
        try{
        	if(!isInvitationExist(invitation.getConfID(),invitation.getGuestType(),invitation.getGuestReferID())){
        		if(this.insertInvitationBeanSet()){
        		 	return true;
        		}else{
        			return false;
        		}
        	}else{
	        	 // The key columns come last in the bind order to match the where clause, so
	        	 // parameters 5 to 7 carry confID, guestType and guestReferID.
	        	 sql = "update invitation set confirmRequired = ?, confirmStatus = ?, mobileNo = ?, exportDate = ? where confID = ? and guestType = ? and guestReferID = ?";
	       		 System.out.println("updateInvitationBeanSet sql ========== "+sql);
	       		 stmt = con.prepareStatement(sql);
	       		 stmt.setString(1, String.valueOf(invitation.getConfirmRequired()));
	       		 stmt.setString(2, String.valueOf(invitation.getConfirmStatus()));
	       		 stmt.setString(3, String.valueOf(invitation.getMobileNo()));
	       		 stmt.setString(4, String.valueOf(invitation.getExportDate()));
	       		 stmt.setString(5, String.valueOf(invitation.getConfID()));
	       		 stmt.setString(6, String.valueOf(invitation.getGuestType()));
	       		 stmt.setString(7, String.valueOf(invitation.getGuestReferID()));
	       		 i = stmt.executeUpdate();
	       		 stmt.close();
	       		 // A zero count returns false and leaves the child rows unchanged.
	       		 if(i <= 0){
	       		 	status = false;
	       		 }else{
	       		 	System.out.println("update updateInvitationBean done ");
	       		 	System.out.println("updateInvitationBean getConfirmStatus : "+invitation.getConfirmStatus());
	       		 	status = true;
	       		 	// When confirmStatus equals N, the child lists are ignored and all stored
	       		 	// child rows for the key are deleted, while the invitation row keeps its
	       		 	// updated values. A null confirmStatus throws here and is rethrown by the
	       		 	// catch.
	       		 	if(invitation.getConfirmStatus().equals("N")){
	       		 		System.out.println("getConfirmStatus = N");
	       		 		// deleteInvitationAndSon returns true when nothing was stored, so a guest
	       		 		// with no child rows still updates successfully.
	       		 		if(!this.deleteInvitationAndSon()){
	       		 			return false;
	       		 		}else{
	       		 			return true;
	       		 		}
	       		 	}else{
	       		 		// Any other status replaces the child rows from the lists, in the same way
	       		 		// a first insert does.
	       		 		status =insertSubTable(); 
	       		 		if(status){
	       		 			System.out.println("########### updateInvitationBeanSet success ###########");
	       	       	    }else{
	       	       	       	System.out.println("*********** cannot updateInvitationBeanSet! ***********");
	       	       	    }
	       	       	    return status;
	       		 	}
	       	    }
	       		 return status;
        	}
        }catch(Exception e){
        	e.printStackTrace();
        	System.out.println("Error insertInvitationBeanSet : " + e.getMessage());
        	throw new Exception("Error insertInvitationBeanSet : " + e.getMessage());
        }//end try
     }//updateInvitationBeanSet
     
     
    /**
     * Deletes the accompany and invitation_response rows for the current invitation's key, each
     * only after a check finds at least one row, and never the invitation row itself. It returns
     * true unless an attempted delete removed nothing. Query and delete errors are rethrown.
     */
    public boolean deleteInvitationAndSon() throws Exception{
    	System.out.println("------------ deleteInvitationAndSon -----------");
    	boolean statusAccompany = true;
    	boolean statusInvitationResponse = true;
    	try{
	    	if(isAccompanyExistByReferID(invitation.getConfID(),invitation.getGuestType(),invitation.getGuestReferID())){
	    		statusAccompany = this.deleteAccompanyByReferID(invitation.getConfID(),invitation.getGuestType(),invitation.getGuestReferID());
	    	}
	    	if(isInvitationResponseExistByReferID(invitation.getConfID(),invitation.getGuestType(),invitation.getGuestReferID())){
	    		statusInvitationResponse = this.deleteInvitationResponseByReferID(invitation.getConfID(),invitation.getGuestType(),invitation.getGuestReferID());
	    	}
	    }catch (Exception e) {
        	e.printStackTrace();
        	System.out.println("deleteInvitationAndSon error "+e.getMessage());
        	throw new Exception("Error deleteInvitationAndSon : " + e.getMessage());
      }
	  return statusAccompany&&statusInvitationResponse;
    }//end deleteInvitationAndSon
    
    /**
     * Deletes the invitation row for the key passed as arguments, not the invitation field. It
     * does not touch child rows, so a full removal also needs the accompany and
     * invitation_response deletes. It returns true when at least one row was removed.
     */
    public boolean deleteInvitation(String confID,String guestType,String guestReferID) throws Exception{
    	int i = -1;
    	boolean status = false;
    	PreparedStatement stmt = null;
		try{
			stmt = con.prepareStatement("delete from invitation where confID = ? and guestType = ? and guestReferID = ?");
			// String.valueOf binds a null String argument as the text "null", so a null key
			// matches only rows holding that text.
			stmt.setString(1, String.valueOf(confID));
			stmt.setString(2, String.valueOf(guestType));
			stmt.setString(3, String.valueOf(guestReferID));
			i = stmt.executeUpdate();
			stmt.close();
	        if(i > 0){
	        	status = true;
	        	System.out.println("*********** deleteInvitation success ***********");
	        }
	    }catch (Exception e) {
        	e.printStackTrace();
        	System.out.println("deleteInvitation error "+e.getMessage());
        	throw new Exception("Error deleteInvitation : " + e.getMessage());
      }
	  return status;
    }//end deleteInvitation
   
    /**
     * Removes every response row for the key; false means that none matched, not that an error
     * occurred.
     */
    public boolean deleteInvitationResponseByReferID(String confID,String guestType,String guestReferID) throws Exception{
    	int i = -1;
    	boolean status = false;
    	PreparedStatement stmt = null;
		try{
			stmt = con.prepareStatement("delete from invitation_response where confID = ? and guestType = ? and guestReferID = ?");
			stmt.setString(1, String.valueOf(confID));
			stmt.setString(2, String.valueOf(guestType));
			stmt.setString(3, String.valueOf(guestReferID));
			i = stmt.executeUpdate();
			stmt.close();
	        if(i > 0){
	        	status = true;
	        	System.out.println("*********** deleteInvitationResponseByReferID success ***********");
	        }
	    }catch (Exception e) {
        	e.printStackTrace();
        	System.out.println("deleteInvitationResponseByReferID error "+e.getMessage());
        	throw new Exception("Error deleteInvitationResponseByReferID : " + e.getMessage());
      }
	  return status;
    }//end deleteInvitationResponseByReferID
    
    /**
     * Removes all accompany rows for the key, whatever their accompSeq, before insertAccompanyBean
     * rewrites them or deleteInvitationAndSon clears them.
     */
    public boolean deleteAccompanyByReferID(String confID,String guestType,String guestReferID) throws Exception{
    	int i = -1;
    	boolean status = false;
    	PreparedStatement stmt = null;
		try{
			stmt = con.prepareStatement("delete from accompany where confID = ? and guestType = ? and guestReferID = ?");
			stmt.setString(1, String.valueOf(confID));
			stmt.setString(2, String.valueOf(guestType));
			stmt.setString(3, String.valueOf(guestReferID));
			i = stmt.executeUpdate();
			stmt.close();
	        if(i > 0){
	        	status = true;
	        	System.out.println("*********** deleteAccompanyByReferID success ***********");
	        }
	    }catch (Exception e) {
        	e.printStackTrace();
        	System.out.println("deleteAccompanyByReferID error "+e.getMessage());
        	throw new Exception("Error deleteAccompanyByReferID : " + e.getMessage());
      }
	  return status;
    }//end deleteAccompanyByReferID
    
    /**
     * Narrows the delete to the single accompanying person with the given accompSeq; true when a
     * row was removed.
     */
    public boolean deleteAccompanyByKey(String confID,String guestType,String guestReferID,String accompSeq) throws Exception{
    	int i = -1;
    	boolean status = false;
    	PreparedStatement stmt = null;
		try{
			stmt = con.prepareStatement("delete from accompany where confID = ? and guestType = ? and guestReferID = ? and accompSeq = ?");
			stmt.setString(1, String.valueOf(confID));
			stmt.setString(2, String.valueOf(guestType));
			stmt.setString(3, String.valueOf(guestReferID));
			stmt.setString(4, String.valueOf(accompSeq));
			i = stmt.executeUpdate();
			stmt.close();
	        if(i > 0){
	        	status = true;
	        	System.out.println("*********** deleteAccompanyByKey success ***********");
	        }
	    }catch (Exception e) {
        	e.printStackTrace();
        	System.out.println("deleteAccompanyByReferID error "+e.getMessage());
        	throw new Exception("Error deleteAccompanyByKey : " + e.getMessage());
      }//end catch
	  return status;
    }//end deleteAccompanyByKey
    
    
    
    /**
     * Unlike the other existence checks, this one logs a query error and reports false instead of
     * throwing, so a caller cannot tell a failure from a missing row.
     */
    public boolean isAccompanyExistByKey(String confID,String guestType,String guestReferID, String accompSeq){
    	boolean status = false;
		PreparedStatement stmt = null;
    	try{
        	stmt = con.prepareStatement("select * from accompany where confID = ? and guestType = ? and guestReferID = ? and accompSeq = ?");
        	stmt.setString(1, String.valueOf(confID));
        	stmt.setString(2, String.valueOf(guestType));
        	stmt.setString(3, String.valueOf(guestReferID));
        	stmt.setString(4, String.valueOf(accompSeq));
        	ResultSet resultSet = stmt.executeQuery();
        	// Only the first row is read; any match counts as existing.
        	if(resultSet.next()){
        		status= true;
        	}//end if(resultSet.next())
        	stmt.close();
        }catch (Exception e) {
        	e.printStackTrace();
        	System.out.println("isAccompanyExist error "+e.getMessage());
        	return status;
      }
	  return status;
    }//end isAccompanyExistByKey
    /**
     * Returns true when at least one accompany row has the key. Errors are rethrown, so a failed
     * check aborts the caller's save rather than skipping the delete.
     */
    public boolean isAccompanyExistByReferID(String confID,String guestType,String guestReferID) throws Exception{
    	boolean status = false;
		PreparedStatement stmt = null;
    	try{
        	stmt = con.prepareStatement("select * from accompany where confID = ? and guestType = ? and guestReferID = ?");
        	stmt.setString(1, String.valueOf(confID));
        	stmt.setString(2, String.valueOf(guestType));
        	stmt.setString(3, String.valueOf(guestReferID));
        	ResultSet resultSet = stmt.executeQuery();
        	if(resultSet.next()){
        		status= true;
        	}//end if(resultSet.next())
        	stmt.close();
        }catch (Exception e) {
        	e.printStackTrace();
        	System.out.println("isAccompanyExistByReferID error "+e.getMessage());
        	throw new Exception("Error isAccompanyExistByReferID : " + e.getMessage());
      }//end catch
	  
	  return status;
    }//end isAccompanyExistByReferID
    
    
    /**
     * A query error is thrown, so a save never takes the insert branch on a failed check.
     */
    public boolean isInvitationExist(String confID,String guestType,String guestReferID) throws Exception{
    	boolean status = false;
		PreparedStatement stmt = null;
    	try{
        	stmt = con.prepareStatement("select * from invitation where confID = ? and guestType = ? and guestReferID = ?");
        	stmt.setString(1, String.valueOf(confID));
        	stmt.setString(2, String.valueOf(guestType));
        	stmt.setString(3, String.valueOf(guestReferID));
        	ResultSet resultSet = stmt.executeQuery();
        	if(resultSet.next()){
        		status= true;
        	}//end if(resultSet.next())
        	// Closing the statement also closes its ResultSet under JDBC.
        	stmt.close();
        }catch (Exception e) {
        	e.printStackTrace();
        	System.out.println("isInvitationExist error "+e.getMessage());
        	throw new Exception("Error isInvitationExist : " + e.getMessage());
      }//end catch
	  return status;
    }//end isInvitationExist
    
    /**
     * Acts as the guard for the response delete in insertInvitationResponseBean and
     * deleteInvitationAndSon; true on any matching row.
     */
    public boolean isInvitationResponseExistByReferID(String confID,String guestType,String guestReferID) throws Exception{
    	boolean status = false;
		PreparedStatement stmt = null;
    	try{
        	stmt = con.prepareStatement("select * from invitation_response where confID = ? and guestType = ? and guestReferID = ?");
        	stmt.setString(1, String.valueOf(confID));
        	stmt.setString(2, String.valueOf(guestType));
        	stmt.setString(3, String.valueOf(guestReferID));
        	ResultSet resultSet = stmt.executeQuery();
        	if(resultSet.next()){
        		status = true;
        	}//end if(resultSet.next())
        	stmt.close();
        }catch (Exception e) {
        	e.printStackTrace();
        	System.out.println("isInvitationResponseExistByReferID error "+e.getMessage());
        	throw new Exception("Error isInvitationResponseExistByReferID : " + e.getMessage());
      }
	  return status;
    }//end isInvitationResponseExistByReferID
    
    
    public static void main(String[] args) throws Exception{
    }
}
