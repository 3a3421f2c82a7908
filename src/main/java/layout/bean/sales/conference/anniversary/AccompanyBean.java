/*
 * Plain holder of eight strings for one accompanying guest, with no checks or defaults;
 * RunConference.buildSet and ConferenceTestData.set fill it, and a save stores it under its
 * invitation's key.
 */
package layout.bean.sales.conference.anniversary;

/**
 * A row of accompany: a guest who comes with an invited guest.
 */
public class AccompanyBean {
	/**
	 * confID, guestType and guestReferID repeat the owning invitation's key; both builders copy
	 * them from the invitation.
	 */
	private String confID;
	private String guestType;
	private String guestReferID;
	/**
	 * Numbers the guests of one invitation from 1; two rows with the same seq make the whole save
	 * report FALSE.
	 */
	private String accompSeq;
	private String accompName;
	private String citizenID;
	private String mobileNo;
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
	public String getAccompSeq() {
		return accompSeq;
	}
	public void setAccompSeq(String accompSeq) {
		this.accompSeq = accompSeq;
	}
	public String getAccompName() {
		return accompName;
	}
	public void setAccompName(String accompName) {
		this.accompName = accompName;
	}
	public String getCitizenID() {
		return citizenID;
	}
	public void setCitizenID(String citizenID) {
		this.citizenID = citizenID;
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
