/*
 * Runs as a Task that sends a named method either to SearchDataConference (type "S") or to
 * MaintainDataConference (type "I"). execute takes an Object[] of exactly three items: method
 * name, argument and type. The argument is a String[] for searches and an InvitationBeanSet for
 * changes. The Result carries code 0 with the list, 1 for a wrong item count, or -1 with the
 * message of an exception. doProcess opens connections on each call and closes them in its
 * finally.
 */
package rte.bl.dataaccess.sales.conference.anniversary;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import layout.bean.sales.conference.anniversary.InvitationBeanSet;

import manit.rte.Result;
import manit.rte.Task;

import rte.bl.sales.conference.anniversary.ConnectFnc;

import utility.personnel.support.ZVector;

public class RteConference implements Task {
	Connection conS = null;
	Connection con = null;
	/**
	 * Opened only for searchAccompanyForExport; close skips it while it is null.
	 */
	Connection conR = null;
	public Result execute(Object obj){
		ArrayList value = new ArrayList();
		try{
			System.out.println("-------------RteConference--------------");
			// A non-array argument throws ClassCastException here, which the catch turns into a -1
			// Result.
			Object o[] = (Object[])obj;
			if(o.length !=3)
				return new Result("RteConference : Invalid Parameter",1);
			value = doProcess((String)o[0],o[1],(String)o[2]);
		}
		catch(Exception e){
			System.out.println(e.getMessage());
			return new Result(e.getMessage(),-1);
		}
		return new Result(value, 0);
	}
	public void getConnection() throws Exception{
		System.out.println("getConnection");
		con = ConnectFnc.getConnection();
		conS = ConnectFnc.getConnectionSales();
		
		System.out.println("getConnection con = "+con);
		System.out.println("getConnection conS = "+conS);
		
	}
	
	/**
	 * Opens fresh connections on every call and closes them in finally; when one cannot be opened,
	 * those already open are closed and the error reaches execute. Errors inside are printed and
	 * yield an empty list rather than reaching execute, and an unknown method or type also returns
	 * an empty list.
	 */
	public ArrayList doProcess(String method,Object o, String type) throws Exception{
		ArrayList ret = new ArrayList();
		try{
			getConnection();
		}catch(Exception e){
			close();
			throw e;
		}
		try{
			 // search == 'S'
			if(type.equals("S")){
				// searchAccompanyForExport reads obj[0], the two select-all methods read obj[0]
				// and obj[1], and selectInvitationByKey reads three items. A shorter array throws
				// inside the try, and doProcess then returns an empty list.
				String[] obj = (String[])o;
				if(method.equals("searchAccompanyForExport")){
					conR = ConnectFnc.getConnectionRsale();
					System.out.println("getConnection conR = "+conR);
					SearchDataConference searchDataConference = new SearchDataConference(con,conS,conR);
					ret = searchDataConference.searchAccompanyForExport(obj[0]);
				}else{
					SearchDataConference searchDataConference = new SearchDataConference(con,conS);
					if(method.equals("selectAll")){
						ret = searchDataConference.selectAll(obj[0],obj[1]);
					}if(method.equals("selectAllForFrame")){
						ret = searchDataConference.selectAllForFrame(obj[0],obj[1]);
					}else if(method.equals("selectInvitationByKey")){
						ret = searchDataConference.selectInvitationByKey(obj[0],obj[1],obj[2]);
					}
				}
			}else if(type.equals("I")){ // insert, update, delete 
				// For type "I" the argument must be an InvitationBeanSet; otherwise the cast
				// throws and an empty list is returned.
				InvitationBeanSet invitationBeanSet = (InvitationBeanSet)o;
				
				MaintainDataConference maintainDataConference = new MaintainDataConference(con,conS,invitationBeanSet);

				if(method.equals("insertInvitationBeanSet")){
					ret = maintainDataConference.insertInvitationBeanSet();
				}else if(method.equals("updateInvitationBeanSet")){
					ret = maintainDataConference.updateInvitationBeanSet();
				}else if(method.equals("deleteAccompanyByKey")){
					ret = maintainDataConference.deleteInvitationBeanSet();
				}	
			}
		}
		catch(Exception e){
			e.printStackTrace();
			System.out.println("Error RteConference : "+e.getMessage());
		}finally{
			close();
		}
		return ret;
	}
	/**
	 * Closes in a fixed order, so if one close throws, the connections after it are not closed and
	 * the exception reaches the caller.
	 */
	public void close() throws Exception{
		if(con!=null) con.close();
		if(conS!=null) conS.close();
		if(conR!=null) conR.close();
	}
	/**
	 * Runs an export search with argument "1" and prints each element with ZVector.show, which
	 * requires every element to be a Vector.
	 */
	public static void main(String[] args) throws Exception{
		RteConference rte = new RteConference();
		ArrayList arru = new ArrayList();

		System.out.println("startttt searchAccompanyForExport");
		arru = rte.doProcess("searchAccompanyForExport",new String[]{"1"},"S");
		System.out.println("size searchAccompanyForExport : "+arru.size());
		for(int i=0;i<arru.size();i++){
			ZVector.show((Vector)arru.get(i));
		}
		
	}
	
}
