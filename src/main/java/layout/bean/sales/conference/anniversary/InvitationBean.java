/*
 * Plain holder of seven strings for one invitation row; the first three fields form the key that
 * accompany and response rows repeat, and lookups take them in that order.
 */
package layout.bean.sales.conference.anniversary;

/**
 * A row of invitation: one guest invited to a conference.
 */
public class InvitationBean {
	private String confID;
	private String guestType;
	private String guestReferID;
	private String confirmRequired;
	/**
	 * Y or N in the fixture; an update with N drops the invitation's accompany and response rows.
	 */
	private String confirmStatus;
	private String mobileNo;
	/**
	 * Both builders copy it into each accompany row; response rows have no export date.
	 */
	private String exportDate;
	public String getConfID() {
		return confID;
	}
	public void setConfID(String confID) {
		this.confID = confID;
	}
	public String getGuestType() {
		return guestType;
	}
	public void setGuestType(String guestType) {
		this.guestType = guestType;
	}
	public String getGuestReferID() {
		return guestReferID;
	}
	public void setGuestReferID(String guestReferID) {
		this.guestReferID = guestReferID;
	}
	public String getConfirmRequired() {
		return confirmRequired;
	}
	public void setConfirmRequired(String confirmRequired) {
		this.confirmRequired = confirmRequired;
	}
	public String getConfirmStatus() {
		return confirmStatus;
	}
	public void setConfirmStatus(String confirmStatus) {
		this.confirmStatus = confirmStatus;
	}
	public String getMobileNo() {
		return mobileNo;
	}
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	public String getExportDate() {
		return exportDate;
	}
	public void setExportDate(String exportDate) {
		this.exportDate = exportDate;
	}
}
