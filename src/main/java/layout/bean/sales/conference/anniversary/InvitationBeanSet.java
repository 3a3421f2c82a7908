/*
 * Groups one invitation with its person and child lists, as a save receives it and a search
 * returns it. The invitation is set with setInvitationBean but read with getInvitation. PersonBean
 * here is the conference PersonBean of this package, not layout.bean.sales.PersonBean.
 */
package layout.bean.sales.conference.anniversary;

import java.util.ArrayList;

/**
 * One invitation with its person, accompany rows and response rows; each part is null until it
 * is set.
 */
public class InvitationBeanSet {
	private InvitationBean invitation;
	/**
	 * Neither builder sets it; it holds a person only when a search fills it.
	 */
	private PersonBean personBean;
	/**
	 * Either list may be null on a save, which still reports TRUE.
	 */
	private ArrayList<AccompanyBean> accompanyList;
	private ArrayList<InvitationResponseBean> invitationResponseList;
	public InvitationBean getInvitation() {
		return invitation;
	}
	public void setInvitationBean(InvitationBean invitation) {
		this.invitation = invitation;
	}
	public PersonBean getPersonBean() {
		return personBean;
	}
	public void setPersonBean(PersonBean personBean) {
		this.personBean = personBean;
	}
	public ArrayList<AccompanyBean> getAccompanyList() {
		return accompanyList;
	}
	public void setAccompanyList(ArrayList<AccompanyBean> accompanyList) {
		this.accompanyList = accompanyList;
	}
	public ArrayList<InvitationResponseBean> getInvitationResponseList() {
		return invitationResponseList;
	}
	public void setInvitationResponseList(ArrayList<InvitationResponseBean> invitationResponseList) {
		this.invitationResponseList = invitationResponseList;
	}
}
