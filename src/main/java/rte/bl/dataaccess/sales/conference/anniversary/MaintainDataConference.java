/*
 * Carries out insert, update and delete for one InvitationBeanSet by passing it, with both
 * connections, to an InvitationAmendDAO built in the constructor. Each action calls one DAO method
 * and wraps its boolean in a one-element list, the list RteConference hands back as its result.
 * testShowData prints whatever sets the arrInvitationBeanSet list holds. main builds an empty set
 * and runs the insert path.
 */
package rte.bl.dataaccess.sales.conference.anniversary;

import java.sql.Connection;
import java.util.ArrayList;

import layout.bean.sales.conference.anniversary.AccompanyBean;
import layout.bean.sales.conference.anniversary.InvitationBean;
import layout.bean.sales.conference.anniversary.InvitationBeanSet;
import layout.bean.sales.conference.anniversary.InvitationResponseBean;
import layout.bean.sales.conference.anniversary.PersonBean;

import rte.bl.sales.conference.anniversary.ConnectFnc;

public class MaintainDataConference {
	Connection conS = null;
	Connection con = null;
	InvitationBean invitationBean; 
  	PersonBean personBean; 
  	InvitationResponseBean invitationResponseBean; 
  	AccompanyBean accompanyBean; 
  	ArrayList<InvitationBeanSet> arrInvitationBeanSet = new ArrayList<InvitationBeanSet>();
  	ArrayList<AccompanyBean> arrAccompanyBean;
  	ArrayList<InvitationResponseBean> arrInvitationResponseBean;
  	InvitationBeanSet invitationBeanSet;
  	
	/**
	 * Built once in the constructor, so every action on this instance works on the set passed in
	 * there.
	 */
	InvitationAmendDAO invAmendDAO;
	
	public MaintainDataConference(Connection con,Connection conS,InvitationBeanSet invitationBeanSet) throws Exception{
		this.conS = conS;
		this.con = con;
		this.invitationBeanSet = invitationBeanSet;
		invAmendDAO = new InvitationAmendDAO(con,conS,invitationBeanSet);
	}
	
	/**
	 * Returns a list such as [true] when the DAO's insert returns true. Exceptions from the DAO
	 * pass straight to the caller.
	 */
	public ArrayList insertInvitationBeanSet() throws Exception{
		System.out.println("------- insertInvitationBeanSet -------- ");
		ArrayList ret = new ArrayList();
		ret.add(Boolean.valueOf(invAmendDAO.insertInvitationBeanSet()));
		return ret;
		
	}
	/**
	 * Same shape as the insert: one Boolean from the DAO's update.
	 */
	public ArrayList updateInvitationBeanSet() throws Exception{
		System.out.println("------- updateInvitationBeanSet -------- ");
		ArrayList ret = new ArrayList();
		ret.add(Boolean.valueOf(invAmendDAO.updateInvitationBeanSet()));
		return ret;
		
	}
	/**
	 * RteConference calls this for the method name "deleteAccompanyByKey", which is the name
	 * logged here. The DAO's deleteInvitationAndSon supplies the Boolean.
	 */
	public ArrayList deleteInvitationBeanSet() throws Exception{
		System.out.println("------- deleteAccompanyByKey -------- ");
		ArrayList ret = new ArrayList();
		ret.add(Boolean.valueOf(invAmendDAO.deleteInvitationAndSon()));
		return ret;
		
	}
	
	/**
	 * Prints each set's invitation, person, accompany and response rows as pipe-separated fields.
	 * A set with a null invitation, person or list throws NullPointerException. The loop
	 * overwrites the bean fields with the last values printed.
	 */
	public void testShowData(){
		for(int i=0;i<arrInvitationBeanSet.size();i++){
	   			invitationBeanSet = arrInvitationBeanSet.get(i);
	   			invitationBean = invitationBeanSet.getInvitation();
	   			arrAccompanyBean = invitationBeanSet.getAccompanyList();
	   			personBean = invitationBeanSet.getPersonBean();
	   			arrInvitationResponseBean = invitationBeanSet.getInvitationResponseList();
	   			
	   			System.out.println("#######################################################################");
	   			System.out.println("--------------- invitation ---------------");
		   		System.out.println(invitationBean.getConfID()+"|"+invitationBean.getGuestType()+"|"+invitationBean.getGuestReferID()+"|"+invitationBean.getConfirmRequired()+"|"+invitationBean.getConfirmStatus()+"|"+invitationBean.getMobileNo()+"|"+invitationBean.getExportDate());
		   		System.out.println(personBean.getPersonID()+"|"+personBean.getPreName()+"|"+personBean.getFirstName()+"|"+personBean.getLastName()+"|"+personBean.getBranchCode()+"|"+personBean.getHighStrid());
		   		System.out.println("--------------- accompany ---------------");
		   		for(int j=0;j<arrAccompanyBean.size();j++){
		   			accompanyBean = arrAccompanyBean.get(j);
		   			System.out.println(accompanyBean.getConfID()+"|"+accompanyBean.getGuestType()+"|"+accompanyBean.getGuestReferID()+"|"+accompanyBean.getAccompSeq()+"|"+accompanyBean.getAccompName()+"|"+accompanyBean.getCitizenID()+"|"+accompanyBean.getMobileNo()+"|"+accompanyBean.getExportDate());	
		   		}
		   		System.out.println("--------------- invitation_response ---------------");
		   		for(int j=0;j<arrInvitationResponseBean.size();j++){
		   			invitationResponseBean = arrInvitationResponseBean.get(j);
		   			System.out.println(invitationResponseBean.getConfID()+"|"+invitationResponseBean.getGuestType()+"|"+invitationResponseBean.getGuestReferID()+"|"+invitationResponseBean.getQuestionSeq()+"|"+invitationResponseBean.getChoiceCode());	
		   		}
		   		System.out.println("#######################################################################");
	   		}
	}
	
	/**
	 * Opens both connections through ConnectFnc and inserts an empty InvitationBeanSet, then
	 * prints each element of the result, which holds one Boolean.
	 */
	public static void main(String[] args) throws Exception{
		Connection con = ConnectFnc.getConnection();
		Connection conS = ConnectFnc.getConnectionSales();
		InvitationBeanSet invitationBeanSet = new InvitationBeanSet();
		MaintainDataConference instMaintainDataConference = new MaintainDataConference(con,conS,invitationBeanSet);
		
		ArrayList arr = instMaintainDataConference.insertInvitationBeanSet();
		for(Object o : arr){
			System.out.println("check : "+o);
		}

	}
}
